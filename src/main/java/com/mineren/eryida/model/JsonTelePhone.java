/*
 * Carries one TelePhone payload on top of whatever BaseResult holds, and moves both through a
 * Parcel. writeToParcel lets the base class write first, and the protected constructor lets it
 * read first, so the base data always comes before the payload in the stream.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.TelePhone;

public class JsonTelePhone extends BaseResult {

    private TelePhone data;

    public TelePhone getData() {
        return data;
    }

    public void setData(TelePhone data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public JsonTelePhone() {
    }

    protected JsonTelePhone(Parcel in) {
        super(in);
        this.data = in.readParcelable(TelePhone.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonTelePhone> CREATOR = new Parcelable.Creator<JsonTelePhone>() {
        @Override
        public JsonTelePhone createFromParcel(Parcel source) {
            return new JsonTelePhone(source);
        }

        @Override
        public JsonTelePhone[] newArray(int size) {
            return new JsonTelePhone[size];
        }
    };
}
