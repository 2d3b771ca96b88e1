/*
 * Drives the app's native modules the way the JavaScript side would and prints each step, so the
 * output reads as a trace of the session. It logs in, opens MainActivity, switches to tab 1 and
 * drains the main looper, then reads the current React context. From that context it reads the
 * RequestManager constants and the DeviceInfoManager full-screen flag. It then uses RouterManager
 * to open a page, open the main screen from that page, close the page with a refresh flag and
 * refresh the list. Each screen is built from the intent its starter recorded, so the calls must
 * run in this order.
 */
package com.mineren.eryida.React;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Example, not part of the test run: does the JavaScript host's part. It opens tab 1 of
 * MainActivity and calls the native modules as the JavaScript would; the React Native stand-in
 * prints each component it runs ("ReactNative: running …") and each event emitted
 * ("RCTDeviceEventEmitter: emit …"). Run:
 * mvn -q test -Dtest=JsHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
public class JsHostExample extends AppTestBase {

    @Test
    public void run() throws Exception {
        loggedInAs("student1", "abc12345");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("JS host: tap tab 1");
        ((ViewGroup) main.get().findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Runs the work the tab click posted before the React context is read below.
        shadowOf(Looper.getMainLooper()).idle();

        ReactContext context = CustomApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        System.out.println("JS host: RequestManager constants "
                + context.getNativeModule(RequestManager.class).getConstants());
        System.out.println("JS host: DeviceInfoManager.isFullScreenDevice() -> "
                + context.getNativeModule(DeviceInfoManager.class).isFullScreenDevice());
        RouterManager router = context.getNativeModule(RouterManager.class);

        System.out.println("JS host: RouterManager.rct_open(\"MineSchedule\", {})");
        router.rct_open("MineSchedule", Arguments.createMap());
        // Robolectric only records a started activity and does not launch it, so the page is built
        // by hand from the intent that main recorded.
        ActivityController<CCReactActivity> page = Robolectric.buildActivity(CCReactActivity.class,
                nextStarted(main.get())).setup();
        System.out.println("opened page titled " + page.get().getTitle());

        System.out.println("JS host: RouterManager.rct_open(\"cc_Main\", {})");
        router.rct_open("cc_Main", Arguments.createMap());
        // This second open is recorded on the page activity, not on main; the intent is only
        // printed and no activity is built from it.
        nextStarted(page.get());

        System.out.println("JS host: RouterManager.rct_close(\"MineSchedule\", {refresh: \"true\"})");
        WritableMap params = Arguments.createMap();
        params.putString("refresh", "true");
        router.rct_close("MineSchedule", params);
        // Prints true when the close has finished the page.
        System.out.println("page finishing: " + page.get().isFinishing());

        System.out.println("JS host: RouterManager.refreshList()");
        router.refreshList();

        // Both controllers are torn down here, the page before main, because this method has no
        // @After step.
        page.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so each call returns the next one. If
     * nothing was started the result is null and getComponent throws, so the caller must have
     * started an activity first.
     */
    private static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("opens " + intent.getComponent().getShortClassName()
                + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        return intent;
    }
}
