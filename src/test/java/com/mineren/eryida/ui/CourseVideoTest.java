/*
 * Tests the home course list and VideoPlayActivity against the test server held in server. Each
 * test logs in and opens MainActivity's home tab through openHome. Video tests then tap the first
 * course, register a MyService binder and build VideoPlayActivity from the intent home recorded.
 * Playback runs on ShadowMediaPlayer: media registers a duration for an episode's URL, and the
 * @Before listener stores each new MediaPlayer in player. Play points are set and read straight
 * through the v2 Api for transcript T1001, keyed by a course-number id.
 */
package com.mineren.eryida.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.service.MyService;
import com.mineren.eryida.ui.activity.MainActivity;
import com.mineren.eryida.ui.activity.VideoPlayActivity;
import com.mineren.eryida.ui.adapter.BaseLoadMoreRecyclerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** My courses, the semester, an episode from its saved point, the play point, attendance, leaving. */
public class CourseVideoTest extends AppTestBase {

    /**
     * Durations in milliseconds: 10 × 60 × 1000 and 30 × 60 × 1000.
     */
    private static final int TEN_MINUTES = 600_000;
    private static final int THIRTY_MINUTES = 1_800_000;

    private MainActivity home;
    /**
     * Holds the latest MediaPlayer created, as set by the listener in catchPlayer; it is null
     * until the screen creates one.
     */
    private MediaPlayer player;

    @Before
    public void catchPlayer() {
        // The create listener is set on ShadowMediaPlayer itself, so it is set again before each
        // test to write into this test instance.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
    }

    @Test
    public void courseListLoadsAndFiltersNotCompleted() throws Exception {
        View list = openHome();
        // Four courses are listed before filtering; the not-completed filter leaves three and
        // drops 大学英语.
        assertEquals(4, courseCount(list));
        String rows = textOf(list.findViewById(R.id.rv_course));
        assertTrue(rows, rows.contains("高等数学") && rows.contains("大学英语") && rows.contains("计算机应用基础"));

        // The title opens a popup window, and popup reads its row from the newest window.
        list.findViewById(R.id.super_title).performClick();
        popup(R.id.rl_not_complete).performClick();
        assertEquals("未完成课程", textOf(list.findViewById(R.id.super_title)).trim());
        // The filtered list loads asynchronously, so the test waits for the new count.
        waitUntil(() -> courseCount(list) == 3);
        assertFalse(textOf(list.findViewById(R.id.rv_course)).contains("大学英语"));
    }

    @Test
    public void anotherSemesterShowsItsCourses() throws Exception {
        View list = openHome();
        ListView[] semesters = new ListView[1];
        // The one-element array lets the lambda store the popup. Each retry taps the icon again
        // until the semester list is loaded and shown.
        waitUntil(() -> (semesters[0] = seasonPopup(list)) != null);
        // Position 1 is the second semester in the list.
        shadowOf(semesters[0]).performItemClick(1);  // 2020年春季学期
        waitUntil(() -> courseCount(list) == 1);
        assertTrue(textOf(list.findViewById(R.id.rv_course)).contains("管理学原理"));
    }

    @Test
    public void episodeTwentyOnePlaysFromItsSavedPoint() throws Exception {
        VideoPlayActivity video = openFirstCourse();
        assertEquals("高等数学\n学时：5/24\n", textOf(video.findViewById(R.id.tv_course_name))
                + textOf(video.findViewById(R.id.tv_count)));
        // 24 episodes split into sections of 20 (1-20, 21-24), plus the 考前辅导 button.
        assertEquals("1-20\n21-24\n考前辅导\n", textOf(video.findViewById(R.id.ll_select_episode)));
        // The saved point is set on the server before the tap, so the episode should resume there:
        // position 90 000 ms / 1000 = 90 s.
        savePoint("T1001-21", 90);
        media("CB101-21", TEN_MINUTES);

        tapEpisode(video, 21);
        TextView title = video.findViewById(R.id.media_top_layer).findViewById(R.id.tv_title);
        assertEquals("高等数学（第21讲）", title.getText());  // its number in the whole list
        tapStart(video);  // mobile network: the user starts it
        assertTrue(player.isPlaying());
        assertEquals(90, player.getCurrentPosition() / 1000);
    }

    @Test
    public void playPointIsSavedWhilePlaying() throws Exception {
        // Wi-Fi is set before the screen opens, so the episode starts without the start tip and
        // tapStart is not used.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        VideoPlayActivity video = openFirstCourse();
        media("CB101-06", TEN_MINUTES);

        tapEpisode(video, 6);  // Wi-Fi: plays at once
        waitUntil(() -> player.isPlaying());
        // Advances the looper clock by 12 s while the episode plays; the saved point, in seconds,
        // is then expected to be 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        waitUntil(() -> savedPoint("T1001-06") != 0);  // the save timer runs on the wall clock
        assertEquals(12, savedPoint("T1001-06"));
    }

    @Test
    public void playbackGoesOnAfterTheVideoSurfaceIsRecreated() throws Exception {
        VideoPlayActivity video = openFirstCourse();
        media("CB101-06", TEN_MINUTES);
        tapEpisode(video, 6);
        tapStart(video);
        assertTrue(player.isPlaying());
        // as a device's player does: a call made in the wrong state is an error
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        TextureView.SurfaceTextureListener surface =
                ((TextureView) video.findViewById(R.id.texture_view)).getSurfaceTextureListener();
        // A destroy followed by a new texture is what a recreated surface looks like to the
        // screen. Tapping play afterwards must leave the player playing without an invalid-state
        // error.
        surface.onSurfaceTextureDestroyed(new SurfaceTexture(0));
        surface.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 200);
        video.findViewById(R.id.media_controller_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }

    @Test
    public void aFailedAttendanceRecordKeepsTheEpisodeList() throws Exception {
        VideoPlayActivity video = openFirstCourse();
        // With the server down, the episode's attendance request fails; the grid must stay shown
        // and the sections unchanged.
        server.setDown(true);
        tapEpisode(video, 6);
        waitUntil(() -> "请求失败，请稍后重试".equals(latestToast()));
        assertTrue(grid(video).isShown());
        assertEquals("1-20\n21-24\n考前辅导\n", textOf(video.findViewById(R.id.ll_select_episode)));
    }

    @Test
    public void signingMarksTheEpisodeAndRefreshesTheHomeList() throws Exception {
        VideoPlayActivity video = openFirstCourse();
        media("CB101-06", THIRTY_MINUTES);  // longer than 25 min: signs at AttendanceTime, 1 minute
        savePoint("T1001-06", 55);  // resumes 5 s before the sign time
        tapEpisode(video, 6);
        tapStart(video);
        // 55 s saved + 6 s of playback = 61 s, past the 60 s sign time, so the sign dialog should
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(player.isPlaying());
        View seekBar = video.findViewById(R.id.media_controller_seek_bar);
        // While the dialog shows, playback is paused and seeking is disabled; both come back after
        // signing.
        assertFalse(seekBar.isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tv).performClick();
        waitUntil(() -> "考勤成功\n".equals(latestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(player.isPlaying() && seekBar.isEnabled());
        // The count goes from 5 to 6 of 24 after signing.
        assertEquals("学时：6/24\n", textOf(video.findViewById(R.id.tv_count)));
        // The home list's first row, the same course, is refreshed with the new total.
        waitUntil(() -> textOf(((RecyclerView) home.findViewById(R.id.rv_course)).getChildAt(0)).contains("总学时：\n24\n已学：\n6\n"));

        section(video, "1-20").performClick();  // the grid shows the mark once redrawn
        shadowOf(Looper.getMainLooper()).idle();
        // Child 5 is episode 6 in the 1-20 section.
        assertEquals("6\n已考勤\n", textOf(grid(video).getChildAt(5)));
        video.onBackPressed();  // signed: leaves without asking
        assertTrue(video.isFinishing());
    }

    @Test
    public void leavingBeforeSigningAsksFirst() throws Exception {
        VideoPlayActivity video = openFirstCourse();
        media("CB101-06", TEN_MINUTES);
        tapEpisode(video, 6);
        tapStart(video);

        video.onBackPressed();
        // Backing out unsigned shows this dialog and pauses the player.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("考勤提示\n本节课尚未考勤，需观看1分钟并考勤后才计入学时，确定退出吗？\n",
                textOf(dialog.findViewById(R.id.tv_title)) + textOf(dialog.findViewById(R.id.tv_message)));
        assertFalse(player.isPlaying());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();  // 好的
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertFalse(video.isFinishing());

        video.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();  // 退出
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in, opens the home tab and waits for its course list; returns the home tab's view. */
    private View openHome() throws Exception {
        loggedInAs("student1", "abc12345");
        home = open(MainActivity.class, null);
        // The home tab is the fragment tagged "0".
        View list = home.getSupportFragmentManager().findFragmentByTag("0").getView();
        waitUntil(() -> courseCount(list) > 0);
        return list;
    }

    /** Taps 高等数学 (CB101) on the home tab and opens the screen it starts, bound to MyService as the system would. */
    private VideoPlayActivity openFirstCourse() throws Exception {
        View list = openHome();
        ((RecyclerView) list.findViewById(R.id.rv_course)).getChildAt(0).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind services by itself. This makes a bindService for MyService
        // receive this instance's binder, so it must run before the video screen is opened.
        MyService service = Robolectric.setupService(MyService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyService.class), service.onBind(null));
        VideoPlayActivity video = open(VideoPlayActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> ((ViewGroup) video.findViewById(R.id.ll_select_episode)).getChildCount() > 0);
        return video;
    }

    private static int courseCount(View list) {
        RecyclerView rv = list.findViewById(R.id.rv_course);
        return ((BaseLoadMoreRecyclerAdapter<?, ?>) rv.getAdapter()).getDataCount();
    }

    /** The view with this id in the latest window a popup added. */
    private View popup(int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        // The last view in the window manager's list is the most recently added window;
        // findViewById returns null if the id is not in it.
        return windows.get(windows.size() - 1).findViewById(id);
    }

    /** Taps the season icon: the semester list, or null (a toast) while the semesters are not loaded yet. */
    private ListView seasonPopup(View list) {
        list.findViewById(R.id.iv_season).performClick();
        // Returns null while the popup with the semester list has not been added.
        return (ListView) popup(R.id.lv_group);
    }

    private void media(String name, int durationMs) {
        // Registered under the URL the screen is expected to play: the server base, then /files/,
        // the name and .mp4, for example /files/CB101-21.mp4. The second MediaInfo argument, 0, is
        // the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getBaseUrl() + "/files/" + name + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    private static RecyclerView grid(VideoPlayActivity video) {
        return video.findViewById(R.id.rv_course);
    }

    private static View section(VideoPlayActivity video, String text) {
        ViewGroup buttons = video.findViewById(R.id.ll_select_episode);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // Rows are matched on their text plus the trailing newline, and the tv_select child is
            // the view that gets tapped.
            if (textOf(buttons.getChildAt(i)).equals(text + "\n")) return buttons.getChildAt(i).findViewById(R.id.tv_select);
        }
        throw new AssertionError("no section " + text);
    }

    /** Opens the episode's section of 20 and taps the episode. */
    private static void tapEpisode(VideoPlayActivity video, int number) {
        // Finds the section's first episode. For example, 21 gives (20 / 20) × 20 + 1 = 21 and 6
        // gives 0 × 20 + 1 = 1.
        int first = (number - 1) / 20 * 20 + 1;
        // Capped at 24, so 21 gives "21-24" and 6 gives "1-20"; episode 6 is then grid child 6 - 1
        // = 5.
        int last = Math.min(first + 19, 24);
        section(video, first + "-" + last).performClick();
        // Lets the grid redraw for the chosen section before its child is read.
        shadowOf(Looper.getMainLooper()).idle();
        grid(video).getChildAt(number - first).performClick();
    }

    /** Waits for the start tip a mobile network shows and taps it, as the user starts the episode. */
    private static void tapStart(VideoPlayActivity video) {
        // On Wi-Fi the tip is not expected, so this wait is only for tests that leave the default
        // network.
        waitUntil(() -> video.findViewById(R.id.tip_start).isShown());
        video.findViewById(R.id.tv_go_on_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Api api2() {
        return AppClient.retrofit_v2().create(Api.class);
    }

    /**
     * Writes the point through the same API the app uses, before the episode is tapped.
     */
    private static void savePoint(String courseNumberId, int seconds) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("Transcript_Id", "T1001");
        body.put("CourseNumber_Id", courseNumberId);
        body.put("PlayPoint", String.valueOf(seconds));
        api2().SavePointAttendance(body).execute();
    }

    private static int savedPoint(String courseNumberId) {
        try {
            // Checked exceptions are wrapped in AssertionError so the method can be called from a
            // lambda.
            return api2().GetPointAttendance("T1001", courseNumberId).execute().body().getData();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
