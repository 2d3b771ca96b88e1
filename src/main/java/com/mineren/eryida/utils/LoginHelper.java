/*
 * Checks a token returned by the server against the stored one. On a mismatch while logged in it
 * logs the user out: it removes the stored user info, posts a LogOutEvent, opens the login screen
 * and shows a toast. The return value tells the caller whether to go on using the response.
 */
package com.mineren.eryida.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mineren.eryida.model.event.LogOutEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录状态检查
 */
public class LoginHelper {

    /**
     * 接口返回的 token 与本地保存的一致时返回 true；
     * 否则（账号已在别处登录等）清除用户信息、发送 LogOutEvent(LOG_OUT)、打开登录页并返回 false。
     * 本地没有 token（已退出登录）时直接返回 false。
     * context 可以是 Activity，也可以是非 Activity 的 Context（如 getBaseContext()）。
     */
    public static boolean ensureToken(Context context, String token) {
        if (PreferencesFactory.getUserPref().isTokenValid(token)) {
            return true;
        }
        if (!PreferencesFactory.getUserPref().isLogin()) {
            // 已经退出登录（例如同时返回的另一个请求已处理过），不再重复打开登录页
            return false;
        }
        PreferencesFactory.getUserPref().removeUserInfo();
        // Posted after the user info is removed and before the login screen starts.
        EventBus.getDefault().post(new LogOutEvent(LogOutEvent.LOG_OUT));
        if (context instanceof Activity) {
            // 关闭当前页并打开登录页
            LoginActivity.enter(context);
        } else {
            // LoginActivity.enter 会把 context 强转为 Activity，非 Activity 时自己启动
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TOP
            // drops any activities above an existing LoginActivity in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
        // ToastUtil moves the toast to the main thread when this runs on another thread.
        ToastUtil.show("登录已失效，请重新登录");
        return false;
    }
}
