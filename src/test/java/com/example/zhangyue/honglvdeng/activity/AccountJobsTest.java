/*
 * Drives the account screens under Robolectric and checks each outcome twice: in the app (toasts,
 * finishing screens, the next started activity, stored session values) and on the backend through
 * the server and post helpers. Every test makes its own user from a fresh phone number, so no test
 * depends on another's account. The SMS flows all go through sendSms, which must run after the
 * phone field is filled, because the code is then read back from the server for that phone. Child
 * screens started for a result are opened by hand, and their result is passed back with
 * receiveResult so the parent's result handling runs.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.MyApplication;
import com.example.zhangyue.honglvdeng.R;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Register, recover the password, change the phone, the login password and the pay password. */
public class AccountJobsTest extends AppTestBase {

    /** Taps the send-code label and waits for the code and the countdown's first tick. */
    private static String sendSms(Activity activity, String phone) {
        // Waiting until the label reads 59s proves the countdown's first tick ran. Only after that
        // are the toast and the server-side code read, so the code returned belongs to this send.
        click(activity, R.id.et_send_message);
        TextView label = activity.findViewById(R.id.et_send_message);
        waitFor(() -> label.getText().toString().equals("59s"));
        assertEquals("短信验证码已发送！", toast());
        return server.smsCode(phone);
    }

    /** Whether the backend takes this login (only then it hands out a token). */
    private static boolean logsIn(String phone, String password) {
        // A login counts as accepted only when the reply carries an authorization header. The
        // empty second argument is the token slot that other calls fill with sessionToken(), so
        // this request goes out without a session.
        return post("user/userLogin", "", "phone", phone, "password", password).header("authorization") != null;
    }

    /**
     * Starts from the login screen so the register link is exercised too. It fills only the phone
     * and the password reg123, which registerThenLogIn later logs in with; the code, region,
     * agreement and referee are left for each test to choose.
     */
    private static RegisterActivity registerForm(String phone) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        RegisterActivity register = started(RegisterActivity.class);
        type(register, R.id.et_recommend_username, phone);
        type(register, R.id.et_password, "reg123");
        return register;
    }

    @Test
    public void registerThenLogIn() {
        String phone = newPhone();
        RegisterActivity register = registerForm(phone);
        // The code is fetched before the rest of the form is filled, so the wrong-code step can
        // build a code that cannot match by appending a digit.
        String code = sendSms(register, phone);
        // region: 天津市 市辖区 南开区
        click(register, R.id.ll_address);
        // Item 6 of the region dialog is expected to become area code 120104 on the stored user,
        // which is checked near the end of the test.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        idle();
        // the agreement screen hands its box back with result 7890
        click(register, R.id.tv_agree_agreement);
        // This is the intent the register screen started for a result. Opening it as a real
        // activity and then handing its result code and intent back is what updates the register
        // screen's agreement box.
        Intent toAgreement = shadowOf(register).getNextStartedActivityForResult().intent;
        UserAgreementActivity agreement = open(UserAgreementActivity.class, toAgreement);
        ((CheckBox) agreement.findViewById(R.id.cb_agree)).setChecked(true);
        click(agreement, R.id.brn_confirm);
        shadowOf(register).receiveResult(toAgreement, shadowOf(agreement).getResultCode(), shadowOf(agreement).getResultIntent());
        // the referee, scanned: teacher 王丽 (id 1)
        click(register, R.id.iv_saomiao);
        Intent toScanner = shadowOf(register).getNextStartedActivityForResult().intent;
        CaptureActivity scanner = open(CaptureActivity.class, toScanner);
        // Typing 1 into the scanner's content field plays the part of a scanned id. The confirm
        // click sets the scanner's result, which is forwarded next and shown in the referee field.
        type(scanner, CaptureActivity.ID_CONTENT, "1");
        scanner.findViewById(CaptureActivity.ID_CONFIRM).performClick();
        shadowOf(register).receiveResult(toScanner, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(((CheckBox) register.findViewById(R.id.cb_agree)).isChecked());
        assertEquals("1", text(register, R.id.et_referees_recommend_username));

        // a wrong code: the server's msg
        type(register, R.id.et_message, code + "0");
        click(register, R.id.btn_login);
        // The refusal comes from the server, so the test waits for the toast; isFinishing stays
        // false because the form is kept open for another try.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(register.isFinishing());
        type(register, R.id.et_message, code);
        click(register, R.id.btn_login);
        // Registration ends asynchronously, so the test waits on isFinishing before reading the
        // toast and the next screen.
        waitFor(register::isFinishing);
        assertEquals("注册成功！", toast());
        assertEquals(LoginActivity.class.getName(), next(register).getComponent().getClassName());
        JsonObject user = server.user(phone);
        assertEquals("120104", user.get("areaCode").getAsString());
        // The links entry joining the new user's id to teacher id 1 shows that the scanned referee
        // was stored with the account.
        assertNotNull(find("links", "userId", user.get("id").getAsString(), "teacherId", "1"));
        assertTrue(logsIn(phone, "reg123"));
    }

    @Test
    public void registerWithoutCodeIsRefused() {
        RegisterActivity register = registerForm(newPhone());
        // With no code typed, the refusal happens before any request. That is why the toast is
        // read at once, without waitFor.
        click(register, R.id.btn_login);
        assertEquals("请输入验证码！", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void recoverThePassword() {
        // registerUser returns the phone of a user created with password old123.
        String phone = registerUser("old123");
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_find_password);
        GetBackPasswordNotLoginActivity find = started(GetBackPasswordNotLoginActivity.class);
        type(find, R.id.et_phone, phone);
        // On this screen et_confirm_password takes the SMS code and et_old_password takes the new
        // password, whatever the ids suggest.
        type(find, R.id.et_confirm_password, sendSms(find, phone));
        type(find, R.id.et_old_password, "new123");
        click(find, R.id.tv_confim);
        waitFor(find::isFinishing);
        assertEquals("找回成功！", toast());
        // The old password failing proves it was replaced; a second accepted password would not
        // make this assertion fail.
        assertFalse(logsIn(phone, "old123"));
        assertTrue(logsIn(phone, "new123"));
    }

    @Test
    public void changeTheBoundPhone() {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        // The profile is opened directly with an empty userType. The wait on the shown phone
        // confirms its data loaded before the phone row is tapped.
        Intent toProfile = new Intent(MyApplication.getInstance(), WanShanXinXiActivity.class)
                .putExtra("title", "个人信息").putExtra("userType", "");
        WanShanXinXiActivity profile = open(WanShanXinXiActivity.class, toProfile);
        TextView shownPhone = profile.findViewById(R.id.tv_user_phone);
        waitFor(() -> shownPhone.getText().toString().equals(phone));
        click(profile, R.id.rl_user_phone);
        BindPhoneActivity bind = started(BindPhoneActivity.class);
        String newPhone = newPhone();
        type(bind, R.id.et_phone, newPhone);
        // The code is sent to the new number, not the currently bound one.
        type(bind, R.id.et_confirm_password, sendSms(bind, newPhone));
        click(bind, R.id.tv_confim);
        waitFor(bind::isFinishing);
        assertEquals("成功修改手机号！", toast());
        assertTrue(logsIn(newPhone, "123456"));
        // The old number no longer logs in, so the binding moved rather than being added.
        assertFalse(logsIn(phone, "123456"));
    }

    @Test
    public void changeTheLoginPasswordFromTheDrawer() {
        String phone = registerUser("123456");
        MainActivity main = openMain(phone);
        // idle lets the click's activity start be recorded before started reads it.
        drawer(main).findViewById(R.id.tv_mimaguanli).performClick();
        idle();
        PasswordManagerActivity manager = started(PasswordManagerActivity.class);
        click(manager, R.id.rl_login_password);
        ChangeLoginPasswordActivity change = started(ChangeLoginPasswordActivity.class);
        type(change, R.id.et_old_password, "123456");
        type(change, R.id.et_new_password, "654321");
        // A mismatched confirmation is caught on the device: the toast appears at once and no
        // request is made.
        type(change, R.id.et_confirm_password, "654320");
        click(change, R.id.tv_confim);
        assertEquals("两次密码输入不一致！", toast());
        type(change, R.id.et_confirm_password, "654321");
        click(change, R.id.tv_confim);
        waitFor(change::isFinishing);

        assertEquals("修改成功！", toast());
        assertEquals("0", session().getString("isLogin", ""));
        // The default x tells a removed key apart from an empty one. Reading back an empty string
        // proves headers was overwritten with an empty value, not deleted.
        assertEquals("", session().getString("headers", "x"));
        // A password change logs the user out completely: the main screen closes as well, and the
        // login screen comes next.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        assertTrue(logsIn(phone, "654321"));
    }

    @Test
    public void setThePayPassword() {
        String phone = registerUser("123456");
        logIn(phone, "123456");
        PasswordManagerActivity manager = open(PasswordManagerActivity.class, new Intent());
        click(manager, R.id.rl_pay_password);
        ChangePayPasswordActivity pay = started(ChangePayPasswordActivity.class);
        // Here et_old_password carries the new pay password 135790 and et_confirm_password carries
        // the SMS code.
        type(pay, R.id.et_old_password, "135790");
        type(pay, R.id.et_confirm_password, sendSms(pay, phone));
        click(pay, R.id.tv_confim);
        waitFor(pay::isFinishing);
        assertEquals("修改成功！", toast());
        // The server stores the pay password exactly as typed.
        assertEquals("135790", server.user(phone).get("payPassword").getAsString());
    }
}
