/*
 * Describes one item of the lists that CoursePlay holds: id strings, a number, attendance ints and
 * text fields, plus an isPlaying flag. writeToParcel and the protected constructor share one field
 * order, with isPlaying placed between TranscriptId and AppIsOpen.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Episode implements Parcelable {
    private String StudentId;
    private int CourseNum;
    private String CourseName;
    private String CourseBasicId;
    private int IsAttSussce;
    private String CourseBasicVideo;
    private String CourseNumberId;
    private String TranscriptId;
    /**
     * AppIsOpen is a String while IsAtt and IsAttSussce are ints, so each field must keep its own
     * read and write call type.
     */
    private String AppIsOpen;
    private int IsAtt;
    private String CoursewareType;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Unlike the other fields it is a lowercase boolean, but it is still parceled, so its state
     * survives when an Episode is passed through a Parcel.
     */
    private boolean isPlaying;

    public int getCourseNum() {
        return CourseNum;
    }

    public void setCourseNum(int courseNum) {
        CourseNum = courseNum;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseBasicId() {
        return CourseBasicId;
    }

    public void setCourseBasicId(String courseBasicId) {
        CourseBasicId = courseBasicId;
    }

    public int getIsAttSussce() {
        return IsAttSussce;
    }

    public void setIsAttSussce(int isAttSussce) {
        IsAttSussce = isAttSussce;
    }

    public String getCourseBasicVideo() {
        return CourseBasicVideo;
    }

    public void setCourseBasicVideo(String courseBasicVideo) {
        CourseBasicVideo = courseBasicVideo;
    }

    public String getCourseNumberId() {
        return CourseNumberId;
    }

    public void setCourseNumberId(String courseNumberId) {
        CourseNumberId = courseNumberId;
    }

    public String getTranscriptId() {
        return TranscriptId;
    }

    public void setTranscriptId(String transcriptId) {
        TranscriptId = transcriptId;
    }

    public String getAppIsOpen() {
        return AppIsOpen;
    }

    public void setAppIsOpen(String appIsOpen) {
        AppIsOpen = appIsOpen;
    }

    public int getIsAtt() {
        return IsAtt;
    }

    public void setIsAtt(int isAtt) {
        IsAtt = isAtt;
    }

    public String getCoursewareType() {
        return CoursewareType;
    }

    public void setCoursewareType(String coursewareType) {
        CoursewareType = coursewareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.StudentId);
        dest.writeInt(this.CourseNum);
        dest.writeString(this.CourseName);
        dest.writeString(this.CourseBasicId);
        dest.writeInt(this.IsAttSussce);
        dest.writeString(this.CourseBasicVideo);
        dest.writeString(this.CourseNumberId);
        dest.writeString(this.TranscriptId);
        // true becomes 1 and false becomes 0; the reader maps any non-zero byte back to true.
        dest.writeByte(this.isPlaying ? (byte) 1 : (byte) 0);
        dest.writeString(this.AppIsOpen);
        dest.writeInt(this.IsAtt);
        dest.writeString(this.CoursewareType);
    }

    /**
     * Public constant with value 0; it is not part of the parceled state.
     */
    public static final int NOT_CHECKED = 0;

    public Episode() {
    }

    /**
     * Reads back in the same order as writeToParcel, including the isPlaying byte in ninth place;
     * reading AppIsOpen before that byte would shift all later values.
     */
    protected Episode(Parcel in) {
        this.StudentId = in.readString();
        this.CourseNum = in.readInt();
        this.CourseName = in.readString();
        this.CourseBasicId = in.readString();
        this.IsAttSussce = in.readInt();
        this.CourseBasicVideo = in.readString();
        this.CourseNumberId = in.readString();
        this.TranscriptId = in.readString();
        this.isPlaying = in.readByte() != 0;
        this.AppIsOpen = in.readString();
        this.IsAtt = in.readInt();
        this.CoursewareType = in.readString();
    }

    public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel source) {
            return new Episode(source);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
