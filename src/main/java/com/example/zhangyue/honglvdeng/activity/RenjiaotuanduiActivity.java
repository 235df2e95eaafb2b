/*
 * Loads and shows the teaching team list. The list is fetched once when the view is set up and
 * again on each RenjiatuanduiEvent. Each fetch posts to URL.TEACHERTEAM with the stored
 * authorization header and parses the reply with Gson into a RenjiaotuanduiBean. The screen then
 * shows either the ll_kong placeholder or a new RenjiaotuanduiAdapter over the returned data. The
 * back arrow finishes the activity.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.RenjiaotuanduiAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.RenjiaotuanduiBean;
import com.example.zhangyue.honglvdeng.event.RenjiatuanduiEvent;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任教团队
 */
public class RenjiaotuanduiActivity extends BaseActicvity {


    /**
     * Filled in by RenjiaotuanduiActivity_ViewBinding, which looks up each view by id and requires
     * it to exist with this type.
     */
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.ll_kong)
    AutoLinearLayout llKong;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_renjiaotuandui;
    }

    @Override
    protected void initView() {
        getList();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("任教团队");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getList() {
        // This loading dialog is closed as the first step of onResponse.
        LoadingCustom.showprogress(RenjiaotuanduiActivity.this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.TEACHERTEAM);
        // The header value comes from the "session" preferences under "headers"; if nothing is
        // stored, an empty string is sent.
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", Context
                .MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                RenjiaotuanduiBean renjiaotuanduiBean = new Gson().fromJson(response, RenjiaotuanduiBean
                        .class);
                // An empty data list shows the ll_kong placeholder and empties the list view.
                if (renjiaotuanduiBean.getData().size() == 0) {
                    llKong.setVisibility(View.VISIBLE);
                    lvList.setAdapter(null);
                } else {
                    llKong.setVisibility(View.GONE);
                    // Each reply builds a fresh adapter, so the list shows only the latest
                    // response and keeps no earlier items.
                    RenjiaotuanduiAdapter adapter= new RenjiaotuanduiAdapter(renjiaotuanduiBean
                            .getData(),RenjiaotuanduiActivity.this);
                    lvList.setAdapter(adapter);

                }


            }
        });
    }

    /**
     * Delivered on the main thread, so the dialog and request that getList starts begin on the UI
     * thread, as they do from initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEvent(RenjiatuanduiEvent event) {
        getList();
    }


}
