/*
 * Response model for the SemesterOrSelectCourseDate call in Api: base result fields plus one
 * SemesterList payload, Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.SemesterList;

/**
 * JsonSemesterList
 */
public class JsonSemesterList extends BaseResult {

    /**
     * Holds a SemesterList object, unlike JsonSemester, which keeps a bare List of Semester.
     */
    private SemesterList data;

    public SemesterList getData() {
        return data;
    }

    public void setData(SemesterList data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonSemesterList() {
    }

    protected JsonSemesterList(Parcel in) {
        super(in);
        // Read after super(in), matching the write order; SemesterList's class loader resolves the
        // class name writeParcelable stored.
        this.data = in.readParcelable(SemesterList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonSemesterList> CREATOR = new Parcelable.Creator<JsonSemesterList>() {
        @Override
        public JsonSemesterList createFromParcel(Parcel source) {
            return new JsonSemesterList(source);
        }

        @Override
        public JsonSemesterList[] newArray(int size) {
            return new JsonSemesterList[size];
        }
    };
}
