/*
 * Lists points detail records page by page and shows the balance passed in the "money" extra.
 * initView loads page 1 and registers pull-to-refresh, which resets page to 1, and load-more,
 * which increments it. Both then call getList. getList posts the page number, and its callback
 * rebuilds or extends the shared list and hands it to the adapter, creating the adapter on the
 * first answer.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.JifenmingxkDetailAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.JifenmingxiBean;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class JiFenmingxiActivity extends BaseActicvity {
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private JifenmingxkDetailAdapter balanceDetailAdapter;
    /**
     * The page sent as pageNum, starting at 1. The callback reads it to choose between replacing
     * the list and appending to it.
     */
    private int page = 1;
    /**
     * One list is given to the adapter and refilled in place on each answer.
     */
    private ArrayList<JifenmingxiBean.DataBean> list = new ArrayList<>();

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initView() {
        getList();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator is closed at once, and the loading dialog opened by getList
                // shows progress instead.
                refresh.finishRefresh();
                page = 1;
                getList();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Going from page 1 to 2 sends pageNum=2, and that answer's records are appended
                // after the first page's.
                page++;
                getList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume from the launching intent's "money" extra, not from the list answer.
        tvBalanceMoney.setText(getIntent().getStringExtra("money"));
    }

    @Override
    protected void initTitle() {
        titleTV.setText("积分明细");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void getList() {
        // Not cancelable. It is closed as soon as the callback runs.
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post()
                .url(URL.GETPOINTSURPLUSDETAIL)
                .addParams("pageNum", "" + page)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                JifenmingxiBean jifenmingxiBean = new Gson().fromJson(response, JifenmingxiBean.class);
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(jifenmingxiBean.getData());
                // The adapter is made on the first answer and reused afterwards. It is handed the
                // same list and told to redraw.
                if (balanceDetailAdapter == null) {
                    balanceDetailAdapter = new JifenmingxkDetailAdapter(list, JiFenmingxiActivity.this);
                    lvList.setAdapter(balanceDetailAdapter);
                } else {
                    balanceDetailAdapter.setList(list);
                    balanceDetailAdapter.notifyDataSetChanged();
                }

            }
        });
    }
}
