package com.example.zhangyue.honglvdeng;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.activity.BankManagerActivity;
import com.example.zhangyue.honglvdeng.activity.ChangeUserInfoActivity;
import com.example.zhangyue.honglvdeng.activity.ChengzhangjifenActivity;
import com.example.zhangyue.honglvdeng.activity.CollectionActivity;
import com.example.zhangyue.honglvdeng.activity.ErCodeActivity;
import com.example.zhangyue.honglvdeng.activity.KechengshangchuanActivity;
import com.example.zhangyue.honglvdeng.activity.LoginActivity;
import com.example.zhangyue.honglvdeng.activity.MessageActivity;
import com.example.zhangyue.honglvdeng.activity.PasswordManagerActivity;
import com.example.zhangyue.honglvdeng.activity.RenjiaotuanduiActivity;
import com.example.zhangyue.honglvdeng.activity.SearchActivity;
import com.example.zhangyue.honglvdeng.activity.TianxiejibenxinxiActivity;
import com.example.zhangyue.honglvdeng.activity.UserInfoActivity;
import com.example.zhangyue.honglvdeng.activity.WanShanXinXiActivity;
import com.example.zhangyue.honglvdeng.activity.WeituojiluActivity;
import com.example.zhangyue.honglvdeng.activity.WodezhanghuActivity;
import com.example.zhangyue.honglvdeng.activity.XueshengchengzhangActivity;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GuardListBean;
import com.example.zhangyue.honglvdeng.bean.Haizixinxibean;
import com.example.zhangyue.honglvdeng.bean.MessageNumberBean;
import com.example.zhangyue.honglvdeng.bean.OfficePhoneBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.event.HeightEvent;
import com.example.zhangyue.honglvdeng.event.MainEvent;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.event.QidongEvent;
import com.example.zhangyue.honglvdeng.fragment.GuardFragment;
import com.example.zhangyue.honglvdeng.fragment.HomeFragment;
import com.example.zhangyue.honglvdeng.fragment.RecordFragment;
import com.example.zhangyue.honglvdeng.fragment.VideoFragment;
import com.example.zhangyue.honglvdeng.util.AlertDialog;
import com.example.zhangyue.honglvdeng.util.CSLayout;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.DataCleanManager;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen. It hosts the four bottom-tab fragments in rl_main_content and opens a side drawer
 * from the avatar. It also loads role, phone, child and user info from the server, using the
 * session "authorization" header.
 */
public class MainActivity extends BaseActicvity implements View.OnClickListener {

    /**
     * The fragment now on screen, null until replaceFragment first runs. replaceFragment hides
     * every tab fragment before showing or adding the next one, so only one is visible at a time.
     */
    Fragment currentFragment;
    @BindView(R.id.tv_home_location)
    CircleImageView tvHomeLocation;
    @BindView(R.id.iv_car_shop)
    ImageView ivCarShop;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.rl_car)
    AutoRelativeLayout rlCar;
    @BindView(R.id.et_search_data)
    TextView etSearchData;
    @BindView(R.id.ll_sousuo)
    AutoLinearLayout llSousuo;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    @BindView(R.id.rl_main_content)
    AutoFrameLayout rlMainContent;
    @BindView(R.id.iv_lecture)
    ImageView ivLecture;
    @BindView(R.id.tv_lecture)
    TextView tvLecture;
    @BindView(R.id.ll_lecture)
    AutoLinearLayout llLecture;
    @BindView(R.id.iv_restaurant)
    ImageView ivRestaurant;
    @BindView(R.id.tv_restaurant)
    TextView tvRestaurant;
    @BindView(R.id.ll_restaurant)
    AutoLinearLayout llRestaurant;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    AutoLinearLayout llOrder;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_mine)
    AutoLinearLayout llMine;
    @BindView(R.id.ll_bottom)
    AutoLinearLayout llBottom;
    @BindView(R.id.tv_biaoti)
    TextView tvBiaoti;
    @BindView(R.id.iv_qidongye)
    ImageView ivQidongye;
    private boolean isCanClick = false;
    private PopupWindow popupWindow;
    /**
     * Set only by getHead. It stays null until the first response arrives, and the avatar drawer
     * does not open while it is null.
     */
    private UserInfoBean userInfoBean;
    private OfficePhoneBean officePhoneBean;
    /**
     * Set by getInfo. While it is null, the growth record tab opens the basic info form instead of
     * switching tabs.
     */
    private Haizixinxibean haizixinxibean;
    private GuardListBean guardListBean;
    /**
     * Labels for the identity application list. Index 0 is always the teacher entry, and index i
     * comes from guardListBean data item i - 1.
     */
    private String[] csArray;
    private CSLayout csLayout;
    private TextView tvXiugaiziliao;
    private AlertDialog myDialog;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Runtime permissions are only requested on API 23 and above, with request code 123.
        // onRequestPermissionsResult takes no action on the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_APN_SETTINGS, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // The tag must be one of the four handled in replaceFragment. "shop" is the home tab.
        replaceFragment("shop");
        changeTab(R.mipmap.shouye_liang, R.mipmap.chengzhangyingshi_hui, R.mipmap.pufaweishi_hui, R.mipmap.chengzhangjilu_hui, getResources().getColor(R.color.main),
                getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal));
        // These three requests run independently, and each fills its own field when its response
        // arrives. User info is not fetched here; it comes through getUnReadNum in onResume.
        getList();
        getPhone();
        getInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // getUnReadNum also calls getHead, so the unread badge, the avatar and userInfoBean are
        // all refreshed every time the screen resumes.
        getUnReadNum();
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Handles the search box, the four bottom tabs, the message icon and the avatar.
     */
    @OnClick({R.id.et_search_data, R.id.ll_lecture, R.id.ll_mine, R.id.ll_restaurant, R.id.ll_order, R.id.rl_car, R.id.tv_home_location})
    public void onViewClicked(View view) {
        Log.e("是否点击", isCanClick + "");
        switch (view.getId()) {
            case R.id.et_search_data:
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, SearchActivity.class));
                } else {
                    startActivity(new Intent(this, SearchActivity.class));
                }
                break;
            // Only the home tab shows the search bar. The other tabs hide it and show a title text
            // in its place.
            case R.id.ll_lecture: //首页
                llSousuo.setVisibility(View.VISIBLE);
                tvBiaoti.setVisibility(View.GONE);
                replaceFragment("shop");
                changeTab(R.mipmap.shouye_liang, R.mipmap.chengzhangyingshi_hui, R.mipmap.pufaweishi_hui, R.mipmap.chengzhangjilu_hui, getResources().getColor(R.color.main),
                        getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal));
                break;
            case R.id.ll_mine: //成长记录
                // The growth record tab needs child info. Until getInfo has produced a value, the
                // user is sent to fill in basic info instead.
                if (haizixinxibean == null) {
                    Intent intent = new Intent(this, TianxiejibenxinxiActivity.class);
                    intent.putExtra("title", "填写基本信息");
                    startActivity(intent);
                } else {
                    llSousuo.setVisibility(View.GONE);
                    tvBiaoti.setVisibility(View.VISIBLE);
                    tvBiaoti.setText("成长记录");
                    replaceFragment("set");
                    changeTab(R.mipmap.shouye_hui, R.mipmap.chengzhangyingshi_hui, R.mipmap.pufaweishi_hui, R.mipmap.chengzhangjilu_liang, getResources().getColor(R.color.textnormal),
                            getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal), getResources().getColor(R.color.main));
                }
                break;
            case R.id.ll_order: //普法卫士
                llSousuo.setVisibility(View.GONE);
                tvBiaoti.setVisibility(View.VISIBLE);
                tvBiaoti.setText("普法卫士");
                replaceFragment("order");
                changeTab(R.mipmap.shouye_hui, R.mipmap.chengzhangyingshi_hui, R.mipmap.pufaweishi_liang, R.mipmap.chengzhangjilu_hui, getResources().getColor(R.color.textnormal),
                        getResources().getColor(R.color.textnormal), getResources().getColor(R.color.main), getResources().getColor(R.color.textnormal));
                if (userInfoBean == null) {
                    return;
                }
                break;
            case R.id.ll_restaurant: //成长影视
                llSousuo.setVisibility(View.GONE);
                tvBiaoti.setVisibility(View.VISIBLE);
                tvBiaoti.setText("成长影视");
                replaceFragment("restaurant");
                changeTab(R.mipmap.shouye_hui, R.mipmap.chengzhangyingshi_liang, R.mipmap.pufaweishi_hui, R.mipmap.chengzhangjilu_hui, getResources().getColor(R.color.textnormal),
                        getResources().getColor(R.color.main), getResources().getColor(R.color.textnormal), getResources().getColor(R.color.textnormal));
                break;
            case R.id.rl_car: //消息
                if (ClickUtil.isFastClick()) {
                    startActivity(new Intent(this, MessageActivity.class));
                } else {
                    startActivity(new Intent(this, MessageActivity.class));
                }
                break;
            case R.id.tv_home_location:  //个人头像
                // The drawer is built from userInfoBean, so it only opens once getHead has filled
                // it, and not on a fast repeat click.
                if (!ClickUtil.isFastClick()) {
                    if (userInfoBean != null) {
                        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_tanchuang, null, false);
                        setChouTi(contentView);
                        // The drawer fills the whole window and is anchored to llParent from the
                        // left.
                        popupWindow = PopWindowUtil.getInstance().makePopupWindowAllMatch(contentView).showLocation(this, llParent, Gravity.LEFT);
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 456 is the request code used when starting the scanner from the drawer. The scanned text
        // in "codedContent" is sent as the teacher id to bind.
        if (requestCode == 456 && data != null) {
            bindTeacher(data.getStringExtra("codedContent"));
        }
    }

    /**
     * Fetches child info. The result gates the growth record tab in onViewClicked.
     */
    private void getInfo() {
        OkHttpUtils
                .get()
                .url(URL.GETCHILDINFO)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        haizixinxibean = new Gson().fromJson(response, Haizixinxibean.class);
                    }
                });
    }

    /**
     * The scanned value is posted under the key "teacerId", spelled as the server expects it. The
     * progress dialog is dismissed in onResponse.
     */
    private void bindTeacher(String phone) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.BINDINGTEACHER)
                .addParams("teacerId", phone)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(MainActivity.this, "绑定成功！");
                    }
                });
    }

    /**
     * Builds csArray from the role list returned by the server.
     */
    private void getList() {
        OkHttpUtils
                .post()
                .url(URL.GETROLELIST)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        guardListBean = new Gson().fromJson(response, GuardListBean.class);
                        // The array holds one slot more than the list because of the fixed teacher
                        // entry. For example, a list of 2 roles gives 3 labels: the teacher label,
                        // then "申请成为" plus each role's identity.
                        csArray = new String[guardListBean.getData().size() + 1];
                        csArray[0] = "申请成为" + "教师";
                        for (int i = 1; i < guardListBean.getData().size() + 1; i++) {
                            csArray[i] = "申请成为" + guardListBean.getData().get(i - 1).getClassifyIdentity();
                        }
                    }
                });
    }

    /**
     * Fills the drawer from userInfoBean and csArray. It wires every drawer view to this
     * activity's onClick. csLayout and tvXiugaiziliao are kept in fields so HeightEvent and later
     * calls can reach them.
     */
    private void setChouTi(View contentView) {
        ImageView ivIcon = contentView.findViewById(R.id.iv_icon);
        ImageView ivErweima = contentView.findViewById(R.id.iv_erweima);
        ImageView ivSaomiao = contentView.findViewById(R.id.iv_saomiao);
        AutoLinearLayout llYoushenfen = contentView.findViewById(R.id.ll_youshenfen);
        TextView tvUsername = contentView.findViewById(R.id.tv_user_name);
        AutoRelativeLayout rlVIP = contentView.findViewById(R.id.rl_vip);
        tvXiugaiziliao = contentView.findViewById(R.id.tv_xiugaiziliao);
        AutoLinearLayout llShenhezhong = contentView.findViewById(R.id.ll_shenhezhong);
        TextView tvShenhezhong = contentView.findViewById(R.id.tv_shenhezhong);
        AutoLinearLayout llMeishenfen = contentView.findViewById(R.id.ll_meishenfen);
        csLayout = contentView.findViewById(R.id.cs_layout);
        TextView tvZhanghuguanli = contentView.findViewById(R.id.tv_zhanghuguanli);
        TextView tvMimaguanli = contentView.findViewById(R.id.tv_mimaguanli);
        TextView tvYinhangkaguanli = contentView.findViewById(R.id.tv_yinhangkaguanli);
        TextView tvRenjiaotuandui = contentView.findViewById(R.id.tv_renjiaotuandui);
        TextView tvWeituojilu = contentView.findViewById(R.id.tv_weituojilu);
        TextView tvWodeshoucang = contentView.findViewById(R.id.tv_wodeshoucang);
        TextView tvChengzhangjifen = contentView.findViewById(R.id.tv_chengzhangjifen);
        ImageView ivChengzhangjifen = contentView.findViewById(R.id.iv_chengzhangjifen);
        TextView tvKechengshangchuan = contentView.findViewById(R.id.tv_kechengshangchuan);
        TextView tvXUeshengchengzhang = contentView.findViewById(R.id.tv_xueshengchengzhang);
        ImageView ivXueshengchengzhang = contentView.findViewById(R.id.iv_xueshengchengzhang);
        TextView tvHuancunqingli = contentView.findViewById(R.id.tv_huancunqingli);
        TextView tvKefurexian = contentView.findViewById(R.id.tv_kefurexian);
        TextView tvTuichudenglu = contentView.findViewById(R.id.tv_tuichudenglu);
        AutoRelativeLayout rlChengzhangjifen = contentView.findViewById(R.id.rl_chengzhangjifen);
        AutoRelativeLayout rlXueshengchengzhang = contentView.findViewById(R.id.rl_xueshengchengzhang);

        Glide.with(this)
                .load(userInfoBean.getData().getHeadPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(ivIcon);
        tvUsername.setText(userInfoBean.getData().getLoginCode());
        // The red dot on growth points hides only when the stored "chengzhangjifen" value equals
        // the server's pointDate. Any other value shows it, including the "" written at logout.
        if (getSharedPreferences("session", MODE_PRIVATE).getString("chengzhangjifen", "") == null) {
            ivChengzhangjifen.setVisibility(View.VISIBLE);
        } else if (getSharedPreferences("session", MODE_PRIVATE).getString("chengzhangjifen", "").equals(userInfoBean.getData().getPointDate())) {
            ivChengzhangjifen.setVisibility(View.GONE);
        } else {
            ivChengzhangjifen.setVisibility(View.VISIBLE);
        }
        // The same rule applies to student growth: the dot hides only when "xueshengchengzhang"
        // equals growRecordDate.
        if (getSharedPreferences("session", MODE_PRIVATE).getString("xueshengchengzhang", "") == null) {
            ivXueshengchengzhang.setVisibility(View.VISIBLE);
        } else if (getSharedPreferences("session", MODE_PRIVATE).getString("xueshengchengzhang", "").equals(userInfoBean.getData().getGrowRecordDate())) {
            ivXueshengchengzhang.setVisibility(View.GONE);
        } else {
            ivXueshengchengzhang.setVisibility(View.VISIBLE);
        }
        // Identity "3" with remarks "2" shows the disabled message and skips the rest of the
        // setup. In that case the VIP row, QR code, role rows and application list keep their
        // layout defaults.
        if (userInfoBean.getData().getIdentity().equals("3") && userInfoBean.getData().getRemarks().equals("2")) {
            llShenhezhong.setVisibility(View.VISIBLE);
            tvXiugaiziliao.setVisibility(View.GONE);
            tvShenhezhong.setText("您的用户身份权限被禁用！");
        } else {
            // This text is shown by the applyStatus "0" branch below.
            tvShenhezhong.setText("您申请的身份正在审批中，请耐心等待！");
            if (userInfoBean.getData().getRank().equals("0")) {
                rlVIP.setVisibility(View.GONE);
            } else {
                rlVIP.setVisibility(View.VISIBLE);
            }
            if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                ivErweima.setVisibility(View.VISIBLE);
            } else {
                ivErweima.setVisibility(View.GONE);
            }
            // Identity "2" is the only one that shows growth points, student growth and course
            // upload.
            if (userInfoBean.getData().getIdentity().equals("2")) {
                rlChengzhangjifen.setVisibility(View.VISIBLE);
                rlXueshengchengzhang.setVisibility(View.VISIBLE);
                tvKechengshangchuan.setVisibility(View.VISIBLE);
            } else {
                rlChengzhangjifen.setVisibility(View.GONE);
                rlXueshengchengzhang.setVisibility(View.GONE);
                tvKechengshangchuan.setVisibility(View.GONE);
            }
            // applyStatus values: "0" means pending, "1" means approved, "" means never applied,
            // and "2" means rejected. Any other value leaves these three views as the layout sets
            // them.
            if (userInfoBean.getData().getApplyStatus().equals("0")) { //审核中
                llShenhezhong.setVisibility(View.VISIBLE);
                csLayout.setVisibility(View.GONE);
                tvXiugaiziliao.setVisibility(View.GONE);
            } else if (userInfoBean.getData().getApplyStatus().equals("1")) { //审核通过
                llShenhezhong.setVisibility(View.GONE);
                csLayout.setVisibility(View.GONE);
                tvXiugaiziliao.setVisibility(View.VISIBLE);
                tvXiugaiziliao.setText("修改" + userInfoBean.getData().getApplyIdentity() + "资料");
            } else if (userInfoBean.getData().getApplyStatus().equals("")) { //未申请
                llShenhezhong.setVisibility(View.GONE);
                csLayout.setVisibility(View.VISIBLE);
                tvXiugaiziliao.setVisibility(View.GONE);
            } else if (userInfoBean.getData().getApplyStatus().equals("2") && userInfoBean.getData().getApplyIdentity().equals("")) {//未通过
                llShenhezhong.setVisibility(View.GONE);
                csLayout.setVisibility(View.VISIBLE);
                tvXiugaiziliao.setVisibility(View.GONE);
            } else if (userInfoBean.getData().getApplyStatus().equals("2") && !userInfoBean.getData().getApplyIdentity().equals("")) {//未通过
                llShenhezhong.setVisibility(View.GONE);
                csLayout.setVisibility(View.GONE);
                tvXiugaiziliao.setVisibility(View.VISIBLE);
                tvXiugaiziliao.setText("修改" + userInfoBean.getData().getApplyIdentity() + "资料");
            }
            // The list is loaded and its listener set even when csLayout is hidden.
            csLayout.loadView(csArray);
            csLayout.addItemListener(new CSLayout.ItemListener() {
                @Override
                public void registerListener(int position, TextView textView) {
                    // Position 0 is the fixed teacher entry. Positions 1 and 2 are always labelled
                    // lawyer and educator, so the server's role order decides which classifyId
                    // goes with each label. Positions beyond 2 do nothing.
                    if (position == 0) {//申请为教师
                        Intent intent = new Intent(MainActivity.this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", "申请成为教师");
                        intent.putExtra("userType", "教师");
                        startActivity(intent);
                        popupWindow.dismiss();
                    } else if (position == 1) {//申请为律师
                        Intent intent = new Intent(MainActivity.this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", csArray[position]);
                        // Subtracting 1 skips the teacher slot. This maps list position 1 to role
                        // list item 0.
                        intent.putExtra("classifyId", guardListBean.getData().get(position - 1).getClassifyId());
                        intent.putExtra("userType", "律师");
                        startActivity(intent);
                        popupWindow.dismiss();
                    } else if (position == 2) { //申请为教育家
                        Intent intent = new Intent(MainActivity.this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", csArray[position]);
                        intent.putExtra("classifyId", guardListBean.getData().get(position - 1).getClassifyId());
                        intent.putExtra("userType", "教育家");
                        startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            });
        }
        ivIcon.setOnClickListener(this);
        ivErweima.setOnClickListener(this);
        ivSaomiao.setOnClickListener(this);
        tvUsername.setOnClickListener(this);
        rlVIP.setOnClickListener(this);
        tvXiugaiziliao.setOnClickListener(this);
        tvZhanghuguanli.setOnClickListener(this);
        tvMimaguanli.setOnClickListener(this);
        tvYinhangkaguanli.setOnClickListener(this);
        tvRenjiaotuandui.setOnClickListener(this);
        tvWeituojilu.setOnClickListener(this);
        tvWodeshoucang.setOnClickListener(this);
        tvChengzhangjifen.setOnClickListener(this);
        tvKechengshangchuan.setOnClickListener(this);
        tvXUeshengchengzhang.setOnClickListener(this);
        tvHuancunqingli.setOnClickListener(this);
        tvKefurexian.setOnClickListener(this);
        tvTuichudenglu.setOnClickListener(this);
    }

    /**
     * Switches tabs by hiding the tab fragments and then showing the tagged one, or adding it
     * on first use. Fragments are kept alive, so a tab keeps its state when it is selected again.
     * commitAllowingStateLoss lets this run after the activity state has been saved.
     */
    private void replaceFragment(String tag) {

        // Every tab, not only currentFragment: after a recreation the system restores the tabs
        // as they were, with the one then on screen still shown.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.rl_main_content) {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        // Looking the fragment up by tag reuses the instance added on an earlier visit.
        currentFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment == null) {
            switch (tag) {
                case "shop": //首页
                    currentFragment = new HomeFragment();
                    break;
                case "restaurant": //成长影视
                    currentFragment = new VideoFragment();
                    break;
                case "order": //普法卫士
                    currentFragment = new GuardFragment();
                    break;
                case "set": //成长记录
                    currentFragment = new RecordFragment();
                    break;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.rl_main_content, currentFragment, tag).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The arguments go in order: icons for home, video, guard and record, then text colours in the
     * same order. bgIvRestaurant and colorTvRestaurant go to the restaurant (video) tab.
     */
    private void changeTab(int bgIvLecture, int bgIvRestaurant, int bgIvOrder, int bgIvMine, int colorTvLecture, int colorTvRestaurant, int colorTvOrder, int colorTvMine) {
        ivLecture.setBackgroundResource(bgIvLecture);
        ivRestaurant.setBackgroundResource(bgIvRestaurant);
        ivOrder.setBackgroundResource(bgIvOrder);
        ivMine.setBackgroundResource(bgIvMine);
        tvLecture.setTextColor(colorTvLecture);
        tvRestaurant.setTextColor(colorTvRestaurant);
        tvOrder.setTextColor(colorTvOrder);
        tvMine.setTextColor(colorTvMine);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("生命周期", "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Static, so it is shared across instances. It is true during the two seconds after the first
     * back press.
     */
    private static boolean isExit = false;

    /**
     * Message 1 is sent two seconds after the first back press and clears isExit. This closes the
     * window in which a second press exits.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isExit = false;
                    break;

                default:
                    break;
            }
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the default back handling never runs on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * The first back press shows a toast and arms isExit. A second press within 2000 ms finishes
     * the activity and ends the process with System.exit(0).
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            finish();
            System.exit(0);
        }


    }

    /**
     * Posted from elsewhere to close this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        finish();
    }

    /**
     * Hides the full-screen launch image once the launch event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QidongEvent event) {
        ivQidongye.setVisibility(View.GONE);
    }

    /**
     * Reloads the unread count (and with it the avatar and userInfoBean), the role list and the
     * child info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        getUnReadNum();
        getList();
        getInfo();
    }

    /**
     * Fetches user info into userInfoBean and loads the avatar. If the image fails to load,
     * shouye_touxiang is shown.
     */
    private void getHead() {
        OkHttpUtils.post()
                .url(URL.USERMSG)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                        Glide.with(MainActivity.this)
                                .load(userInfoBean.getData().getHeadPic())
                                .apply(new RequestOptions().error(R.mipmap.shouye_touxiang))
                                .into(tvHomeLocation);
                    }
                });
    }

    private void getPhone() {
        OkHttpUtils
                .post()
                .url(URL.GETOFFICIALPHONE)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        officePhoneBean = new Gson().fromJson(response, OfficePhoneBean.class);
                    }
                });
    }

    /**
     * Updates the unread badge and then chains getHead. Every badge refresh therefore also
     * refreshes user info.
     */
    private void getUnReadNum() {
        OkHttpUtils
                .get()
                .url(URL.GETUNREADNUM)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        MessageNumberBean messageNumberBean = new Gson().fromJson(response, MessageNumberBean.class);
                        tvCarNumber.setText(messageNumberBean.getData().getNumber() + "");
                        //刷新头像
                        getHead();
                    }
                });
    }

    /**
     * Handles clicks on views inside the avatar drawer. Each handled entry dismisses the drawer
     * after acting.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // iv_icon and rl_vip have empty blocks and no break, so they fall through into the
            // tv_user_name case.
            case R.id.iv_icon: {
            } //头像
            case R.id.rl_vip: {
            }
            case R.id.tv_user_name: {//跳转认证身份资料界面
                if (ClickUtil.isFastClick()) {
                    // An empty applyIdentity opens the personal info form. Otherwise
                    // UserInfoActivity opens, with userType "教师" only for teachers and "" for
                    // anyone else.
                    if (userInfoBean.getData().getApplyIdentity().equals("")) {
                        intent.setClass(this, WanShanXinXiActivity.class);
                        intent.putExtra("title", "个人信息");
                        intent.putExtra("userType", "");
                    } else {
                        intent.setClass(this, UserInfoActivity.class);
                        if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                            intent.putExtra("userType", "教师");
                        } else {
                            intent.putExtra("userType", "");
                        }
                    }
                    startActivity(intent);
                } else {
                    if (userInfoBean.getData().getApplyIdentity().equals("")) {
                        intent.setClass(this, WanShanXinXiActivity.class);
                        intent.putExtra("title", "个人信息");
                        intent.putExtra("userType", "");
                    } else {
                        intent.setClass(this, UserInfoActivity.class);
                        if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                            intent.putExtra("userType", "教师");
                        } else {
                            intent.putExtra("userType", "");
                        }
                    }
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.iv_erweima: {//跳转二维码界面
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, ErCodeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", userInfoBean.getData());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    intent.setClass(this, ErCodeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", userInfoBean.getData());
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            // Only teachers can be bound by scanning. The result returns to onActivityResult under
            // code 456.
            case R.id.iv_saomiao: {//跳转扫一扫, 扫码只能绑定教师
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, CaptureActivity.class);
                    startActivityForResult(intent, 456);
                } else {
                    intent.setClass(this, CaptureActivity.class);
                    startActivityForResult(intent, 456);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_zhanghuguanli: {//跳转账户管理
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, WodezhanghuActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, WodezhanghuActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_mimaguanli: {//跳转密码管理
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, PasswordManagerActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, PasswordManagerActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_yinhangkaguanli: {//跳转银行卡管理
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, BankManagerActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, BankManagerActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_renjiaotuandui: {//教学团队
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, RenjiaotuanduiActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, RenjiaotuanduiActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_weituojilu: {//委托记录
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, WeituojiluActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, WeituojiluActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_wodeshoucang: {//我的收藏
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, CollectionActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, CollectionActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_chengzhangjifen: {//成长积分
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, ChengzhangjifenActivity.class);
                    // Passes the remaining points and the point date for the growth points screen.
                    intent.putExtra("point", userInfoBean.getData().getPointSurplus());
                    intent.putExtra("date", userInfoBean.getData().getPointDate());
                    startActivity(intent);
                } else {
                    intent.setClass(this, ChengzhangjifenActivity.class);
                    intent.putExtra("point", userInfoBean.getData().getPointSurplus());
                    intent.putExtra("date", userInfoBean.getData().getPointDate());
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_kechengshangchuan: {//课程上传
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, KechengshangchuanActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(this, KechengshangchuanActivity.class);
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_xueshengchengzhang: {//学生成长
                if (ClickUtil.isFastClick()) {
                    intent.setClass(this, XueshengchengzhangActivity.class);
                    intent.putExtra("date", userInfoBean.getData().getGrowRecordDate());
                    intent.putExtra("teacherId", userInfoBean.getData().getId());
                    startActivity(intent);
                } else {
                    intent.setClass(this, XueshengchengzhangActivity.class);
                    intent.putExtra("date", userInfoBean.getData().getGrowRecordDate());
                    intent.putExtra("teacherId", userInfoBean.getData().getId());
                    startActivity(intent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_huancunqingli: {//缓存清理
                if (ClickUtil.isFastClick()) {
                    clearCache();
                } else {
                    clearCache();
                }
                popupWindow.dismiss();
                break;
            }
            // Any identity other than "教师" is handled as a lawyer. classifyId comes from
            // thingsClassify.
            case R.id.tv_xiugaiziliao: {//修改身份信息
                if (ClickUtil.isFastClick()) {
                    if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                        intent.setClass(this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", "修改" + userInfoBean.getData().getApplyIdentity() + "资料");
                        intent.putExtra("userType", "教师");
                        startActivity(intent);
                    } else {//律师
                        intent.setClass(this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", "修改" + userInfoBean.getData().getApplyIdentity() + "资料");
                        intent.putExtra("classifyId", userInfoBean.getData().getThingsClassify().getId());
                        intent.putExtra("userType", "律师");
                        startActivity(intent);
                    }
                } else {
                    if (userInfoBean.getData().getApplyIdentity().equals("教师")) {
                        intent.setClass(this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", "修改" + userInfoBean.getData().getApplyIdentity() + "资料");
                        intent.putExtra("userType", "教师");
                        startActivity(intent);
                    } else {//律师
                        intent.setClass(this, ChangeUserInfoActivity.class);
                        intent.putExtra("title", "修改" + userInfoBean.getData().getApplyIdentity() + "资料");
                        intent.putExtra("classifyId", userInfoBean.getData().getThingsClassify().getId());
                        intent.putExtra("userType", "律师");
                        startActivity(intent);
                    }
                }
                popupWindow.dismiss();
                break;
            }
            // ACTION_DIAL only opens the dialer with the number filled in. It does not place the
            // call, and it needs no CALL_PHONE grant. The number comes from getPhone; until it has
            // come, a toast says so.
            case R.id.tv_kefurexian: {//客服热线
                if (officePhoneBean == null) {
                    ToastUtils.showLong(MainActivity.this, "暂未获取到客服电话！");
                } else if (ClickUtil.isFastClick()) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + officePhoneBean.getData().getOfficialPhone());
                    dialIntent.setData(telUri);
                    startActivity(dialIntent);
                } else {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + officePhoneBean.getData().getOfficialPhone());
                    dialIntent.setData(telUri);
                    startActivity(dialIntent);
                }
                popupWindow.dismiss();
                break;
            }
            case R.id.tv_tuichudenglu: {//退出登录
                if (ClickUtil.isFastClick()) {
                    logOut();
                } else {
                    logOut();
                }
                popupWindow.dismiss();
                break;
            }
        }
    }

    /**
     * Asks before clearing, showing the size from DataCleanManager. If building the dialog throws,
     * the error is printed and no dialog appears.
     */
    private void clearCache() {
        myDialog = new AlertDialog(this).builder();
        try {
            myDialog.setGone().setTitle("提示").setMsg("可释放" + DataCleanManager.getTotalCacheSize(this) + "缓存，是否清除？")
                    .setNegativeButton("取消", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    })
                    .setPositiveButton("清除", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataCleanManager.clearAllCache(MainActivity.this);
                            ToastUtils.showLong(MyApplication.getInstance(), "已清除");
                            myDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On confirm, clears the session header and both red-dot dates, and sets isLogin to "0". It
     * then opens the login screen and finishes this one.
     */
    private void logOut() {
        myDialog = new AlertDialog(this).builder();
        try {
            myDialog.setGone().setTitle("提示").setMsg("确定要退出登录？")
                    .setNegativeButton("否", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    })
                    .setPositiveButton("是", R.color.black, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each commit is a separate synchronous write to the "session"
                            // preferences.
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("headers", "").commit();
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("isLogin", "0").commit();
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("chengzhangjifen", "").commit();
                            getSharedPreferences("session", MODE_PRIVATE).edit().putString("xueshengchengzhang", "").commit();
                            ToastUtils.showLong(MainActivity.this, "退出成功！");
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            myDialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resizes the application list to the height carried by the event. csLayout is assigned only
     * in setChouTi, so this applies to the most recently built drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeightEvent event) {
        ViewGroup.LayoutParams layoutParams = csLayout.getLayoutParams();
        layoutParams.height = event.getHeight();
        csLayout.setLayoutParams(layoutParams);

    }
}
