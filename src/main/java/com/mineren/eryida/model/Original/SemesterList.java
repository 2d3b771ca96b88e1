/*
 * Wraps a list of Semester objects so the whole list can travel in an Android Parcel.
 * writeToParcel writes it as a typed list, and the Parcel constructor, reached through CREATOR,
 * rebuilds it with Semester's own creator.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SemesterList implements Parcelable {

    private List<Semester> listSemester;

    public List<Semester> getListSemester() {
        return listSemester;
    }

    public void setListSemester(List<Semester> listSemester) {
        this.listSemester = listSemester;
    }

    public SemesterList() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length and then each element. A null list is recorded as null and comes
        // back as null from createTypedArrayList.
        dest.writeTypedList(this.listSemester);
    }

    protected SemesterList(Parcel in) {
        this.listSemester = in.createTypedArrayList(Semester.CREATOR);
    }

    public static final Parcelable.Creator<SemesterList> CREATOR = new Parcelable.Creator<SemesterList>() {
        @Override
        public SemesterList createFromParcel(Parcel source) {
            return new SemesterList(source);
        }

        @Override
        public SemesterList[] newArray(int size) {
            return new SemesterList[size];
        }
    };
}
