/*
 * Holds a user's profile: ids, student number, names, user type, year, season, training level,
 * major, semester, batch, subject, module, course-selection date, picture, LC name and id, phone
 * and email. It moves between Android components through a Parcel, and UserPreferences copies its
 * fields one by one into shared preferences. The only link between writeToParcel and the Parcel
 * constructor is the order of their calls, so both must change together.
 */
package com.mineren.eryida.model.Original;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    /**
     * With the no-argument constructor every string starts as null and every int as 0. Those nulls
     * are written to and read from a Parcel unchanged.
     */
    private String StudentId;
    private String AccountId;
    private String StudentNo;
    private String UserName;
    /**
     * UserPreferences.getCurrentSemester uses this value to choose a field: 1 picks
     * CurrentSemester, 2 picks CurrentSelectCourseDate, and anything else yields an empty string.
     */
    private int UserType;
    /**
     * Kept as an int here. UserPreferences returns it as text from getYear, "-1" when none was
     * saved, and puts it at the front of the class name.
     */
    private int Year;
    private String SeasonName;
    private String TrainingLevelName;
    private String ProfessionalName;
    private String CurrentSemester;
    private String BatchName;
    private String SubjectName;
    private String ModuleName;
    /**
     * Read by UserPreferences.getCurrentSemester only for users of type 2; type 1 uses
     * CurrentSemester instead.
     */
    private String CurrentSelectCourseDate;
    private String StudentPIC;
    private String LCName;
    private String LcId;
    /**
     * Phone and email can later be changed in preferences through setTelephone and setEmail, so
     * the stored copies may no longer match this object after an edit.
     */
    private String Telphone;
    private String Email;
    private String StudentName;
    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String StudentNo) {
        this.StudentNo = StudentNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public String getSeasonName() {
        return SeasonName;
    }

    public void setSeasonName(String SeasonName) {
        this.SeasonName = SeasonName;
    }

    public String getTrainingLevelName() {
        return TrainingLevelName;
    }

    public void setTrainingLevelName(String TrainingLevelName) {
        this.TrainingLevelName = TrainingLevelName;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String ProfessionalName) {
        this.ProfessionalName = ProfessionalName;
    }

    public String getCurrentSemester() {
        return CurrentSemester;
    }

    public void setCurrentSemester(String CurrentSemester) {
        this.CurrentSemester = CurrentSemester;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String BatchName) {
        this.BatchName = BatchName;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public String getCurrentSelectCourseDate() {
        return CurrentSelectCourseDate;
    }

    public void setCurrentSelectCourseDate(String CurrentSelectCourseDate) {
        this.CurrentSelectCourseDate = CurrentSelectCourseDate;
    }

    public String getStudentPIC() {
        return StudentPIC;
    }

    public void setStudentPIC(String StudentPIC) {
        this.StudentPIC = StudentPIC;
    }

    public String getLCName() {
        return LCName;
    }

    public void setLCName(String LCName) {
        this.LCName = LCName;
    }

    public String getLcId() {
        return LcId;
    }

    public void setLcId(String LcId) {
        this.LcId = LcId;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String Telphone) {
        this.Telphone = Telphone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }



    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, two ints, then fourteen strings. The Parcel constructor must read
        // exactly this sequence, because a Parcel stores no field names.
        dest.writeString(this.StudentId);
        dest.writeString(this.AccountId);
        dest.writeString(this.StudentNo);
        dest.writeString(this.UserName);
        dest.writeInt(this.UserType);
        dest.writeInt(this.Year);
        dest.writeString(this.SeasonName);
        dest.writeString(this.TrainingLevelName);
        dest.writeString(this.ProfessionalName);
        dest.writeString(this.CurrentSemester);
        dest.writeString(this.BatchName);
        dest.writeString(this.SubjectName);
        dest.writeString(this.ModuleName);
        dest.writeString(this.CurrentSelectCourseDate);
        dest.writeString(this.StudentPIC);
        dest.writeString(this.LCName);
        dest.writeString(this.LcId);
        dest.writeString(this.Telphone);
        dest.writeString(this.Email);
        dest.writeString(this.StudentName);
    }

    public UserInfo() {
    }

    /**
     * Mirrors writeToParcel step by step. A new field must go at the same position in both
     * methods, for example after StudentName at the end of each.
     */
    protected UserInfo(Parcel in) {
        this.StudentId = in.readString();
        this.AccountId = in.readString();
        this.StudentNo = in.readString();
        this.UserName = in.readString();
        this.UserType = in.readInt();
        this.Year = in.readInt();
        this.SeasonName = in.readString();
        this.TrainingLevelName = in.readString();
        this.ProfessionalName = in.readString();
        this.CurrentSemester = in.readString();
        this.BatchName = in.readString();
        this.SubjectName = in.readString();
        this.ModuleName = in.readString();
        this.CurrentSelectCourseDate = in.readString();
        this.StudentPIC = in.readString();
        this.LCName = in.readString();
        this.LcId = in.readString();
        this.Telphone = in.readString();
        this.Email = in.readString();
        this.StudentName = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild UserInfo objects, and uses newArray to
     * build arrays of them.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
