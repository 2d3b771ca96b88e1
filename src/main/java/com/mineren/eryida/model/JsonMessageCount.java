/*
 * Response model for the GetMessageCount call in Api: base result fields plus an int count,
 * Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JsonMessageCount
 */
public class JsonMessageCount extends BaseResult {

    /**
     * A primitive, so it is 0 until set and never null.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.data);
    }

    public JsonMessageCount() {
    }

    protected JsonMessageCount(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel's order of base fields then data.
        this.data = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonMessageCount> CREATOR = new Parcelable.Creator<JsonMessageCount>() {
        @Override
        public JsonMessageCount createFromParcel(Parcel source) {
            return new JsonMessageCount(source);
        }

        @Override
        public JsonMessageCount[] newArray(int size) {
            return new JsonMessageCount[size];
        }
    };
}
