/*
 * Shows a points value passed in the intent extra "point" and saves the "date" extra into the
 * session preferences. It then makes two requests in a chain: getVip fetches a VIP switch and
 * image, and only its response calls getDesc, which fetches numbers that are inserted into a fixed
 * description text. Clicks on the back icon, the VIP image and tv_jifenmingxi go through
 * onViewClicked. The last two open VipRechargeActivity or JiFenmingxiActivity and pass the point
 * string as "money". Both requests send the authorization value stored under "headers" in the
 * "session" preferences.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.ChengzhangjifenBean;
import com.example.zhangyue.honglvdeng.bean.VIPBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class ChengzhangjifenActivity extends BaseActicvity {

    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_vip)
    NiceImageView ivVip;
    @BindView(R.id.rl_top)
    AutoRelativeLayout rlTop;
    @BindView(R.id.tv_jifenmingxi)
    TextView tvJifenmingxi;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    private VIPBean vipBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_chengzhangjifen;
    }

    @Override
    protected void initView() {
        // The point extra is displayed as received; it is not parsed or formatted.
        tvJifen.setText(getIntent().getStringExtra("point"));
        // commit() writes the date extra under "chengzhangjifen" synchronously, before any request
        // starts.
        getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("chengzhangjifen", getIntent().getStringExtra("date")).commit();
        // Starts the request chain; the description is requested only after the VIP response has
        // been handled.
        getVip();

    }

    @Override
    protected void initTitle() {
        titleTV.setText("成长积分");
    }

    @OnClick({R.id.title_back_iv, R.id.iv_vip, R.id.tv_jifenmingxi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.iv_vip:
                // Both branches start VipRechargeActivity with the same extra, so the result of
                // isFastClick does not change what happens.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(this, VipRechargeActivity.class);
                    // The receiving screen gets the point string under the key "money", not
                    // "point".
                    intent.putExtra("money", getIntent().getStringExtra("point"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, VipRechargeActivity.class);
                    intent.putExtra("money", getIntent().getStringExtra("point"));
                    startActivity(intent);
                }
                break;
            case R.id.tv_jifenmingxi:
                // As with the VIP image, both branches here do the same thing whatever isFastClick
                // returns.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(this, JiFenmingxiActivity.class);
                    intent.putExtra("money", getIntent().getStringExtra("point"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, JiFenmingxiActivity.class);
                    intent.putExtra("money", getIntent().getStringExtra("point"));
                    startActivity(intent);
                }
                break;
        }
    }

    private void getVip() {
        // The loading dialog opened here is dismissed in this request's response. getDesc does not
        // show it again.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.get().url(URL.GETVIPIMAGE)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        vipBean = new Gson().fromJson(response, VIPBean.class);
                        // A switch value of "0" hides the VIP image. Any other value shows it and
                        // loads imagePath with Glide, falling back to the zixunjiazai image if
                        // loading fails.
                        if (vipBean.getData().getSwitchVIP().equals("0")) {
                            ivVip.setVisibility(View.GONE);
                        } else {
                            ivVip.setVisibility(View.VISIBLE);
                            Glide.with(ChengzhangjifenActivity.this).load(vipBean.getData().getImagePath())
                                    .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                    .into(ivVip);
                        }
                        // getDesc is called only from inside this callback, so the two requests
                        // never overlap, and no description is requested if no VIP response
                        // arrives.
                        getDesc();
                    }
                });

    }

    private void getDesc() {
        // A POST that carries only the authorization header and no parameters.
        OkHttpUtils.post().url(URL.SETTINGPOINTSURPLUS)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ChengzhangjifenBean chengzhangjifenBean = new Gson().fromJson(response, ChengzhangjifenBean.class);
                        tvDesc.setText("1、  普法课程照片上传次数每年"+chengzhangjifenBean.getData().getTeacherFrequency()+
                                "次，每次上传三张照片奖（"+chengzhangjifenBean.getData().getTeacherPoint()+
                                "分）全年共计奖（"+chengzhangjifenBean.getData().getTeacherCountPoint()+
                                "分）\n" +
                                "2、  督促家长上传成长记录、孩子的学习生活照片、并填写评语、每月评价一次、每评价一名学生奖"+
                                chengzhangjifenBean.getData().getTeacherCommentPoint()+"分、每名学生每年最多评价12次。\n" +
                                "3、  督促学生加入普法社团一名奖（"+chengzhangjifenBean.getData().getTeacherVIP()+"分）\n" +
                                "4、  每完成一名家长上平台与学生互动普法奖（"+chengzhangjifenBean.getData().getTeacherNormal()+"分）\n" +
                                "5、  请努力累计积分，每学年评先一次，分为一、二、三等奖（省级荣益证书、省内研学、国际研学。）");

                    }
                });

    }
}
