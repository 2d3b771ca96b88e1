package com.mineren.eryida;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.JsonUserInfo;
import com.mineren.eryida.prefs.PreferencesFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** Starts the replacement server on a free port for each test and points the app at it; closes the screens a test opened. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    /** The screens a test opened, closed last first after it. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty(AppClient.SERVER_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        // Runs what is still posted, such as ButterKnife's click debounce reset, before Robolectric drops it.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty(AppClient.SERVER_PROPERTY);
    }

    /** Runs the main looper until the condition holds: answers arrive on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the screen as the system would and keeps it to close after the test. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs in through the app's Api and saves the user as LoginActivity does. */
    protected static void loggedInAs(String userName, String password) throws Exception {
        JsonUserInfo body = AppClient.retrofit().create(Api.class).login(userName, password).execute().body();
        PreferencesFactory.getUserPref().saveUserInfo(body.getData());
        PreferencesFactory.getUserPref().saveToken(body.getToken());
    }

    /** The text of the latest toast, plain or built with an icon. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return textOf(toast.getView());
    }

    /** All texts of a view and its children, joined by newlines. */
    protected static String textOf(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(textOf(group.getChildAt(i)));
        }
        return sb.toString();
    }
}
