/*
 * Shows one information article fetched by the id in the starting intent. It writes the title and
 * date into text views and renders the article HTML twice: as styled text in a TextView and as a
 * page in the embedded WebView. initView only starts the request, and all view updates happen in
 * the response callback once the loading indicator is dismissed.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.ChengzhangzixunDetailBean;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.example.zhangyue.honglvdeng.util.URLImageParser;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class NocationDetailActivity extends BaseActicvity {

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_date)
    TextView tvMessageDate;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_nocation_detail;
    }

    @Override
    protected void initView() {
        getInfo();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("资讯详情");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getInfo() {
        LoadingCustom.showprogress(this,"正在加载",false);
        // The request carries the session token stored under "headers" in the "session"
        // preferences. A missing preference gives an empty authorization header, and the id extra
        // is read when the request is built.
        OkHttpUtils.get()
                .addParams("growInformationId",getIntent().getStringExtra("id"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.GROWINFORMATION)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ChengzhangzixunDetailBean nocationBean = new Gson().fromJson(response, ChengzhangzixunDetailBean.class);
                        tvMessageTitle.setText(nocationBean.getData().getInformationTitle());
                        tvMessageDate.setText(nocationBean.getData().getUploadTime());
                        // Html.fromHtml turns the article into spanned text; image tags are handed
                        // to a URLImageParser created on tvMessageContent, which supplies their
                        // drawables.
                        tvMessageContent.setText(Html.fromHtml(nocationBean.getData().getInformationDetails(), new URLImageParser(tvMessageContent), null));
                        webView.getSettings().setJavaScriptEnabled(true);//加上这句话才能使用javascript方法
                        //启用支持javascript
                        webView.getSettings().setBuiltInZoomControls(true);//页面操作放大缩小
                        webView.getSettings().setDisplayZoomControls(false);//页面操作放大缩小按钮
                        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.setWebViewClient(new WebViewClient());//如果不设置WebViewClient，请求会跳转系统浏览器
                        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                        webView.getSettings().setBlockNetworkImage(false);   //解决图片不显示

                        // setMixedContentMode exists only from API 21, hence the version check;
                        // compatibility mode lets some plain-HTTP resources load in a secure page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        String dataStr = nocationBean.getData().getInformationDetails();
                        // Every "<img" gains an inline width cap, e.g. <img src="b.jpg"> becomes
                        // <img style="max-width:100%;height:auto" src="b.jpg">, so images fit the
                        // view width at their own aspect ratio.
                        dataStr = dataStr.replace("<img", "<img style=\"max-width:100%;height:auto\""); //自适应图片
                        // With a null base URL, relative image or link paths in the article have
                        // no page to resolve against.
                        webView.loadDataWithBaseURL(null, dataStr, "text/html", "UTF-8", null);
                    }
                });
    }
}
