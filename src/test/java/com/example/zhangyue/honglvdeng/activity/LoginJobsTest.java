/*
 * Drives LoginActivity and MainActivity under Robolectric and checks the toasts, the started
 * intents and the session preferences that each action leaves. Each test builds its state with the
 * base class's helpers (registering a user, logging in, opening Main). It then waits with waitFor
 * for the asynchronous answers before asserting. The login test also shows that a saved session
 * makes a fresh LoginActivity finish straight into Main. The back-key test swaps the JVM
 * SecurityManager for a while, so that the app's process exit can be observed instead of ending
 * the test run.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.util.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;

/** Log in, the main screen, log out and leaving the app. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Opens a fresh LoginActivity and types both fields without submitting, so each caller decides
     * whether to tick the agreement box and click login.
     */
    private static LoginActivity form(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.et_recommend_username, phone);
        type(login, R.id.et_password, password);
        return login;
    }

    @Test
    public void logInSavesTheSessionAndOpensMain() {
        String phone = registerUser("pw1234");
        LoginActivity login = form(phone, "pw1234");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.btn_login);
        // The login answer arrives asynchronously, so the test waits until the activity finishes
        // itself before it reads the toast and the session.
        waitFor(login::isFinishing);

        assertEquals("登录成功！", toast());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("1", session().getString("isLogin", ""));
        assertFalse(session().getString("headers", "").isEmpty());
        assertEquals(phone, session().getString("userName", ""));
        assertEquals("pw1234", session().getString("userPassword", ""));

        // the next start skips the form
        LoginActivity again = open(LoginActivity.class, new Intent());
        // The session now holds isLogin "1", so this second LoginActivity finishes during open and
        // starts Main without showing the form.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMsg() {
        LoginActivity login = form("13800000001", "wrong");
        click(login, R.id.btn_login);
        // The server's error message reaches the screen asynchronously, so the test polls the
        // toast instead of reading it once.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // The default "0" lets this pass whether the key was written as "0" or never written at
        // all.
        assertEquals("0", session().getString("isLogin", "0"));
    }

    @Test
    public void emptyPhoneIsRefused() {
        LoginActivity login = form("", "123456");
        click(login, R.id.btn_login);
        // No wait is needed: the empty-phone check shows its toast during the click itself.
        assertEquals("请输入您的手机号码！", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void mainScreenLoadsAndLogOutReturnsToLogin() {
        MainActivity main = openMain(registerUser("123456"));
        View drawer = drawer(main);
        assertEquals(View.GONE, main.findViewById(R.id.iv_qidongye).getVisibility());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("shop"));
        // no child info yet: the growth-record tab opens the basic-info form
        click(main, R.id.ll_mine);
        assertEquals(TianxiejibenxinxiActivity.class.getName(), next(main).getComponent().getClassName());

        // a new user has never applied: the application list shows, no teacher rows
        ViewGroup roles = drawer.findViewById(R.id.cs_layout);
        assertEquals(View.VISIBLE, roles.getVisibility());
        // Child 2 is the third entry of the application list; ProfileJobsTest's applicationForm
        // clicks children 0 and 1 of the same list.
        assertEquals("申请成为教育家", ((TextView) roles.getChildAt(2)).getText().toString());
        assertEquals(View.GONE, drawer.findViewById(R.id.rl_chengzhangjifen).getVisibility());
        drawer.findViewById(R.id.tv_tuichudenglu).performClick();
        idle();
        // Logging out asks for confirmation first; the positive button of the newest dialog
        // confirms, and idle runs the work it posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_pos).performClick();
        idle();

        assertEquals("退出成功！", toast());
        assertEquals("0", session().getString("isLogin", ""));
        // The default "x" makes this fail if the key is missing, so the headers must be stored and
        // empty.
        assertEquals("", session().getString("headers", "x"));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainShowsOneTab() {
        logIn(registerUser("123456"), "123456");
        // Built through a controller rather than open so that the same activity can be recreated
        // below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.ll_order);
        // recreated once the screen has its answers
        drain();
        // The order tab was selected before recreation, yet afterwards exactly one fragment must
        // be visible, and it is the shop tab.
        MainActivity main = controller.recreate().get();
        idle();
        int shown = 0;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            shown += tab.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("shop").isVisible());
    }

    @Test
    public void hotlineWithoutTheOfficialPhoneToasts() {
        // URL.GETOFFICIALPHONE is a static field, so its value is kept and put back in the finally
        // block; otherwise every later test would use the failing path.
        String phoneUrl = URL.GETOFFICIALPHONE;
        // the official phone request fails
        URL.GETOFFICIALPHONE = URL.URLBASEURL + "bank/none";
        MainActivity main;
        try {
            // The swap only has to cover openMain, which is where this screen asks for the
            // official phone.
            main = openMain(registerUser("123456"));
        } finally {
            URL.GETOFFICIALPHONE = phoneUrl;
        }
        click(drawer(main).findViewById(R.id.tv_kefurexian));
        assertEquals("暂未获取到客服电话！", toast());
    }

    @Test
    public void twoBackPressesLeaveTheApp() {
        MainActivity main = openMain("13800000003");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the toast and arms the two-second window; the activity keeps
        // running.
        assertEquals("再按一退出程序", toast());
        assertFalse(main.isFinishing());

        // the second press ends the process: catch System.exit here
        SecurityManager before = System.getSecurityManager();
        // The no-op checkPermission keeps the new manager from refusing everything else the test
        // run does; only checkExit throws, carrying the status into the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            // The previous manager is restored in finally, so a failed dispatch cannot leave exits
            // blocked for later tests.
            System.setSecurityManager(before);
        }
        // The second press inside the window finishes the activity and calls System.exit with
        // status 0.
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
        // its 2 s window closes again, as a later start would find it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
