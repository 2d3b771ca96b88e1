/*
 * Response model for the QuestionType call in Api, wrapping a QuestionTypeList payload with the
 * base result fields and making the pair Parcelable.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JsonQuestionTypeList
 */
public class JsonQuestionTypeList extends BaseResult {

    private QuestionTypeList data;

    public QuestionTypeList getData() {
        return data;
    }

    public void setData(QuestionTypeList data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable writes the payload's class name first, so the reader needs no fixed type
        // and null data is preserved.
        dest.writeParcelable(this.data, flags);
    }

    public JsonQuestionTypeList() {
    }

    protected JsonQuestionTypeList(Parcel in) {
        super(in);
        // Reads in the same order as writeToParcel: super(in) for base fields, then the payload.
        this.data = in.readParcelable(QuestionTypeList.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonQuestionTypeList> CREATOR = new Parcelable.Creator<JsonQuestionTypeList>() {
        @Override
        public JsonQuestionTypeList createFromParcel(Parcel source) {
            return new JsonQuestionTypeList(source);
        }

        @Override
        public JsonQuestionTypeList[] newArray(int size) {
            return new JsonQuestionTypeList[size];
        }
    };
}
