/*
 * Changes the payment password with an SMS code. Tapping send first fetches the user's info, keeps
 * it in userInfoBean, and then asks for a code for the phone number in it. A successful SMS
 * request starts a 60-second Timer-and-Handler countdown on the send button. Confirm needs a
 * password, a code and a stored userInfoBean, and posts the phone from that bean with the two
 * entries. userInfoBean, timer and time are shared between the callbacks, the handler and
 * onDestroy.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

//修改支付密码
public class ChangePayPasswordActivity extends BaseActicvity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    /**
     * Null until the user info request succeeds. It gates the confirm button and supplies the
     * phone number sent with it.
     */
    private UserInfoBean userInfoBean;

    private Timer timer;
    /**
     * Seconds left; handler counts it down and resets it to 60 at zero.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("支付密码");
    }

    @OnClick({R.id.title_back_iv, R.id.et_send_message, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.et_send_message:
                // Both branches run the same steps.
                if (ClickUtil.isFastClick()){
                    // The label matches only when no countdown is running, so a new request cannot
                    // start mid-countdown.
                    if (etSendMessage.getText().toString().equals("短信验证码")) {
                        getUserInfo();
                    }
                } else {
                    if (etSendMessage.getText().toString().equals("短信验证码")) {
                        getUserInfo();
                    }
                }



                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()){
                    // Only the first problem is reported: the password, then the code, then the
                    // missing user info.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入支付密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                    } else if (userInfoBean == null) {
                        ToastUtils.showLong(this, "请先获取验证码！");
                    } else {
                        changePayPassword();
                    }
                } else {
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入支付密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                    } else if (userInfoBean == null) {
                        ToastUtils.showLong(this, "请先获取验证码！");
                    } else {
                        changePayPassword();
                    }
                }

                break;
        }
    }

    private void getUserInfo() {

        // Kept up through both requests; only the SMS success callback dismisses it.
        LoadingCustom.showprogress(this, "正在加载", false);

        OkHttpUtils.post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        // Stored before the SMS request, so the number the code goes to is the
                        // same one changePayPassword sends.
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);

                        sendMessage(userInfoBean.getData().getPhone());
                    }
                });
    }

    //发送短信验证
    private void sendMessage(String str) {

        // This is called only from getUserInfo(), which already shows the dialog.
        OkHttpUtils.post()
                .addParams("phone", str)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.SMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        LoadingCustom.dismissprogress();

                        ToastUtils.showLong(ChangePayPasswordActivity.this, "短信验证码已发送！");

                        // A new Timer for each successful request; onDestroy cancels the one held
                        // last.
                        timer = new Timer();

                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        };

                        // Starts at once and ticks every 1000 ms, so the first tick shows 59s.
                        timer.schedule(timerTask, 0, 1000);

                    }
                });
    }

    /**
     * Each what=0 message is one second. After 60 ticks time reaches 0, about 59 s after the first
     * tick. The default label then returns, time is reset and the timer is cancelled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    time--;
                    etSendMessage.setText(time+"s");

                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        timer.cancel();
                    }

                    break;
            }


        }
    };

    /**
     * The phone comes from userInfoBean rather than any typed field. The text of etOldPassword is
     * sent as payPassword and the text of etConfirmPassword as verifyCode.
     */
    private void changePayPassword() {

        LoadingCustom.showprogress(this, "正在加载", false);

        OkHttpUtils.post()
                .url(URL.CHANGEPAYPASSWORD)
                .addParams("phone", userInfoBean.getData().getPhone())
                .addParams("payPassword", etOldPassword.getText().toString())
                .addParams("verifyCode", etConfirmPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        LoadingCustom.dismissprogress();

                        ToastUtils.showLong(ChangePayPasswordActivity.this, "修改成功！");

                        // Closes only on success.
                        finish();

                    }
                });
    }

    /**
     * timer is null if no code was ever requested, hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown stops with the screen
        if (timer != null) {
            timer.cancel();
        }
    }
}
