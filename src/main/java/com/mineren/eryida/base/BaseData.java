package com.mineren.eryida.base;

/**
 * @ClassName BaseData
 */
public class BaseData {

    /**
     * 基本路径
     */
    public static final String BASE_URL = "https://mobile.school.example/api/";

    /**
     * RN的基本路径
     */
    public static final String BASE_URL_RN = "https://mobile.school.example/";

    /**
     * 基本路径
     */
    public static final String BASE_URL_2 = "https://mobile.school.example/api2/";
}
