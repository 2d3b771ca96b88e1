/*
 * Holds one question as five strings plus an int answer flag, and copies it through a Parcel.
 * QaReply and QuestionList carry lists of it: the first rebuilds each one with Question.CREATOR,
 * the second through the class loader.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {
    /**
     * This Creator is an ordinary String property and has nothing to do with the static CREATOR
     * used for parceling.
     */
    private String Creator;
    private int IsAnswer;
    private String Id;
    private String Title;
    private String Content;
    private String CreateDate;

    public String getCreator() {
        return Creator;
    }

    public void setCreator(String creator) {
        Creator = creator;
    }

    public int getIsAnswer() {
        return IsAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        IsAnswer = isAnswer;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * isAnswer and setAnswer read and write the same IsAnswer field as getIsAnswer and
     * setIsAnswer, so either pair can be used and both always agree.
     */
    public int isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(int answer) {
        IsAnswer = answer;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Question() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.Content);
        dest.writeInt(this.IsAnswer);
        dest.writeString(this.CreateDate);
        dest.writeString(this.Creator);
    }

    protected Question(Parcel in) {
        this.Id = in.readString();
        this.Title = in.readString();
        this.Content = in.readString();
        this.IsAnswer = in.readInt();
        this.CreateDate = in.readString();
        this.Creator = in.readString();
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
