/*
 * Persists the user's profile, login token, push setting and first-launch flag in the
 * "eryida_user_info" preferences file. saveUserInfo copies a UserInfo field by field under the key
 * constants, and the getters read each key back, giving "" or -1 when it is missing. isLogin and
 * isTokenValid depend only on the stored token. removeUserInfo wipes the file but keeps the
 * first-launch flag.
 */
package com.mineren.eryida.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.model.Original.UserInfo;
import com.mineren.eryida.utils.TextUtil;

/**
 * 用户信息
 */

public class UserPreferences extends BasePreferences {

    @Override
    public SharedPreferences getSharePreferences() {
        // Fetches the file through CustomApplication.getInstance() on every access, so the
        // application instance must exist before any method here runs.
        return CustomApplication.getInstance().getSharedPreferences(USERINFO_PREFS, Context.MODE_PRIVATE);
    }

    private static final String USERINFO_PREFS = "eryida_user_info";

    private static final String STUDENT_ID = "StudentId";
    private static final String ACCOUNT_ID = "AccountId";
    private static final String STUDENT_NO = "StudentNo";

    private static final String USER_TYPE = "UserType";
    /**
     * Keys are separate from UserInfo field names: this key is "Telephone" while UserInfo spells
     * its field Telphone.
     */
    private static final String TELEPHONE = "Telephone";
    private static final String EMAIL = "Email";
    private static final String USER_NAME = "UserName";
    private static final String STUDENT_NAME = "StudentName";
    private static final String SEASON_NAME = "SeasonName";
    private static final String TRAINING_LEVEL_NAME = "TrainingLevelName";
    private static final String PROFESSIONAL_NAME = "ProfessionalName";
    private static final String CURRENT_SELECT_COURSE_DATE = "CurrentSelectCourseDate";
    private static final String CURRENT_SEMESTER = "CurrentSemester";
    private static final String BATCH_NAME = "BatchName";
    private static final String SUBJECT_NAME = "SubjectName";
    private static final String MODULE_NAME = "ModuleName";
    private static final String YEAR = "Year";
    private static final String STUDENT_PIC = "StudentPIC";
    private static final String LC_NAME = "LCName";
    private static final String LC_ID = "LcId";

    private static final String FIRST_IN = "first_in";

    private static final String TOKEN = "token";

    private static final String PUSH = "push";

    /**
     * Nothing is stored for a null info. Each field is committed by its own write, and push is
     * switched back on every time a profile is saved.
     */
    public void saveUserInfo(UserInfo info) {
        if (info == null) return;
        putString(STUDENT_ID, info.getStudentId());
        putString(ACCOUNT_ID, info.getAccountId());
        putString(STUDENT_NO, info.getStudentNo());
        putString(USER_NAME, info.getUserName());
        putString(STUDENT_NAME, info.getStudentName());
        putInt(USER_TYPE, info.getUserType());
        putInt(YEAR, info.getYear());
        putString(SEASON_NAME, info.getSeasonName());
        putString(TRAINING_LEVEL_NAME, info.getTrainingLevelName());
        putString(PROFESSIONAL_NAME, info.getProfessionalName());
        putString(CURRENT_SEMESTER, info.getCurrentSemester());
        putString(BATCH_NAME, info.getBatchName());
        putString(SUBJECT_NAME, info.getSubjectName());
        putString(MODULE_NAME, info.getModuleName());
        putString(CURRENT_SELECT_COURSE_DATE, info.getCurrentSelectCourseDate());
        putString(STUDENT_PIC, info.getStudentPIC());
        putString(LC_NAME, info.getLCName());
        putString(LC_ID, info.getLcId());
        putString(TELEPHONE, info.getTelphone());
        putString(EMAIL, info.getEmail());
        putBoolean(PUSH,true);
    }

    public void saveToken(String token){
        putString(TOKEN,token);
    }

    /**
     * True only when TextUtil.isEquals reports the given token equal to the stored one; with
     * nothing stored, the comparison is against "".
     */
    public boolean isTokenValid(String token){
        String oldToken = getString(TOKEN,"");
        return TextUtil.isEquals(token,oldToken);
    }

    /**
     * token是否为空，来判断是否登录
     */
    public boolean isLogin() {
        String token = getString(TOKEN,"");
        return !TextUtil.isEmpty(token);
    }

    /**
     * Returns true until setFirstIn records false.
     */
    public boolean firstIn(){
        return getBoolean(FIRST_IN,true);
    }

    public void setFirstIn(){
        putBoolean(FIRST_IN, false);
    }

    /**
     * clear() erases the first-launch flag too. So the flag is read first and written back as
     * false if it was already false, and a user who has launched before is not treated as new
     * after the wipe.
     */
    public void removeUserInfo() {
        boolean firstIn = firstIn();
        clear();
        if (!firstIn) setFirstIn();
    }

    public String getAccountID() {
        return getString(ACCOUNT_ID, "");
    }

    public String getStudentId() {
        return getString(STUDENT_ID,"");
    }

    /**
     * Picks the field by user type: type 1 returns CurrentSemester and type 2 returns
     * CurrentSelectCourseDate. Any other type, including the -1 default when none is saved,
     * returns "".
     */
    public String getCurrentSemester() {
        if (getUserType() == 1) {
            return getString(CURRENT_SEMESTER, "");
        } else if (getUserType() == 2) {
            return getString(CURRENT_SELECT_COURSE_DATE, "");
        } else {
            return "";
        }
    }

    /**
     * 返回班级 年级+批次+专业方向
     */
    public String getClassName() {
        // Joins year, batch and subject with no separator; for example year 2016, batch "Spring"
        // and subject "Math" give "2016SpringMath". With nothing saved it gives "-1".
        return getYear() + getBatchName() + getSubjectName();
    }

    public int getUserType() {
        return getInt(USER_TYPE, -1);
    }

    public String getUserName() {
        return getString(USER_NAME, "");
    }

    public String getStudentName() {
        return getString(STUDENT_NAME, "");
    }

    public String getStudentNo() {
        return getString(STUDENT_NO, "");
    }

    public String getProfessionalName() {
        return getString(PROFESSIONAL_NAME, "");
    }

    public String getBatchName() {
        return getString(BATCH_NAME, "");
    }

    public String getSubjectName() {
        return getString(SUBJECT_NAME, "");
    }

    public String getYear() {
        // The year is stored as an int and returned as text, "-1" when absent.
        return String.valueOf(getInt(YEAR, -1));
    }

    public String getSeasonName() {
        return getString(SEASON_NAME, "");
    }

    public String getTrainingLevelName() {
        return getString(TRAINING_LEVEL_NAME, "");
    }

    public String getLcName() {
        return getString(LC_NAME, "");
    }

    public String getStudentPic() {
        return getString(STUDENT_PIC, "");
    }

    public String getLcId() {
        return getString(LC_ID, "");
    }

    public String getTelephone() {
        return getString(TELEPHONE, "");
    }

    public String getEmail() {
        return getString(EMAIL, "");
    }

    /**
     * Defaults to true when the key is missing, matching saveUserInfo, which sets it to true.
     */
    public boolean isAcceptPush(){
        return getBoolean(PUSH,true);
    }

    public void setPush(boolean push){
        putBoolean(PUSH,push);
    }

    public void setTelephone(String telephone){
        putString(TELEPHONE,telephone);
    }

    public void setEmail(String email){
        putString(EMAIL,email);
    }

}
