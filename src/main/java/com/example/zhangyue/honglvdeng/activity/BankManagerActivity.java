/*
 * Lets the user see and set the bank card bound to their account. initView loads the current card
 * when the page opens. The save button checks the three inputs in order and only then posts them.
 * Both requests go to URL.BANKCARD with the session authorization header and show a progress
 * dialog. Both pass the raw response to showBankCard, the only place the card text changes.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

//银行卡管理：显示已绑定的银行卡，填写持卡人、开户银行、卡号绑定银行卡
public class BankManagerActivity extends BaseActicvity {

    /**
     * Bound by BankManagerActivity_ViewBinding; tvBankCard shows the card summary, and the three
     * EditTexts feed bindBankCard.
     */
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_bank_manager;
    }

    @Override
    protected void initView() {
        getBankCard();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("银行卡管理");
    }

    @OnClick({R.id.title_back_iv, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_save:
                // Only the first empty field is reported.
                if (etRealName.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入持卡人姓名！");
                } else if (etBankName.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入开户银行！");
                } else if (etCardNumber.getText().toString().equals("")) {
                    ToastUtils.showLong(this, "请输入银行卡号！");
                } else {
                    bindBankCard();
                }
                break;
        }
    }

    /**
     * Posts with no params: the answer's data is the bound card, or null when there is none.
     */
    private void getBankCard() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The header value is read from the "session" preferences under "headers"; when it is
        // absent, an empty string is sent.
        OkHttpUtils.post()
                .url(URL.BANKCARD)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // Runs when MyCallBack delivers a response string: the dialog is closed
                        // first, then the card text is redrawn from the response.
                        LoadingCustom.dismissprogress();
                        showBankCard(response);
                    }
                });
    }

    /**
     * 绑定银行卡: posts holder name, bank and card number; the answer's data is the bound card.
     */
    private void bindBankCard() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // Sends the EditText contents untrimmed as form params to the same URL the load uses.
        OkHttpUtils.post()
                .url(URL.BANKCARD)
                .addParams("realName", etRealName.getText().toString())
                .addParams("bankName", etBankName.getText().toString())
                .addParams("cardNumber", etCardNumber.getText().toString())
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // The toast does not read the response; whether a card was bound shows
                        // only in the text showBankCard draws from data.
                        ToastUtils.showLong(BankManagerActivity.this, "绑定成功！");
                        showBankCard(response);
                    }
                });
    }

    /**
     * Renders the card from response.data:
     * {"data":{"realName":"A","bankName":"B","cardNumber":"1"}} gives three lines, while a missing
     * or null data, or an empty cardNumber, gives the not-bound text.
     */
    private void showBankCard(String response) {
        try {
            // optJSONObject yields null when data is missing, JSON null or not an object; the next
            // check turns that into the not-bound text.
            JSONObject data = new JSONObject(response).optJSONObject("data");
            if (data == null || data.optString("cardNumber").equals("")) {
                tvBankCard.setText("暂未绑定银行卡");
            } else {
                tvBankCard.setText("持卡人：" + data.optString("realName")
                        + "\n开户银行：" + data.optString("bankName")
                        + "\n银行卡号：" + data.optString("cardNumber"));
            }
        } catch (JSONException e) {
            // Non-JSON input throws before any setText, so the previous card text stays on screen.
            e.printStackTrace();
        }
    }
}
