/*
 * Shows one notice passed in by the starting intent. Its title and time go to two TextViews, and
 * its HTML content is rendered in a WebView. The bean is read from a Bundle inside the intent, so
 * the caller must supply both the bundle and the serialized item.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GonggaoBean;

/**
 * 公告详情：显示NocationActivity传来的一条公告（标题、日期、内容）
 */
public class GonggaoDetailActivity extends BaseActicvity {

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
        // NocationActivity puts the item under "nocation" inside the "bundle" extra.
        GonggaoBean.DataBean bean = (GonggaoBean.DataBean) getIntent().getBundleExtra("bundle").getSerializable("nocation");
        tvMessageTitle.setText(bean.getNoticeTitle());
        tvMessageDate.setText(bean.getNoticeTime());
        // 内容是HTML，和资讯详情一样放进WebView
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
        // With a null base URL the HTML string is rendered directly, and the encoding arguments
        // match the default set just above.
        webView.loadDataWithBaseURL(null, bean.getNoticeContent(), "text/html", "UTF-8", null);
    }

    @Override
    protected void initTitle() {
        titleTV.setText("公告详情");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
