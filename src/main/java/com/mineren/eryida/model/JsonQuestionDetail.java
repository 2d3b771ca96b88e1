/*
 * Response model for the QuestionDetail call in Api: base result fields plus a QaReply payload,
 * Parcelable so the detail can be passed between Android components.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * JsonQuestionDetail
 */
public class JsonQuestionDetail extends BaseResult {

    private QaReply data;

    public QaReply getData() {
        return data;
    }

    public void setData(QaReply data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields go first; reordering these two writes without changing the constructor would
        // misalign every later read.
        dest.writeParcelable(this.data, flags);
    }

    public JsonQuestionDetail() {
    }

    protected JsonQuestionDetail(Parcel in) {
        super(in);
        // QaReply's class loader resolves the class name that writeParcelable stored.
        this.data = in.readParcelable(QaReply.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JsonQuestionDetail> CREATOR = new Parcelable.Creator<JsonQuestionDetail>() {
        @Override
        public JsonQuestionDetail createFromParcel(Parcel source) {
            return new JsonQuestionDetail(source);
        }

        @Override
        public JsonQuestionDetail[] newArray(int size) {
            return new JsonQuestionDetail[size];
        }
    };
}
