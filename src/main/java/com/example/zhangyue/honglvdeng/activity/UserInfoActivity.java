/*
 * Shows the signed-in user's profile as fetched from the server, and lets the user replace the
 * avatar. initView reads the launch extras and calls getHead, whose response fills the rows,
 * relabels them by the returned identity and feeds the certificate-picture grid. Each row tap
 * opens a read-only popup built from that row's current text. Tapping the avatar opens a gallery
 * picker; onActivityResult recompresses the chosen image to a file, uploadImge posts it, and
 * updateHeadPic saves the returned path as the avatar. The popupWindow field holds the most
 * recently shown popup, which close buttons and onEvent dismiss, and the phone and introduction
 * rows read userInfoBean, so getHead's response must arrive before those taps.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.UserInfoPictureAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.UpLiadBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen built on BaseActicvity, which asks it for a layout through setContentViewRes, then for
 * view setup through initView and for the title through initTitle.
 */
public class UserInfoActivity extends BaseActicvity {


    /**
     * Shows the server avatar loaded in getHead, and is overwritten with a local preview as soon
     * as a new picture is picked in onActivityResult.
     */
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.rl_user_phone)
    AutoRelativeLayout rlUserPhone;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_zhenshixingming)
    AutoRelativeLayout rlZhenshixingming;
    @BindView(R.id.rl_gongzuozhicheng)
    AutoRelativeLayout rlGongzuozhicheng;
    @BindView(R.id.rl_jiuzhidanwei)
    AutoRelativeLayout rlJiuzhidanwei;
    @BindView(R.id.rl_address)
    AutoRelativeLayout rlAddress;
    @BindView(R.id.rl_xiangxidizhi)
    AutoRelativeLayout rlXiangxidizhi;
    @BindView(R.id.rl_fuwuleibie)
    AutoRelativeLayout rlFuwuleibie;
    @BindView(R.id.rl_shanchanglingyu)
    AutoRelativeLayout rlShanchanglingyu;
    @BindView(R.id.rl_gerenjianjie)
    AutoRelativeLayout rlGerenjianjie;
    @BindView(R.id.rl_chenggonganli)
    AutoRelativeLayout rlChenggonganli;
    /**
     * Grid of certificate pictures; its adapter and item-click handler are installed only inside
     * getHead's response, so it stays empty until that request answers.
     */
    @BindView(R.id.gv_picture)
    InnerGridView gvPicture;
    @BindView(R.id.tv_zhenshixingming)
    TextView tvZhenshixingming;
    @BindView(R.id.tv_gongzuozhicheng)
    TextView tvGongzuozhicheng;
    @BindView(R.id.tv_jiuzhidanwei)
    TextView tvJiuzhidanwei;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xiangxidizhi)
    TextView tvXiangxidizhi;
    @BindView(R.id.tv_fuwuleibie)
    TextView tvFuwuleibie;
    @BindView(R.id.tv_shanchanglingyu)
    TextView tvShanchanglingyu;
    @BindView(R.id.tv_gerenjianjie)
    TextView tvGerenjianjie;
    @BindView(R.id.tv_chenggonganli)
    TextView tvChenggonganli;
    /**
     * Root layout used as the anchor for every popup this screen shows, both the row popups and
     * the full-screen picture pager.
     */
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    /**
     * Divider views hidden together with the introduction, expertise and case rows when the server
     * identity is "教师", so no stray separators remain.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    /**
     * Left-hand caption of the service row; getHead sets its wording from the identity, while the
     * row popups pick their own title from userType instead.
     */
    @BindView(R.id.tv_left_fuwuleibie)
    TextView tvLeftFuwuleibie;
    @BindView(R.id.tv_left_jiuzhidanwei)
    TextView tvLeftJiuzhidanwei;
    private CityPickerView mPicker;
    /**
     * Shared by every popup: each row tap and grid tap overwrites it, and the close buttons and
     * onEvent dismiss whatever it refers to at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Null until getHead's response is parsed; the phone row, the introduction row and the grid
     * pager all read from it.
     */
    private UserInfoBean userInfoBean;
    private boolean canChange;


    @Override
    protected int setContentViewRes() {
        // Layout resource that must contain every id bound by the @BindView fields above, or view
        // binding fails.
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        // Defaults to false when the launching intent carries no "isChange" extra.
        canChange = getIntent().getBooleanExtra("isChange", false);
        // The picker is created and initialised with this activity as its context before any
        // network call starts.
        mPicker = new CityPickerView();
        mPicker.init(this);
        // Overwrites the "" default with the caller's extra; this value, not the server response,
        // decides the popup titles of the workplace and service rows.
        userType = getIntent().getStringExtra("userType");
        // Starts the profile request last, after the extras are read, so the views it fills are
        // already bound.
        getHead();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("个人信息");
    }

    /**
     * Identity string from the launching intent; compared with "教师" in the row popups to choose
     * between school and company wording.
     */
    private String userType = "";

    /**
     * One handler for the avatar, the back arrow and every profile row; the switch on the clicked
     * view's id picks the action.
     */
    @OnClick({R.id.iv_user_icon, R.id.title_back_iv, R.id.rl_user_phone, R.id.rl_zhenshixingming, R.id.rl_gongzuozhicheng, R.id.rl_jiuzhidanwei, R.id.rl_address, R.id.rl_xiangxidizhi, R.id.rl_fuwuleibie, R.id.rl_shanchanglingyu, R.id.rl_gerenjianjie, R.id.rl_chenggonganli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                // The result of ClickUtil.isFastClick() does not change the outcome here: both
                // branches open the gallery picker.
                if (ClickUtil.isFastClick()) {
                    uploadHeadImage();
                } else {
                    uploadHeadImage();
                }
                break;
            case R.id.title_back_iv:
                // Closes the screen without touching any popup that may still be open.
                finish();
                break;
            case R.id.rl_user_phone:
                // Hands the current phone number to BindPhoneActivity under the "phone" key; it
                // comes from userInfoBean, so the profile response must have arrived first.
                if (ClickUtil.isFastClick()) {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    intent.putExtra("phone", userInfoBean.getData().getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.rl_zhenshixingming:
                // Every row popup follows this pattern: inflate pop_show_username, wire its close
                // icon, set a title, copy the row's displayed text into the body, hide the confirm
                // button, then show it centred over llParent.
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismisses the window held in the field when the icon is tapped,
                            // which is this popup as long as no newer one replaced it.
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("真实姓名");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    // Copies the text already on screen, so the popup shows whatever getHead last
                    // wrote into the row, or "" before that.
                    etInput.setText(tvZhenshixingming.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    // With the confirm button gone the popup only displays the value; nothing here
                    // sends an edit back to the server.
                    tvConfirm.setVisibility(View.GONE);
                    // showLocation returns the window it displayed, and storing it lets the close
                    // icon and onEvent reach it later.
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("真实姓名");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvZhenshixingming.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_gongzuozhicheng:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("工作职称");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvGongzuozhicheng.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("工作职称");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvGongzuozhicheng.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_jiuzhidanwei:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    // The title depends on the intent's userType, e.g. userType "教师" gives "就职学校"
                    // and any other value gives "就职单位".
                    TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                    if (userType.equals("教师")) {
                        tvTitle.setText("就职学校");
                    } else {
                        tvTitle.setText("就职单位");
                    }
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvJiuzhidanwei.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                    if (userType.equals("教师")) {
                        tvTitle.setText("就职学校");
                    } else {
                        tvTitle.setText("就职单位");
                    }
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvJiuzhidanwei.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_address:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("省市区域");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvAddress.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("省市区域");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvAddress.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_xiangxidizhi:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("详细住址");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvXiangxidizhi.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("详细住址");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvXiangxidizhi.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_fuwuleibie:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    // Title picked from the intent's userType: "教师" gives "教学级别", anything else
                    // "服务类别", while the body shows the grade or service type set in getHead.
                    TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                    if (userType.equals("教师")) {
                        tvTitle.setText("教学级别");
                    } else {
                        tvTitle.setText("服务类别");
                    }
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvFuwuleibie.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                    if (userType.equals("教师")) {
                        tvTitle.setText("教学级别");
                    } else {
                        tvTitle.setText("服务类别");
                    }
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvFuwuleibie.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_shanchanglingyu:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("擅长领域");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvShanchanglingyu.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("擅长领域");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvShanchanglingyu.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_gerenjianjie:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("个人简介");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    // Reads the introduction straight from userInfoBean because tvGerenjianjie is
                    // never filled in this activity; a tap before getHead's response arrives finds
                    // userInfoBean null.
                    etInput.setText(userInfoBean.getData().getIntroduction());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("个人简介");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(userInfoBean.getData().getIntroduction());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
            case R.id.rl_chenggonganli:
                if (ClickUtil.isFastClick()) {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("成功案例");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    // Shows the success-case text that getHead fills only for non-teacher
                    // profiles; for teachers the row is hidden.
                    etInput.setText(tvChenggonganli.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                } else {
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_show_username, null, false);
                    contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                    ((TextView) contentView.findViewById(R.id.tv_title)).setText("成功案例");
                    TextView etInput = (TextView) contentView.findViewById(R.id.et_context);
                    etInput.setText(tvChenggonganli.getText().toString());
                    TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                    tvConfirm.setVisibility(View.GONE);
                    popupWindow = PopWindowUtil.getInstance()
                            .makePopupWindowAllWrap(contentView)
                            .showLocation(this, llParent, Gravity.CENTER);
                }
                break;
        }
    }

    /**
     * Single selection with crop and compress enabled, so the result carries a compressed path.
     * The request code must match the case in onActivityResult.
     */
    private void uploadHeadImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to the superclass first keeps any handling BaseActicvity or its
        // parents do for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // Results that come back without an intent are ignored, so the avatar and the
                // server stay unchanged.
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Single-selection mode means only the first entry matters; the compressed
                    // path exists because compress(true) was requested in uploadHeadImage.
                    String iconPath = selectList.get(0).getCompressPath();
                    // Decodes the picker's compressed file into memory so compressImage can
                    // re-encode it to its own size limit.
                    Bitmap bitMap = BitmapFactory.decodeFile(selectList.get(0).getCompressPath());
                    // Shows the picked image right away as a preview, falling back to zixunjiazai
                    // if Glide cannot load the path; the server is updated only later.
                    Glide.with(this)
                            .load(iconPath)
                            .apply(new RequestOptions()
                                    .error(R.mipmap.zixunjiazai))
                            .into(ivUserIcon);
                    // The decoded bitmap is re-encoded to JPEG under about 100 KB by
                    // compressImage, and that file is what gets uploaded, if it was written.
                    File file = compressImage(bitMap);
                    if (file != null) {
                        uploadImge(file);
                    }
                }
                break;
        }
    }

    /**
     * First of two requests. The progress dialog opened here is dismissed only in updateHeadPic's
     * response, so it spans both the upload and the profile update.
     */
    private void uploadImge(File file) {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The part name is a number plus ".png": millis plus a random 0 to 99 are added as numbers
        // before the string join, e.g. 5000 + 42 gives "5042.png".
        OkHttpUtils.post()
                .addFile("file", System.currentTimeMillis() + ((int) (Math.random() * 100)) + ".png", file)
                .url(URL.IMAGEUP)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String string) throws IOException {
                        // The upload answer is parsed with Gson, and the first entry of its data
                        // list is taken as the stored image's path and handed to the profile
                        // update.
                        UpLiadBean upLoadBean = new Gson().fromJson(string, UpLiadBean.class);
                        updateHeadPic(upLoadBean.getData().get(0));
                    }
                });

    }

    /**
     * Second step of the avatar chain: sends the uploaded path as the new value with type "1",
     * then closes the dialog that uploadImge opened.
     */
    private void updateHeadPic(String path) {
        OkHttpUtils.post()
                .url(URL.UPDATEUSERMSG)
                .addParams("type", "1")
                .addParams("value", path)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String string) throws IOException {
                        // Dismissing here, not in uploadImge, keeps the single progress dialog up
                        // across both requests.
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(UserInfoActivity.this, "修改成功！");
                    }
                });
    }

    /**
     * Static and independent of activity state: re-encodes any bitmap as JPEG, lowering quality
     * until the bytes fit the size limit, writes them to a new file on external storage and
     * returns it, or null if writing fails.
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Starts at quality 100, so an image already under the limit is written after a single
        // encode.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // The KB count uses integer division, so up to 103,423 bytes passes; e.g. 150,000 bytes
        // gives 146, then the loop retries at 90, then 80, and so on.
        while (baos.toByteArray().length / 1024 > 100) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // Reset before each new encode so the stream holds only the latest attempt and not the
            // bytes of all earlier ones.
            baos.reset();  //重置baos即清空baos
            options -= 10; //每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);  //这里压缩options%，把压缩后的数据存放到baos中
        }
        // The name is a 14-digit local timestamp followed by a random 0 to 99 as text, e.g. the
        // stamp plus "7" plus ".png"; two calls in the same second can still collide.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        // Saved at the top of the shared external storage directory, so the app needs storage
        // write access for this to succeed.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ((int) (Math.random() * 100)) + ".png");
        // try-with-resources closes the stream on success and on error, so the file handle is
        // released either way.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (IOException e) {
            // Logged under the tag "s" before the stack trace is printed.
            Log.e("s", e.getMessage());
            e.printStackTrace();
            // no file, rather than an empty or partial one that would be uploaded
            return null;
        }
        // Reached only after all bytes were written and flushed without an exception.
        return file;
    }

    /**
     * Fetches the signed-in user's profile and, on response, fills every row, relabels and hides
     * rows by identity, and sets up the certificate grid and its pager popup.
     */
    private void getHead() {
        // Non-cancelable progress dialog, closed as the first step of the response handler below.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String string) throws IOException {
                        LoadingCustom.dismissprogress();
                        // Stored in the field so the click handlers can read the same profile
                        // later, e.g. the phone number passed to BindPhoneActivity.
                        userInfoBean = new Gson().fromJson(string, UserInfoBean.class);
                        // Server identity "教师" switches the captions to school and grade wording
                        // and hides the three rows that only other identities fill below.
                        if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                            tvLeftJiuzhidanwei.setText("就职学校");
                            tvLeftFuwuleibie.setText("教学级别");

                            // The rows and their three dividers are hidden together; hiding only
                            // one would leave stray lines or labels on screen.
                            rlGerenjianjie.setVisibility(View.GONE);
                            rlShanchanglingyu.setVisibility(View.GONE);
                            rlChenggonganli.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);

                        } else {
                            tvLeftJiuzhidanwei.setText("就职单位");
                            tvLeftFuwuleibie.setText("服务类别");
                        }
                        // Loads the avatar URL from the profile, showing shouye_touxiang when the
                        // load fails.
                        Glide.with(UserInfoActivity.this)
                                .load(userInfoBean.getData().getHeadPic())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.shouye_touxiang))
                                .into(ivUserIcon);
                        tvUserPhone.setText(userInfoBean.getData().getPhone());
                        tvZhenshixingming.setText(userInfoBean.getData().getRealName());
                        // This row displays the identity string itself, the same value compared
                        // with "教师" above.
                        tvGongzuozhicheng.setText(userInfoBean.getData().getApplyIdentity());
                        tvJiuzhidanwei.setText(userInfoBean.getData().getWorkCompany());
                        tvAddress.setText(userInfoBean.getData().getAreaName());
                        tvXiangxidizhi.setText(userInfoBean.getData().getAddress());
                        // The grid and the pager below both take the same certifyPics list, so
                        // grid position i and pager page i show the same picture.
                        UserInfoPictureAdapter userInfoPictureAdapter = new UserInfoPictureAdapter(userInfoBean.getData().getCertifyPics(), UserInfoActivity.this);
                        gvPicture.setAdapter(userInfoPictureAdapter);
                        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                                if (ClickUtil.isFastClick()) {
                                    View contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                    ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                    DetailsPagerAdapter adapter = new DetailsPagerAdapter(userInfoBean.getData().getCertifyPics(), UserInfoActivity.this);
                                    viewPager.setAdapter(adapter);
                                    // Opens the pager on the tapped picture, e.g. tapping the
                                    // third cell (i = 2) starts on page 2.
                                    viewPager.setCurrentItem(i);
                                    // makePopupWindowMatch is used here rather than the wrapping
                                    // variant of the row popups, and the window is stored so
                                    // onEvent can close it.
                                    popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview)
                                            .showLocation(UserInfoActivity.this, llParent, Gravity.CENTER);
                                } else {
                                    View contentview = LayoutInflater.from(UserInfoActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                    ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                    DetailsPagerAdapter adapter = new DetailsPagerAdapter(userInfoBean.getData().getCertifyPics(), UserInfoActivity.this);
                                    viewPager.setAdapter(adapter);
                                    viewPager.setCurrentItem(i);
                                    popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview)
                                            .showLocation(UserInfoActivity.this, llParent, Gravity.CENTER);
                                }

                            }
                        });
                        // Second identity check, kept after the grid setup: teachers get a school
                        // grade, others get their service type, field and case rows.
                        if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                            // Rank "1" shows "小学"; any other value, e.g. "2", shows "中学".
                            if (userInfoBean.getData().getTeacherRank().equals("1")) {
                                tvFuwuleibie.setText("小学");
                            } else {
                                tvFuwuleibie.setText("中学");
                            }
                        } else {
                            // Fills the rows that stay visible only for non-teachers, with the
                            // service-type text taken from the nested bodyguard type object.
                            tvFuwuleibie.setText(userInfoBean.getData().getBodyguardTypeEntity().getBodyguardType());
                            tvShanchanglingyu.setText(userInfoBean.getData().getField());
                            tvChenggonganli.setText(userInfoBean.getData().getSuccessCase());
                        }
                    }
                });
    }

    /**
     * EventBus delivers this on the main thread, which lets it dismiss the popup directly; it
     * closes whichever window popupWindow last referred to, normally the picture pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImageDetailEvent imageDetailEvent) {
        popupWindow.dismiss();
    }
}
