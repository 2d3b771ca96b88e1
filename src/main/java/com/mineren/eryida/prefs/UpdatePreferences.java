/*
 * Stores the time of the last version check in its own "updatePref" file; getLastCheck returns 0
 * until setLastCheck is first called.
 */
package com.mineren.eryida.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.mineren.eryida.base.CustomApplication;

/**
 * 存储版本更新检查的相关信息
 */
public class UpdatePreferences extends BasePreferences{

    private static final String UPDATE_PREF = "updatePref";

    /**
     * 1000 ms × 60 × 60 × 24 = 86,400,000 ms, one day, which fits in an int.
     */
    public static final long CHECK_VALID_TIME = 1000 * 60 * 60 * 24;

    @Override
    public SharedPreferences getSharePreferences() {
        return CustomApplication.getInstance().getSharedPreferences(
                UPDATE_PREF, Context.MODE_PRIVATE);
    }

    public static final String LAST_CHECK_TIME = "lastCheck";
    public void setLastCheck(long lastCheck) {
        putLong(LAST_CHECK_TIME,lastCheck);
    }

    public long getLastCheck() {
        return getLong(LAST_CHECK_TIME,0);
    }
}
