/*
 * Login screen whose state lives in the "session" SharedPreferences. initView jumps straight to
 * MainActivity when "isLogin" is "1"; otherwise it prefills the stored phone number and password.
 * login checks both fields, posts them, and on response sets "isLogin", then saves or blanks the
 * stored credentials according to the checkbox before opening MainActivity. The values written
 * here are the ones initView reads on the next launch.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.LoginBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class LoginActivity extends BaseActicvity {

    @BindView(R.id.et_recommend_username)
    EditText etRecommendUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_find_password)
    TextView tvFindPassword;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;


    @Override
    protected int setContentViewRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // When already logged in, this starts MainActivity and finishes. The prefill below still
        // runs on the finishing activity.
        if (getSharedPreferences("session", MODE_PRIVATE).getString("isLogin", "0").equals("1")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        String userName = getSharedPreferences("session", MODE_PRIVATE).getString("userName", "");
        etRecommendUsername.setText(userName);
        String userPassword = getSharedPreferences("session", MODE_PRIVATE).getString("userPassword", "");
        etPassword.setText(userPassword);
        // The box starts checked when a name is stored, because a name is stored only when the box
        // was checked at the last login.
        if (!userName.equals("")) {
            cbAgree.setChecked(true);
        }
    }

    @Override
    protected void initTitle() {
        // titleTV and backIV are inherited from BaseActicvity; the back arrow is hidden here.
        titleTV.setText("登录");
        backIV.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_find_password, R.id.tv_register, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Forgot-password keeps this screen on the back stack, while register finishes it.
            case R.id.tv_find_password:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, GetBackPasswordNotLoginActivity.class));
                } else {
                    startActivity(new Intent(this, GetBackPasswordNotLoginActivity.class));
                }
                break;
            case R.id.tv_register:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                }
                break;
            case R.id.btn_login:
                if (ClickUtil.isFastClick()) {
                    login();
                } else {
                    login();
                }
                break;
        }
    }

    /**
     * Checks the phone field first, then the password, and shows a toast for the first one that is
     * empty.
     */
    private void login() {
        if (etRecommendUsername.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的手机号码！");
            return;
        } else if (etPassword.getText().toString().equals("")) {
            ToastUtils.showLong(this, "请输入您的密码！");
            return;
        }
        LoadingCustom.showprogress(LoginActivity.this, "正在加载", false);
        OkHttpUtils.post()
                .addParams("phone", etRecommendUsername.getText().toString())
                .addParams("password", etPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.USERNAME)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // Whatever MyCallBack passes to onResponse is handled as a successful
                        // login: isLogin is set to "1" without inspecting the parsed LoginBean.
                        LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "1").commit();
                        ToastUtils.showLong(LoginActivity.this, "登录成功！");
                        // Each commit writes synchronously. Clearing the stored values when the
                        // box is unchecked makes the next initView show empty fields and an
                        // unchecked box.
                        if (cbAgree.isChecked()) {
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("userName", etRecommendUsername.getText().toString()).commit();
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("userPassword", etPassword.getText().toString()).commit();
                        } else {
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("userName", "").commit();
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("userPassword", "").commit();
                        }
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));

                        finish();
                    }
                });
    }
}
