/*
 * Changes the login password. The confirm button checks the three fields in order, then checks
 * that the new and confirm entries match, before posting the old and new passwords with the
 * session token. On success it empties the stored token, marks the user as logged out, posts
 * MainEvent on the default EventBus, opens LoginActivity and closes itself, so the user must sign
 * in again with the new password.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.event.MainEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

//修改登录密码
public class ChangeLoginPasswordActivity extends BaseActicvity {

    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_change_login_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("登录密码");
    }

    /**
     * Clicks on both the back icon and the confirm button come here and are told apart by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confim:
                // Both branches run the same steps.
                if (ClickUtil.isFastClick()){
                    // Only the first empty field is reported, in the order old, new, confirm.
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入旧密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入新密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入确认密码！");
                    } else {
                        // An exact, case-sensitive match; the confirm entry itself is never sent.
                        if (etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                            changeLoginPassword();
                        } else {
                            ToastUtils.showLong(this, "两次密码输入不一致！");
                        }
                    }
                } else {
                    if (etOldPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入旧密码！");
                    } else if (etNewPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入新密码！");
                    } else if (etConfirmPassword.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请先输入确认密码！");
                    } else {
                        if (etConfirmPassword.getText().toString().equals(etNewPassword.getText().toString())) {
                            changeLoginPassword();
                        } else {
                            ToastUtils.showLong(this, "两次密码输入不一致！");
                        }
                    }
                }

                break;
        }
    }

    private void changeLoginPassword() {

        // Dismissed in the success callback below.
        LoadingCustom.showprogress(this, "正在加载", false);

        // The old password goes as "password" and the new one as "newPassword"; an empty token is
        // sent when none is stored.
        OkHttpUtils.post()
                .url(URL.CHANGEPASSWORD)
                .addParams("password", etOldPassword.getText().toString())
                .addParams("newPassword", etNewPassword.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {

                        LoadingCustom.dismissprogress();

                        // Each write is its own commit, saved synchronously before the next line
                        // runs. Later requests send an empty authorization header.
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", "").commit();
                        // The "0" is stored as a string, not a boolean.
                        getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "0").commit();

                        ToastUtils.showLong(ChangeLoginPasswordActivity.this, "修改成功！");

                        // Reaches any subscriber registered on the default bus.
                        EventBus.getDefault().post(new MainEvent());

                        // LoginActivity is started before this screen finishes, so going back does
                        // not return to the password form.
                        Intent intent = new Intent();
                        intent.setClass(ChangeLoginPasswordActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                });
    }
}
