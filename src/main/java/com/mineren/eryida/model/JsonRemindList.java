/*
 * Response model for the MessageList call in Api: base result fields plus a list of Remind
 * entries, Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Remind;

import java.util.List;

/**
 * JsonRemindList
 */
public class JsonRemindList extends BaseResult {

    private List<Remind> data;

    public List<Remind> getData() {
        return data;
    }

    public void setData(List<Remind> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the size, or -1 for a null list, then each element without its
        // class name.
        dest.writeTypedList(this.data);
    }

    public JsonRemindList() {
    }

    protected JsonRemindList(Parcel in) {
        super(in);
        // Remind.CREATOR rebuilds each element, so every entry must be a Remind; a stored -1
        // yields a null list.
        this.data = in.createTypedArrayList(Remind.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonRemindList> CREATOR = new Parcelable.Creator<JsonRemindList>() {
        @Override
        public JsonRemindList createFromParcel(Parcel source) {
            return new JsonRemindList(source);
        }

        @Override
        public JsonRemindList[] newArray(int size) {
            return new JsonRemindList[size];
        }
    };
}
