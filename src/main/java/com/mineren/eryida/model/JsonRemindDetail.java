/*
 * Response model for the MessageDetail call in Api: base result fields plus a single Remind,
 * Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Remind;

/**
 * JsonRemindDetail
 */
public class JsonRemindDetail extends BaseResult {

    /**
     * Same Remind type that JsonRemindList holds in a list, here as one entry.
     */
    private Remind data;

    public Remind getData() {
        return data;
    }

    public void setData(Remind data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonRemindDetail() {
    }

    protected JsonRemindDetail(Parcel in) {
        super(in);
        // Follows super(in) to match the write order; Remind's class loader resolves the stored
        // class name.
        this.data = in.readParcelable(Remind.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonRemindDetail> CREATOR = new Parcelable.Creator<JsonRemindDetail>() {
        @Override
        public JsonRemindDetail createFromParcel(Parcel source) {
            return new JsonRemindDetail(source);
        }

        @Override
        public JsonRemindDetail[] newArray(int size) {
            return new JsonRemindDetail[size];
        }
    };
}
