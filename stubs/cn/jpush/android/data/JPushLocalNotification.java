/*
 * Stand-in for the JPush Android SDK's cn.jpush.android.data.JPushLocalNotification, which no
 * reachable registry serves: it keeps the extras, the one value MyJPushReceiver reads back; title,
 * content and notification id are accepted and not kept (nothing shows a local notification here).
 */
package cn.jpush.android.data;

public class JPushLocalNotification {

    private String mExtras;

    public void setTitle(String title) {
    }

    public void setContent(String content) {
    }

    public void setExtras(String extras) {
        mExtras = extras;
    }

    public String getExtras() {
        return mExtras;
    }

    public void setNotificationId(long notificationId) {
    }
}
