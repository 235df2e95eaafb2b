/*
 * Shows a paged, pull-to-refresh list of items fetched from URL.GETGROWINFORMATION, and opens
 * NocationDetailActivity with the id of a tapped item. initView loads page 1. Pulling to refresh
 * resets page to 1, and loading more increments it; both then call getInfo, which sends pageNum
 * together with the stored session header. Each response is parsed with Gson and added to a shared
 * list, which is cleared only when page 1 arrives. The adapter and click handler are created on
 * the first response; later responses only ask the adapter to redraw.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.ZiXunAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.ChengzhangzixunBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class ChengZhangZiXunActivity extends BaseActicvity {

    @BindView(R.id.lv_nocation_list)
    ListView lvNocationList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private ChengzhangzixunBean nocationBean;
    /**
     * The adapter and the item click handler both read this list, so list position i is the row
     * the user tapped.
     */
    private ArrayList<ChengzhangzixunBean.DataBean> list = new ArrayList<>();
    private ZiXunAdapter ziXunAdapter;
    /**
     * Page number starting at 1, sent as pageNum. refresh and loadMore change it before getInfo
     * reads it.
     */
    private int page = 1;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_chengzhangzixun;
    }

    @Override
    protected void initView() {
        // The first load uses page 1 and starts before the refresh listener is attached.
        getInfo();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // finishRefresh runs before the request is sent, so the pull indicator closes
                // right away and the loading dialog from getInfo takes its place.
                refresh.finishRefresh();
                page = 1;
                getInfo();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Example: after page 1, two load-more pulls request pages 2 and 3, and both are
                // appended. A refresh after that sets page back to 1, and its response replaces
                // all rows.
                page++;
                getInfo();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("成长资讯");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void getInfo() {
        LoadingCustom.showprogress(this, "正在加载", false);
        // The authorization header is the "headers" value from the "session" preferences, or an
        // empty string if none is stored.
        OkHttpUtils.get().addParams("pageNum", page + "")
                .addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .url(URL.GETGROWINFORMATION).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                nocationBean = new Gson().fromJson(response, ChengzhangzixunBean.class);
                // Page 1 replaces the old rows when it arrives; later pages are appended to the
                // same list the adapter and the click handler read, so the list order must match
                // the displayed order.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(nocationBean.getData());
                // The adapter and the item listener are created only once. Later responses reuse
                // them, because the list they read is the same object.
                if (ziXunAdapter == null) {
                    ziXunAdapter = new ZiXunAdapter(list, ChengZhangZiXunActivity.this);
                    lvNocationList.setAdapter(ziXunAdapter);
                    lvNocationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // A tap is ignored when ClickUtil.isFastClick returns true.
                            if (!ClickUtil.isFastClick()) {
                                Intent intent = new Intent(ChengZhangZiXunActivity.this, NocationDetailActivity.class);
                                intent.putExtra("id", list.get(i).getId());
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    ziXunAdapter.setList(list);
                    ziXunAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
