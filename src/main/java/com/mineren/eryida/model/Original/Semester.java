/*
 * Holds a semester's string id and name and copies both through a Parcel, id first. HomePage reads
 * lists of it with Semester.CREATOR, so this field and the two-string order keep that list
 * readable.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Semester implements Parcelable {
    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Name);
    }

    public Semester() {
    }

    /**
     * Both reads are strings, so swapping them would not fail; it would swap the id and the name.
     */
    protected Semester(Parcel in) {
        this.Id = in.readString();
        this.Name = in.readString();
    }

    public static final Parcelable.Creator<Semester> CREATOR = new Parcelable.Creator<Semester>() {
        @Override
        public Semester createFromParcel(Parcel source) {
            return new Semester(source);
        }

        @Override
        public Semester[] newArray(int size) {
            return new Semester[size];
        }
    };
}
