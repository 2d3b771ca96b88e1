/*
 * Holds a phone number and an account id and flattens both into an Android Parcel as two strings,
 * with CREATOR calling the Parcel constructor to read them back.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class TelePhone implements Parcelable{

    private String Telphone;
    private String Acc_Id;

    public String getAcc_Id() {
        return Acc_Id;
    }

    public void setAcc_Id(String acc_Id) {
        Acc_Id = acc_Id;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String telphone) {
        Telphone = telphone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Telphone must go first and Acc_Id second, because the Parcel constructor reads the
        // strings back in this same order; swapping either side would swap the two fields.
        dest.writeString(this.Telphone);
        dest.writeString(this.Acc_Id);
    }

    public TelePhone() {
    }

    protected TelePhone(Parcel in) {
        this.Telphone = in.readString();
        this.Acc_Id = in.readString();
    }

    public static final Creator<TelePhone> CREATOR = new Creator<TelePhone>() {
        @Override
        public TelePhone createFromParcel(Parcel source) {
            return new TelePhone(source);
        }

        @Override
        public TelePhone[] newArray(int size) {
            return new TelePhone[size];
        }
    };
}
