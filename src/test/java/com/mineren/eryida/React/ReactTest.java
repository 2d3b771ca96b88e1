/*
 * Tests the exercises tab and the RouterManager, RequestManager and DeviceInfoManager native
 * modules, each reached through the app's current React context. Before each test the user is
 * logged in, MainActivity is set up and tab 1 is clicked and drained; after each test main is
 * destroyed. Router opens are checked by taking the intent recorded on the starting activity and
 * building CCReactActivity from it by hand. Closes are checked through isFinishing and emitted
 * events through ShadowLog.
 */
package com.mineren.eryida.React;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.CustomApplication;
import com.mineren.eryida.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** The exercises tab and the native modules the JavaScript calls. */
public class ReactTest extends AppTestBase {

    /**
     * Created fresh in openExercisesTab and destroyed in closeMain for every test.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openExercisesTab() throws Exception {
        loggedInAs("student1", "abc12345");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.tabs)).getChildAt(1).performClick();
        // Lets the tab switch commit before the tests look up its fragment by tag or read the
        // React context.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    @Test
    public void exercisesTabShowsWorkMixedList() {
        // The tag "1" is the same index as the child clicked in openExercisesTab.
        Fragment tab = main.get().getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(tab.isVisible());
        // The tab's text gives the module name, then each launch property on its own line;
        // urlParams and urlParams_str hold the same JSON here.
        assertEquals("WorkMixedList\nmoduleName: WorkMixedList"
                        + "\nurlParams: {\"appType\":\"0\",\"title\":\"练习列表\"}"
                        + "\nurlParams_str: {\"appType\":\"0\",\"title\":\"练习列表\"}",
                ((TextView) tab.getView()).getText().toString());
    }

    @Test
    public void routerOpensAndClosesReactPagesAndRefreshesTheList() {
        ReactContext context = CustomApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext();
        RouterManager router = context.getNativeModule(RouterManager.class);

        router.rct_open("MineSchedule", Arguments.createMap());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<CCReactActivity> page = Robolectric.buildActivity(CCReactActivity.class, intent).setup();
        assertEquals("我的考勤", page.get().getTitle().toString());
        // A page's content text is its module name followed by its props; MineSchedule gets only a
        // title.
        assertEquals("MineSchedule\ntitle: 我的考勤", textOf(page.get().findViewById(android.R.id.content)).trim());

        router.rct_open("cc_Main", Arguments.createMap());
        // The open of cc_Main is recorded on the page activity, and its target is MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());

        WritableMap refresh = Arguments.createMap();
        refresh.putString("refresh", "true");
        router.rct_close("MineSchedule", refresh);
        assertTrue(page.get().isFinishing());
        router.refreshList();
        // Expects exactly two RefreshMixedList emits, one after the close with refresh "true" and
        // one after refreshList.
        assertEquals(2, ShadowLog.getLogsForTag("RCTDeviceEventEmitter").stream()
                .filter(log -> log.msg.equals("emit RefreshMixedList {eventProperty=someValue}")).count());
        page.pause().stop().destroy();

        // The authorization and accountid constants carry the same value for this user.
        Map<String, Object> constants = context.getNativeModule(RequestManager.class).getConstants();
        assertEquals("10001", constants.get("authorization"));
        assertEquals("10001", constants.get("accountid"));
        assertEquals("20001", constants.get("stuId"));
        assertTrue(context.getNativeModule(DeviceInfoManager.class).isFullScreenDevice());
    }

    @Test
    public void routerOpensAPageWithNoTitleAndClosesWithoutRefreshKey() {
        RouterManager router = CustomApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule(RouterManager.class);
        WritableMap params = Arguments.createMap();
        params.putString("vin", "A1");
        // This module is opened for a result with request code 9999, so it must be read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        router.rct_open(RouterManager.MODULENAME_SELECTVEHICLES, params);
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(9999, request.requestCode);
        ActivityController<CCReactActivity> page = Robolectric.buildActivity(CCReactActivity.class, request.intent).setup();
        // With no title prop, the content holds only the module name and the vin passed in.
        assertEquals("SelectVehicles\nvin: A1", textOf(page.get().findViewById(android.R.id.content)).trim());

        // Closing with params that lack a "refresh" key still finishes the page.
        router.rct_close(RouterManager.MODULENAME_SELECTVEHICLES, params);
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }
}
