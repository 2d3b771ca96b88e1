/*
 * Response model for the CoursePlay call in Api: base result fields plus a CoursePlay payload,
 * Parcelable so the whole response can be handed between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.CoursePlay;

/**
 * JsonCoursePlay
 */
public class JsonCoursePlay extends BaseResult {

    private CoursePlay data;

    public CoursePlay getData() {
        return data;
    }

    public void setData(CoursePlay data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the payload's class name before its fields and accepts null,
        // which readParcelable later restores as null.
        dest.writeParcelable(this.data, flags);
    }

    public JsonCoursePlay() {
    }

    protected JsonCoursePlay(Parcel in) {
        super(in);
        // Read after super(in) to match the write order; CoursePlay's class loader locates that
        // class.
        this.data = in.readParcelable(CoursePlay.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonCoursePlay> CREATOR = new Parcelable.Creator<JsonCoursePlay>() {
        @Override
        public JsonCoursePlay createFromParcel(Parcel source) {
            return new JsonCoursePlay(source);
        }

        @Override
        public JsonCoursePlay[] newArray(int size) {
            return new JsonCoursePlay[size];
        }
    };
}
