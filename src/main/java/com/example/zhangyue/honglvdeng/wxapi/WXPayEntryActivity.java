/*
 * Shows the outcome of a WeChat Pay payment. On start, initView creates the WeChat API object and
 * passes it the launching intent. The API then calls back onReq or onResp on this activity. onResp
 * swaps the icon and text of the result layout according to the error code. A later intent
 * delivered through onNewIntent goes through the same path. The buttons either close the screen or
 * open the account detail screen and then close.
 */
package com.example.zhangyue.honglvdeng.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.ZhanghumingxiActivity;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActicvity implements IWXAPIEventHandler {

    @BindView(R.id.iv_pay_reult)
    ImageView ivPayReult;
    @BindView(R.id.tv_pay_reult)
    TextView tvPayReult;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Created in initView and reused in onNewIntent, so initView must have run before a new intent
     * arrives.
     */
    private IWXAPI api;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        titleTV.setText("支付结果");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passing this activity as the handler is what routes the payment result back into onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one and not the
        // original launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("支付结果", baseReq.getType() + "");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("支付结果", baseResp.errCode + "");
        // Responses of any other type leave the layout's default icon and text untouched.
        if (baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(baseResp.errCode==BaseResp.ErrCode.ERR_OK){
                ivPayReult.setBackgroundResource(R.mipmap.chenggong);
                tvPayReult.setText("恭喜您支付成功!");
            }else if(baseResp.errCode==BaseResp.ErrCode.ERR_COMM){
                ivPayReult.setBackgroundResource(R.mipmap.zhifushibai);
                tvPayReult.setText("支付失败!");
            }else if(baseResp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
                ivPayReult.setBackgroundResource(R.mipmap.zhifushibai);
                tvPayReult.setText("支付取消!");
            }
        }
    }

    /**
     * The back icon also has the listener set in initView; either path only finishes the activity.
     */
    @OnClick({R.id.title_back_iv, R.id.tv_confirm,R.id.tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_confirm:
                finish();
                break;
            case R.id.tv_order:
                // 查看订单: the account detail lists the user's payments
                Intent intent = new Intent(this, ZhanghumingxiActivity.class);
                startActivity(intent);
                // Finishing after starting the account screen means pressing back from there skips
                // this result page.
                finish();
                break;
        }
    }
}
