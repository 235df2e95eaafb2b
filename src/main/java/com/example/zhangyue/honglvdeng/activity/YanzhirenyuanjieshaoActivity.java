/*
 * Shows one cast or crew member's profile. When the view is set up, a progress dialog opens and
 * the actor record for the "actorId" intent extra is requested with the stored session header. The
 * response then fills the round avatar, the role label, the name and an HTML synopsis shown in a
 * WebView. The generated YanzhirenyuanjieshaoActivity_ViewBinding class in this package injects
 * the annotated view fields, and tapping the back icon finishes the activity.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.YanzhirenyuanjieshaoBean;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;

/**
 * 演职人员介绍
 */

public class YanzhirenyuanjieshaoActivity extends BaseActicvity {

    @BindView(R.id.iv_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_neirongjianjie)
    WebView tvNeirongjianjie;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_yanyuanrenjianjieshao;
    }

    @Override
    protected void initView() {
        getInfo();
    }

    @Override
    protected void initTitle() {
    titleTV.setText("演职人员介绍");
    }


    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }


    /**
     * Sends a single GET and does all UI filling inside the callback, so the views stay at their
     * layout defaults until a response arrives.
     */
    private void getInfo() {
        LoadingCustom.showprogress(YanzhirenyuanjieshaoActivity.this, "正在加载", false);
        GetBuilder getBuilder = OkHttpUtils
                .get()
                .url(URL.VIDEOGETACTOR);
        getBuilder.addParams("actorId", getIntent().getStringExtra("actorId"));
        // The token is read from the "session" preferences under "headers"; with nothing stored
        // the header is sent as an empty string.
        getBuilder.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The dialog is dismissed before parsing, so it is already gone even if
                        // the JSON cannot be mapped.
                        LoadingCustom.dismissprogress();
                        YanzhirenyuanjieshaoBean actorBean = new Gson().fromJson(response, YanzhirenyuanjieshaoBean.class);
                        // If the picture fails to load, Glide shows the zixunjiazai mipmap
                        // instead.
                        Glide.with(YanzhirenyuanjieshaoActivity.this)
                                .load(actorBean.getData().getActorPic())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.zixunjiazai))
                                .into(ivIcon);
                        // Maps the identity code to a role name, for example "2" gives 导演. Any
                        // code outside "1" to "6" leaves the label with whatever text the layout
                        // gave it.
                        if (actorBean.getData().getActorIdentity().equals("1")) {
                            tvZhiwei.setText("出品人");
                        } else if (actorBean.getData().getActorIdentity().equals("2")) {
                            tvZhiwei.setText("导演");
                        } else if (actorBean.getData().getActorIdentity().equals("3")) {
                            tvZhiwei.setText("编剧");
                        } else if (actorBean.getData().getActorIdentity().equals("4")) {
                            tvZhiwei.setText("摄像");
                        } else if (actorBean.getData().getActorIdentity().equals("5")) {
                            tvZhiwei.setText("化妆");
                        } else if (actorBean.getData().getActorIdentity().equals("6")) {
                            tvZhiwei.setText("演员");
                        }
                        tvName.setText(actorBean.getData().getActorName());
                        // The WebView is configured on every response, before the synopsis is
                        // loaded into it.
                        tvNeirongjianjie.getSettings().setJavaScriptEnabled(true);
                        // Pinch zoom works, but the on-screen zoom buttons are hidden by the next
                        // line.
                        tvNeirongjianjie.getSettings().setBuiltInZoomControls(true);
                        tvNeirongjianjie.getSettings().setDisplayZoomControls(false);
                        tvNeirongjianjie.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条一点空间
                        tvNeirongjianjie.setWebChromeClient(new WebChromeClient());
                        // With a plain WebViewClient set, links tapped in the synopsis open inside
                        // this WebView instead of being handed to a browser.
                        tvNeirongjianjie.setWebViewClient(new WebViewClient());
                        tvNeirongjianjie.getSettings().setDefaultTextEncodingName("UTF-8");
                        tvNeirongjianjie.getSettings().setBlockNetworkImage(false); //解决图片不显示

                        // setMixedContentMode exists only from API 21. Allowing all mixed content
                        // lets http images show inside the page.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)

                        {
                            tvNeirongjianjie.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }

                        String datas = actorBean.getData().getActorSynopsis();
                        // Adds an inline style to every image tag so images shrink to the WebView
                        // width and keep their aspect ratio. For example, <img src="a.jpg">
                        // becomes <img style="max-width:100%;height:auto" src="a.jpg">.
                        datas= datas.replace("<img", "<img " +
                                "style=\"max-width:100%;height:auto\"");
                        // A null base URL is passed, so the HTML is loaded as UTF-8 text with no
                        // page origin.
                        tvNeirongjianjie.loadDataWithBaseURL(null,datas, "text/html", "UTF-8", null);

                    }
                });
    }
    }
