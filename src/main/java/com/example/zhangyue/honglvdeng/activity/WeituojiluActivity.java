/*
 * Shows records fetched page by page from URL.GETENTRUST in a pull-to-refresh list. Pulling down
 * resets page to 1 and pulling up advances it, and both call getList. Its callback either rebuilds
 * or extends the one list backing the adapter, then switches the empty view on or off from that
 * list's size.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.WeituojiluAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.WeituojiluBean;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class WeituojiluActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Page number for the next request; when it is 1, the reply rebuilds the list.
     */
    private int page = 1;
    /**
     * The adapter receives this same list object, and replies clear or extend it in place.
     */
    private ArrayList<WeituojiluBean.DataBean> list = new ArrayList<>();
    /**
     * Null until the first reply that has rows, which creates it.
     */
    private WeituojiluAdapter weituojiluAdapter;
    @BindView(R.id.ll_kong)
    AutoLinearLayout llKong;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_weituojilu;
    }

    @Override
    protected void initView() {
        // The first load runs before the listener is set, with page still at 1.
        getList();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator closes at once, before the request is sent; the loading
                // dialog covers the wait.
                refresh.finishRefresh();
                page = 1;
                getList();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // page is raised before the request, so with pages 1 and 2 loaded, a pull-up asks
                // for page 3.
                page++;
                getList();

            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("委托记录");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getList() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.GETENTRUST)
                .addParams("pageNum", page + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                WeituojiluBean weituojiluBean = new Gson().fromJson(response, WeituojiluBean.class);
                // Page 1 replaces the old rows when it answers; later pages are appended. New
                // rows are added before the empty check, so the empty view appears only when no
                // page has returned any rows.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(weituojiluBean.getData());
                if (list.size() == 0) {
                    llKong.setVisibility(View.VISIBLE);
                    // Rows shown before a refresh that found none are taken off the list.
                    if (weituojiluAdapter != null) {
                        weituojiluAdapter.notifyDataSetChanged();
                    }
                } else {
                    llKong.setVisibility(View.GONE);
                    if (weituojiluAdapter == null) {
                        // Created once, on the first reply with rows, around the same list object.
                        weituojiluAdapter = new WeituojiluAdapter(list, WeituojiluActivity.this);
                        lvList.setAdapter(weituojiluAdapter);
                    } else {
                        // The list passed here is the one the adapter was built with, and the
                        // notify call redraws the rows.
                        weituojiluAdapter.setList(list);
                        weituojiluAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
