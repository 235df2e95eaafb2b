/*
 * Shows the signed-in user's collected videos in a pull-to-refresh list that pages through a
 * server endpoint, and lets the user select rows and remove them in one request. Each load is
 * handled in getMyCollection's response. That response replaces or extends the shared List,
 * rebuilds the parallel checkPositionList of selection flags, and pushes both to the adapter. The
 * title's right button toggles edit mode, which reveals the bar holding the select-all box and the
 * delete button. Delete joins the selected video ids and, once the server answers, leaves edit
 * mode and reloads from page 1. A load also runs on every onResume and on each pull.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.MyCollectionAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.MyCollectionBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CollectionActivity extends BaseActicvity {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.ll_kong)
    AutoLinearLayout llKong;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_editor)
    AutoRelativeLayout rlEditor;

    /**
     * Rows shown so far across all loaded pages. It is the same instance handed to the adapter, so
     * changes here appear after notifyDataSetChanged.
     */
    private ArrayList<MyCollectionBean.DataBean> List = new ArrayList<>();
    /**
     * Page number sent as pageNum. A value of 1 makes the response replace List; higher values
     * append to it.
     */
    private int page = 1;
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Whether edit mode is on. It is passed to the adapter so that rows show their check boxes.
     */
    private boolean checkIsShow;
    /**
     * One selection flag per row of List, at the same index. It is rebuilt as all false on every
     * load, so selections do not survive a refresh or a further page.
     */
    private ArrayList<Boolean> checkPositionList;
    private MyCollectionBean myCollectionBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        // checkPositionList and myCollectionAdapter are only set when a load's response arrives,
        // so this listener, the edit toggle and delete all expect that first load to have
        // finished.
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking marks every row selected and unchecking clears every row; the row
                // listener in getMyCollection relies on the clearing side.
                if (isChecked) {
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, true);
                    }
                } else {
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        checkPositionList.set(i, false);
                    }
                }
                myCollectionAdapter.notifyDataSetChanged();
            }
        });

        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator is stopped at once, and the loading dialog shown by
                // getMyCollection covers the wait instead.
                refresh.finishRefresh();
                // Page 1 makes the response replace the list instead of being appended to it.
                page = 1;
                getMyCollection();
            }

            @Override
            public void loadMore() {
                // Stops the indicator and asks for the next page, whose rows are appended to List.
                refresh.finishLoadMore();
                page++;
                getMyCollection();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity comes to the front, for example after
        // returning from the video player opened by a row tap.
        page = 1;
        getMyCollection();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("我的收藏");
        // The right button's label doubles as the edit-mode state: onViewClicked compares it to
        // this text to decide which way to toggle.
        rightTV.setText("编辑");
        rightTV.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_back_iv, R.id.tv_delete, R.id.title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // When isFastClick returns true, the toggle runs here and breaks; otherwise the
                // identical toggle below runs, so a tap switches mode either way.
                if (ClickUtil.isFastClick()) {
                    if (rightTV.getText().equals("编辑")) {
                        rightTV.setText("完成");
                        // Edit mode shows the bar with the select-all box and the delete button,
                        // and tells the adapter to show row check boxes.
                        rlEditor.setVisibility(View.VISIBLE);
                        checkIsShow = true;
                    } else {
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                    }
                    myCollectionAdapter.setIsShow(checkIsShow);
                    myCollectionAdapter.notifyDataSetChanged();
                    break;
                }
                if (rightTV.getText().equals("编辑")) {
                    rightTV.setText("完成");
                    rlEditor.setVisibility(View.VISIBLE);
                    checkIsShow = true;
                } else {
                    rightTV.setText("编辑");
                    rlEditor.setVisibility(View.GONE);
                    checkIsShow = false;
                }
                myCollectionAdapter.setIsShow(checkIsShow);
                myCollectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // Same pattern as the toggle: either path builds the same id list and calls
                // deleteMyCollection.
                if (ClickUtil.isFastClick()) {
                    String ids = "";
                    // Collects the video id of each selected row, each followed by a comma. For
                    // rows with ids 5, 7 and 9 and flags true, false, true, ids becomes "5,9,".
                    for (int i = 0; i < checkPositionList.size(); i++) {
                        if (checkPositionList.get(i)) {
                            ids += List.get(i).getVideoId() + ",";
                        }
                    }
                    // With no row selected, ids stays empty and has no comma, so a toast is shown
                    // and nothing is sent.
                    if (!ids.contains(",")) {
                        ToastUtils.showLong(CollectionActivity.this, "请选择需要删除的商品！");
                        return;
                    }
                    // Drops the trailing comma, so "5,9," becomes "5,9".
                    ids = ids.substring(0, ids.length() - 1);
                    //调用删除接口
                    deleteMyCollection(ids);
                    break;
                }
                String ids = "";
                for (int i = 0; i < checkPositionList.size(); i++) {
                    if (checkPositionList.get(i)) {
                        ids += List.get(i).getVideoId() + ",";
                    }
                }
                if (!ids.contains(",")) {
                    ToastUtils.showLong(CollectionActivity.this, "请选择需要删除的商品！");
                    return;
                }
                ids = ids.substring(0, ids.length() - 1);
                //调用删除接口
                deleteMyCollection(ids);
                break;

        }
    }

    //    调用接口
    private void getMyCollection() {
        // The loading dialog shown here is dismissed first thing in onResponse.
        LoadingCustom.showprogress(CollectionActivity.this, "正在加载", false);
        // Requests the page held in page. The authorization header carries the token saved under
        // "headers" in the "session" preferences, or an empty string when none is saved.
        OkHttpUtils
                .get()
                .url(URL.URLBASEURL + "user/myCollection")
                .addParams("pageNum", "" + page)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        myCollectionBean = new Gson().fromJson(response, MyCollectionBean.class);
                        // Page 1 replaces the rows shown so far.
                        if (page == 1) {
                            List.clear();
                        }
                        // The empty view and the edit button depend on whether the whole list
                        // holds rows.
                        if (List.size() == 0 && myCollectionBean.getData().size() == 0) {
                            // For page 1, List was just cleared, so the result depends only on the
                            // new data. On later pages List already holds rows, so the empty view
                            // stays hidden even when the page returns nothing.
                            llKong.setVisibility(View.VISIBLE);
                            rightTV.setVisibility(View.GONE);
                        } else {
                            llKong.setVisibility(View.GONE);
                            rightTV.setVisibility(View.VISIBLE);
                        }
                        List.addAll(myCollectionBean.getData());
                        // A fresh list of false flags, one per row now in List, so the indices
                        // match after appending. For example, 10 kept rows plus 10 new rows give
                        // 20 false flags.
                        checkPositionList = new ArrayList<>();
                        for (int i = 0; i < List.size(); i++) {
                            checkPositionList.add(i, false);
                        }
                        // The adapter is created on the first load only. Later loads hand it the
                        // same List, the new flags and the current edit-mode state.
                        if (myCollectionAdapter == null) {
                            myCollectionAdapter = new MyCollectionAdapter(List, CollectionActivity.this, checkPositionList, checkIsShow);
                            lvList.setAdapter(myCollectionAdapter);
                        } else {
                            myCollectionAdapter.setCheckIsShow(checkIsShow);
                            myCollectionAdapter.setList(List);
                            myCollectionAdapter.setClickPositionList(checkPositionList);
                            myCollectionAdapter.notifyDataSetChanged();
                        }

                        // Replaced on every response. It receives a row's new selection state by
                        // position and keeps the select-all box in step with the flags.
                        myCollectionAdapter.setSingleRudderListener(new MyCollectionAdapter.SingleRudderListener() {
                            @Override
                            public void onSteeringWheelChanged(int position, boolean isShow) {
                                checkPositionList.set(position, isShow);
                                // isAllClick stays true only if every flag is true after the
                                // change.
                                boolean isAllClick = true;
                                for (int i = 0; i < checkPositionList.size(); i++) {
                                    if (!checkPositionList.get(i)) {
                                        isAllClick = false;
                                    }
                                }
                                // The copy is taken before setChecked(false). If the box was
                                // checked, unchecking it fires the select-all listener, which
                                // clears every flag, and assigning the copy back restores the
                                // other rows. Example: flags true,true,true with the box checked,
                                // user clears row 1; the copy is true,false,true; the listener
                                // wipes all flags to false; then they are restored to
                                // true,false,true.
                                ArrayList<Boolean> booleans = new ArrayList<>();
                                booleans.addAll(checkPositionList);
                                if (isAllClick) {
                                    // Checking fires the select-all listener only if the box was
                                    // unchecked, and that listener sets every flag true, which
                                    // already holds.
                                    cbAllCheck.setChecked(true);
                                } else {
                                    cbAllCheck.setChecked(false);
                                    checkPositionList = booleans;
                                    myCollectionAdapter.setClickPositionList(checkPositionList);
                                    myCollectionAdapter.notifyDataSetChanged();
                                }
                            }
                        });

                        // Also re-registered on every response. It reads List at tap time, so it
                        // follows the current rows.
                        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opens the player only when isFastClick returns false, passing
                                // the tapped row's video id.
                                if (!ClickUtil.isFastClick()) {
                                    Intent intent = new Intent(CollectionActivity.this, VideoPlayActivity.class);
                                    intent.putExtra("videoId", List.get(position).getVideoId());
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Asks the server to remove the collected videos whose ids are joined with commas in id, for
     * example "5,9", sent as a single videoId parameter.
     */
    private void deleteMyCollection(String id) {
        LoadingCustom.showprogress(CollectionActivity.this, "正在加载", false);
        OkHttpUtils
                .post()
                .url(URL.URLBASEURL + "/video/unCollect")
                .addParams("videoId", id)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        LoadingCustom.dismissprogress();
                        ToastUtils.showLong(CollectionActivity.this, "删除成功！");
                        // After the reply, edit mode is switched off in the label, the bar and
                        // checkIsShow. The page-1 reload then passes checkIsShow false to the
                        // adapter and rebuilds every flag as false.
                        rightTV.setText("编辑");
                        rlEditor.setVisibility(View.GONE);
                        checkIsShow = false;
                        page = 1;
                        getMyCollection();
                    }
                });
    }
}
