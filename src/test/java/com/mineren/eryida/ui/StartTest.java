/*
 * Checks WelcomeActivity's routing. On first launch it shows the agreement dialog with no timer,
 * and agreeing opens login and clears the first-launch flag. On later launches a timer of about
 * two seconds routes a saved login to the main screen, and the skip button goes at once and
 * cancels that timer.
 */
package com.mineren.eryida.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.ui.activity.LoginActivity;
import com.mineren.eryida.ui.activity.MainActivity;
import com.mineren.eryida.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The splash screen and the first-launch agreement. */
public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAgreementAcceptedOpensLogin() {
        // setup runs create, start and resume, so the dialog and any timer are set up before the
        // looper is idled.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("AgreementDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three seconds of idle time start nothing, so on first launch only the dialog leads on.
        assertNull("no timer on the first launch", shadowOf(activity).getNextStartedActivity());

        dialog.getDialog().findViewById(R.id.tv_agree).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Agreeing stores that the first launch is over, so later launches take the timer path.
        assertFalse(PreferencesFactory.getUserPref().firstIn());
    }

    @Test
    public void savedTokenOpensMainAfterTheWait() throws Exception {
        loggedInAs("student1", "abc12345");
        // Marks the first launch as done, so no dialog appears and the timer path runs.
        PreferencesFactory.getUserPref().setFirstIn();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing starts at 1.9 s; the extra 200 ms below (2.1 s in all) does, so the delay lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchSkipGoesAtOnce() {
        PreferencesFactory.getUserPref().setFirstIn();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No login is stored, so the skip button routes to login.
        activity.findViewById(R.id.ib_skip).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After skipping, three more seconds of idle time start nothing further.
        assertNull("the timer is cancelled", shadowOf(activity).getNextStartedActivity());
    }
}
