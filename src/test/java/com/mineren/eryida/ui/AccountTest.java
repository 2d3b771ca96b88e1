/*
 * Tests the account screens end to end by driving real activities. The flows cover login, the
 * SMS-code password reset chain, binding a phone or mail address, password change, a lost session,
 * settings and the user hub. Screens are chained by taking the intent the previous activity
 * recorded (nextStarted, openNext) and opening it, because started activities are only recorded.
 * Every tap goes through click, which requires an enabled view and drains the main looper. Steps
 * that wait on the server then use waitUntil on a finishing activity, a toast or a recorded start,
 * and saved user state is checked through prefs.
 */
package com.mineren.eryida.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mineren.eryida.AppTestBase;
import com.mineren.eryida.R;
import com.mineren.eryida.base.Api;
import com.mineren.eryida.base.client.AppClient;
import com.mineren.eryida.prefs.PreferencesFactory;
import com.mineren.eryida.prefs.UserPreferences;
import com.mineren.eryida.ui.activity.AccountSecurityActivity;
import com.mineren.eryida.ui.activity.BindMobileAndMailActivity;
import com.mineren.eryida.ui.activity.FillInActivity;
import com.mineren.eryida.ui.activity.GetCodeActivity;
import com.mineren.eryida.ui.activity.LoginActivity;
import com.mineren.eryida.ui.activity.MainActivity;
import com.mineren.eryida.ui.activity.ModifyPasswordActivity;
import com.mineren.eryida.ui.activity.NewPasswordActivity;
import com.mineren.eryida.ui.activity.QuestionActivity;
import com.mineren.eryida.ui.activity.RemindActivity;
import com.mineren.eryida.ui.activity.ResetPasswordActivity;
import com.mineren.eryida.ui.activity.SettingActivity;
import com.mineren.eryida.ui.activity.StudentInfoActivity;
import com.mineren.eryida.ui.activity.TousuActivity;
import com.mineren.eryida.ui.activity.UserActivity;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in, forgotten password, user hub, student record, settings, account security. */
public class AccountTest extends AppTestBase {

    /**
     * Read after each flow to check what the screens stored for the user.
     */
    private final UserPreferences prefs = PreferencesFactory.getUserPref();

    @Test
    public void logInSavesTheUserAndOpensMain() {
        LoginActivity login = open(LoginActivity.class, null);
        TextView button = login.findViewById(R.id.btn_tv);
        // With both fields empty the button is disabled; the check reads isEnabled directly, since
        // click would fail its own enabled assertion.
        assertFalse(button.isEnabled());
        type(login, R.id.et_user_name, "student1");
        assertFalse("needs both fields", button.isEnabled());
        type(login, R.id.et_password, "abc12345");
        click(button);

        // Login finishes only after the server answers, so the test waits rather than asserting at
        // once.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(prefs.isLogin());
        assertEquals("张三", prefs.getStudentName());
        assertEquals("10001", prefs.getAccountID());
    }

    @Test
    public void logInRejectsSpacesShortAndWrongPasswords() {
        LoginActivity login = open(LoginActivity.class, null);
        // No wait is needed here: the space check and the length check below toast right after the
        // click.
        type(login, R.id.et_user_name, "student 1");
        type(login, R.id.et_password, "abc12345");
        click(login.findViewById(R.id.btn_tv));
        assertEquals("您输入的内容中包含空格，请输入正确的账号密码", latestToast());

        type(login, R.id.et_user_name, "student1");
        // A one-character password fails the 2-to-20 length rule.
        type(login, R.id.et_password, "a");
        click(login.findViewById(R.id.btn_tv));
        assertEquals("密码长度为2到20位之间，请输入正确的密码", latestToast());

        // A well-formed but wrong password reaches the server. Its error toast arrives later and
        // ends in a newline, no screen is started and nothing is saved.
        type(login, R.id.et_password, "abc99999");
        click(login.findViewById(R.id.btn_tv));
        waitUntil(() -> "密码错误\n".equals(latestToast()));
        assertNull(nextStarted(login));
        assertFalse(prefs.isLogin());
    }

    @Test
    public void passwordEyeTogglesInAFormAwayFromTheScreenEdge() {
        LoginActivity login = open(LoginActivity.class, null);
        EditText password = login.findViewById(R.id.et_password);
        ((View) password.getParent().getParent()).setPadding(100, 0, 0, 0);  // the form starts 100 px in
        // Lays out the new padding before the field's window position is read.
        shadowOf(Looper.getMainLooper()).idle();
        type(login, R.id.et_password, "abc12345");
        int[] at = new int[2];
        password.getLocationInWindow(at);
        // The event goes to the decor view, so x must be in window coordinates. For example, a
        // field at window x 100 with width 500 and right padding 60 gives 100 + 500 - 60 - 5 =
        // 535.
        float x = at[0] + password.getWidth() - password.getPaddingRight() - 5;  // on the eye icon
        float y = at[1] + password.getHeight() / 2f;
        View window = login.getWindow().getDecorView();
        // A down and an up at the same point 10 ms apart make a tap through normal touch dispatch,
        // unlike performClick, so the icon's touch handling is exercised.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void forgottenPasswordIsResetOverSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.tv_forget));
        ResetPasswordActivity reset = openNext(login, ResetPasswordActivity.class);
        assertFalse(reset.findViewById(R.id.btn_tv).isEnabled());
        type(reset, R.id.et_user_name, "student1");
        click(reset.findViewById(R.id.btn_tv));
        // peek leaves the intent recorded, so openNext can still consume it on the next line.
        waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);

        GetCodeActivity getCode = openNext(reset, GetCodeActivity.class);
        assertTrue(textOf(getCode.findViewById(R.id.tv_tip)).contains("138****0001"));
        // The SMS text is printed to System.out, so stdout is captured while the code is sent. The
        // finally block restores it even if the wait fails.
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            click(getCode.findViewById(R.id.btn_tv));
            waitUntil(() -> shadowOf(getCode).peekNextStartedActivity() != null);
        } finally {
            System.setOut(out);
        }
        // Takes the six digits after one non-space word. For example, "SMS to 13800000001: code
        // 123456" gives group 1 = "123456", which is typed into FillInActivity.
        Matcher code = Pattern.compile("SMS to 13800000001: \\S+ (\\d{6})")
                .matcher(new String(sms.toByteArray(), StandardCharsets.UTF_8));
        // find must succeed before group(1) can be read below.
        assertTrue(code.find());

        FillInActivity fillIn = openNext(getCode, FillInActivity.class);
        assertTrue(textOf(fillIn.findViewById(R.id.tv_mobile)).contains("13800000001"));
        assertFalse(fillIn.findViewById(R.id.btn_tv).isEnabled());
        type(fillIn, R.id.et_code, code.group(1));
        click(fillIn.findViewById(R.id.btn_tv));
        waitUntil(() -> shadowOf(fillIn).peekNextStartedActivity() != null);

        NewPasswordActivity newPassword = openNext(fillIn, NewPasswordActivity.class);
        type(newPassword, R.id.et_password, "new54321");
        click(newPassword.findViewById(R.id.btn_tv));
        waitUntil(newPassword::isFinishing);
        assertEquals("密码修改成功\n", latestToast());
        // The reset chain ends by starting LoginActivity, and logIn then proves the new password
        // works on the server.
        openNext(newPassword, LoginActivity.class);

        logIn("student1", "new54321");
    }

    @Test
    public void bindPhoneReturnsTheNumberToTheList() throws Exception {
        loggedInAs("student1", "abc12345");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        assertEquals("13800000001\n", textOf(security.findViewById(R.id.tv_mobile)));
        // Arguments: the row to tap, its request code, a value the screen must reject, the toast
        // for it, and a value it must accept.
        bind(security, R.id.ll_mobile, AccountSecurityActivity.REQ_MOBILE, "1380000", "请输入正确的手机号码", "13912345678");
        assertEquals("13912345678\n", textOf(security.findViewById(R.id.tv_mobile)));
        assertEquals("13912345678", prefs.getTelephone());
    }

    @Test
    public void bindEmailReturnsTheAddressToTheList() throws Exception {
        loggedInAs("student1", "abc12345");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        assertEquals("student1@school.example\n", textOf(security.findViewById(R.id.tv_mail)));
        bind(security, R.id.ll_mail, AccountSecurityActivity.REQ_MAIL, "me@home", "请输入正确的邮箱地址", "me@home.example");
        assertEquals("me@home.example\n", textOf(security.findViewById(R.id.tv_mail)));
        assertEquals("me@home.example", prefs.getEmail());
    }

    @Test
    public void tokenChangedOnTheServerLogsOut() throws Exception {
        loggedInAs("student1", "abc12345");
        // Logs in again straight through Api, outside the app; the bind submit below is then
        // expected to end the session.
        AppClient.retrofit().create(Api.class).login("student1", "abc12345").execute();
        // bindType selects the phone form of the shared bind screen.
        Intent intent = new Intent().putExtra("bindType", BindMobileAndMailActivity.TYPE_MOBILE);
        BindMobileAndMailActivity bind = open(BindMobileAndMailActivity.class, intent);
        type(bind, R.id.et_mobile, "13912345678");
        click(bind.findViewById(R.id.tv_submit));

        waitUntil(bind::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertFalse(prefs.isLogin());
        assertEquals("登录已失效，请重新登录", latestToast());
    }

    @Test
    public void changePasswordChecksTheOldOneThenLogInWithTheNew() throws Exception {
        loggedInAs("student1", "abc12345");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        click(security.findViewById(R.id.ll_passwd));
        ModifyPasswordActivity modify = openNext(security, ModifyPasswordActivity.class);
        assertFalse(modify.findViewById(R.id.tv_submit).isEnabled());
        type(modify, R.id.et_past_passwd, "abc99999");
        type(modify, R.id.et_new_passwd, "new54321");
        type(modify, R.id.et_repeat_passwd, "new54322");
        click(modify.findViewById(R.id.tv_submit));
        // The mismatch of the two new passwords is caught on the device, so its toast is there
        // right after the click.
        assertEquals("两次输入的密码不一致\n", latestToast());

        type(modify, R.id.et_repeat_passwd, "new54321");
        click(modify.findViewById(R.id.tv_submit));
        // With the repeat fixed, the request reaches the server, which rejects the old password;
        // the screen must stay open.
        waitUntil(() -> "原密码错误\n".equals(latestToast()));
        assertFalse(modify.isFinishing());

        type(modify, R.id.et_past_passwd, "abc12345");
        click(modify.findViewById(R.id.tv_submit));
        waitUntil(modify::isFinishing);
        assertEquals("修改成功\n", latestToast());
        assertTrue("stays logged in", prefs.isLogin());

        // Clears the saved user so logIn starts from a logged-out state.
        prefs.removeUserInfo();
        logIn("student1", "new54321");
    }

    @Test
    public void settingsPushSwitchAndLogOut() throws Exception {
        loggedInAs("student1", "abc12345");
        // Main is opened first so the test can see logout finish it as well as the settings
        // screen.
        MainActivity main = open(MainActivity.class, null);
        SettingActivity setting = open(SettingActivity.class, null);
        SwitchCompat push = setting.findViewById(R.id.sc_push);
        assertTrue(push.isChecked());
        // The switch starts checked, and one tap stores push as off.
        click(push);
        assertFalse(prefs.isAcceptPush());

        click(setting.findViewById(R.id.tv_log_out));
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted(setting).getComponent().getClassName());
        assertFalse(prefs.isLogin());
        // Logout leaves the saved student name as an empty string.
        assertEquals("", prefs.getStudentName());
    }

    @Test
    public void studentRecordShowsTheSavedStudent() throws Exception {
        loggedInAs("student1", "abc12345");
        StudentInfoActivity info = open(StudentInfoActivity.class, null);
        // The expected text joins the screen title and seven fields in the order they are read
        // below.
        assertEquals("学籍信息\n张三\n2019010001\n20192019秋工学\n秋季\n专升本\n计算机科学与技术\n北京学习中心\n",
                textOf(info.findViewById(R.id.super_title))
                        + textOf(info.findViewById(R.id.tv_student_name))
                        + textOf(info.findViewById(R.id.tv_student_no))
                        + textOf(info.findViewById(R.id.tv_class_name))
                        + textOf(info.findViewById(R.id.tv_season_name))
                        + textOf(info.findViewById(R.id.tv_level_name))
                        + textOf(info.findViewById(R.id.tv_professional_name))
                        + textOf(info.findViewById(R.id.tv_lc_name)));
    }

    @Test
    public void userHubEntriesOpenTheirScreens() throws Exception {
        loggedInAs("student1", "abc12345");
        MainActivity main = open(MainActivity.class, null);
        click(main.findViewById(R.id.iv_mine));
        UserActivity user = openNext(main, UserActivity.class);
        assertEquals("张三\n", textOf(user.findViewById(R.id.tv_username)));
        // The hub's entries are tapped from UserActivity's window, and the complaint-page intent
        // is kept for the end of the test.
        Intent tousu = assertEntriesOpen(user, user.getWindow().getDecorView());
        click(user.findViewById(R.id.iv_back));
        assertTrue(user.isFinishing());

        // Tab 3 carries the same entries. Its starts are recorded on main, so main is passed as
        // the starter.
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(3));
        View tab3 = main.getSupportFragmentManager().findFragmentByTag("3").getView();
        assertEquals("张三\n", textOf(tab3.findViewById(R.id.tv_username)));
        assertEntriesOpen(main, tab3);

        // Opens the complaint page from the intent the user hub recorded, then checks its title
        // and that its web view loaded tousu_url.
        TousuActivity page = open(TousuActivity.class, tousu);
        assertEquals("投诉建议\n", textOf(page.findViewById(R.id.super_title)));
        assertEquals(page.getString(R.string.tousu_url),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** Taps each hub entry; returns the intent of the complaint page. */
    private static Intent assertEntriesOpen(Activity starter, View root) {
        // ids and screens are parallel: tapping ids[i] must start screens[i], so both arrays must
        // keep the same length and order.
        int[] ids = {R.id.tv_info, R.id.tv_security, R.id.tv_setting, R.id.remind_view, R.id.question_view, R.id.tv_to_tousu};
        Class<?>[] screens = {StudentInfoActivity.class, AccountSecurityActivity.class, SettingActivity.class,
                RemindActivity.class, QuestionActivity.class, TousuActivity.class};
        // After the loop this holds the intent for the last entry, tv_to_tousu.
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            click(root.findViewById(ids[i]));
            intent = nextStarted(starter);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Opens the bind screen from the list, rejects a malformed value, submits a good one and hands back the result. */
    private void bind(AccountSecurityActivity security, int row, int request, String bad, String badToast, String good) {
        click(security.findViewById(row));
        // peek reads the request without consuming it; the get call then consumes that same
        // request to check its code, so the two calls must stay in this order.
        Intent intent = shadowOf(security).peekNextStartedActivityForResult().intent;
        assertEquals(request, shadowOf(security).getNextStartedActivityForResult().requestCode);
        BindMobileAndMailActivity bind = open(BindMobileAndMailActivity.class, intent);
        type(bind, R.id.et_mobile, bad);
        click(bind.findViewById(R.id.tv_submit));
        // The malformed value is rejected on the device, and its toast is read right away.
        assertEquals(badToast, latestToast());

        type(bind, R.id.et_mobile, good);
        click(bind.findViewById(R.id.tv_submit));
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功\n", latestToast());
        // Robolectric does not route results between activities, so the bind screen's result code
        // and data are delivered by hand to security, matched by the request intent.
        shadowOf(security).receiveResult(intent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
    }

    /** Logs in through LoginActivity and checks that MainActivity opens. */
    private void logIn(String userName, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_user_name, userName);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_tv));
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    /**
     * Consumes the next recorded start, fails unless it targets cls, then opens that class with
     * the intent.
     */
    private <T extends Activity> T openNext(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private static Intent nextStarted(Activity from) {
        // Returns null when nothing was started, which logInRejectsSpacesShortAndWrongPasswords
        // relies on.
        return shadowOf(from).getNextStartedActivity();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap as a user makes it: only on an enabled view; then the posted work (and ButterKnife's re-enable) runs. */
    private static void click(View view) {
        // performClick does not check enablement, so this assertion keeps a test from tapping a
        // view a user could not tap.
        assertTrue("enabled", view.isEnabled());
        view.performClick();
        // Runs the posted work so its effects are visible when click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
