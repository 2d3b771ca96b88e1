/*
 * Response model for the Question call in Api, whose payload is a QuestionList from this package;
 * Parcelable for passing between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JsonQuestion
 */
public class JsonQuestion extends BaseResult {

    private QuestionList data;

    public QuestionList getData() {
        return data;
    }

    public void setData(QuestionList data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after the base fields, which is the order the Parcel constructor reads
        // them back.
        dest.writeParcelable(this.data, flags);
    }

    public JsonQuestion() {
    }

    protected JsonQuestion(Parcel in) {
        super(in);
        // readParcelable returns null when null data was written, so callers of getData must allow
        // for null.
        this.data = in.readParcelable(QuestionList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonQuestion> CREATOR = new Parcelable.Creator<JsonQuestion>() {
        @Override
        public JsonQuestion createFromParcel(Parcel source) {
            return new JsonQuestion(source);
        }

        @Override
        public JsonQuestion[] newArray(int size) {
            return new JsonQuestion[size];
        }
    };
}
