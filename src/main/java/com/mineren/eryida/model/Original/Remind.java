/*
 * Holds one message record, an int read flag followed by five strings, and copies it through a
 * Parcel with the flag first and the strings after it in declaration order.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Remind implements Parcelable {
    private int IsRead;
    private String Title;
    private String MessageTypeName;
    private String CreateDate;
    private String MessageId;
    private String Content;

    /**
     * Returns the int flag as stored, not a boolean, so callers decide which values mean read.
     */
    public int isRead() {
        return IsRead;
    }

    public void setRead(int read) {
        IsRead = read;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getMessageTypeName() {
        return MessageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        MessageTypeName = messageTypeName;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IsRead);
        dest.writeString(this.Title);
        dest.writeString(this.MessageTypeName);
        dest.writeString(this.CreateDate);
        dest.writeString(this.MessageId);
        dest.writeString(this.Content);
    }

    public Remind() {
    }

    protected Remind(Parcel in) {
        this.IsRead = in.readInt();
        this.Title = in.readString();
        this.MessageTypeName = in.readString();
        this.CreateDate = in.readString();
        this.MessageId = in.readString();
        this.Content = in.readString();
    }

    /**
     * Creator resolves to Parcelable.Creator through the implemented interface, so this is the
     * same kind of field the other records declare with the full name.
     */
    public static final Creator<Remind> CREATOR = new Creator<Remind>() {
        @Override
        public Remind createFromParcel(Parcel source) {
            return new Remind(source);
        }

        @Override
        public Remind[] newArray(int size) {
            return new Remind[size];
        }
    };
}
