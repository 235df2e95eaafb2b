/*
 * Pays for an order whose number and amount arrive in the launching Intent, by one of three routes
 * picked with a radio group. The routes are a password popup, the WeChat OpenSDK and the Alipay
 * SDK. Each route posts orderNumber, payType and appType to URL.PAYENTRUST with the saved session
 * header, then uses the reply in its own way. onResume reloads the user profile each time, and the
 * pay button reads it to see whether a pay password exists. The Alipay route runs PayTask on a
 * worker thread and returns its result map to the main thread through mHandler, which shows the
 * outcome dialog.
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

public class WeiTuoPayActivity extends BaseActicvity {

    @BindView(R.id.tv_left_jiaoxuejibie)
    TextView tvLeftJiaoxuejibie;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_money)
    AutoLinearLayout llMoney;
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
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_parent)
    AutoRelativeLayout llParent;
    /**
     * Kept in step with the checked radio button as "1", "2" or "3". It is sent as the payType
     * parameter and also picks the branch in onViewClicked. It starts at "1", so that branch is
     * taken if the group's listener never fires.
     */
    private String payType = "1";
    /**
     * Replaced by getUserInfo on every resume; it holds no value until the first reply has been
     * parsed.
     */
    private UserInfoBean userInfoBean;
    /**
     * The most recently shown password popup, kept so its close and confirm handlers can dismiss
     * it.
     */
    private PopupWindow popupWindow;
    /**
     * Set by pay() from the server reply and read on the worker thread as the order string passed
     * to payV2.
     */
    private AliPayBean aliPayBean;
    /**
     * Created and registered once in initView; wxPay sends its PayReq through it.
     */
    private IWXAPI msgApi;
    /**
     * The result dialog built by mHandler, kept in a field so its button handler can dismiss it.
     */
    private AlertDialog myDialog;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_vip_recharge;
    }

    @Override
    protected void initView() {
        // Maps each radio button to the payType code sent to the server. A checked id outside
        // these three leaves payType unchanged.
        rpChongzhifangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_yue) {
                    payType = "1";
                } else if (i == R.id.rb_weixin) {
                    payType = "2";
                } else if (i == R.id.rb_zhifubao) {
                    payType = "3";
                }
            }
        });
        tvDesc.setText("");
        // Registered here so the object is ready before any wxPay call sends through it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Shows the amount string from the caller exactly as passed; nothing here parses or
        // formats it.
        tvMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("支付委托费");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ChangePayPasswordActivity, so a pay
        // password set there is seen on the next tap.
        getUserInfo();
    }

    private void getUserInfo() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The token is read from the "session" preferences under "headers". An empty string is
        // sent when none is saved.
        OkHttpUtils.post().url(URL.USERMSG).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // The whole profile replaces the field, and onViewClicked later reads
                // getData().getPayPassword() from it.
                userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
            }
        });
    }


    @OnClick({R.id.title_back_iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_save:
                // A tap within 1 s of the previous one is ignored, so a double tap pays once.
                if (!ClickUtil.isFastClick()) {
                    // An empty pay password means none is set. The tap then opens the screen for
                    // setting one, and no payment request is made.
                    if (userInfoBean.getData().getPayPassword().equals("")) {
                        Intent intent = new Intent(this, ChangePayPasswordActivity.class);
                        startActivity(intent);
                    } else {
                        if (payType.equals("1")) {
                            // Inflated fresh on each tap, so each popup gets its own EditText and
                            // handlers.
                            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_change_paypassword, null, false);
                            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            TextView tvTitle = contentView.findViewById(R.id.tv_title);
                            tvTitle.setText("支付密码");
                            final EditText etInput = contentView.findViewById(R.id.et_context);
                            TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
                            // With an empty input, the toast is shown and the early return skips
                            // the dismiss. The popup stays open so the user can retry, as it does
                            // after a tap within 1 s of the previous one.
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!ClickUtil.isFastClick()) {
                                        if (etInput.getText().toString().equals("")) {
                                            ToastUtils.showLong(WeiTuoPayActivity.this, "请输入支付密码！");
                                            return;
                                        } else {
                                            // The popup is dismissed right after this request is
                                            // queued, without waiting for the reply.
                                            balancePay(etInput.getText().toString());
                                        }
                                        popupWindow.dismiss();
                                    }
                                }
                            });
                            // Centred over the root layout; the returned window is stored so the
                            // handlers above can dismiss it.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowAllWrap(contentView).showLocation(this, llParent, Gravity.CENTER);
                        } else if (payType.equals("2")) {
                            // WeChat route: the server reply supplies the signed fields for
                            // PayReq.
                            wxPay();
                        } else if (payType.equals("3")) {
                            // Alipay route: the server reply supplies the order string for
                            // PayTask.
                            pay();
                        }
                    }
                }
                break;
        }
    }

    private void pay() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.PAYENTRUST)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addParams("orderNumber",getIntent().getStringExtra("orderNumber"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // Parsed into a field rather than a local so the runnable below can read it.
                aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
        /*
         * 这里调用支付宝接口
         * */
                        PayTask alipay = new PayTask(WeiTuoPayActivity.this);
                        // payV2 waits for the user to finish in the Alipay flow, which is why it
                        // runs off the main thread. The true argument asks the SDK to show its own
                        // loading indicator.
                        Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);
                        Message msg = new Message();
                        // mHandler acts only on what = 3; the result map travels in obj.
                        msg.what = 3;
                        msg.obj = result;
                        // Posting through mHandler moves the result back to the main thread, where
                        // the dialog can be shown.
                        mHandler.sendMessage(msg);
                    }
                };
                // 在子线程中调用支付
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                // The screen stays open for the result dialog, and closes when its 确定 is tapped.

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3: {
                    // PayResult wraps the SDK result map, and only its resultStatus is read here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Each handled status builds a dialog that cannot be cancelled. Its 确定
                        // button closes both the dialog and the screen, so the user must
                        // acknowledge the result.
                        myDialog = new AlertDialog(WeiTuoPayActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setCancelable(false)
                                    .setMsg("支付成功！")
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            myDialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } catch (Exception e) {
                            // Any exception from building or showing the dialog is only logged,
                            // and the screen stays open.
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        myDialog = new AlertDialog(WeiTuoPayActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付失败！")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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

                        myDialog = new AlertDialog(WeiTuoPayActivity.this).builder();
                        try {
                            myDialog.setGone().setTitle("提示").setMsg("支付取消！")
                                    .setCancelable(false)
                                    .setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void wxPay() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.PAYENTRUST)
                .addParams("payType", payType)
                .addParams("appType", "1")
                .addParams("orderNumber",getIntent().getStringExtra("orderNumber"))
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);

                PayReq request = new PayReq();

                // Every field except packageValue is copied from the data object in the reply.
                request.appId = wechatPayBean.getData().getAppid();

                request.partnerId = wechatPayBean.getData().getPartnerid();

                request.prepayId = wechatPayBean.getData().getPrepayid();

                // packageValue is a fixed value, not taken from the reply.
                request.packageValue = "Sign=WXPay";

                request.nonceStr = wechatPayBean.getData().getNoncestr();

                // PayReq holds the timestamp as a String, so the value is converted by
                // concatenation with "".
                request.timeStamp = wechatPayBean.getData().getTimestamp() + "";

                request.sign = wechatPayBean.getData().getSign();

                msgApi.sendReq(request);
                // The screen closes as soon as the request is handed to WeChat, so this activity
                // does not receive the payment outcome.
                finish();
            }
        });
    }

    private void balancePay(String pwd) {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.PAYENTRUST)
                .addParams("payType", payType)
                .addParams("payPassword", pwd)
                .addParams("orderNumber",getIntent().getStringExtra("orderNumber"))
                .addParams("appType", "1")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // The reply body is not parsed. Reaching onResponse shows 支付成功！ and closes the
                // screen.
                ToastUtils.showLong(WeiTuoPayActivity.this, "支付成功！");
                finish();
            }

        });
    }
}
