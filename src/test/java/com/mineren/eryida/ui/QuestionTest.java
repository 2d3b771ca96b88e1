/*
 * Exercises the question screens: the full list and its type filter, the user's own questions,
 * asking a new question, reading a thread and sending a follow-up. Each test begins logged in
 * through logIn. rows waits for an exact item count before reading the list's text, and popUpList
 * keeps tapping until the type popup shows. pick clicks popup entries, and started activities are
 * taken from each activity's shadow and opened explicitly.
 */
package com.mineren.eryida.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.ui.activity.AskQuestionActivity;
import com.mineren.eryida.ui.activity.MyQuestionActivity;
import com.mineren.eryida.ui.activity.PumpActivity;
import com.mineren.eryida.ui.activity.QuestionActivity;
import com.mineren.eryida.ui.activity.QuestionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Browse and filter questions, my questions, ask, read a thread, follow-up. */
public class QuestionTest extends AppTestBase {

    /**
     * Runs before each test, so every screen opens with a session.
     */
    @Before
    public void logIn() throws Exception {
        loggedInAs("student1", "abc12345");
    }

    /** The rows' texts once the list holds n rows (and no footer). */
    private static String rows(Activity a, int listId, int n) {
        RecyclerView rv = a.findViewById(listId);
        // The count must match exactly, so a leftover footer row or a missing page keeps this
        // waiting.
        waitUntil(() -> rv.getAdapter().getItemCount() == n);
        // Idles another 100 ms of looper time so work queued after the count change runs before
        // the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return textOf(rv);
    }

    /** Taps the view until the popup opens (the types answer may still be on its way). */
    private static ListView popUpList(View tap) {
        // Each poll that finds no showing popup taps again, which also retries the types request
        // if its first answer failed.
        waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (p != null && p.isShowing()) return true;
            tap.performClick();
            return false;
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_group);
    }

    private static void pick(ListView list, int position) {
        // Builds a fresh row view and passes the position as both the position and the id. This is
        // enough to fire the list's item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void browseAllThenFilterByType() {
        QuestionActivity a = open(QuestionActivity.class, null);
        // The unfiltered list holds six questions; each row shows title, time and reply state.
        String all = rows(a, R.id.rv_question, 6);
        assertTrue(all.contains("线性代数第三章的习题答案在哪里\n2020-11-27 20:15\n已回复"));
        assertTrue(all.contains("期末考试可以带计算器吗\n2020-11-26 21:40\n未回复"));

        ListView types = popUpList(a.findViewById(R.id.ll_bar));
        pick(types, 3); // 全部, 课程问题, 考试问题, 学籍问题
        // The bar title changes to the picked type, and the list reloads with just its one
        // question.
        assertEquals("学籍问题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("学籍信息有误如何修改\n2020-11-10 08:30\n未回复\n", rows(a, R.id.rv_question, 1));
    }

    @Test
    public void myQuestionsShowOnlyMineAndOpenWithFollowUp() {
        QuestionActivity all = open(QuestionActivity.class, null);
        all.findViewById(R.id.tv_mine).performClick();
        // The "mine" link starts MyQuestionActivity, which this opens from the captured intent.
        MyQuestionActivity mine = open(MyQuestionActivity.class, shadowOf(all).getNextStartedActivity());
        String text = rows(mine, R.id.rv_question_mine, 3);
        assertTrue(text.contains("期末考试可以带计算器吗") && text.contains("高等数学极限问题")
                && text.contains("学习中心的联系电话"));

        ((RecyclerView) mine.findViewById(R.id.rv_question_mine)).getChildAt(1).performClick();
        Intent thread = shadowOf(mine).getNextStartedActivity();
        // The thread is opened with questionType 0 and the question's id under "onlineQaID".
        assertEquals(0, thread.getIntExtra("questionType", -1));
        assertEquals("1003", thread.getStringExtra("onlineQaID"));
    }

    @Test
    public void askQuestionRefreshesTheListAndCloses() {
        QuestionActivity list = open(QuestionActivity.class, null);
        rows(list, R.id.rv_question, 6);
        list.findViewById(R.id.fab_question).performClick();
        AskQuestionActivity ask = open(AskQuestionActivity.class, shadowOf(list).getNextStartedActivity());
        View submit = ask.findViewById(R.id.tv_submit);

        pick(popUpList(ask.findViewById(R.id.tv_type)), 1);
        assertEquals("考试问题", ((TextView) ask.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) ask.findViewById(R.id.et_title)).setText("补考时间");
        // Type and title are already set, so only the content keeps submit disabled here.
        assertFalse("content empty", submit.isEnabled());
        ((EditText) ask.findViewById(R.id.et_content)).setText("   ");
        // Content that is only spaces counts as empty.
        assertFalse("content blank", submit.isEnabled());
        ((EditText) ask.findViewById(R.id.et_content)).setText("补考安排在什么时候？");
        assertTrue(submit.isEnabled());

        submit.performClick();
        // A successful submit finishes the ask screen, and the list behind it reloads to seven
        // rows with the new question first.
        waitUntil(ask::isFinishing);
        assertEquals("提交成功", latestToast());
        assertTrue(rows(list, R.id.rv_question, 7).startsWith("补考时间\n"));
    }

    @Test
    public void askAfterNetworkFailuresRefetchesTypesAndSendsOnlyTheContactsLeft() throws Exception {
        // With the server down from the start, the first types request fails.
        server.setDown(true);
        AskQuestionActivity ask = open(AskQuestionActivity.class, null);
        waitUntil(() -> server.requests("questiontype") > 0);
        // The sleep and idle let that failure be handled before the server comes back, so the
        // popup tap below has to fetch the types again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        server.setDown(false);
        pick(popUpList(ask.findViewById(R.id.tv_type)), 1);  // the tap fetches the types again
        ((EditText) ask.findViewById(R.id.et_title)).setText("补考时间");
        ((EditText) ask.findViewById(R.id.et_content)).setText("补考安排在什么时候？");

        // A failed submit shows the error toast and leaves the screen open with its form intact.
        server.setDown(true);
        ask.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "请求失败，请稍后重试".equals(latestToast()));
        server.setDown(false);
        ((EditText) ask.findViewById(R.id.et_phone_number)).setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // ButterKnife's click debounce
        ask.findViewById(R.id.tv_submit).performClick();
        waitUntil(ask::isFinishing);
        // An empty phone leaves no "phone" parameter at all, while the untouched email field is
        // still sent.
        assertFalse(server.lastParams("addquestion").containsKey("phone"));
        assertEquals("student1@school.example", server.lastParams("addquestion").get("email"));
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void threadShowsQuestionFollowUpAndAnswerLabels() {
        QuestionDetailActivity a = open(QuestionDetailActivity.class,
                new Intent().putExtra("questionType", 1).putExtra("onlineQaID", "1003"));
        String thread = rows(a, R.id.rv_question_detail, 4);
        // Entries alternate between the student's question or follow-up, labelled with the
        // question title, and a teacher reply; each ends with its time.
        assertEquals("提问：高等数学极限问题\n洛必达法则什么情况下可以使用？\n2020-11-15 22:10\n"
                + "老师回复：\n分子分母同时趋于0或无穷时可以使用。\n2020-11-16 09:30\n"
                + "追问：高等数学极限问题\n那求数列极限时也能直接用吗？\n2020-11-16 12:00\n"
                + "老师回复：\n数列极限需先转化为函数极限再使用。\n2020-11-16 15:45\n", thread);
        // The screen title names the person who asked.
        assertEquals("张三的提问", ((TextView) a.findViewById(R.id.super_title)).getText().toString());
        // With questionType 1 the follow-up button is hidden, whereas the type-0 thread in the
        // next test shows it.
        assertEquals(View.GONE, a.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void followUpAppearsInTheThread() {
        QuestionDetailActivity detail = open(QuestionDetailActivity.class,
                new Intent().putExtra("questionType", 0).putExtra("onlineQaID", "1005"));
        rows(detail, R.id.rv_question_detail, 1);
        TextView pumpButton = detail.findViewById(R.id.tv_submit);
        assertEquals("追问", pumpButton.getText().toString());
        pumpButton.performClick();
        // The follow-up screen is started for a result, so its reply comes back to this detail
        // screen.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;

        PumpActivity pump = open(PumpActivity.class, request);
        View submit = pump.findViewById(R.id.tv_submit);
        // Submit stays disabled until the follow-up has text.
        assertFalse(submit.isEnabled());
        ((EditText) pump.findViewById(R.id.et_pump)).setText("带普通计算器可以吗？");
        submit.performClick();
        waitUntil(pump::isFinishing);
        // The follow-up screen finishes with PUMP_RESULT_CODE after the server accepts the text.
        assertEquals(QuestionDetailActivity.PUMP_RESULT_CODE, shadowOf(pump).getResultCode());

        // Robolectric does not pass results back on its own; receiveResult hands this one to the
        // detail screen's onActivityResult.
        shadowOf(detail).receiveResult(request, shadowOf(pump).getResultCode(), shadowOf(pump).getResultIntent());
        assertEquals("追问成功\n", latestToast());
        assertTrue(rows(detail, R.id.rv_question_detail, 2)
                .contains("追问：期末考试可以带计算器吗\n带普通计算器可以吗？\n"));
    }
}
