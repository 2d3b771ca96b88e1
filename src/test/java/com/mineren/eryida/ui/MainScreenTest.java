/*
 * Drives MainActivity and the screens it starts under Robolectric, checking tab switching and the
 * double-Back exit, the unread badge, the notice lists and the notice detail screen, reminders,
 * the update and maintenance dialogs, and push broadcasts. The helpers find views by child index
 * in the tab bar and by the tags FragmentPagerAdapter gives its pages, so they depend on layout
 * order. Server answers arrive asynchronously, so tests idle the main looper or poll with
 * waitUntil before asserting. Started activities are taken from the application's queue in start
 * order and then opened explicitly with open.
 */
package com.mineren.eryida.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.service.VersionUpdateService;
import com.mineren.eryida.ui.activity.MainActivity;
import com.mineren.eryida.ui.activity.NoticeDetailActivity;
import com.mineren.eryida.ui.activity.RemindActivity;
import com.mineren.eryida.ui.activity.RemindDetailActivity;
import com.mineren.eryida.utils.FileUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.bingoogolapple.badgeview.BGABadgeable;

/** The main screen, its badge, notices, reminders, update and push. */
public class MainScreenTest extends AppTestBase {

    /**
     * Id of one unread reminder. It is one of the three ids whose detail requests clear the badge,
     * the "Id" extra carried by the first college reminder row, and the messid that makes a push
     * open the reminder detail.
     */
    private static final String UNREAD_COLLEGE = "170c80f6-2145-5fd3-bace-0553a81f3460";
    /**
     * Stores a login for the test student before opening, so MainActivity starts with a session;
     * it gets no intent.
     */
    private MainActivity openMain() throws Exception {
        loggedInAs("student1", "abc12345");
        return open(MainActivity.class, null);
    }

    /**
     * Child index of the tab bar. The tests use 0 as home, 2 as notices (which also holds the
     * badge) and 3 as the tab with the reminder entry, matching the fragment tags "0", "2" and
     * "3".
     */
    private static ViewGroup tab(MainActivity main, int index) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index);
    }

    /**
     * The same first child of tab 2 that the first test reads as an ImageView, so the icon view
     * must also implement BGABadgeable.
     */
    private static BGABadgeable badge(MainActivity main) {
        return (BGABadgeable) tab(main, 2).getChildAt(0);
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". The lookup is
     * null until the pager has created that page, so callers use it only after the notice fragment
     * is shown.
     */
    private static RecyclerView noticeList(Fragment notices, int page) {
        Fragment f = notices.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_notice + ":" + page);
        return f.getView().findViewById(R.id.rv_notice);
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so callers
        // first wait for a non-null holder.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the oldest unread start from the application's queue; the next call returns the
     * following start, or null when none is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Grants the permission in the shadow and also feeds a granted result for request code 100 to
     * the activity. The version check that brings up the update or maintenance dialog only follows
     * this grant.
     */
    private static void grantStorage(MainActivity main) {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    /**
     * Waits until a dialog exists and is showing; a dialog that is not an AlertDialog makes the
     * cast throw.
     */
    private static AlertDialog waitForDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() throws Exception {
        MainActivity main = openMain();
        // Fragment "0" belongs to the first tab and is the one shown at start.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isVisible());

        tab(main, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
        ImageView noticeIcon = (ImageView) tab(main, 2).getChildAt(0);
        // The selected tab switches to its open icon and the cursor colour for its label, while
        // home drops to its closed icon.
        assertEquals(R.drawable.notice_open_n, shadowOf(noticeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(main, R.color.edit_text_cursor_color),
                ((TextView) tab(main, 2).getChildAt(1)).getCurrentTextColor());
        ImageView homeIcon = (ImageView) tab(main, 0).getChildAt(0);
        assertEquals(R.drawable.home_close_n, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());

        // The first Back only shows the toast and records the time.
        main.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        Thread.sleep(2100); // the app reads the wall clock
        // More than 2 s after the last press, this press counts as a first press again and only
        // warns, so the immediate third press is the one that finishes.
        main.onBackPressed();
        assertFalse("a second Back after 2 s only warns again", main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void badgeShowsUnreadCountAndHidesAtZero() throws Exception {
        MainActivity main = openMain();
        ActivityController<?> controller = opened.get(0);
        // The badge text is the unread count the server reports, three at first.
        waitUntil(() -> badge(main).isShowBadge());
        assertEquals("3", badge(main).getBadgeViewHelper().getBadgeText());

        Api api = AppClient.retrofit().create(Api.class);
        for (String id : new String[]{UNREAD_COLLEGE, "206546c0-7e34-552e-a8f9-543e4571524a",
                "09913337-aa52-5e45-a37b-f6d0b2d3b9dc"}) {
            // execute runs each detail request synchronously on the test thread, marking all three
            // unread reminders as read on the server.
            api.MessageDetail("10001", id, "20001").execute();
        }
        // The pause and resume cycle is what makes the screen fetch the count again. At zero the
        // badge is hidden rather than showing "0".
        controller.pause().resume();
        waitUntil(() -> !badge(main).isShowBadge());
    }

    @Test
    public void noticeListsLoadAndATapOpensTheNotice() throws Exception {
        MainActivity main = openMain();
        tab(main, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment notices = main.getSupportFragmentManager().findFragmentByTag("2");
        TabLayout tabs = notices.getView().findViewById(R.id.tl_notice);
        assertEquals("学院", tabs.getTabAt(0).getText());
        assertEquals("学习中心", tabs.getTabAt(1).getText());

        RecyclerView college = noticeList(notices, 0);
        RecyclerView centre = noticeList(notices, 1);
        // The two pages load independently, so both first rows must be laid out before either is
        // read.
        waitUntil(() -> college.findViewHolderForAdapterPosition(0) != null
                && centre.findViewHolderForAdapterPosition(0) != null);
        assertTrue(textOf(row(centre, 0)).contains("北京学习中心面授辅导安排"));
        // A row reads title, publisher, then publish time, each on its own line.
        assertTrue(textOf(row(college, 0)).startsWith("关于2020年秋季学期期末考试安排的通知\n教务处\n2020-11-28 09:00"));

        row(college, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(NoticeDetailActivity.class.getName(), intent.getComponent().getClassName());
        NoticeDetailActivity detail = open(NoticeDetailActivity.class, intent);
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("关于2020年秋季学期期末考试安排的通知", title.getText().toString());
        // The detail screen joins publisher and time with a full-width space.
        assertEquals("教务处　2020-11-28 09:00", ((TextView) detail.findViewById(R.id.tv_publish)).getText().toString());
        // The label shows the attachment count in brackets.
        assertEquals("附件（2）", ((TextView) detail.findViewById(R.id.tv_attachment)).getText().toString());
        WebView web = detail.findViewById(R.id.progress_web_view);
        // The web view loads the notice_url string formatted with this notice's id.
        assertEquals(detail.getString(R.string.notice_url, "101"), shadowOf(web).getLastLoadedUrl());

        row(centre, 1).performClick();
        NoticeDetailActivity second = open(NoticeDetailActivity.class, nextStarted());
        waitUntil(() -> ((TextView) second.findViewById(R.id.tv_title)).getText().length() > 0);
        // The second learning-centre notice's detail hides the attachment label entirely.
        assertEquals(View.GONE, second.findViewById(R.id.tv_attachment).getVisibility());
    }

    @Test
    public void readingAReminderClearsItsDotAndLowersTheBadge() throws Exception {
        MainActivity main = openMain();
        ActivityController<?> mainController = opened.get(0);
        // The test expects the badge at 3 here, so after one reminder is read it can expect 2.
        waitUntil(() -> "3".equals(badge(main).getBadgeViewHelper().getBadgeText()));
        tab(main, 3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder entry on tab 3 starts RemindActivity. The main screen is paused so that
        // resuming it later refreshes the badge.
        main.getSupportFragmentManager().findFragmentByTag("3").getView().findViewById(R.id.remind_view).performClick();
        mainController.pause();

        RemindActivity remind = open(RemindActivity.class, nextStarted());
        TabLayout tabs = remind.findViewById(R.id.tl_remind);
        assertEquals(2, tabs.getTabCount());
        assertEquals("学院", tabs.getTabAt(0).getText());
        RecyclerView rv = remind.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_remind + ":0").getView().findViewById(R.id.rv_remind);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // An unread row shows its dot.
        assertTrue(((BGABadgeable) row(rv, 0).findViewById(R.id.bga)).isShowBadge());

        row(rv, 0).performClick();
        Intent intent = nextStarted();
        // The tapped row passes its reminder id under the "Id" extra.
        assertEquals(UNREAD_COLLEGE, intent.getStringExtra("Id"));
        RemindDetailActivity detail = open(RemindDetailActivity.class, intent);
        waitUntil(() -> "期末考试安排已发布".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        // Idling lets the detail screen's read state reach the list behind it, which then hides
        // the row's dot.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((BGABadgeable) row(rv, 0).findViewById(R.id.bga)).isShowBadge());

        mainController.resume();
        // Reading one reminder lowers the badge from 3 to 2 once the main screen resumes.
        waitUntil(() -> "2".equals(badge(main).getBadgeViewHelper().getBadgeText()));
    }

    @Test
    public void reminderScreenShowsTheTitleItIsOpenedWith() throws Exception {
        loggedInAs("student1", "abc12345");
        RemindActivity plain = open(RemindActivity.class, null);
        // Opened with no intent, the screen uses its default title.
        assertEquals("我的提醒\n", textOf(plain.findViewById(R.id.super_title)));
        // enter starts another RemindActivity that carries the given title, which then replaces
        // the default one.
        RemindActivity.enter(plain, "学院提醒", "");
        Intent intent = nextStarted();
        assertEquals(RemindActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("学院提醒\n", textOf(open(RemindActivity.class, intent).findViewById(R.id.super_title)));
    }

    @Test
    public void newerVersionPromptsAndTheDownloadEndsInTheInstallIntent() throws Exception {
        MainActivity main = openMain();
        grantStorage(main);
        AlertDialog dialog = waitForDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("发现新版本"));
        assertEquals(1, server.requests("getversionno")); // the grant checks once
        assertTrue(shadowOf(dialog).isCancelable()); // an optional update can be put off

        // The positive button starts the download: a toast appears and VersionUpdateService is
        // started with the returned intent.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始下载...", latestToast());
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), service.getComponent().getClassName());
        while (nextStarted() != null) ; // the permission request
        // handleIntent runs the service's work synchronously on the test thread with the captured
        // intent.
        VersionUpdateService updater = Robolectric.buildIntentService(VersionUpdateService.class, service)
                .create().handleIntent().get();

        // The service starts the install activity once the download is written.
        waitUntil(() -> shadowOf(updater).peekNextStartedActivity() != null);
        Intent install = shadowOf(updater).getNextStartedActivity();
        File apk = new File(FileUtil.getFileDirName(updater), "eryida.apk");
        // An APK is a zip archive, so a complete file begins with the bytes "PK".
        assertEquals("PK", new String(java.nio.file.Files.readAllBytes(apk.toPath()), 0, 2, "US-ASCII"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent uses a content URI from the app's FileProvider rather than a file
        // path; its authority has to match the provider the app declares.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.mineren.eryida.android7.fileprovider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/eryida.apk"));
    }

    @Test
    public void maintenanceClosesTheApp() throws Exception {
        // An app-open flag of 0 makes the version check answer with the maintenance dialog instead
        // of an update.
        server.setAppIsOpen(0);
        MainActivity main = openMain();
        grantStorage(main);
        AlertDialog dialog = waitForDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("系统维护中，app暂时无法使用"));

        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the maintenance dialog finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void openedNotificationOpensTheReminderOrTheMainScreen() throws Exception {
        loggedInAs("student1", "abc12345");
        Application app = RuntimeEnvironment.getApplication();
        // Only a messid that names a known reminder opens its detail. A missing extra, an unknown
        // messid or an extra without messid all fall back to the main screen.
        String[][] cases = {
                {"{\"messid\":\"" + UNREAD_COLLEGE + "\"}", RemindDetailActivity.class.getName()},
                {null, MainActivity.class.getName()},
                {"{\"messid\":\"12345\"}", MainActivity.class.getName()},
                {"{\"other\":\"x\"}", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.NOTIFICATION_ID", 1).putExtra("cn.jpush.android.ALERT", "您有一条新提醒");
            // For the null case the extra is left off entirely rather than sent empty.
            if (c[0] != null) push.putExtra("cn.jpush.android.EXTRA", c[0]);
            // Each case delivers the notification-opened broadcast to the app's own receiver, and
            // idling lets it run.
            app.sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = nextStarted();
            assertEquals(c[0], c[1], opened.getComponent().getClassName());
            // The activity is started from a receiver and not from an activity, so it needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // Reference equality picks out the first case, the only one that opens a detail screen
            // worth checking further.
            if (c == cases[0]) {
                assertEquals(UNREAD_COLLEGE, opened.getStringExtra("Id"));
                RemindDetailActivity detail = open(RemindDetailActivity.class, opened);
                waitUntil(() -> "期末考试安排已发布".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
            }
        }
    }

    @Test
    public void customMessageShowsAToast() {
        Application app = RuntimeEnvironment.getApplication();
        // No login is set up here; the custom-message broadcast alone produces a toast that quotes
        // its text.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "明天停课"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收到了自定义消息。消息内容是：明天停课", latestToast());
    }
}
