package com.mineren.eryida.utils;

/**
 * 字符串处理
 */
public class StringUtil {

    /**
     * 由 StudentId 生成极光推送的别名。
     * 极光别名只允许字母、数字、下划线和 @!#$&*+=.|，而 StudentId 是 GUID，所以去掉其中的 '-'。
     * null 返回 ""（极光中空别名表示清除别名）。
     */
    public static String setAlias(String studentId) {
        if (studentId == null) {
            return "";
        }
        return studentId.replace("-", "");
    }

    /**
     * 隐藏手机号中间四位：13812345678 → 138****5678。
     * 不足 7 位（或 null）原样返回。
     */
    public static String hidePhoneNum(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
