/*
 * Carries out navigation for RouterManager. open starts a native screen for names prefixed cc_;
 * for any other name it launches the React host activity and packs the parameters into a Bundle as
 * strings. close finishes the activity that CCActivityManager currently holds. When parameters
 * were passed, close also posts a RefreshEvent on the default EventBus.
 */
package com.mineren.eryida.React;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Callback;
import com.google.gson.Gson;
import com.mineren.eryida.ui.activity.MainActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PlatformRouterImp implements RCTPlatform {

    @Override
    public void open(Activity activity,String  moduleName, Map<String, Object> urlParams, Callback callback) {
        if (moduleName.startsWith("cc_")){
            // Only cc_Main is handled, and any other cc_ name starts nothing.
            if (moduleName.replace("cc_","").equals("Main")){
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        }else {
            // 拉起react页面
            Intent intent = new Intent(activity.getApplicationContext(), CCReactActivity.class);
            intent.putExtra("moduleName", moduleName);
            Bundle bundle = new Bundle();
            // The title is stored here and then skipped in the loop below, so it goes into the
            // Bundle once.
            if (urlParams.get(RouterManager.TITLE_KEY) != null) {
                bundle.putString(RouterManager.TITLE_KEY,urlParams.get(RouterManager.TITLE_KEY).toString());
            }
            for (Map.Entry<String, Object> entry : urlParams.entrySet()) {
                String key = entry.getKey();
                // The title and mixedListType keys are skipped, so mixedListType never reaches the
                // Bundle.
                if(key.equals(RouterManager.TITLE_KEY)  || key.equals(RouterManager.MIXEDLIST_TYPE)){
                } else{
                    if (entry.getValue() instanceof String){
                        bundle.putString(key, entry.getValue().toString());
                    }else if (entry.getValue() instanceof Integer){
                        bundle.putString(key, entry.getValue().toString());
                    }else {
                        // Any other value, such as a Boolean or a nested map, becomes a JSON
                        // string, so every extra in the Bundle is a string.
                        String jsonString = new Gson().toJson(entry.getValue());
                        bundle.putString(key, jsonString);
                    }
                }
            }
            intent.putExtra("urlParams", bundle);
            if (moduleName.equals(RouterManager.MODULENAME_SELECTVEHICLES)){
                // SelectVehicles is started for a result with request code 9999, while other
                // modules start normally.
                activity.startActivityForResult(intent, 9999);
            }else {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void close(String moduleName,  Map<String, Object> urlParams, Callback callback) {
        Activity activity = CCActivityManager.getInstance().getCurrentActivity();
        activity.finish();

        if ( !urlParams.isEmpty() ){
            // A missing refresh key becomes the string "null", which parses to false.
            String refresh = String.valueOf(urlParams.get("refresh"));
            boolean isRefresh = Boolean.parseBoolean(refresh);
            EventBus.getDefault().post(new RefreshEvent(isRefresh));
        }

    }



}
