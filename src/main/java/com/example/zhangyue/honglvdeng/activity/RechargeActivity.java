/*
 * Lets the user top up their account balance through WeChat Pay or Alipay. The radio group sets
 * payType ("2" for WeChat, "3" for Alipay) and the description text. The save button checks that
 * an amount was typed and calls recharge(), which posts the amount and payType to the recharge
 * URL. For WeChat, the response data becomes a PayReq sent through msgApi, which initView() must
 * already have created and registered, and the screen then closes. For Alipay, the order string is
 * paid on a new thread and the result map comes back to mHandler as message 3, which shows a
 * result dialog whose button closes the screen.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.AliPayBean;
import com.example.zhangyue.honglvdeng.bean.WechatPayBean;
import com.example.zhangyue.honglvdeng.util.AlertDialog;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PayResult;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.Map;

public class RechargeActivity extends BaseActicvity {
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.tv_chongzhijine)
    EditText tvChongzhijine;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rp_chongzhifangshi)
    RadioGroup rpChongzhifangshi;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Payment channel sent to the server and read again in recharge()'s callback to choose how to
     * parse the response. It starts as "2", the WeChat value, until the radio group changes it.
     */
    private String payType = "2";
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI msgApi;
    /**
     * Holds the result dialog so the button listener can dismiss the same instance it was built
     * from. It is reassigned each time a result is shown.
     */
    private AlertDialog myDialog;
    /**
     * Kept in a field so the pay thread's Runnable can read the parsed order data after recharge()
     * has returned.
     */
    private AliPayBean aliPayBean;

    /**
     * 支付宝
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The handler is created while the activity is constructed, so this runs on the UI thread
        // even though payV2 returned on a worker thread. That is why the dialogs can be built
        // here.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 3 is the what value set by the Alipay pay thread in recharge(); any other
                // message falls to default and is ignored.
                case 3:
                    // The cast holds because msg.obj is the map that payV2 returned in recharge().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    // Only 9000, 4000 and 6001 lead to a dialog. Any other status shows nothing
                    // and leaves the screen open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        myDialog = new AlertDialog(RechargeActivity.this).builder();
                        // An exception while building or showing the dialog is printed and
                        // swallowed, so the screen then stays open with no dialog.
                        try {
                            // setCancelable(false) leaves the 确定 button as the only way out, and
                            // that button also finishes the activity.
                            myDialog.setGone().setTitle("提示")
                                    .setCancelable(false)
                                    .setMsg("支付成功！").setPositiveButton("确定", R.color.black, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    myDialog.dismiss();
                                    finish();
                                }
                            }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {

                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "4000")) {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            myDialog = new AlertDialog(RechargeActivity.this).builder();
                            // Same pattern as the success branch, with the failure text; errors
                            // are printed and the screen stays open.
                            try {
                                myDialog.setGone().setTitle("提示").setMsg("支付失败！").setCancelable(false).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            myDialog = new AlertDialog(RechargeActivity.this).builder();
                            try {
                                // Cancel case: same non-cancelable dialog, and its button likewise
                                // closes the screen.
                                myDialog.setGone().setTitle("提示").setMsg("支付取消！").setCancelable(false).setPositiveButton("确定", R.color.black, new View.OnClickListener() {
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
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        // Maps each radio id to its description text and payType value; a checked id matching
        // neither button changes nothing.
        rpChongzhifangshi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_weixin) {
                    tvDesc.setText("通过微信充值到您的账户余额下，可用余额购买VIP会员等操作。");
                    payType = "2";
                } else if (checkedId == R.id.rb_zhifubao) {
                    tvDesc.setText("通过支付宝充值到您的账户余额下，可用余额购买VIP会员等操作。");
                    payType = "3";
                }
            }
        });
        // Created here, before any click, because recharge() sends the WeChat PayReq through this
        // instance.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initTitle() {
        titleTV.setText("充值");

    }

    @OnClick({R.id.title_back_iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_save:
                // Whichever way ClickUtil.isFastClick() answers, the same check runs: an empty
                // amount shows a toast, and any other text goes to recharge().
                if (ClickUtil.isFastClick()) {
                    // Only emptiness is tested here; the text is posted exactly as typed, with no
                    // numeric parsing in this class.
                    if (tvChongzhijine.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入充值金额！");
                    } else {
                        recharge();
                    }
                } else {
                    if (tvChongzhijine.getText().toString().equals("")) {
                        ToastUtils.showLong(this, "请输入充值金额！");
                    } else {
                        recharge();
                    }
                }
                break;
        }
    }


    private void recharge() {
        // Shown before the request; onResponse dismisses it as its first step.
        LoadingCustom.showprogress(this, "正在加载", false);

        OkHttpUtils
                .post()
                .url(URL.RECHARGE)
                .addParams("appType", "1")
                .addParams("money", tvChongzhijine.getText().toString())
                .addParams("payType", payType)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", "")).build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // payType is read when the response arrives, not when the request was
                        // sent, so it reflects the radio selection at that moment.
                        if (payType.equals("2")) {
                            WechatPayBean wechatPayBean = new Gson().fromJson(response, WechatPayBean.class);
                            // Fields are copied one to one from the server's data object.
                            // packageValue is the fixed "Sign=WXPay", and timeStamp is turned into
                            // a string by concatenation.
                            PayReq request = new PayReq();
                            request.appId = wechatPayBean.getData().getAppid();
                            request.partnerId = wechatPayBean.getData().getPartnerid();
                            request.prepayId = wechatPayBean.getData().getPrepayid();
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = wechatPayBean.getData().getNoncestr();
                            request.timeStamp = wechatPayBean.getData().getTimestamp() + "";
                            request.sign = wechatPayBean.getData().getSign();
                            msgApi.sendReq(request);
                            // WeChat shows its result on WXPayEntryActivity, so this screen closes
                            // as soon as payment is started.
                            finish();
                        } else if (payType.equals("3")) {
                            // Stored in the field rather than a local so the Runnable below can
                            // reach it.
                            aliPayBean = new Gson().fromJson(response, AliPayBean.class);
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    // payV2 runs on this new thread, not the UI thread. The map it
                                    // returns is wrapped in message 3 so the dialog work happens
                                    // back in mHandler.
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    Map<String, String> result = alipay.payV2(aliPayBean.getData(), true);

                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            // The screen stays open for the result dialog, whose button closes it.
                        }
                    }
                });
    }
}
