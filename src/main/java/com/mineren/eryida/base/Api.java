package com.mineren.eryida.base;

import com.mineren.eryida.base.client.MapKey;
import com.mineren.eryida.model.AttendancePointModel;
import com.mineren.eryida.model.BaseResult;
import com.mineren.eryida.model.JsonCoursePlay;
import com.mineren.eryida.model.JsonHomePage;
import com.mineren.eryida.model.JsonMessageCount;
import com.mineren.eryida.model.JsonNoticeDetail;
import com.mineren.eryida.model.JsonNoticeList;
import com.mineren.eryida.model.JsonQuestion;
import com.mineren.eryida.model.JsonQuestionDetail;
import com.mineren.eryida.model.JsonQuestionTypeList;
import com.mineren.eryida.model.JsonRemindDetail;
import com.mineren.eryida.model.JsonRemindList;
import com.mineren.eryida.model.JsonSemesterList;
import com.mineren.eryida.model.JsonTelePhone;
import com.mineren.eryida.model.JsonUpdate;
import com.mineren.eryida.model.JsonUserInfo;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @ClassName Api
 * @Description 接口路径
 */
public interface Api {

    /**
     * 提交答疑回复
     *
     * @param accountId   accountId
     * @param content     content
     * @param onlineQaId  onlineQaId
     * @return BaseResult
     */
    @POST("AddQAReply")
    Call<BaseResult> AddQAReply(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.CONTENT) String content, @Query(MapKey.ONLINE_QA_ID) String onlineQaId);

    /**
     * 添加问题
     *
     * @param map map
     * @return BaseResult
     */
    @POST("AddQuestion")
    Call<BaseResult> AddQuestion(@QueryMap Map<String, String> map);

    /**
     * 绑定邮箱
     *
     * @param accountId accountId
     * @param studentId studentId
     * @param email     email
     * @return BaseResult
     */
    @POST("BindEmail")
    Call<BaseResult> BindEmail(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.STUDENT_ID) String studentId, @Query(MapKey.EMAIL) String email);

    /**
     * 绑定手机
     *
     * @param accountId accountId
     * @param studentId studentId
     * @param phone     phone
     * @return BaseResult
     */
    @POST("BindPhone")
    Call<BaseResult> BindPhone(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.STUDENT_ID) String studentId, @Query(MapKey.PHONE) String phone);

    /**
     * 修改密码
     *
     * @param accountId   accountId
     * @param username    username
     * @param oldPassword oldPassword
     * @param newPassword newPassword
     * @return BaseResult
     */
    @POST("ChangePassWord")
    Call<BaseResult> ChangePassWord(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.USER_NAME) String username,
                                    @Query(MapKey.OLD_PASSWORD) String oldPassword, @Query(MapKey.NEW_PASSWORD) String newPassword);

    /**
     * 学院-学院通知
     *
     * @param map map
     * @return JsonNoticeList
     */
    @POST("CollegeNotic")
    Call<JsonNoticeList> CollegeNotic(@QueryMap Map<String, String> map);

    /**
     * 课程播放
     *
     * @param accountId       accountId
     * @param studentId       studentId
     * @param courseBasicId   courseBasicId
     * @param userType        userType
     * @param transcriptId    transcriptId
     * @return JsonCoursePlay
     */
    @POST("CoursePlay")
    Call<JsonCoursePlay> CoursePlay(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.STUDENT_ID) String studentId, @Query(MapKey.COURSE_BASIC_ID) String courseBasicId,
    @Query(MapKey.USER_TYPE) String userType, @Query(MapKey.TRANSCRIPT_ID) String transcriptId);

    /**
     * 创建签到
     *
     * @param params params
     * @return BaseResult
     */
    @POST("Attendance/Create")
    Call<BaseResult> CreateAttendance(@Body Map<String, String> params);

    /**
     * 创建学生签到
     *
     * @param accountId    accountId
     * @param studentId    studentId
     * @param usertype     usertype
     * @param transcriptId transcriptId
     * @param cnid         cnid
     * @param attmode      attmode
     * @param coursebasicid    coursebasicid
     * @return BaseResult
     */
    @POST("CreateStudentAttendance")
    Call<BaseResult> CreateStudentAttendance(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.STUDENT_ID) String studentId, @Query(MapKey.USER_TYPE) String usertype,
                                             @Query(MapKey.TRANSCRIPT_ID) String transcriptId, @Query(MapKey.COURSE_NUMBER_ID) String cnid, @Query(MapKey.ATT_MODE) String attmode,
                                             @Query(MapKey.COURSE_BASIC_ID) String coursebasicid);

    /**
     * 获取未读消息数量
     *
     * @param studentId studentId
     * @param accountId accountId
     * @return JsonMessageCount
     */
    @POST("GetMessageCount")
    Call<JsonMessageCount> GetMessageCount(@Query(MapKey.STUDENT_ID) String studentId, @Query(MapKey.ACCOUNT_ID) String accountId);

    /**
     * 获取登录手机号
     *
     * @param username username
     * @return JsonTelePhone
     */
    @POST("GetMobileByUserName")
    Call<JsonTelePhone> GetMobileByUserName(@Query(MapKey.USER_NAME) String username);

    /**
     * 获取积分数字
     *
     * @param tid tid
     * @param cnid cnid
     * @return AttendancePointModel
     */
    @GET("Attendance/GetPoint")
    Call<AttendancePointModel> GetPointAttendance(@Query(MapKey.TRAN_SCRIPT_ID_GET_V2) String tid, @Query(MapKey.COURSE_NUMBER_ID_GET_V2) String cnid);

    /**
     * 获取版本号
     *
     * @return JsonUpdate
     */
    @GET("GetVersionNo")
    Call<JsonUpdate> GetVersionNo();

    /**
     * 学院-学习中心通知
     *
     * @param map map
     * @return JsonNoticeList
     */
    @POST("LearningCenterNotic")
    Call<JsonNoticeList> LearningCenterNotic(@QueryMap Map<String, String> map);

    /**
     * 消息详情
     *
     * @param accountId accountId
     * @param messageId messageId
     * @param studentId studentId
     * @return JsonRemindDetail
     */
    @POST("MessageDetail")
    Call<JsonRemindDetail> MessageDetail(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.MESSAGE_ID) String messageId, @Query(MapKey.STUDENT_ID) String studentId);

    /**
     * 消息列表
     *
     * @param map map
     * @return JsonRemindList
     */
    @POST("MessageList")
    Call<JsonRemindList> MessageList(@QueryMap Map<String, String> map);

    /**
     * 通知详情
     *
     * @param accountId accountId
     * @param noticeId  noticeId
     * @return JsonNoticeDetail
     */
    @POST("NoticDetail")
    Call<JsonNoticeDetail> NoticDetail(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.NOTICE_ID) String noticeId);

    /**
     * 答疑-问题列表
     *
     * @param map map
     * @return JsonQuestion
     */
    @POST("Question")
    Call<JsonQuestion> Question(@QueryMap Map<String, String> map);

    /**
     * 问题详情
     *
     * @param accountId  accountId
     * @param onlineQaId onlineQaId
     * @return JsonQuestionDetail
     */
    @POST("QuestionDetail")
    Call<JsonQuestionDetail> QuestionDetail(@Query(MapKey.ACCOUNT_ID) String accountId, @Query(MapKey.ONLINE_QA_ID) String onlineQaId);

    /**
     * 问题类型
     *
     * @param accountId accountId
     * @param isaddall  isaddall
     * @return JsonQuestionTypeList
     */
    @POST("QuestionType")
    Call<JsonQuestionTypeList> QuestionType(@Query(MapKey.ACCOUNT_ID) String accountId, @Query("isaddall") String isaddall);

    /**
     * 忘记密码验证
     *
     * @param accountId accountId
     * @param newPassword newPassword
     * @param phoneNumber phoneNumber
     * @param phoneCode phoneCode
     * @return BaseResult
     */
    @POST("RetrievePassword")
    Call<BaseResult> RetrievePassword(@Query("accid") String accountId, @Query(MapKey.NEW_PASSWORD) String newPassword, @Query("phoneNumber") String phoneNumber, @Query("phoneCode") String phoneCode);

    /**
     * 发送验证码
     *
     * @param mobile mobile
     * @return BaseResult
     */
    @POST("RetrievePasswordSendCode")
    Call<BaseResult> RetrievePasswordSendCode(@Query("mobile") String mobile);

    /**
     * 提交积分数字
     *
     * @param params params
     * @return BaseResult
     */
    @POST("Attendance/SavePoint")
    Call<BaseResult> SavePointAttendance(@Body Map<String, String> params);

    /**
     * 选课日期
     *
     * @param map map
     * @return JsonSemesterList
     */
    @POST("SemesterOrSelectCourseDate")
    Call<JsonSemesterList> SemesterOrSelectCourseDate(@QueryMap Map<String, String> map);

    /**
     * 学生课程
     *
     * @param map map
     * @return JsonHomePage
     */
    @POST("StudentCourse")
    Call<JsonHomePage> StudentCourse(@QueryMap Map<String, String> map);

    /**
     * 验证验证码
     *
     * @param mobile mobile
     * @param phoneCode phoneCode
     * @return BaseResult
     */
    @POST("ValidateSmsCode")
    Call<BaseResult> ValidateSmsCode(@Query("mobile") String mobile, @Query("phonecode") String phoneCode);

    /**
     * 登陆
     *
     * @param username username
     * @param password password
     * @return JsonUserInfo
     */
    @POST("Login")
    Call<JsonUserInfo> login(@Query(MapKey.USER_NAME) String username,
                             @Query("password") String password);

    /**
     * 下载APK
     *
     * @param fileUrl fileUrl
     * @return ResponseBody
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadApk(@Url String fileUrl);
}
