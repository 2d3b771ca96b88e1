/*
 * Gives subclasses typed read and write helpers over one SharedPreferences file, which each
 * subclass supplies through getSharePreferences. Each write opens a new editor and commits it at
 * once, so it is written synchronously before the call returns.
 */
package com.mineren.eryida.prefs;

import android.content.SharedPreferences;

public abstract class BasePreferences {

    /**
     * Called on every read and write, so a subclass decides which file each access uses.
     */
    public abstract SharedPreferences getSharePreferences();

    public void putString(String key, String value) {
        getSharePreferences().edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return getSharePreferences().getString(key, defaultValue);
    }

    /**
     * Returns the result of commit, true when the value was written. putString, putFloat, clear
     * and remove discard that result.
     */
    public boolean putInt(String key, int value) {
        return getSharePreferences().edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return getSharePreferences().getInt(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return getSharePreferences().edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getSharePreferences().getBoolean(key, defaultValue);
    }

    public boolean putLong(String key, long value) {
        return getSharePreferences().edit().putLong(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return getSharePreferences().getLong(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        getSharePreferences().edit().putFloat(key, value).commit();
    }

    public float getFloat(String key, float defaultValue) {
        return getSharePreferences().getFloat(key, defaultValue);
    }

    /**
     * Removes every key in the subclass's file, not only the keys one helper wrote.
     */
    public void clear() {
        getSharePreferences().edit().clear().commit();
    }

    public void remove(String key) {
        getSharePreferences().edit().remove(key).commit();
    }
}
