/*
 * Holds one notice as five strings and copies them through a Parcel in declaration order, from Id
 * to FileCount. CREATOR and the protected constructor rebuild the object from that same order.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Notice implements Parcelable {
    private String Id;
    private String Title;
    private String Auther;
    private String PublishDateTime;
    /**
     * FileCount is kept as a String, so any numeric use needs parsing by the caller; a null or
     * non-numeric value passes through unchanged.
     */
    private String FileCount;

    public String getFileCount() {
        return FileCount;
    }

    public void setFileCount(String fileCount) {
        FileCount = fileCount;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAuther() {
        return Auther;
    }

    public void setAuther(String auther) {
        Auther = auther;
    }

    public String getPublishDateTime() {
        return PublishDateTime;
    }

    public void setPublishDateTime(String publishDateTime) {
        PublishDateTime = publishDateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Auther);
        dest.writeString(this.PublishDateTime);
        dest.writeString(this.FileCount);
    }

    public Notice() {
    }

    protected Notice(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Auther = in.readString();
        this.PublishDateTime = in.readString();
        this.FileCount = in.readString();
    }

    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
