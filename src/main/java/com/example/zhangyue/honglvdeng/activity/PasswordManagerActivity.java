/*
 * Offers two entries, changing the login password and changing the payment password, each opening
 * its own screen and closing this one. Clicks on both rows and on the title's back icon go through
 * one handler that dispatches on the view id.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class PasswordManagerActivity extends BaseActicvity {

    @BindView(R.id.rl_login_password)
    AutoRelativeLayout rlLoginPassword;
    @BindView(R.id.rl_pay_password)
    AutoRelativeLayout rlPayPassword;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_password_manager;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        titleTV.setText("密码管理");
    }

    /**
     * The title back icon is bound here rather than in initTitle, so its id must exist in this
     * activity's layout for binding to succeed.
     */
    @OnClick({R.id.rl_login_password, R.id.rl_pay_password,R.id.title_back_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_login_password:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(PasswordManagerActivity.this, ChangeLoginPasswordActivity.class);
                    startActivity(intent);
                    // Closing this screen after starting the change screen means Back from there
                    // skips this menu.
                    finish();
                } else {
                    intent.setClass(PasswordManagerActivity.this, ChangeLoginPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_pay_password:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(PasswordManagerActivity.this, ChangePayPasswordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent.setClass(PasswordManagerActivity.this, ChangePayPasswordActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.title_back_iv:
                // The back icon just closes the menu.
                finish();
                break;
        }
    }

}
