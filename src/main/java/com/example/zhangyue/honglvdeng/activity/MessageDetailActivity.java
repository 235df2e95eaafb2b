/*
 * Shows one information article. It fetches the item whose id came in the starting intent, fills
 * the title and date views from the parsed reply, and renders the article HTML in the embedded
 * WebView. initView only starts the request. Every view update happens later inside the response
 * callback, after the loading indicator is dismissed.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.os.Build;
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
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class MessageDetailActivity extends BaseActicvity {

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_date)
    TextView tvMessageDate;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Uses the same layout as NocationDetailActivity, so both screens bind the same view ids.
     */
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
                if (ClickUtil.isFastClick()) {
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Sends a GET for the article with the id extra and the stored "headers" value from the
     * "session" preferences, both read when the request is built. A missing preference gives an
     * empty authorization header.
     */
    private void getInfo() {
        LoadingCustom.showprogress(this,"正在加载",false);
        OkHttpUtils.get()
                .addParams("growInformationId",getIntent().getStringExtra("id"))
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .url(URL.GROWINFORMATION)
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        // The reply must be JSON matching ChengzhangzixunDetailBean with a
                        // non-null data object, since title, date and details are read from it
                        // without checks.
                        ChengzhangzixunDetailBean nocationBean = new Gson().fromJson(response, ChengzhangzixunDetailBean.class);
                        tvMessageTitle.setText(nocationBean.getData().getInformationTitle());
                        tvMessageDate.setText(nocationBean.getData().getUploadTime());
                        webView.getSettings().setJavaScriptEnabled(true);//加上这句话才能使用javascript方法
                        //启用支持javascript
                        webView.getSettings().setBuiltInZoomControls(true);//页面操作放大缩小
                        webView.getSettings().setDisplayZoomControls(false);//页面操作放大缩小按钮
                        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                        webView.setWebChromeClient(new WebChromeClient());
                        webView.setWebViewClient(new WebViewClient());//如果不设置WebViewClient，请求会跳转系统浏览器
                        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                        webView.getSettings().setBlockNetworkImage(false);   //解决图片不显示
                        // This call follows the earlier setBuiltInZoomControls(true), so zooming
                        // ends up off, together with setSupportZoom(false) below.
                        webView.getSettings().setBuiltInZoomControls(false);
                        webView.getSettings().setSupportZoom(false);
                        webView.getSettings().setTextZoom(100);
                        webView.getSettings().setDomStorageEnabled(true);
                        // Single-column layout reflows the page to the view width, and text zoom
                        // is held at 100% scale.
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//适应内容大小
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        }
                        String dataStr = nocationBean.getData().getInformationDetails();
                        // Inserts a width cap into every "<img" tag, e.g. <img src="a.png">
                        // becomes <img style="max-width:100%;height:auto" src="a.png">, so wide
                        // images shrink to the view width and keep their aspect ratio.
                        dataStr = dataStr.replace("<img", "<img style=\"max-width:100%;height:auto\""); //自适应图片
                        // With a null base URL, relative links in the article have nothing to
                        // resolve against, so images need absolute sources.
                        webView.loadDataWithBaseURL(null, dataStr, "text/html", "UTF-8", null);
                    }
                });
    }
}
