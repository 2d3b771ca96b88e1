/*
 * Hands out one shared UserPreferences and one UpdatePreferences. Each is created on its first
 * request and the same object is returned on every later call.
 */
package com.mineren.eryida.prefs;

public class PreferencesFactory {
    private static UserPreferences sUserPref = null;

    private static UpdatePreferences sUpdatePref = null;

    public static UserPreferences getUserPref() {
        if (sUserPref == null) {
            sUserPref = new UserPreferences();
        }
        return sUserPref;
    }

    public static UpdatePreferences getUpdatePref() {
        if (sUpdatePref == null) {
            sUpdatePref = new UpdatePreferences();
        }
        return sUpdatePref;
    }
}
