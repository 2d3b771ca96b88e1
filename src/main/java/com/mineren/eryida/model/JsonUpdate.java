/*
 * Response carrying a single Update as its data, parcelled after the BaseResult fields.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Update;

/**
 * JsonUpdate
 */
public class JsonUpdate extends BaseResult {

    private Update data;

    public Update getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the object, and a null data writes only a
        // null marker.
        dest.writeParcelable(this.data, flags);
    }

    public JsonUpdate() {
    }

    protected JsonUpdate(Parcel in) {
        super(in);
        // The class name written above is resolved with Update's class loader; a null marker reads
        // back as null.
        this.data = in.readParcelable(Update.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonUpdate> CREATOR = new Parcelable.Creator<JsonUpdate>() {
        @Override
        public JsonUpdate createFromParcel(Parcel source) {
            return new JsonUpdate(source);
        }

        @Override
        public JsonUpdate[] newArray(int size) {
            return new JsonUpdate[size];
        }
    };
}
