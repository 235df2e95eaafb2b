/*
 * Shows the account's balance and its entry history page by page. The balance from the "money"
 * extra is shown as it arrives, and page 1 is fetched at startup. Pull-to-refresh resets to page
 * 1, while load-more advances the page before fetching again. Every fetch goes through
 * getBalanceDetail, whose callback clears the shared list on page 1, appends the page's entries
 * and then either creates the adapter or pushes the list into it. The page field is read when the
 * response arrives, not when the request is sent.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.BalanceDetailAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.ZhanghumingxiBean;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 账户明细
 */

public class ZhanghumingxiActivity extends BaseActicvity {

    /**
     * Stays null until the first response arrives, which creates it once.
     */
    private BalanceDetailAdapter balanceDetailAdapter;
    /**
     * Collects entries across pages; the same list instance is handed to the adapter.
     */
    private ArrayList<ZhanghumingxiBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number, sent as pageNum.
     */
    private int page = 1;

    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {
        // The amount is shown exactly as passed, without any formatting.
        String money =getIntent().getStringExtra("money");
        tvBalanceMoney.setText(money);
        getBalanceDetail();

        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull spinner stops at once, and the progress dialog covers the wait instead.
                refresh.finishRefresh();
                page = 1;
                getBalanceDetail();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // The page is advanced before the request. For example, after pages 1 and 2 have
                // loaded, load-more sends pageNum=3.
                page++;
                getBalanceDetail();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("账户明细");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the current page number with the session authorization header and appends the returned
     * entries to the list, which page 1 replaces.
     */
    private void getBalanceDetail() {
        LoadingCustom.showprogress(ZhanghumingxiActivity.this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.EXTRACTDETAIL)
                .addParams("pageNum", "" +page)
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ZhanghumingxiBean zhanghumingxiBean = new Gson().fromJson(response, ZhanghumingxiBean.class);
                        // Only a page-1 response replaces the list. Other pages append to what has
                        // already loaded.
                        if (page == 1) {
                            list.clear();
                        }
                        // A page with no entries leaves the list unchanged.
                        list.addAll(zhanghumingxiBean.getData());
                        if (balanceDetailAdapter == null) {
                            balanceDetailAdapter = new BalanceDetailAdapter(list, ZhanghumingxiActivity.this);
                            lvList.setAdapter(balanceDetailAdapter);
                        } else {
                            // The adapter gets the same list it already holds, and
                            // notifyDataSetChanged redraws the rows.
                            balanceDetailAdapter.setList(list);
                            balanceDetailAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

}
