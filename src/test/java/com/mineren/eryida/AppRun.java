/*
 * A Robolectric driver that walks the app's startup path against a running server. It launches the
 * launcher activity, accepts the agreement dialog if one is showing, and follows each newly
 * started activity. Along the way it fills in and submits the login form when present, grants the
 * last requested permissions, and then taps every bottom tab in turn. After each step it prints
 * the visible text of the screen. Each screen is started from the previous activity's next started
 * intent, so the run fails with an AssertionError wherever no screen was started.
 */
package com.mineren.eryida;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.widget.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app as its host does: the manifest's Application and launcher activity, pointed at the server named by
 * -Deryida.server, and prints what each screen it reaches shows. Not part of the test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        // Only the most recent dialog is checked; if none is showing, two seconds of main looper
        // time are run so that delayed posts can fire.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            print("dialog", agreement.getWindow().getDecorView());
            // Clicks by exact label text, so this depends on the dialog's button reading exactly
            // that.
            click(agreement.getWindow().getDecorView(), "同意");
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        activity = start(shadowOf(activity).getNextStartedActivity());
        // The login step runs only if the second screen has a user name field; otherwise that
        // screen goes straight on to the permission and tab steps.
        if (activity.findViewById(R.id.et_user_name) != null) {
            ((EditText) activity.findViewById(R.id.et_user_name)).setText(System.getProperty("run.user", "student1"));
            ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("run.password", "abc12345"));
            activity.findViewById(R.id.btn_tv).performClick();
            // A final copy is needed because the lambda cannot capture the reassigned activity
            // variable.
            Activity login = activity;
            // Waits, up to the 10-second limit in waitUntil, for the login screen to finish or
            // start another screen.
            AppTestBase.waitUntil(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
            print("after log in", activity.getWindow().getDecorView());
            activity = start(shadowOf(activity).getNextStartedActivity());
        }
        // The user taps "allow" on the permission request the screen made.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested
            // permission is reported as granted.
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        // Granted up front so that later permission checks on these two succeed without a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        BottomNavigationView tabs = activity.findViewById(R.id.tabs);
        // Each child of the bar is one tab view, so performClick runs that tab's selectTab and
        // listener.
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            waitQuietly();
            print("tab " + i, activity.getWindow().getDecorView());
        }
    }

    private static Activity start(Intent intent) throws Exception {
        if (intent == null) throw new AssertionError("no screen was started");
        // The class is loaded from the intent's component, so an implicit intent without a
        // component fails here.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() moves the activity through create, start, resume and visible before the first
        // print.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        waitQuietly();
        print(cls.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Lets the server's answers arrive. */
    private static void waitQuietly() throws InterruptedException {
        // Twenty rounds of idling plus a 50 ms sleep give about one second for responses posted
        // from other threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(String screen, View root) {
        System.out.println("== " + screen + " ==\n" + AppTestBase.textOf(root).trim());
    }

    private static void click(View root, String text) {
        // Clicks every matching TextView in the tree, not just the first one; contentEquals
        // compares the characters, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
