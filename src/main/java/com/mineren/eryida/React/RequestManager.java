/*
 * Native module named RequestManager that gives JavaScript a set of constants: user identifiers
 * read from the user preferences, plus a fixed base URL.
 */
package com.mineren.eryida.React;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class RequestManager extends ReactContextBaseJavaModule {
    private static ReactApplicationContext reactContext;
    private Callback disanceCallback;
    /**
     * Keys under which JavaScript reads each value from the module's constants.
     */
    private static final String AUTHORIZATION_KEY = "authorization";
    private static final String BASEURL_KEY = "baseURL";
    private static final String STUID_KEY = "stuId";
    private static final String ACCOUNTID_KEY = "accountid";

    public RequestManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RequestManager";
    }

    @Override
    public Map<String, Object> getConstants() {
        // The values are read from preferences each time this method runs and are not cached here.
        UserPreferences userPrefs = PreferencesFactory.getUserPref();
        final Map<String, Object> constants = new HashMap<>();
        // The authorization entry and the accountid entry both carry the account ID.
        constants.put(AUTHORIZATION_KEY, userPrefs.getAccountID());
        constants.put(BASEURL_KEY, "https://mapi.example/");
        constants.put(STUID_KEY, userPrefs.getStudentId());
        constants.put(ACCOUNTID_KEY, userPrefs.getAccountID());
        return constants;
    }


}
