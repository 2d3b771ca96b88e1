/*
 * Validates passwords, mainland phone numbers, emails and GUIDs with precompiled patterns; each
 * must match the whole string.
 */
package com.mineren.eryida.utils;

import java.util.regex.Pattern;

/**
 * 正则校验，null 一律不通过
 */
public class RegexUtil {

    /** 密码：2 到 20 位，不含空白字符 */
    private static final Pattern PWD = Pattern.compile("^\\S{2,20}$");
    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Email: a local part of letters, digits and ._%+-, then @, then dot-separated labels of
     * letters, digits and hyphens, ending in a label of at least two letters. A domain that ends
     * in a one-letter label fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** GUID：8-4-4-4-12 位十六进制，大小写均可 */
    private static final Pattern GUID = Pattern.compile(
            "^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    public static boolean regexPwd(String str) {
        return matches(PWD, str);
    }

    public static boolean regexPhone(String str) {
        return matches(PHONE, str);
    }

    public static boolean regexEmail(String str) {
        return matches(EMAIL, str);
    }

    public static boolean regexGUID(String str) {
        return matches(GUID, str);
    }

    private static boolean matches(Pattern pattern, String str) {
        // matches() needs the whole string to fit, so the ^ and $ anchors add no further limit.
        return str != null && pattern.matcher(str).matches();
    }
}
