/*
 * Shows paged system notifications in a pull-to-refresh list. getNotify fetches the page held in
 * page: pulling down resets it to 1 and replaces the list, while loading more increments it and
 * appends. The adapter and item click listener are created on the first response; later responses
 * push the same list into that adapter and redraw. Tapping a message opens a detail or video
 * screen depending on its type and marks it read locally.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.MessageAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.MessageBean;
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

public class MessageActivity extends BaseActicvity {
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Backing list shared with the adapter and the click listener. It is cleared only when a
     * response arrives while page is 1.
     */
    private ArrayList<MessageBean.DataBean> list = new ArrayList<>();
    private int page = 1;
    private MessageAdapter messageAdapter;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        getNotify();
        // finishRefresh and finishLoadMore are called before the request is sent, so the pull
        // indicators close at once and the loading dialog covers the wait.
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refresh.finishRefresh();
                page = 1;
                getNotify();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // page is incremented before the request, so pageNum sends the new value. For
                // example, after the first load, loadMore requests page 2.
                page++;
                getNotify();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("系统信息");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        if (ClickUtil.isFastClick()) {
            finish();
        } else {
            finish();
        }
    }

    private void getNotify() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.get()
                .url(URL.GETNOTIFY)
                .addParams("pageNum", "" + page)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        MessageBean messageBean = new Gson().fromJson(response, MessageBean.class);
                        // page is read when the response arrives, not when the request was sent,
                        // so a refresh that happens in between changes whether the list is
                        // cleared.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(messageBean.getData());
                        // Only the first response creates the adapter and attaches the listener;
                        // later responses just refresh the existing adapter.
                        if (messageAdapter == null) {
                            messageAdapter = new MessageAdapter(list, MessageActivity.this);
                            lvList.setAdapter(messageAdapter);
                            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    if (ClickUtil.isFastClick()) {
                                        // Type "2" opens MessageDetailActivity with the target id
                                        // as "id", and type "1" opens VideoPlayActivity with it as
                                        // "videoId". Any other type opens nothing but is still
                                        // marked read below.
                                        if (list.get(position).getType().equals("2")) {
                                            Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                                            intent.putExtra("id", list.get(position).getTargetId());
                                            startActivity(intent);
                                        } else if (list.get(position).getType().equals("1")) {
                                            Intent intent = new Intent(MessageActivity.this, VideoPlayActivity.class);
                                            intent.putExtra("videoId", list.get(position).getTargetId());
                                            startActivity(intent);
                                        }
                                    } else {
                                        if (list.get(position).getType().equals("2")) {
                                            Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                                            intent.putExtra("id", list.get(position).getTargetId());
                                            startActivity(intent);
                                        } else if (list.get(position).getType().equals("1")) {
                                            Intent intent = new Intent(MessageActivity.this, VideoPlayActivity.class);
                                            intent.putExtra("videoId", list.get(position).getTargetId());
                                            startActivity(intent);
                                        }
                                    }
                                    // The read status changes only in the local list, which is
                                    // redrawn; no request is sent from here.
                                    list.get(position).setReadStatus("1");
                                    messageAdapter.setList(list);
                                    messageAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            messageAdapter.setList(list);
                            messageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
