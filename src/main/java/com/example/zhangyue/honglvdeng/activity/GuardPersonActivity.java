/*
 * Shows one person's profile, fetched by the "id" extra, and lets the user consult or entrust.
 * initView calls getPersonalMsg. Its callback fills the text views, lays out one image per
 * certificate URL and then calls getUserInfo. The loading dialog opened at the start is closed
 * only in that second callback. The two answers are kept in guardPersonDescBean and userInfoBean,
 * which the click handler and the consult popup read later. onViewClicked sends a user with an
 * incomplete profile to WanShanXinXiActivity and one with a complete profile to
 * WeiTuoLvShiActivity.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GuardPersonDescBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.util.AutoUiUtils;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

/**
 * The bound fields are filled by GuardPersonActivity_ViewBinding. The other fields hold the two
 * server answers and the certificate layout state.
 */
public class GuardPersonActivity extends BaseActicvity {


    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_shanchanglingyu)
    TextView tvShanchanglingyu;
    @BindView(R.id.tv_chenggonganli)
    TextView tvChenggonganli;
    @BindView(R.id.ll_zigezhengming)
    AutoLinearLayout llZigezhengming;
    /**
     * Certificate image URLs, split from the comma-separated certifyPic field and replaced on
     * every profile answer.
     */
    private String[] certifyPics;
    /**
     * Height in pixels of the certificate view being laid out, picture plus bottom padding. Each
     * bitmap callback overwrites it just before using it, so it holds only the most recent value.
     */
    private int imageHeight;
    @BindView(R.id.ll_mianfeizixun)
    AutoLinearLayout llMianfeizixun;
    @BindView(R.id.ll_weituo)
    AutoLinearLayout llWeituo;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;
    /**
     * Profile answer from getPersonalMsg, null until it arrives. It is read by showConsultPopup
     * and by the entrust branch of onViewClicked.
     */
    private GuardPersonDescBean guardPersonDescBean;
    @BindView(R.id.tv_weituo)
    TextView tvWeiTuo;
    /**
     * The current user's profile from getUserInfo, null until the first answer. Five of its fields
     * decide where the entrust click goes.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_guard_person;
    }

    @Override
    protected void initView() {

        // Starts the chained load. getUserInfo is called from inside this request's callback, so
        // on first open the user request is sent only after the profile answer.
        getPersonalMsg();
    }

    private void getUserInfo() {
        // The session token stored under "headers" in the private "session" preferences is sent as
        // the authorization header. An empty string is sent when none is stored.
        OkHttpUtils.post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Closes the loading dialog opened in getPersonalMsg. getPersonalMsg's own
                // callback leaves it open, so it stays up until this second request answers.
                LoadingCustom.dismissprogress();
                // Replaces any earlier answer, so a profile completed in WanShanXinXiActivity is
                // seen on the next entrust click.
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from 完善信息: the profile is read again, once the first answer is in.
        if (userInfoBean != null) {
            getUserInfo();
        }
    }

    @Override
    protected void initTitle() {
        titleTV.setText("普法卫士");
    }


    /**
     * Reuses the photo-picker popup. The camera button is hidden, the photo button becomes a dial
     * button, and the cancel button shows the consulting hours. It reads guardPersonDescBean, so
     * it only works after getPersonalMsg has answered.
     */
    private void showConsultPopup() {
        // Inflated without a parent, so its size comes from the PopupWindow dimensions set below.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCamera = (TextView) view.findViewById(R.id.btn_camera);
        btnCamera.setVisibility(View.GONE);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));        //设置点击菜单以外其他地方以及返回键退出
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is up. onDismiss sets it
        // back to 1, and both buttons close the popup through dismiss, so every way out restores
        // it.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        btnPhoto.setText("拨打客服热线：" + guardPersonDescBean.getData().getConsultPhone());
        btnPhoto.setTextColor(getResources().getColor(R.color.main));
        btnCancel.setText("咨询时间：" + guardPersonDescBean.getData().getConsultTime());
        btnCancel.setTextColor(getResources().getColor(R.color.textnormal));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);

            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + guardPersonDescBean.getData().getConsultPhone());
                intent.setData(data);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @OnClick({R.id.title_back_iv, R.id.ll_weituo, R.id.ll_mianfeizixun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.ll_weituo:
                // The action runs only when ClickUtil.isFastClick returns false.
                if (!ClickUtil.isFastClick()) {
                    // A profile counts as incomplete when any one of head picture, real name,
                    // company, area or address is an empty string.
                    if (userInfoBean.getData().getHeadPic().equals("") || userInfoBean.getData().getRealName().equals("") ||
                            userInfoBean.getData().getWorkCompany().equals("") || userInfoBean.getData().getAreaName().equals("") || userInfoBean.getData().getAddress().equals("")) {
                        //信息不完善
                        Intent intent = new Intent(this, WanShanXinXiActivity.class);
                        intent.putExtra("title","");
                        // This screen stays open, so on return onResume fetches the user profile
                        // again.
                        startActivity(intent);
                    } else {//信息完善
                        Intent intent = new Intent(this, WeiTuoLvShiActivity.class);
                        Bundle bundle = new Bundle();
                        // The profile data goes into a Bundle under "bundle". The "id" extra this
                        // screen was opened with is passed on unchanged.
                        bundle.putSerializable("bean", guardPersonDescBean.getData());
                        intent.putExtra("id", getIntent().getStringExtra("id"));

                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        // Closes this screen, so going back from WeiTuoLvShiActivity does not
                        // return here.
                        finish();
                    }
                }

                break;
            case R.id.ll_mianfeizixun:
                if (!ClickUtil.isFastClick()) {
                    showConsultPopup();
                }
                break;

        }
    }

    private void getPersonalMsg() {
        // Not cancelable. It is dismissed only in getUserInfo's callback.
        LoadingCustom.showprogress(this, "正在加载", false);
        // The profile requested is the one named by the "id" extra, sent as userId with the same
        // session header as getUserInfo.
        OkHttpUtils.post()
                .url(URL.GETPERSONALMSG)
                .addParams("userId", getIntent().getStringExtra("id"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                guardPersonDescBean = new Gson().fromJson(response, GuardPersonDescBean.class);
                // The head picture falls back to the zixunjiazai image when loading fails.
                Glide.with(GuardPersonActivity.this)
                        .load(guardPersonDescBean.getData().getHeadPic())
                        .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                        .into(ivIcon);
                tvName.setText(guardPersonDescBean.getData().getRealName());
                tvJianjie.setText(guardPersonDescBean.getData().getIntroduction());
                tvShanchanglingyu.setText(guardPersonDescBean.getData().getField());
                tvChenggonganli.setText(guardPersonDescBean.getData().getSuccessCase());
                tvWeiTuo.setText("委托" + guardPersonDescBean.getData().getEntrustXXX());
                // For example, "a.jpg,b.jpg" gives two URLs and two image views. An empty field
                // still gives one entry, the empty string.
                certifyPics = guardPersonDescBean.getData().getCertifyPic().split(",");
                for (int i = 0; i < certifyPics.length; i++) {
                    // A fresh view is made for each URL. It is added to llZigezhengming only once
                    // its bitmap has arrived and its size is set.
                    final ImageView imageView = new ImageView(GuardPersonActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Copied to a final local so the inner callback can load the same URL a second
                    // time.
                    final String pic = certifyPics[i];
                    // The first load fetches a bitmap only to learn its size. The view is then
                    // filled by a second load of the same URL.
                    Glide.with(GuardPersonActivity.this)
                            .asBitmap()
                            .load(certifyPics[i])
                            .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    int height = resource.getHeight();
                                    int width = resource.getWidth();
                                    // Width is fixed at 660 design units, and the picture above the
                                    // padding keeps this bitmap's shape: a 1200 x 700 bitmap in a
                                    // 990 px wide view is 577 px tall.
                                    float viewWidth = AutoUiUtils.autoHorizontalWidthPx(GuardPersonActivity.this, 660);
                                    int padding = (int) (AutoUiUtils.autoHorizontalWidthPx(GuardPersonActivity.this, 20));
                                    imageHeight = (int) (height * viewWidth / width) + padding;
                                    imageView.setLayoutParams(new ViewGroup.LayoutParams((int) viewWidth, imageHeight));
                                    imageView.setPadding(0, 0, 0, padding);
                                    Glide.with(GuardPersonActivity.this)
                                            .load(pic)
                                            .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                                            .into(imageView);
                                    // Each view is appended when its own bitmap arrives, so the
                                    // order in the layout can differ from the order of
                                    // certifyPics.
                                    llZigezhengming.addView(imageView);

                                }
                            });
                }
                // Sent after the views are filled. The loading dialog stays up until this request
                // answers.
                getUserInfo();
            }
        });
    }
}
