/*
 * Response model for the NoticDetail call in Api: base result fields plus one Notice, Parcelable
 * so a fetched notice can move between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Notice;

/**
 * JsonNoticeDetail
 */
public class JsonNoticeDetail extends BaseResult {

    private Notice data;

    public Notice getData() {
        return data;
    }

    public void setData(Notice data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the Notice's class name and contents, or a null marker when data
        // is null.
        dest.writeParcelable(this.data, flags);
    }

    public JsonNoticeDetail() {
    }

    protected JsonNoticeDetail(Parcel in) {
        super(in);
        // Must follow super(in); Notice's class loader resolves the stored class name.
        this.data = in.readParcelable(Notice.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonNoticeDetail> CREATOR = new Parcelable.Creator<JsonNoticeDetail>() {
        @Override
        public JsonNoticeDetail createFromParcel(Parcel source) {
            return new JsonNoticeDetail(source);
        }

        @Override
        public JsonNoticeDetail[] newArray(int size) {
            return new JsonNoticeDetail[size];
        }
    };
}
