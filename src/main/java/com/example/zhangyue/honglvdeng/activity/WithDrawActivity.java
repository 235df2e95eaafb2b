/*
 * Lets the user request a cash withdrawal. On start, getDesc posts to the settings endpoint, keeps
 * the parsed bean and shows the minimum amount and fee percentage from it. On save, the amount
 * text is checked against a number pattern and that minimum, then a popup asks for the payment
 * password, and confirming posts the amount and password through withDraw, whose response shows a
 * toast and closes the screen. Both requests send the "headers" value stored in the "session"
 * preferences as the authorization header. The popupWindow field is shared between the code that
 * builds the popup and the listeners that later dismiss it.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.WithDrawDescBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class WithDrawActivity extends BaseActicvity {

    @BindView(R.id.tv_tixianjine)
    EditText tvTixianjine;
    @BindView(R.id.tv_xiane)
    TextView tvXiane;
    @BindView(R.id.tv_shouxufei)
    TextView tvShouxufei;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Parsed settings response. It is null until getDesc's callback runs, and the save handler
     * reads the minimum from it.
     */
    private WithDrawDescBean withDrawDescBean;
    /**
     * Last popup shown. Its close and confirm listeners dismiss whatever this field holds at the
     * moment of the click.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout llParent;
    @BindView(R.id.rl_zhenshixingming)
    AutoLinearLayout rlZhenshixingming;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        // Starts the settings request. The limit and fee labels keep their layout text until the
        // response arrives.
        getDesc();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("提现");
    }

    /**
     * Both the title back icon and the save button are routed here by the ButterKnife binding, and
     * the switch tells them apart by view id.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_save:
                // Empty or non-numeric input (such as ".") is rejected before parseFloat below sees
                // the text, and nothing is checked until getDesc() has loaded the minimum.
                if (!tvTixianjine.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                    ToastUtils.showLong(this, "请输入提现金额！");
                } else if (withDrawDescBean == null) {
                    break;
                } else if (Float.parseFloat(tvTixianjine.getText().toString()) < withDrawDescBean.getData().getExtractLowest()) {
                    ToastUtils.showLong(this, "提现最低限额" + withDrawDescBean.getData().getExtractLowest() + "元");

                } else {
                    // Either result of ClickUtil.isFastClick() leads to the same popup
                    // construction in both branches.
                    if (ClickUtil.isFastClick()) {
                        // Inflated without a parent because the PopupWindow supplies the
                        // container.
                        View customView = LayoutInflater.from(this).inflate(R.layout.pop_change_paypassword, null, false);
                        customView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        TextView title = (TextView) customView.findViewById(R.id.tv_title);
                        title.setText("支付密码");
                        EditText etInput = customView.findViewById(R.id.et_context);
                        TextView tvConfirm = customView.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both branches run the same empty-password check and request.
                                if (ClickUtil.isFastClick()) {
                                    // An empty password returns before dismiss(), so the popup
                                    // stays open for another try.
                                    if (etInput.getText().toString().equals("")){
                                        ToastUtils.showLong(WithDrawActivity.this,"请输入支付密码！");
                                        return;
                                    }
                                    // The amount is read again from the field when confirm is
                                    // pressed, not when save was pressed.
                                    withDraw(tvTixianjine.getText().toString(), etInput.getText().toString());
                                } else {
                                    if (etInput.getText().toString().equals("")){
                                        ToastUtils.showLong(WithDrawActivity.this,"请输入支付密码！");
                                        return;
                                    }
                                    withDraw(tvTixianjine.getText().toString(), etInput.getText().toString());
                                }
                                // Dismissed right after the request starts, before its response.
                                // The outcome only appears later as the toast and finish() in
                                // withDraw.
                                popupWindow.dismiss();
                            }
                        });

                        // Assigned before the popup can be clicked, so the close and confirm
                        // listeners created above find it set.
                        popupWindow = PopWindowUtil
                                .getInstance()
                                .makePopupWindowAllWrap(customView)
                                .showLocation(this, llParent, Gravity.CENTER);
                    } else {
                        // Builds the same password dialog as the branch above, with identical
                        // listeners.
                        View customView = LayoutInflater.from(this).inflate(R.layout.pop_change_paypassword, null, false);
                        customView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        TextView title = (TextView) customView.findViewById(R.id.tv_title);
                        title.setText("支付密码");
                        EditText etInput = customView.findViewById(R.id.et_context);
                        TextView tvConfirm = customView.findViewById(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtil.isFastClick()) {
                                    if (etInput.getText().toString().equals("")){
                                        ToastUtils.showLong(WithDrawActivity.this,"请输入支付密码！");
                                        return;
                                    }
                                    withDraw(tvTixianjine.getText().toString(), etInput.getText().toString());
                                } else {
                                    if (etInput.getText().toString().equals("")){
                                        ToastUtils.showLong(WithDrawActivity.this,"请输入支付密码！");
                                        return;
                                    }
                                    withDraw(tvTixianjine.getText().toString(), etInput.getText().toString());
                                }
                                popupWindow.dismiss();
                            }
                        });

                        popupWindow = PopWindowUtil
                                .getInstance()
                                .makePopupWindowAllWrap(customView)
                                .showLocation(this, llParent, Gravity.CENTER);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a non-cancellable progress dialog. The response callback dismisses it and then fills
     * in the labels, so a slow response blocks the screen until it arrives.
     */
    private void getDesc() {
        LoadingCustom.showprogress(WithDrawActivity.this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.SETTINGEXTRACTCASH)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {

                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        Gson gson = new Gson();
                        // Replaces the bean on every response. The minimum read here is the one
                        // the save handler compares against.
                        withDrawDescBean = gson.fromJson(response, WithDrawDescBean.class);
                        tvXiane.setText("提现最低限额" + withDrawDescBean.getData().getExtractLowest() + "元");
                        // With a poundage of 5, the label reads the deduction text with "5%".
                        tvShouxufei.setText("提现实际到账金额自动扣除" + withDrawDescBean.getData().getExtractPoundage() + "%的手续费。");
                    }
                });
    }

    /**
     * The money argument is the raw field text that already passed the pattern and minimum checks.
     * It is sent as extractCash alongside payPassword.
     */
    private void withDraw(String money, String paypassword) {
        LoadingCustom.showprogress(WithDrawActivity.this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.CASH)
                .addParams("extractCash", money)
                .addParams("payPassword", paypassword)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The success toast and finish() run for any response that reaches
                        // onResponse. The body is not parsed.
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(WithDrawActivity.this, "提现申请成功");
                        // When this screen was opened from WodezhanghuActivity, finishing returns
                        // there, and its onResume fetches the balance again.
                        finish();
                    }
                });
    }
}
