/*
 * Response whose data is a list of Notice objects, parcelled after the BaseResult fields.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Notice;

import java.util.List;

/**
 * JsonNoticeList
 */
public class JsonNoticeList extends BaseResult {

    private List<Notice> data;

    public List<Notice> getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null, so a missing data field survives the round trip.
        dest.writeTypedList(this.data);
    }

    public JsonNoticeList() {
    }

    protected JsonNoticeList(Parcel in) {
        super(in);
        // Needs Notice.CREATOR because a typed list stores no class names, only element contents.
        this.data = in.createTypedArrayList(Notice.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonNoticeList> CREATOR = new Parcelable.Creator<JsonNoticeList>() {
        @Override
        public JsonNoticeList createFromParcel(Parcel source) {
            return new JsonNoticeList(source);
        }

        @Override
        public JsonNoticeList[] newArray(int size) {
            return new JsonNoticeList[size];
        }
    };
}
