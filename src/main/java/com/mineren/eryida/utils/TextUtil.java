package com.mineren.eryida.utils;

/**
 * 字符串判断
 */
public class TextUtil {

    /**
     * null 或长度为 0（不去除空格，需要的调用方自己 trim）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 空安全的相等判断：两者都为 null 时相等
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
