/*
 * Handles JPush broadcasts by their intent action. A custom message is shown as a toast with its
 * content. When a notification is opened, its extras string decides the target: a JSON object
 * whose "messid" passes the GUID check opens RemindDetailActivity with that id, and every other
 * outcome opens MainActivity. Registration and plain notification-received actions do nothing, and
 * unknown actions are only logged.
 */
package com.mineren.eryida.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.data.JPushLocalNotification;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mineren.eryida.ui.activity.MainActivity;
import com.mineren.eryida.ui.activity.RemindDetailActivity;
import com.mineren.eryida.utils.RegexUtil;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.utils.ToastUtil;

public class MyJPushReceiver extends BroadcastReceiver {
    public static String TAG = "MyJPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extras hold the JPush payload fields read below by their string keys.
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            ToastUtil.show("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            // The local notification object only collects the bundle's fields; only its extras are
            // used afterwards.
            JPushLocalNotification localNotification = new JPushLocalNotification();
            localNotification.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
            localNotification.setContent(bundle.getString("cn.jpush.android.ALERT"));
            localNotification.setExtras(bundle.getString("cn.jpush.android.EXTRA"));
            localNotification.setNotificationId(bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            Log.d(TAG, "onReceive - " + localNotification.getExtras());

            String extra = localNotification.getExtras();
            // An empty extras string carries no target, so the user lands on the main screen.
            if (TextUtil.isEmpty(extra)) {
                Log.d(TAG, "extraIsEmpty------" + extra);
                Intent notifyintent = new Intent(context, MainActivity.class);
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                notifyintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(notifyintent);
            } else {
                Log.d(TAG, "extraIsNotEmpty------" + extra);
                //  判断是否跳转到提醒详情界面
                String messageIdKey = "messid";
                JsonParser parser = new JsonParser();
                // The extras must be a JSON object; any other text makes parse or getAsJsonObject
                // throw, and no activity starts.
                JsonObject jsonObject = parser.parse(extra).getAsJsonObject();
                JsonElement element = jsonObject.get(messageIdKey);
                if (element != null) {
                    // A string or number value under "messid" becomes a string here; a number such
                    // as 12 becomes "12" before the GUID check.
                    String messageId = element.getAsString();
                    //  判断messageId值是否为GUID
                    if (RegexUtil.regexGUID(messageId)) {
                        Intent notifyintent = new Intent(context, RemindDetailActivity.class);
                        // The detail screen receives the message id under the key "Id".
                        notifyintent.putExtra("Id", messageId);
                        notifyintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(notifyintent);
                    } else {
                        Log.d(TAG, "extraNotMatchGUID------" + extra);
                        Intent notifyintent = new Intent(context, MainActivity.class);
                        notifyintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(notifyintent);
                    }
                } else {
                    // No "messid" key in the extras, so the user falls back to the main screen.
                    Log.d(TAG, "extraNotMatchMeetID------" + extra);
                    Intent notifyintent = new Intent(context, MainActivity.class);
                    notifyintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(notifyintent);
                }
            }
        } else {
            // Any other action is only logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
