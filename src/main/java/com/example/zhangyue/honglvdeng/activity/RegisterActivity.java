/*
 * Registers a new account from a phone number, password, SMS code, area and an optional referrer.
 * Tapping the SMS label posts the phone to the SMS URL; on success, a Timer's ticks reach the
 * UI-thread handler and run a 60-second countdown on that label, which onDestroy also cancels. The
 * area picker stores the chosen district id, and the QR scanner and agreement screen return the
 * referrer text and checkbox state through onActivityResult. The register button checks the fields
 * in order and calls register(), which posts them to the members URL and moves on to the login
 * screen.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActicvity {
    @BindView(R.id.iv_logo)
    AutoRelativeLayout ivLogo;
    @BindView(R.id.et_recommend_username)
    EditText etRecommendUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_send_message)
    TextView etSendMessage;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.et_referees_recommend_username)
    EditText etRefereesRecommendUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_agreement)
    TextView tvAgreeAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private String referUserId = "";
    /**
     * A new Timer is made for each successful SMS request; it is cancelled by the handler when the
     * count reaches zero or by onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left on the SMS countdown; it is back at 60 whenever no countdown runs.
     */
    private int time = 60;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // Created while the activity is constructed, so messages posted from the Timer thread
        // update etSendMessage on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            // 短信验证码倒计时
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // With the timer's 0 ms delay and 1000 ms period, the first tick comes at once
                    // and shows 59s. The 60th tick, about 59 s later, brings time to 0.
                    time--;
                    etSendMessage.setText(time + "s");
                    // At zero the counter is reset and the label restored. Because the send branch
                    // in onViewClicked compares against this label text, a new request becomes
                    // possible again.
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
     * District id from the city picker, sent as areaCode. It stays empty until a district is
     * chosen, and the register button refuses to proceed while it is empty.
     */
    private String addressId = "";
    private CityPickerView mPicker;


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // On API 23 and later the camera permission is requested up front with request code 123;
        // the scanner opened from iv_saomiao uses the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // One picker instance is kept for the screen, and each ll_address tap reconfigures and
        // reshows it.
        mPicker = new CityPickerView();
        mPicker.init(this);
    }

    @Override
    protected void initTitle() {
        titleTV.setText("注册");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({ R.id.et_send_message, R.id.iv_saomiao, R.id.ll_address, R.id.tv_agree_agreement, R.id.btn_login,R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_send_message:
                // Both branches of the fast-click check do the same thing. The request goes out
                // only while the label equals 短信验证码, so during a countdown, when it shows for
                // example 42s, taps do nothing.
                if (ClickUtil.isFastClick()) {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        if (etRecommendUsername.getText().toString().equals("")) {
                            ToastUtils.showLong(RegisterActivity.this, "请先输入手机号码！");
                        } else {
                            sendMessage(etRecommendUsername.getText().toString());
                        }
                    }
                } else {
                    if (etSendMessage.getText().equals("短信验证码")) {
                        if (etRecommendUsername.getText().toString().equals("")) {
                            ToastUtils.showLong(RegisterActivity.this, "请先输入手机号码！");
                        } else {
                            sendMessage(etRecommendUsername.getText().toString());
                        }
                    }
                }
                break;
            case R.id.iv_saomiao:
                // Request code 456 is matched in onActivityResult to put the scanned text into the
                // referrer field.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 456);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, CaptureActivity.class);
                    startActivityForResult(intent, 456);
                }
                break;
            case R.id.ll_address:
                if (ClickUtil.isFastClick()) {
                    // The config sets the picker's starting province, city and district; each
                    // selection then overwrites addressId and the address label.
                    CityConfig cityConfig = new CityConfig.Builder()
                            .province("天津市")
                            .city("省直辖县级行政单位")
                            .district("南开区")
                            .build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            // Only the district id is sent to the server; the joined province,
                            // city and district names are for display.
                            addressId = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                } else {
                    CityConfig cityConfig = new CityConfig.Builder()
                            .province("天津市")
                            .city("省直辖县级行政单位")
                            .district("南开区")
                            .build();
                    mPicker.setConfig(cityConfig);
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            addressId = district.getId();
                            tvAddress.setText(province.getName() + city.getName() + district.getName());
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    mPicker.showCityPicker();
                }

                break;
            case R.id.tv_agree_agreement:
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, UserAgreementActivity.class);
                    // The current checkbox state goes to the agreement screen, whose own "check"
                    // value comes back under request code 7890.
                    intent.putExtra("check", cbAgree.isChecked());
                    startActivityForResult(intent, 7890);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(RegisterActivity.this, UserAgreementActivity.class);
                    intent.putExtra("check", cbAgree.isChecked());
                    startActivityForResult(intent, 7890);
                }
                break;
            case R.id.btn_login:
                // 点击注册
                if (ClickUtil.isFastClick()) {
                    // Checks run in this order and stop at the first failure: phone, password, SMS
                    // code, agreement checkbox, area. Only when all pass is register() called.
                    if (etRecommendUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入您的手机号码！");
                    } else if (etPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入您的密码！");
                    } else if (etMessage.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入验证码！");
                    } else if (!cbAgree.isChecked()) {
                        ToastUtils.showLong(RegisterActivity.this, "请先同意【注册协议】！");
                    } else if (addressId.equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请选择您的所在地区");
                    } else {
                        register();
                    }
                } else {
                    if (etRecommendUsername.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入您的手机号码！");
                    } else if (etPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入您的密码！");
                    } else if (etMessage.getText().toString().equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请输入验证码！");
                    } else if (!cbAgree.isChecked()) {
                        ToastUtils.showLong(RegisterActivity.this, "请先同意【注册协议】！");
                    } else if (addressId.equals("")) {
                        ToastUtils.showLong(RegisterActivity.this, "请选择您的所在地区");
                    } else {
                        register();
                    }
                }
                break;
            case R.id.tv_register:
                if (ClickUtil.isFastClick()) {
                    // Opens the login screen and finishes this one so back does not return here.
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this,LoginActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the agreement screen returned data, the checkbox follows its "check" extra, which
        // defaults to checked when absent. With no data the checkbox keeps its state.
        if (requestCode == 7890) {
            if (data != null) {
                cbAgree.setChecked(data.getBooleanExtra("check", true));
            }
        } else if (requestCode == 456) {
            if (data != null) {
                // The scanner's "codedContent" text becomes the referrer, which register() later
                // sends as teacherId.
                etRefereesRecommendUsername.setText(data.getStringExtra("codedContent"));
            }
        }
    }

    /**
     * Posts the phone number to the SMS URL with the session header. Only the success callback
     * starts the countdown.
     */
    private void sendMessage(String phone) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .post()
                .addParams("phone", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.SMS)
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(RegisterActivity.this, "短信验证码已发送！");

                        timer = new Timer();
                        // The TimerTask runs on the Timer's own thread, so it only posts message 0
                        // and leaves view changes to handler.
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);

                            }
                        };
                        timer.schedule(timerTask, 0, 1000);
                    }
                });
    }

    /**
     * Builds the registration form from the current field values and addressId, then goes to login
     * on a successful response.
     */
    private void register() {
        LoadingCustom.showprogress(this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .addParams("phone", etRecommendUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .addParams("areaCode", addressId)
                .addParams("verifyCode", etMessage.getText().toString());
        // The referrer is optional: teacherId is added only when the field has text, so an empty
        // field sends no such parameter.
        if (!etRefereesRecommendUsername.getText().toString().equals("")) {
            postFormBuilder.addParams("teacherId", etRefereesRecommendUsername.getText().toString());
        }
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.MEMBERS)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // On success the user is sent to the login screen and this screen is
                        // finished.
                        ToastUtils.showLong(RegisterActivity.this, "注册成功！");
                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown stops with the screen
        if (timer != null) {
            // Also stops message 0 from reaching handler after the views are gone.
            timer.cancel();
        }
    }
}
