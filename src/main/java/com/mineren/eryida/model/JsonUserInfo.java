/*
 * Response whose data is one UserInfo, written to a parcel right after the shared envelope fields.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.UserInfo;

/**
 * JsonUserInfo
 */
public class JsonUserInfo extends BaseResult {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same pattern as the other single-object results: class name then contents, or a null
        // marker when data is null.
        dest.writeParcelable(this.data, flags);
    }

    public JsonUserInfo() {
    }

    protected JsonUserInfo(Parcel in) {
        super(in);
        // Must run after super(in) so the envelope values are consumed first; UserInfo's loader
        // resolves the stored class name.
        this.data = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonUserInfo> CREATOR = new Parcelable.Creator<JsonUserInfo>() {
        @Override
        public JsonUserInfo createFromParcel(Parcel source) {
            return new JsonUserInfo(source);
        }

        @Override
        public JsonUserInfo[] newArray(int size) {
            return new JsonUserInfo[size];
        }
    };
}
