/*
 * Wraps a list of Question objects and carries it through a Parcel with writeList and readList.
 * Each element is written with its type and read back using Question's class loader, unlike the
 * typed-list format of QaReply.
 */
package com.mineren.eryida.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mineren.eryida.model.Original.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionList implements Parcelable {

    private List<Question> listOnlineQAnew;

    public List<Question> getListOnlineQAnew() {
        return listOnlineQAnew;
    }

    public void setListOnlineQAnew(List<Question> listOnlineQAnew) {
        this.listOnlineQAnew = listOnlineQAnew;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.listOnlineQAnew);
    }

    public QuestionList() {
    }

    protected QuestionList(Parcel in) {
        // The list is created before readList fills it, so a rebuilt QuestionList never holds a
        // null list.
        this.listOnlineQAnew = new ArrayList<>();
        in.readList(this.listOnlineQAnew, Question.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuestionList> CREATOR = new Parcelable.Creator<QuestionList>() {
        @Override
        public QuestionList createFromParcel(Parcel source) {
            return new QuestionList(source);
        }

        @Override
        public QuestionList[] newArray(int size) {
            return new QuestionList[size];
        }
    };
}
