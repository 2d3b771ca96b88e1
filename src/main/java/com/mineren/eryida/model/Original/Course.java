/*
 * Holds one course record made of strings, ints and a single float, and copies it through a
 * Parcel. writeToParcel and the protected constructor walk the fields in one fixed order with
 * matching primitive calls, and that shared order is the only thing that lets the reader rebuild
 * the object. CREATOR hands the constructor to the framework and to HomePage's course list.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {
    private String CourseBasicPIC;
    private String ColseCourseBasicPIC;
    private String CourseName;
    private int AttendanceNumber;
    private int TheoryHours;
    private String AttendanceEnd;
    private int IsOpen;
    private String TranscriptId;
    /**
     * This is the only float field, so it must stay paired with writeFloat and readFloat; writing
     * it as an int would shift every later read.
     */
    private float AttendanceScore;
    private String Semester;
    private String CourseBasicID;
    private String StudentId;
    private String AttendanceStart;
    private String ExamSituation;

    public String getColseCourseBasicPIC() {
        return ColseCourseBasicPIC;
    }

    public void setColseCourseBasicPIC(String colseCourseBasicPIC) {
        ColseCourseBasicPIC = colseCourseBasicPIC;
    }

    /**
     * Returns the raw int flag rather than a boolean, so callers compare it themselves; any value,
     * not just 0 or 1, passes through unchanged.
     */
    public int isOpen() {
        return IsOpen;
    }

    public void setOpen(int open) {
        IsOpen = open;
    }

    public String getCourseBasicPIC() {
        return CourseBasicPIC;
    }

    public void setCourseBasicPIC(String courseBasicPIC) {
        CourseBasicPIC = courseBasicPIC;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public int getAttendanceNumber() {
        return AttendanceNumber;
    }

    public void setAttendanceNumber(int attendanceNumber) {
        AttendanceNumber = attendanceNumber;
    }

    public int getTheoryHours() {
        return TheoryHours;
    }

    public void setTheoryHours(int theoryHours) {
        TheoryHours = theoryHours;
    }

    public String getAttendanceEnd() {
        return AttendanceEnd;
    }

    public void setAttendanceEnd(String attendanceEnd) {
        AttendanceEnd = attendanceEnd;
    }

    public String getTranscriptId() {
        return TranscriptId;
    }

    public void setTranscriptId(String transcriptId) {
        TranscriptId = transcriptId;
    }

    public float getAttendanceScore() {
        return AttendanceScore;
    }

    public void setAttendanceScore(float attendanceScore) {
        AttendanceScore = attendanceScore;
    }

    public String getSemester() {
        return Semester;
    }

    public void setSemester(String semester) {
        Semester = semester;
    }

    public String getCourseBasicID() {
        return CourseBasicID;
    }

    public void setCourseBasicID(String courseBasicID) {
        CourseBasicID = courseBasicID;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getAttendanceStart() {
        return AttendanceStart;
    }

    public void setAttendanceStart(String attendanceStart) {
        AttendanceStart = attendanceStart;
    }

    public String getExamSituation() {
        return ExamSituation;
    }

    public void setExamSituation(String examSituation) {
        ExamSituation = examSituation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CourseBasicPIC);
        dest.writeString(this.ColseCourseBasicPIC);
        dest.writeString(this.CourseName);
        dest.writeInt(this.AttendanceNumber);
        dest.writeInt(this.TheoryHours);
        dest.writeString(this.AttendanceEnd);
        dest.writeInt(this.IsOpen);
        dest.writeString(this.TranscriptId);
        dest.writeFloat(this.AttendanceScore);
        dest.writeString(this.Semester);
        dest.writeString(this.CourseBasicID);
        dest.writeString(this.StudentId);
        dest.writeString(this.AttendanceStart);
        dest.writeString(this.ExamSituation);
    }

    /**
     * Leaves every string null and every number zero until the setters fill them.
     */
    public Course() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a missed or reordered
     * read would shift every field after it.
     */
    protected Course(Parcel in) {
        this.CourseBasicPIC = in.readString();
        this.ColseCourseBasicPIC = in.readString();
        this.CourseName = in.readString();
        this.AttendanceNumber = in.readInt();
        this.TheoryHours = in.readInt();
        this.AttendanceEnd = in.readString();
        this.IsOpen = in.readInt();
        this.TranscriptId = in.readString();
        this.AttendanceScore = in.readFloat();
        this.Semester = in.readString();
        this.CourseBasicID = in.readString();
        this.StudentId = in.readString();
        this.AttendanceStart = in.readString();
        this.ExamSituation = in.readString();
    }

    /**
     * Android looks up this static field to rebuild Course objects; HomePage also passes it to
     * createTypedArrayList when it reads its course list.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
