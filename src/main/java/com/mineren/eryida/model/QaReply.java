/*
 * Wraps a list of Question objects and moves it through a Parcel with writeTypedList and
 * createTypedArrayList. These store no class per element and rebuild each item with
 * Question.CREATOR.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Question;

import java.util.List;

public class QaReply implements Parcelable {
    private List<Question> listQAReply;

    public List<Question> getListQAReply() {
        return listQAReply;
    }

    public void setListQAReply(List<Question> listQAReply) {
        this.listQAReply = listQAReply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.listQAReply);
    }

    public QaReply() {
    }

    protected QaReply(Parcel in) {
        // A null list written out comes back as null, and an empty list comes back as an empty
        // one.
        this.listQAReply = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Creator<QaReply> CREATOR = new Creator<QaReply>() {
        @Override
        public QaReply createFromParcel(Parcel source) {
            return new QaReply(source);
        }

        @Override
        public QaReply[] newArray(int size) {
            return new QaReply[size];
        }
    };
}
