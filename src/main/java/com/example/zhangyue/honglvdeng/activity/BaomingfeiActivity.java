/*
 * Takes an enrolment fee for the order passed in the Intent extras, by balance, WeChat or Alipay.
 * The "money" extra is only displayed, and "orderNumber" is what the server receives. Each time
 * the screen resumes it reloads the user's info. The save button then does one of two things: it
 * opens ChangePayPasswordActivity when the stored pay password is empty, or it pays by the route
 * chosen in the radio group. All three routes post to URL.PAYLITTLEACTOR with the session header.
 * A balance payment adds the typed password. WeChat hands the returned order fields to the WeChat
 * SDK. Alipay runs the returned order string through PayTask on a worker thread, and mHandler
 * reports the result on the main thread.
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

public class BaomingfeiActivity extends BaseActicvity {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rp_chongzhifangshi)
    RadioGroup rpChongzhifangshi;
    @BindView(R.id.ll_recharge_type)
    AutoLinearLayout llRechargeType;
    @BindView(R.id.tv_left_jiaoxuejibie)
    TextView tvLeftJiaoxuejibie;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    /**
     * Route sent to the server as payType: "1" balance, "2" WeChat, "3" Alipay. It starts at "1"
     * and only the radio group listener changes it.
     */
    private String payType = "1";
    /**
     * Kept in a field so the Alipay worker Runnable can read the order string parsed from the
     * server response.
     */
    private AliPayBean aliPayBean;
    /**
     * WeChat API handle, created and registered in initView before wxPay can send a request
     * through it.
     */
    private IWXAPI msgApi;
    /**
     * Result dialog, held in a field so its own button listener can dismiss it.
     */
    private AlertDialog myDialog;
    /**
     * Null until the first getUserInfo response arrives, and replaced on every resume; the save
     * button does nothing while it is null.
     */
    private UserInfoBean userInfoBean;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * The password popup last shown; the close and confirm listeners dismiss whatever this field
     * holds when they are tapped.
     */
    private PopupWindow popupWindow;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initView() {
        // Maps the checked radio id to payType; an id not listed here leaves the previous value in
        // place.
        rpChongzhifangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_yue) {
                    payType = "1";
                } else if (checkedId == R.id.rb_weixin) {
                    //微信支付
                    payType = "2";
                } else if (checkedId == R.id.rb_zhifubao) {
                    //支付宝支付
                    payType = "3";
                }

            }
        });

        // Registration happens here, once per screen, so that wxPay's later sendReq goes through
        // an already registered API.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        tvDesc.setText("此项为支付红绿灯普法平台演员招募报名费。");
        // The amount is displayed exactly as given in the "money" extra; nothing is computed from
        // it.
        tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that a pay password set in ChangePayPasswordActivity is
        // seen as soon as the user comes back.
        getUserInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("支付报名费");
    }
    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The session header comes from the "session" preferences under "headers", or is an empty
        // string if none is stored; the parsed response replaces userInfoBean.
        OkHttpUtils.post().url(URL.USERMSG).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
            }
        });
    }

    @OnClick({R.id.tv_save,R.id.title_back_iv})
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
                // Either result of ClickUtil.isFastClick() leads to the same steps below: an empty
                // pay password opens the password screen, and otherwise payType picks the payment
                // route.
                if (ClickUtil.isFastClick()) {
                    // With no pay password set, the user is sent to create one, and payType is not
                    // looked at on this tap.
                    if (userInfoBean.getData().getPayPassword().equals("")) {
                        Intent intent = new Intent(BaomingfeiActivity.this, ChangePayPasswordActivity.class);
                        startActivity(intent);
                    } else {
                        if (payType.equals("1")) {
                            // Builds the balance password popup from a fresh layout on each tap,
                            // so a new EditText and new listeners are made every time.
                            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_paypassword, null, false);
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            ((TextView) contentView.findViewById(R.id.tv_title)).setText("支付密码");
                            EditText etInput = contentView.findViewById(R.id.et_context);
                            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                            // Empty input only shows a toast and returns before the dismiss, so
                            // the popup stays open for another try. Otherwise balancePay starts
                            // and the popup closes at once, without waiting for the server.
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtil.isFastClick()) {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(BaomingfeiActivity.this, "请输入支付密码！");
                                            return;
                                        }
                                        balancePay(etInput.getText().toString());
                                    } else {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(BaomingfeiActivity.this, "请输入支付密码！");
                                            return;
                                        }
                                        balancePay(etInput.getText().toString());
                                    }
                                    popupWindow.dismiss();
                                }
                            });
                            // The field is assigned after the listeners are set, but they read it
                            // only when tapped, and by then it holds this popup.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView)
                                    .showLocation(this, llParent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);


                        } else if (payType.equals("2")) {
                            // WeChat route; the payment request is sent only after the server
                            // returns the order fields.
                            wxPay();
                        } else if (payType.equals("3")) {
                            // Alipay route; the server's order string is handed to PayTask.
                            pay();
                        }

                    }
                } else {

                    if (userInfoBean.getData().getPayPassword().equals("")) {
                        Intent intent = new Intent(BaomingfeiActivity.this, ChangePayPasswordActivity.class);
                        startActivity(intent);
                    } else {


                        if (payType.equals("1")) {
                            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_paypassword, null, false);
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            ((TextView) contentView.findViewById(R.id.tv_title)).setText("支付密码");
                            EditText etInput = contentView.findViewById(R.id.et_context);
                            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtil.isFastClick()) {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(BaomingfeiActivity.this, "请输入支付密码！");
                                            return;
                                        }
                                        balancePay(etInput.getText().toString());
                                    } else {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(BaomingfeiActivity.this, "请输入支付密码！");
                                            return;
                                        }
                                        balancePay(etInput.getText().toString());
                                    }
                                    popupWindow.dismiss();
                                }
                            });
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView)
                                    .showLocation(this, llParent, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);


                        } else if (payType.equals("2")) {
                            wxPay();
                        } else if (payType.equals("3")) {
                            pay();
                        }

                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for an Alipay order string for this order number, then pays with it.
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
     * map reaches the main thread as message 3 on mHandler.
     */
    private void pay() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.PAYLITTLEACTOR)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addParams("orderNumber", getIntent().getStringExtra("orderNumber"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(BaomingfeiActivity.this);
                                // Blocks this worker thread until the Alipay flow returns its
                                // result map.
                                Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                                Message msg = new Message();
                                msg.what = 3;
                                msg.obj = result;
                                // The dialogs in mHandler need the main thread, so the result
                                // travels there as a message rather than being shown from this
                                // thread.
                                mHandler.sendMessage(msg);

                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        // The screen stays open for the result dialog, whose button closes it.
                    }
                });
    }

    /**
     * Asks the server for WeChat order fields and copies them into a PayReq; packageValue is the
     * fixed "Sign=WXPay" used by the WeChat app-pay request, and the timestamp is turned into a
     * String by concatenation. The screen closes right after sendReq, so nothing here waits for
     * the WeChat result.
     */
    private void wxPay() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.PAYLITTLEACTOR)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addParams("orderNumber", getIntent().getStringExtra("orderNumber"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // Response fields are copied one to one into the request; an empty data
                        // object here makes the getters below fail.
                        WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);

                        PayReq request = new PayReq();
                        request.appId = wechatPayBean.getData().getAppid();
                        request.partnerId = wechatPayBean.getData().getPartnerid();
                        request.prepayId = wechatPayBean.getData().getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wechatPayBean.getData().getNoncestr();
                        request.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                        request.sign = wechatPayBean.getData().getSign();
                        msgApi.sendReq(request);
                        finish();
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 3, the Alipay result posted by pay(), is handled.
            switch (msg.what) {
                case 3:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Decides which dialog to show. 9000 shows "支付成功！", 4000 "支付失败！" and 6001
                    // "支付取消！". Each dialog cannot be cancelled, and its button both dismisses it
                    // and closes the screen. Any other status shows nothing, and the screen stays
                    // open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        myDialog = new AlertDialog(BaomingfeiActivity.this).builder();
                        try {
                            myDialog.setGone()
                                    .setTitle("提示").setCancelable(false)
                                    .setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        myDialog = new AlertDialog(BaomingfeiActivity.this).builder();
                        try {
                            myDialog.setGone()
                                    .setTitle("提示")
                                    .setMsg("支付失败！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        myDialog = new AlertDialog(BaomingfeiActivity.this).builder();
                        try {
                            myDialog.setGone()
                                    .setTitle("提示")
                                    .setMsg("支付取消！").setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    break;
            }
        }
    };

    /**
     * Pays from the account balance, sending the typed password with the same order parameters as
     * the other routes. Reaching onResponse is enough to show the success toast and close the
     * screen; the body is not read here.
     */
    private void balancePay(String payPassword) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.PAYLITTLEACTOR)
                .addParams("payType", payType)
                .addParams("payPassword", payPassword)
                .addParams("appType", "1")
                .addParams("orderNumber", getIntent().getStringExtra("orderNumber"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(BaomingfeiActivity.this, "支付成功！");
                        finish();
                    }
                });
    }
}
