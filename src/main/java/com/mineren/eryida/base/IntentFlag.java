/*
 * Holds shared string constants used as keys for passing values between components; the sending
 * and receiving code must use the same constant so the key text matches exactly.
 */
package com.mineren.eryida.base;

/**
 *
 * @ClassName IntentFlag
 */
public class IntentFlag {

    // 退出的action
    public static final String EXIT_ACTION = "exitAction";

    // 升级地址
    public static String UPDATE_URL = "updateUrl";

    // fragment标识
    public static final String FRAGMENT_FLAG = "fragmentFlag";

    // id
    public static final String ID = "Id";

    // position
    public static final String POSITION = "position";

    // 传递mobile
    public static final String MOBILE_STRING = "position";

    // 传递mail
    public static final String MAIL_STRING = "position";

    /**
     * Same text as MapKey.TRANSCRIPT_ID, "transcriptid", so one value can be read under either
     * constant.
     */
    public static final String TRANSCRIPT_ID = "transcriptid";

    public static final String COURSE_NAME = "courseName";

    public static final String COURSE_BASIC_ID = "coursebasicid";

    public static final String COURSE_STUDY_HOUR_TOTAL = "courseStudyHourTotal";

    public static final String COURSE_STUDY_HOUR_COMPLETE = "courseStudyHourComplete";

    public static final String QUESTION_TYPE = "questionType";

    /**
     * Spelled "onlineQaID", while MapKey.ONLINE_QA_ID is "onlineqaid"; key lookups are
     * case-sensitive, so the two are not interchangeable.
     */
    public static final String ONLINE_QA_ID = "onlineQaID";

    public static final String VERIFY_MOBILE = "verifyMobile";

    public static final String BIND_TYPE = "bindType";

    public static final String PUMP_TOAST = "pumpToast";

    public static final String SIGN_TIME = "signTime";

    public static final String EPISODE_LIST = "episodeList";
}
