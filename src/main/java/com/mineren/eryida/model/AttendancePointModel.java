/*
 * Response model for the Attendance/GetPoint call in Api: base result fields plus an int payload,
 * made Parcelable so it can be passed between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AttendancePointModel extends BaseResult {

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
        // Base fields are written first and data last; the Parcel constructor must read in this
        // same order.
        dest.writeInt(this.data);
    }

    public AttendancePointModel() {
    }

    protected AttendancePointModel(Parcel in) {
        super(in);
        this.data = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AttendancePointModel> CREATOR = new Parcelable.Creator<AttendancePointModel>() {
        @Override
        public AttendancePointModel createFromParcel(Parcel source) {
            return new AttendancePointModel(source);
        }

        @Override
        public AttendancePointModel[] newArray(int size) {
            return new AttendancePointModel[size];
        }
    };
}
