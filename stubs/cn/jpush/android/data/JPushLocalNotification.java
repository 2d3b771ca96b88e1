/*
 * Stand-in for the JPush Android SDK's cn.jpush.android.data.JPushLocalNotification, which no
 * reachable registry serves: a plain holder for the values MyJPushReceiver sets and reads.
 */
package cn.jpush.android.data;

public class JPushLocalNotification {

    private String mTitle;
    private String mContent;
    private String mExtras;
    private long mNotificationId;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setExtras(String extras) {
        mExtras = extras;
    }

    public String getExtras() {
        return mExtras;
    }

    public void setNotificationId(long notificationId) {
        mNotificationId = notificationId;
    }
}
