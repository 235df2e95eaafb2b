/*
 * Lets a user buy the yearly VIP membership. It loads the price and the user's profile, then pays
 * by one of three routes picked in a radio group. payType holds the choice as "1" (account balance
 * with a pay password), "2" (WeChat SDK) or "3" (Alipay SDK), and onViewClicked sends it on to
 * balancePay, wxPay or pay. Each route first posts to URL.TOVIP with the session authorization
 * header. The Alipay route then runs PayTask on a worker thread and passes the result map to
 * mHandler, which shows a dialog on the main thread.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.AliPayBean;
import com.example.zhangyue.honglvdeng.bean.UserInfoBean;
import com.example.zhangyue.honglvdeng.bean.VIPBean;
import com.example.zhangyue.honglvdeng.bean.WechatPayBean;
import com.example.zhangyue.honglvdeng.util.AlertDialog;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PayResult;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

/**
 * BaseActicvity gets the layout from setContentViewRes and the title from initTitle. initView
 * wires the radio group and starts the price request. Butter Knife fills the annotated view fields
 * below from the layout.
 */
public class VipRechargeActivity extends BaseActicvity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_left_jiaoxuejibie)
    TextView tvLeftJiaoxuejibie;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rp_chongzhifangshi)
    RadioGroup rpChongzhifangshi;
    @BindView(R.id.ll_recharge_type)
    AutoLinearLayout llRechargeType;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    /**
     * Holds the result dialog built most recently. Each button listener reads this field when
     * clicked, so it dismisses whichever dialog was assigned last.
     */
    private AlertDialog myDialog;
    /**
     * Set in pay()'s response callback and read by the worker thread that calls payV2, which
     * starts only after the assignment.
     */
    private AliPayBean aliPayBean;
    //微信支付

    private IWXAPI msgApi;
    /**
     * Built with the no-argument constructor while the activity object is created, so
     * handleMessage runs on the main thread's looper. This lets the Alipay worker thread pass its
     * result over for UI work.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 3, the code posted by pay()'s worker thread, is handled. Any other code
            // falls to default and is ignored.
            switch (msg.what) {
                // 支付宝支付结果
                case 3: {
                    // msg.obj is the Map<String, String> returned by PayTask.payV2, hence the
                    // unchecked cast.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only the status code decides which dialog is shown.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A new dialog replaces myDialog for each result, and its button dismisses
                        // that same instance and closes the screen. setCancelable(false) makes the
                        // user close it with the button.
                        myDialog = new AlertDialog(VipRechargeActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false).setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            // A failure while building or showing the dialog is only printed. The
                            // user then sees no result and the screen stays open.
                            e.printStackTrace();

                        }

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        //支付失败
                        myDialog = new AlertDialog(VipRechargeActivity.this).builder();
                        try {
                            // Same dialog as the success case with a different message. Its button
                            // also dismisses the dialog and finishes the activity.
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false).setPositiveButton("确定", R.color.black,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        //支付取消
                        myDialog = new AlertDialog(VipRechargeActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false).setPositiveButton("确定", R.color.black,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                    // Any status string other than the three checked above, such as "5000", shows
                    // no dialog and leaves the screen open.
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Replaced on every onResume by getUserInfo. It stays null until the first response arrives,
     * and while it is null the buy button does nothing.
     */
    private UserInfoBean userInfoBean;
    /**
     * The pay-password popup shown last. Its close and confirm handlers dismiss through this
     * field, read at click time.
     */
    private PopupWindow popupWindow;
    /**
     * Starts as "1", the balance route, and changes only through the radio group listener in
     * initView.
     */
    private String payType = "1";

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initView() {
        // Maps the checked radio id to payType. An id other than the three buttons leaves payType
        // unchanged.
        rpChongzhifangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yue) {
                    payType = "1";
                } else if (checkedId == R.id.rb_weixin) {
                    payType = "2";
                } else if (checkedId == R.id.rb_zhifubao) {
                    payType = "3";
                }
            }
        });
        // Fixed benefits text built once. The price in tvMoney comes from the server; this
        // description does not.
        tvDesc.setText("家长福利：\n" +
                "家长可在线免费观看所有《成长红绿灯》普法系列微电影，陆续上架，目前15部，共有百部。\n" +
                "家长可在线免费咨询律师服务，家庭教育服务、记者调查服务。\n" +
                "  孩子福利：\n" +
                "加入《成长红绿灯》普法社团（在各自学校组织活动）。\n" +
                "警营开放日：组织学生观看枪支等警营训练活动。\n" +
                "少管所监狱：组织学生参观，增强“法律红线不可”触碰的意识。\n" +
                "模拟法庭：参观互动，了解法庭程序。\n" +
                "消防演练：参观消防演练现场。\n" +
                "交通警察：组织学生到事故现场，增强交通安全意识。\n" +
                "禁毒人员的公开讲座和反邪教人员的公开讲座。\n" +
                "说明：在各学校的普法社团里，将组织每年5次的普法课。");

        //微信支付
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Registers the app id with the WeChat API once per creation, before any sendReq call from
        // wxPay.
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Runs once per creation, so the price is not fetched again on resume, unlike the profile.
        getVip();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. After the user sets a pay password in
        // ChangePayPasswordActivity, the profile and its getPayPassword() value are fetched again.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("VIP购买");
    }

    /**
     * Fetches the VIP price with a GET. The token comes from the "session" preferences under
     * "headers"; an empty string is sent when none is stored.
     */
    private void getVip() {
        OkHttpUtils
                .get()//
                .url(URL.GETVIPIMAGE)//
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Closes the progress dialog opened by getUserInfo().
                        LoadingCustom.dismissprogress();

                        VIPBean vipBean = new Gson().fromJson(response, VIPBean.class);
                        // Puts getYearVip() into tvMoney as the server returned it, with no
                        // formatting.
                        tvMoney.setText(vipBean.getData().getYearVip());


                    }

                });

    }

    /**
     * Shows the progress dialog and posts for the profile. The result only replaces userInfoBean;
     * nothing on screen changes.
     */
    private void getUserInfo() {
        LoadingCustom.showprogress(VipRechargeActivity.this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.USERMSG)//
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        // The progress dialog is shared with getVip, so whichever response arrives
                        // first closes it.
                        LoadingCustom.dismissprogress();
                        userInfoBean = new Gson().fromJson(response, UserInfoBean.class);

                    }

                });

    }

    /**
     * Handles the back arrow and the buy button. The buy path checks for a pay password first,
     * then branches on payType.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_save:
                // Until getUserInfo() has answered there is no pay password to check: the tap does
                // nothing.
                if (userInfoBean == null) {
                    break;
                }
                // The else branch below takes the same steps as this one for either result of
                // ClickUtil.isFastClick(), so any change here must be repeated there.
                if (ClickUtil.isFastClick()) {
                    // An empty pay password means none is set. The user is sent to
                    // ChangePayPasswordActivity instead of paying, whatever payType is.
                    if (userInfoBean.getData().getPayPassword().equals("")) {
                        Intent intent = new Intent(VipRechargeActivity.this, ChangePayPasswordActivity.class);
                        startActivity(intent);
                    } else {
                        if (payType.equals("1")) {
                            // Balance route: the password is asked for in a popup, and only its
                            // confirm button calls balancePay.
                            View contentView = LayoutInflater.from(VipRechargeActivity.this).inflate(R.layout.pop_change_paypassword, null, false);
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                            tvTitle.setText("支付密码");
                            EditText etInput = (EditText) contentView.findViewById(R.id.et_context);

                            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtil.isFastClick()) {
                                        // Empty input shows a toast and returns before the dismiss
                                        // below, so the popup stays open for another try.
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(VipRechargeActivity.this, "请输入支付密码！");
                                            return;
                                        } else {
                                            balancePay(etInput.getText().toString());

                                        }
                                    } else {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(VipRechargeActivity.this, "请输入支付密码！");
                                            return;
                                        } else {
                                            balancePay(etInput.getText().toString());

                                        }

                                    }

                                    // Reached only after balancePay has started. The request
                                    // carries on while the popup closes.
                                    popupWindow.dismiss();
                                }
                            });

                            // Assigned after the listeners are attached. They read popupWindow
                            // only when clicked, and by then it holds this window.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView)
                                    .showLocation(VipRechargeActivity.this, llParent, Gravity.CENTER);
                        } else if (payType.equals("2")) {
                            // WeChat route. No password is asked for; the order is created in
                            // wxPay.
                            wxPay();

                        } else if (payType.equals("3")) {
                            // Alipay route. The result comes back later through mHandler.
                            pay();

                        }

                    }


                } else {
                    // Same steps as the branch above: missing password, then the payType dispatch.
                    if (userInfoBean.getData().getPayPassword().equals("")) {
                        Intent intent = new Intent(VipRechargeActivity.this, ChangePayPasswordActivity.class);
                        startActivity(intent);
                    } else {
                        if (payType.equals("1")) {
                            View contentView = LayoutInflater.from(VipRechargeActivity.this).inflate(R.layout.pop_change_paypassword, null, false);
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                            tvTitle.setText("支付密码");
                            EditText etInput = (EditText) contentView.findViewById(R.id.et_context);

                            TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtil.isFastClick()) {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(VipRechargeActivity.this, "请输入支付密码！");
                                            return;
                                        } else {
                                            balancePay(etInput.getText().toString());

                                        }
                                    } else {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(VipRechargeActivity.this, "请输入支付密码！");
                                            return;
                                        } else {
                                            balancePay(etInput.getText().toString());

                                        }

                                    }

                                    popupWindow.dismiss();
                                }
                            });

                            // Replaces any earlier popup reference, so the close and confirm
                            // handlers act on this newest window.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView)
                                    .showLocation(VipRechargeActivity.this, llParent, Gravity.CENTER);
                        } else if (payType.equals("2")) {
                            wxPay();

                        } else if (payType.equals("3")) {
                            pay();

                        }

                    }

                }

                break;
        }
    }

    /**
     * Alipay route: posts payType "3" and appType "1" to URL.TOVIP, keeps the reply in aliPayBean,
     * then passes aliPayBean.getData() as the order string to the Alipay SDK.
     */
    private void pay() {
        LoadingCustom.showprogress(VipRechargeActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.TOVIP)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//

                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        aliPayBean = new Gson().fromJson(response, AliPayBean.class);


                        //支付宝支付
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask is built and payV2 is called on this worker thread
                                // because payV2 blocks until the user leaves the Alipay screen.
                                // The true argument tells the SDK to show its own loading view.
                                PayTask alipay = new PayTask(VipRechargeActivity.this);

                                Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);

                                // The result map goes back to the main thread as what = 3, the
                                // case mHandler handles.
                                Message msg = new Message();
                                msg.what = 3;
                                msg.obj = result;
                                mHandler.sendMessage(msg);

                            }
                        };

                        // A new thread is started for each purchase and nothing joins it. The
                        // Handler message is the only way its result comes back.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                        // The screen stays open for the result dialog, whose button closes it.
                    }

                });

    }

    /**
     * WeChat route: the same TOVIP request with payType "2". The server's signed fields are then
     * copied into a PayReq for the WeChat app.
     */
    private void wxPay() {
        LoadingCustom.showprogress(VipRechargeActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.TOVIP)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//

                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);

                        PayReq request = new PayReq();
                        request.appId = wechatPayBean.getData().getAppid();
                        request.partnerId = wechatPayBean.getData().getPartnerid();
                        request.prepayId = wechatPayBean.getData().getPrepayid();
                        // packageValue is the fixed string "Sign=WXPay", not a value read from the
                        // response.
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wechatPayBean.getData().getNoncestr();
                        // Concatenating with "" turns the timestamp into the String that
                        // PayReq.timeStamp holds.
                        request.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                        request.sign = wechatPayBean.getData().getSign();
                        msgApi.sendReq(request);
                        // The activity closes right after the request is handed to WeChat, so this
                        // path shows no result dialog here.
                        finish();

                    }

                });
    }

    /**
     * Balance route: sends the typed password as the payPassword form field, together with payType
     * "1" and appType "1".
     */
    private void balancePay(String password) {
        LoadingCustom.showprogress(VipRechargeActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.TOVIP)
                .addParams("payType", payType)
                .addParams("payPassword", password)
                .addParams("appType", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()//


                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();

                        ToastUtils.showLong(VipRechargeActivity.this, "支付成功！");

                        // Closes the screen once the toast is shown, returning the user to the
                        // screen that opened this one.
                        finish();
                    }

                });
    }


}
