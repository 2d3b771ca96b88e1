/*
 * Pairs the base result fields with a list of Semester entries and makes the whole response
 * Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Semester;

import java.util.List;

/**
 * JsonSemester
 */
public class JsonSemester extends BaseResult {

    private List<Semester> data;

    public List<Semester> getData() {
        return data;
    }

    public void setData(List<Semester> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count, or -1 when data is null, followed by each
        // Semester's fields.
        dest.writeTypedList(this.data);
    }

    public JsonSemester() {
    }

    protected JsonSemester(Parcel in) {
        super(in);
        // Must run after super(in); Semester.CREATOR rebuilds every element, and a stored -1 gives
        // back null instead of an empty list.
        this.data = in.createTypedArrayList(Semester.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonSemester> CREATOR = new Parcelable.Creator<JsonSemester>() {
        @Override
        public JsonSemester createFromParcel(Parcel source) {
            return new JsonSemester(source);
        }

        @Override
        public JsonSemester[] newArray(int size) {
            return new JsonSemester[size];
        }
    };
}
