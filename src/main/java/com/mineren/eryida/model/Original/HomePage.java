/*
 * Bundles a semester list, a course list and an attendance-time int, and copies them through a
 * Parcel. The lists use typed-list calls, which write no class tag per element, so the constructor
 * must pass Semester.CREATOR and Course.CREATOR in the same order the lists were written.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomePage implements Parcelable {
    private List<Semester> listSemester;
    private List<Course> listStudentCourse;
    private int AttendanceTime;

    public int getAttendanceTime() {
        return AttendanceTime;
    }

    public void setAttendanceTime(int attendanceTime) {
        AttendanceTime = attendanceTime;
    }

    public List<Course> getListStudentCourse() {
        return listStudentCourse;
    }

    public void setListStudentCourse(List<Course> listStudentCourse) {
        this.listStudentCourse = listStudentCourse;
    }

    public List<Semester> getListSemester() {
        return listSemester;
    }

    public void setListSemester(List<Semester> listSemester) {
        this.listSemester = listSemester;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.listSemester);
        dest.writeTypedList(this.listStudentCourse);
        dest.writeInt(this.AttendanceTime);
    }

    public HomePage() {
    }

    protected HomePage(Parcel in) {
        // A list written as null comes back as null from createTypedArrayList, unlike the readList
        // pattern in CoursePlay, so callers may still see null lists after unparceling.
        this.listSemester = in.createTypedArrayList(Semester.CREATOR);
        this.listStudentCourse = in.createTypedArrayList(Course.CREATOR);
        this.AttendanceTime = in.readInt();
    }

    public static final Parcelable.Creator<HomePage> CREATOR = new Parcelable.Creator<HomePage>() {
        @Override
        public HomePage createFromParcel(Parcel source) {
            return new HomePage(source);
        }

        @Override
        public HomePage[] newArray(int size) {
            return new HomePage[size];
        }
    };
}
