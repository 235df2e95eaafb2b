/*
 * Shows the user's account. Each time the screen resumes, getUserInfo fetches the available and
 * frozen amounts and then chains getVip, which hides the VIP image or loads it, and then posts a
 * QidongEvent. Buttons open the detail, recharge, withdraw and VIP recharge screens. The detail
 * screen receives the available balance taken from userInfoBean, so that button depends on
 * getUserInfo having answered. The progress dialog shown in getUserInfo is dismissed only in
 * getVip's callback, so the two requests must stay chained.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.bean.VIPBean;
import com.example.zhangyue.honglvdeng.event.QidongEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class WodezhanghuActivity extends BaseActicvity {

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.iv_vip)
    NiceImageView ivVip;
    @BindView(R.id.tv_froze)
    TextView tvFroze;
    @BindView(R.id.ll_top)
    AutoLinearLayout llTop;
    /**
     * Set by getUserInfo's response and replaced on every resume. The account-detail button reads
     * it.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_wodezhanghu;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means that returning from recharge or withdraw shows the
        // updated balance.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的账户");
    }

    @OnClick({R.id.title_back_iv, R.id.iv_vip, R.id.tv_check_detail, R.id.tv_recharge, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        // One Intent is shared by all cases, and each case sets its own target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_vip:
                // Either result of isFastClick opens the same screen. The same holds for each case
                // below.
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, VipRechargeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, VipRechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_check_detail:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, ZhanghumingxiActivity.class);
                    // userInfoBean is set only after getUserInfo's response. The amount is passed as
                    // text, e.g. 12.5 becomes "12.5".
                    intent.putExtra("money", "" + userInfoBean.getData().getAvailable());
                    startActivity(intent);
                } else {
                    intent.setClass(this, ZhanghumingxiActivity.class);
                    intent.putExtra("money", "" + userInfoBean.getData().getAvailable());
                    startActivity(intent);
                }
                break;
            case R.id.tv_recharge:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, RechargeActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, RechargeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_withdraw:
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, WithDrawActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, WithDrawActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getUserInfo() {
        // This progress dialog is dismissed in getVip's callback, not in this method's response.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        Gson gson = new Gson();
                        userInfoBean = gson.fromJson(response, UserInfoBean.class);
                        // Appending "" makes the value text, so the setText(CharSequence) overload
                        // is chosen rather than one that would treat a number as a resource id.
                        tvBalanceMoney.setText(userInfoBean.getData().getAvailable() + "");
                        tvFroze.setText("提现申请中冻结金额"+"¥" + userInfoBean.getData().getFrozen());
                        // Runs only after user info is parsed, so the VIP request always follows
                        // it and the loading dialog spans both calls.
                        getVip();
                    }
                });
    }

    private void getVip() {
        OkHttpUtils.get()
                .url(URL.GETVIPIMAGE)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        VIPBean vipBean = new Gson().fromJson(response, VIPBean.class);
                        // A switchVIP value of "0" hides the image. Any other value shows it and
                        // loads imagePath, with zixunjiazai shown if loading fails.
                        if (vipBean.getData().getSwitchVIP().equals("0")) {
                            ivVip.setVisibility(View.GONE);
                        } else {
                            ivVip.setVisibility(View.VISIBLE);
                            Glide.with(WodezhanghuActivity.this)
                                    .load(vipBean.getData().getImagePath())
                                    .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                    .into(ivVip);
                        }
                        // Posted after each VIP response, whichever visibility branch ran.
                        EventBus.getDefault().post(new QidongEvent());
                    }
                });
    }
}
