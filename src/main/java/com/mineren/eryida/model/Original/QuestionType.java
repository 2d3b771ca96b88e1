/*
 * Holds one question category, made of an int id, a name string and an int enabled flag, copied
 * through a Parcel as int, string, int. QuestionTypeList reads lists of it with
 * QuestionType.CREATOR.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class QuestionType implements Parcelable {
    private int Id;
    private String QATypeName;
    /**
     * An int, not a boolean, so any value is kept and parceled as it is; the class itself never
     * checks it.
     */
    private int IsEnabled;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getQATypeName() {
        return QATypeName;
    }

    public void setQATypeName(String QATypeName) {
        this.QATypeName = QATypeName;
    }

    public int getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.QATypeName);
        dest.writeInt(this.IsEnabled);
    }

    public QuestionType() {
    }

    protected QuestionType(Parcel in) {
        this.Id = in.readInt();
        this.QATypeName = in.readString();
        this.IsEnabled = in.readInt();
    }

    public static final Parcelable.Creator<QuestionType> CREATOR = new Parcelable.Creator<QuestionType>() {
        @Override
        public QuestionType createFromParcel(Parcel source) {
            return new QuestionType(source);
        }

        @Override
        public QuestionType[] newArray(int size) {
            return new QuestionType[size];
        }
    };
}
