/*
 * Groups two lists of Episode and carries them through a Parcel. Both lists use writeList and
 * readList, so each element is written with its own type tag and read back through Episode's class
 * loader. The two lists must be read in the order they were written.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CoursePlay implements Parcelable {
    private List<Episode> listStudentCourseNumber;
    private List<Episode> listStudentCounseling;

    public List<Episode> getListStudentCourseNumber() {
        return listStudentCourseNumber;
    }

    public void setListStudentCourseNumber(List<Episode> listStudentCourseNumber) {
        this.listStudentCourseNumber = listStudentCourseNumber;
    }

    public List<Episode> getListStudentCounseling() {
        return listStudentCounseling;
    }

    public void setListStudentCounseling(List<Episode> listStudentCounseling) {
        this.listStudentCounseling = listStudentCounseling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.listStudentCourseNumber);
        dest.writeList(this.listStudentCounseling);
    }

    /**
     * Leaves both lists null until the setters are called.
     */
    public CoursePlay() {
    }

    /**
     * Each list is created here before readList fills it, so a rebuilt CoursePlay always has two
     * non-null lists, even when they are empty.
     */
    protected CoursePlay(Parcel in) {
        this.listStudentCourseNumber = new ArrayList<>();
        in.readList(this.listStudentCourseNumber, Episode.class.getClassLoader());
        this.listStudentCounseling = new ArrayList<>();
        in.readList(this.listStudentCounseling, Episode.class.getClassLoader());
    }

    public static final Parcelable.Creator<CoursePlay> CREATOR = new Parcelable.Creator<CoursePlay>() {
        @Override
        public CoursePlay createFromParcel(Parcel source) {
            return new CoursePlay(source);
        }

        @Override
        public CoursePlay[] newArray(int size) {
            return new CoursePlay[size];
        }
    };
}
