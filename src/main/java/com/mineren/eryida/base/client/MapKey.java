package com.mineren.eryida.base.client;

/**
 * MapKey
 */

public class MapKey {

    /**
     * 当前页索引
     */
    public static final String PAGE_INDEX = "page_index";

    /**
     * 每页大小
     */
    public static final String PAGE_SIZE = "page_size";

    /**
     * accountid
     */
    public static final String ACCOUNT_ID = "accountid";

    /**
     * title
     */
    public static final String TITLE = "title";

    /**
     * username
     */
    public static final String USER_NAME = "username";

    /**
     * 学生id
     */
    public static final String STUDENT_ID = "studentid";

    /**
     * semester
     */
    public static final String SEMESTER = "semester";

    /**
     * coursenumberid
     */
    public static final String COURSE_NUMBER_ID = "coursenumberid";

    /**
     * coursenumberid_V2
     */
    public static final String COURSE_NUMBER_ID_V2 = "CourseNumber_Id";

    /**
     * cnid 用于获取积分
     */
    public static final String COURSE_NUMBER_ID_GET_V2 = "cnid";

    /**
     * coursebasicid
     */
    public static final String COURSE_BASIC_ID = "coursebasicid";

    /**
     * id
     */
    public static final String ID = "id";

    /**
     * 教育中心id
     */
    public static final String LC_ID = "lcid";

    /**
     * collegeOrLc
     */
    public static final String COLLEGE_OR_LC = "collegeOrLc";

    /**
     * transcriptid
     */
    public static final String TRANSCRIPT_ID = "transcriptid";

    /**
     * transcriptid
     */
    public static final String TRAN_SCRIPT_ID = "transcriptid";

    /**
     * tid 用于获取积分
     */
    public static final String TRAN_SCRIPT_ID_GET_V2 = "tid";

    /**
     * Transcript_id
     */
    public static final String TRAN_SCRIPT_ID_V2 = "Transcript_Id";

    /**
     * ismyquestion
     */
    public static final String IS_MY_QUESTION = "ismyquestion";

    /**
     * OLD_PASSWORD
     */
    public static final String OLD_PASSWORD = "oldpassword";

    /**
     * NEW_PASSWORD
     */
    public static final String NEW_PASSWORD = "newpassword";

    /**
     * usertype
     */
    public static final String USER_TYPE = "usertype";

    /**
     * messageid
     */
    public static final String MESSAGE_ID = "messageid";

    /**
     * PlayPoint
     */
    public static final String PLAYPOINT = "PlayPoint";

    /**
     * onlineqaid
     */
    public static final String ONLINE_QA_ID = "onlineqaid";

    /**
     * content
     */
    public static final String CONTENT = "content";

    /**
     * noticid
     */
    public static final String NOTICE_ID = "noticid";

    /**
     * isNotFinish
     */
    public static final String IS_NOT_FINISH = "isNotFinish";

    /**
     * questiontype
     */
    public static final String QUESTION_TYPE = "questiontype";

    /**
     * phone
     */
    public static final String PHONE = "phone";

    /**
     * email
     */
    public static final String EMAIL = "email";

    /**
     * cursemester
     */
    public static final String CUR_SEMESTER = "cursemester";

    /**
     * attmode
     */
    public static final String ATT_MODE = "attmode";
}
