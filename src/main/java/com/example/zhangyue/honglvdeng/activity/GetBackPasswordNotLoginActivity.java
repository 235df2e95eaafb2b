/*
 * Recovers a password for a user who is not logged in: the user asks for an SMS code for a phone
 * number, then submits that code with a new password. sendMessage posts the phone to URL.SMS. On
 * success it starts a Timer that posts message 0 to handler once a second. The handler counts time
 * down on the send button's label and restores the idle label at zero. The send click only sends
 * while the label shows the idle text, so a countdown blocks repeat requests. findPassword posts
 * phone, code and password to URL.PASSWORD and closes the screen on success.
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
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class GetBackPasswordNotLoginActivity extends BaseActicvity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    /**
     * Seconds left in the resend countdown: 60 while idle, reset to 60 when a countdown ends.
     */
    private int time = 60;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Trace: the first tick shows "59s". After 60 ticks time reaches 0, the idle
                    // label replaces "0s" at once, and time goes back to 60.
                    time--;
                    etSendMessage.setText(time + "s");
                    if (time == 0) {
                        time = 60;
                        etSendMessage.setText("短信验证码");
                        // Cancels the timer from the latest successful sendMessage, ending the
                        // ticks.
                        timer.cancel();
                    }
                    break;
            }

        }
    };
    /**
     * Null until the first successful SMS request, hence the null check in onDestroy.
     */
    private Timer timer;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_get_back_password_not_login;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {
        titleTV.setText("找回登录密码");

    }

    @OnClick({R.id.title_back_iv,R.id.tv_confim, R.id.et_send_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                if(ClickUtil.isFastClick()){
                    finish();
                    }else{
                    finish();
                }
                break;
            case R.id.tv_confim:
                // Validation stops at the first empty field, code before password, so at most one
                // toast appears per tap.
                if(ClickUtil.isFastClick()){
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                    } else if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入新的登录密码！");
                    } else {
                        findPassword();
                    }
                }else{
                    if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入验证码！");
                    } else if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入新的登录密码！");
                    } else {
                        findPassword();
                    }
                }
        
                break;
            case R.id.et_send_message:
                if(ClickUtil.isFastClick()){
                    // The label tells whether a countdown is running. While it reads, for example,
                    // "42s", a tap here does nothing.
                    if(etSendMessage.getText().equals("短信验证码")){
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                        } else {
                            sendMessage(etPhone.getText().toString());
        
                        }
                    }
                    }else{
                    if(etSendMessage.getText().equals("短信验证码")){
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                        } else {
                            sendMessage(etPhone.getText().toString());
                
                        }
                    }
                }
        
        
                break;
        }
    }

    private void findPassword(){
        // The non-cancelable progress dialog is dismissed in onResponse below.
        LoadingCustom.showprogress(GetBackPasswordNotLoginActivity.this, "正在加载", false);
        // The authorization header comes from the "session" preferences key "headers", or an empty
        // string if none was saved.
        OkHttpUtils.post().url(URL.PASSWORD).addParams("phone", etPhone.getText().toString())
                .addParams("verifyCode", etConfirmPassword.getText().toString())
                .addParams("password", etOldPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {

            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this,"找回成功！");
                // Closing the screen on success returns the user to whatever screen opened it.
                finish();
            }
        });
    }

    private void sendMessage(String phone) {
        LoadingCustom.showprogress(GetBackPasswordNotLoginActivity.this, "正在加载", false);
        OkHttpUtils.post()
                .addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.SMS).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                ToastUtils.showLong(GetBackPasswordNotLoginActivity.this, "短信验证码已发送！");
                // A fresh Timer is created for each successful send and stored in the field that
                // the handler and onDestroy cancel.
                timer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread, so it only posts a message and
                        // leaves the view to the handler.
                        handler.sendEmptyMessage(0);
                    }
                };
                // No initial delay and a 1000 ms period, so the first tick, and the label "59s",
                // comes right after the toast.
                timer.schedule(timerTask, 0, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown stops with the screen
        if (timer != null) {
            // Reached only if a code was ever sent; otherwise timer is still null.
            timer.cancel();
        }
    }
}
