/*
 * Carries the result of an app version check: version text and description, a download address, a
 * forced-update flag, an open state and a numeric version code. writeToParcel writes the fields to
 * an Android Parcel in a fixed order, and the Parcel constructor, called by CREATOR, reads them
 * back in that same order.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Update implements Parcelable {

    /**
     * Version : 1.1
     * VersionDesc : 问卷更新
     * IsEnforceUpdate : false
     * AppIsOpen : 1
     */

    private String Version;
    private String VersionDesc;
    private String UpdateUrl;
    private boolean IsEnforceUpdate;
    private int AppIsOpen;
    /**
     * Kept under this spelling; getVersionCode and setVersionCode are its only accessors and keep
     * the name out of callers' sight.
     */
    private int VersoinCode;

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getVersionDesc() {
        return VersionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        VersionDesc = versionDesc;
    }

    public String getUpdateUrl() {
        return UpdateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        UpdateUrl = updateUrl;
    }

    public boolean isIsEnforceUpdate() {
        return IsEnforceUpdate;
    }

    public void setIsEnforceUpdate(boolean isEnforceUpdate) {
        IsEnforceUpdate = isEnforceUpdate;
    }

    public int getAppIsOpen() {
        return AppIsOpen;
    }

    public void setAppIsOpen(int appIsOpen) {
        AppIsOpen = appIsOpen;
    }

    public int getVersionCode() {
        return VersoinCode;
    }

    public void setVersionCode(int versoinCode) {
        VersoinCode = versoinCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Version);
        dest.writeString(this.VersionDesc);
        dest.writeString(this.UpdateUrl);
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.IsEnforceUpdate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.AppIsOpen);
        dest.writeInt(this.VersoinCode);
    }

    public Update() {
    }

    /**
     * Reads three strings, a byte and two ints in exactly the order writeToParcel wrote them; a
     * mismatch in type or position would shift every later field.
     */
    protected Update(Parcel in) {
        this.Version = in.readString();
        this.VersionDesc = in.readString();
        this.UpdateUrl = in.readString();
        this.IsEnforceUpdate = in.readByte() != 0;
        this.AppIsOpen = in.readInt();
        this.VersoinCode = in.readInt();
    }

    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
