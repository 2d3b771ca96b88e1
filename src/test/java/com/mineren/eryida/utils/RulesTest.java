/*
 * Covers RegexUtil's edge cases, a forced logout after the account logs in elsewhere, and notice
 * paging that stops once every record is loaded. The test class registers itself with EventBus so
 * onLogOut can capture the logout event for the assertions. The paging test hosts the notice
 * fragment in a bare FragmentActivity and counts the server's requests.
 */
package com.mineren.eryida.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.model.event.LogOutEvent;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.activity.LoginActivity;
import com.mineren.eryida.ui.activity.QuestionActivity;
import com.mineren.eryida.ui.fragment.NoticeDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Input checks, forced logout, list paging. */
public class RulesTest extends AppTestBase {

    /**
     * Set by onLogOut when EventBus delivers an event; null until then, which waitUntil relies on.
     */
    private LogOutEvent logOut;

    @Subscribe
    public void onLogOut(LogOutEvent event) {
        logOut = event;
    }

    @Test
    public void regexAcceptsAndRejectsAtTheEdges() {
        // Passwords of 2 and 20 characters pass, while 1 and 21 characters fail.
        assertFalse(RegexUtil.regexPwd("a"));
        assertTrue(RegexUtil.regexPwd("ab"));
        assertTrue(RegexUtil.regexPwd("abcdefghij0123456789"));
        assertFalse(RegexUtil.regexPwd("abcdefghij0123456789x"));
        // A space fails, and null returns false rather than throwing.
        assertFalse(RegexUtil.regexPwd("abc 123"));
        assertFalse(RegexUtil.regexPwd(null));

        // A phone number needs exactly 11 digits; 10 or 12 fail, and so does one beginning "12".
        assertTrue(RegexUtil.regexPhone("13812345678"));
        assertFalse(RegexUtil.regexPhone("1381234567"));
        assertFalse(RegexUtil.regexPhone("138123456789"));
        assertFalse(RegexUtil.regexPhone("12812345678"));

        assertTrue(RegexUtil.regexEmail("stu.dent@mail.example.cn"));
        // An email needs both an @ and a dot in the domain.
        assertFalse(RegexUtil.regexEmail("student@example"));
        assertFalse(RegexUtil.regexEmail("student.example.cn"));

        // Hex case does not matter, but a group one digit short fails, and so does the GUID
        // without hyphens.
        assertTrue(RegexUtil.regexGUID("3f2504e0-4f89-11d3-9a0c-0305e82c3301"));
        assertTrue(RegexUtil.regexGUID("3F2504E0-4F89-11D3-9A0C-0305E82C3301"));
        assertFalse(RegexUtil.regexGUID("3f2504e0-4f89-11d3-9a0c-0305e82c330"));
        assertFalse(RegexUtil.regexGUID("3f2504e04f8911d39a0c0305e82c3301"));
    }

    @Test
    public void loginElsewhereLogsOutOnTheNextList() throws Exception {
        loggedInAs("student1", "abc12345");
        // A second login for the same account through the API stands for a login elsewhere. The
        // list request that QuestionActivity makes next is then refused, which triggers the
        // logout.
        AppClient.retrofit().create(Api.class).login("student1", "abc12345").execute();
        EventBus.getDefault().register(this);
        ActivityController<QuestionActivity> c = Robolectric.buildActivity(QuestionActivity.class).setup();
        // The finally block unregisters and destroys the activity even when an assertion fails, so
        // neither the subscription nor the screen carries into other tests.
        try {
            waitUntil(() -> logOut != null);
            assertEquals(LogOutEvent.LOG_OUT, logOut.code);
            assertFalse(PreferencesFactory.getUserPref().isLogin());
            // Logout clears the stored account ID to an empty string, not null.
            assertEquals("", PreferencesFactory.getUserPref().getAccountID());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            EventBus.getDefault().unregister(this);
            c.destroy();
        }
    }

    @Test
    public void pagingStopsAtRecordCount() throws Exception {
        loggedInAs("student1", "abc12345");
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow adds the fragment synchronously, so its list can be found right away.
        c.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NoticeDetailFragment()).commitNow();
        RecyclerView rv = c.get().findViewById(R.id.rv_notice);
        waitUntil(() -> rv.getAdapter().getItemCount() == 11); // page 1 and the "loading more" row

        // Scrolling to the last row, the loading row, makes the list request the next page.
        scrollToEnd(rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        scrollToEnd(rv);
        scrollToEnd(rv);
        // The later scrolls make no third request once every record is loaded, and the count stays
        // at 12.
        assertEquals(2, server.requests("collegenotic"));
        assertEquals(12, rv.getAdapter().getItemCount());
        c.destroy();
    }

    /**
     * Idles 100 ms so scroll callbacks run, sleeps so a network answer can arrive off the main
     * thread, then idles again to deliver it.
     */
    private static void scrollToEnd(RecyclerView rv) throws InterruptedException {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
