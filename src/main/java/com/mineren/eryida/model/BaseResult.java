/*
 * Holds the envelope fields that every response shares and makes them parcelable. Subclasses add a
 * data field and extend both writeToParcel and the Parcel constructor, calling the base first. The
 * read side consumes values in the same sequence the write side emitted them, so the base fields
 * always come before the subclass payload.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * BaseResult: 所有接口返回的公共部分（code、message、token、recordCount），
 * 具体数据由子类的 data 字段携带。
 */
public class BaseResult implements Parcelable {

    private int code;
    private String message;
    private String token;
    private int recordCount;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getRecordCount() {
        return recordCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is code, message, token, recordCount; the Parcel constructor below must read
        // in exactly this order or every later value shifts.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.token);
        dest.writeInt(this.recordCount);
    }

    public BaseResult() {
    }

    protected BaseResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.token = in.readString();
        this.recordCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BaseResult> CREATOR = new Parcelable.Creator<BaseResult>() {
        @Override
        public BaseResult createFromParcel(Parcel source) {
            return new BaseResult(source);
        }

        @Override
        public BaseResult[] newArray(int size) {
            return new BaseResult[size];
        }
    };
}
