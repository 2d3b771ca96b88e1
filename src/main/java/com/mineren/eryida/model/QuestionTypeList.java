/*
 * Wraps a list of QuestionType objects and carries it through a Parcel as a typed list, rebuilding
 * each element through QuestionType.CREATOR.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.QuestionType;

import java.util.List;

public class QuestionTypeList implements Parcelable {

    private List<QuestionType> listQAType;

    public List<QuestionType> getListQAType() {
        return listQAType;
    }

    public void setListQAType(List<QuestionType> listQAType) {
        this.listQAType = listQAType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.listQAType);
    }

    public QuestionTypeList() {
    }

    /**
     * A list written as null stays null after the round trip.
     */
    protected QuestionTypeList(Parcel in) {
        this.listQAType = in.createTypedArrayList(QuestionType.CREATOR);
    }

    public static final Creator<QuestionTypeList> CREATOR = new Creator<QuestionTypeList>() {
        @Override
        public QuestionTypeList createFromParcel(Parcel source) {
            return new QuestionTypeList(source);
        }

        @Override
        public QuestionTypeList[] newArray(int size) {
            return new QuestionTypeList[size];
        }
    };
}
