/*
 * Response model for the StudentCourse call in Api, wrapping a HomePage payload in the base result
 * and making it Parcelable.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.HomePage;

/**
 * JsonHomePage
 */
public class JsonHomePage extends BaseResult {

    private HomePage data;

    public HomePage getData() {
        return data;
    }

    public void setData(HomePage data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields; the Parcel constructor reads super(in) first for the same
        // reason, and a null data survives as null.
        dest.writeParcelable(this.data, flags);
    }

    public JsonHomePage() {
    }

    protected JsonHomePage(Parcel in) {
        super(in);
        // HomePage's class loader resolves the class name stored by writeParcelable.
        this.data = in.readParcelable(HomePage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonHomePage> CREATOR = new Parcelable.Creator<JsonHomePage>() {
        @Override
        public JsonHomePage createFromParcel(Parcel source) {
            return new JsonHomePage(source);
        }

        @Override
        public JsonHomePage[] newArray(int size) {
            return new JsonHomePage[size];
        }
    };
}
