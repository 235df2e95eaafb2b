/*
 * Changes the account's phone number. The current number arrives in the "phone" extra and is
 * shown. The user types a new number, requests an SMS code for it, then submits the old number,
 * the new number and the code together. A successful SMS request starts a Timer whose ticks are
 * posted to handler, which counts the send button down from 60 and restores its label at zero. The
 * timer field is shared by that callback, the handler and onDestroy.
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

//修改手机号
public class BindPhoneActivity extends BaseActicvity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Created anew on each successful SMS request and null until the first one, which is why
     * onDestroy checks it.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown; handler decrements it and puts it back to 60 when it reaches
     * 0.
     */
    private int time = 60;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // The same extra is read again in bindPhone as the first part of the submitted value.
        tvPhone.setText(getIntent().getStringExtra("phone"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("修改手机号");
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
                    // The button shows its default label only while no countdown is running, so a
                    // new request cannot start until the countdown ends.
                    if (etSendMessage.getText().equals("短信验证码")) {
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                        } else {
                            sendMessage(etPhone.getText().toString());
                        }
                    }
                } else {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        if (etPhone.getText().toString().equals("")) {
                            ToastUtils.showLong(this, "请先输入手机号码！");
                        } else {
                            sendMessage(etPhone.getText().toString());
                        }
                    }
                }

                break;
            case R.id.tv_confim:
                if (ClickUtil.isFastClick()){
                    bindPhone();
                } else {
                    bindPhone();
                }

                break;
        }
    }

    //发送短信验证
    private void sendMessage(String str) {

        // Dismissed in the success callback below.
        LoadingCustom.showprogress(this, "正在加载", false);

        // The session token stored under "headers" goes in the authorization header; an empty
        // string is sent when none is stored.
        OkHttpUtils.post()
                .addParams("phone", str)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.SMS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        LoadingCustom.dismissprogress();

                        ToastUtils.showLong(BindPhoneActivity.this, "短信验证码已发送！");

                        timer = new Timer();

                        // The TimerTask runs on the timer's own thread, so it only posts a message
                        // and leaves the view changes to handler.
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        };

                        // With no delay and a 1000 ms period the first tick comes at once, so the
                        // label reads 59s right away.
                        timer.schedule(timerTask, 0, 1000);

                    }
                });
    }

    /**
     * Each what=0 message is one second. After 60 ticks time hits 0, about 59 s after the first
     * tick. The "0s" text is then replaced by the default label at once, the counter is reset and
     * the timer is cancelled.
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


    //修改手机号码
    private void bindPhone() {

        // Submits with no empty-field checks of its own. For type "2" the value is the extra
        // phone, the new number and the code from etConfirmPassword joined by '^', e.g.
        // "old^new^1234". On success the screen closes.
        LoadingCustom.showprogress(this, "正在加载", false);

        OkHttpUtils.post()
                .url(URL.UPDATEUSERMSG)
                .addParams("type","2")
                .addParams("value",getIntent().getStringExtra("phone") + "^" + etPhone.getText().toString() + "^" + etConfirmPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        LoadingCustom.dismissprogress();

                        ToastUtils.showLong(BindPhoneActivity.this, "成功修改手机号！");

                        finish();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown stops with the screen
        if (timer != null) {
            timer.cancel();
        }
    }
}
