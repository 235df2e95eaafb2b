/*
 * Shows a web page inside the app: the address comes from the "url" string extra of the starting
 * intent and is loaded into the bound WebView. The title bar is set to a fixed caption, and its
 * back icon closes the screen.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;

/**
 * 首页轮播图详情：用WebView打开轮播图的链接（HomeFragment传入的"url"）
 */
public class GameWebActivity extends BaseActicvity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_game_web;
    }

    @Override
    protected void initView() {
        // Both settings are applied before loadUrl, so the first page already runs with JavaScript
        // and stays in this WebView.
        webView.getSettings().setJavaScriptEnabled(true);//加上这句话才能使用javascript方法
        webView.setWebViewClient(new WebViewClient());//如果不设置WebViewClient，请求会跳转系统浏览器
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("详情");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
