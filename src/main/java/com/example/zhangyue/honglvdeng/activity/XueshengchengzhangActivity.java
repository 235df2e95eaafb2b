/*
 * Shows the current teacher a paged list of student growth records fetched from the server, and
 * lets them view a record's pictures full-screen, toggle a like and post a comment. initView saves
 * the intent's "date" extra in the "session" preferences and loads page 1; pull-to-refresh resets
 * the page to 1 and load-more raises it, both calling getList again. Each request sends the
 * "session" value "headers" as its authorization header. The first response builds the adapter and
 * registers three listeners on it; later responses only redraw it. Like and comment actions change
 * the shared list and redraw the adapter when the server answers; popupWindow holds whichever
 * popup was opened last.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.XueshengchengzhangAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.XueshengchengzhangBean;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XueshengchengzhangActivity extends BaseActicvity {
    @BindView(R.id.ll_kong)
    AutoLinearLayout llKong;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.rl_parent)
    AutoLinearLayout rlParent;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * One-based page number sent as pageNum; getList reads it again when the response arrives, so
     * a reply is cleared or appended according to the value at that moment.
     */
    private int page = 1;
    private XueshengchengzhangAdapter recordlAdapter;
    /**
     * Last popup opened, either the picture viewer or the comment box; pinglun and onEvent dismiss
     * whatever it holds.
     */
    private PopupWindow popupWindow;
    /**
     * Rows of every loaded page, handed to the adapter and indexed by the row positions the
     * listeners receive.
     */
    private ArrayList<XueshengchengzhangBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Latest parsed response; its getNowTeacher name is what likes and comments record locally.
     */
    private XueshengchengzhangBean xueshengchengzhangBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_xueshengchengzhang;
    }

    @Override
    protected void initView() {
        // commit writes synchronously; the stored value is null when the intent has no "date"
        // extra.
        SharedPreferences.Editor editor = getSharedPreferences("session", MODE_PRIVATE).edit();
        editor.putString("xueshengchengzhang", getIntent().getStringExtra("date")).commit();
        getList();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // page = 1 makes getList replace the rows shown when the first page answers.
                refresh.finishRefresh();
                page = 1;
                getList();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Raised before the call, so after page 1 the request sends pageNum 2 and its rows
                // are appended, since page is no longer 1.
                page++;
                getList();
            }
        });
    }

    @Override
    protected void initTitle() {
        titleTV.setText("学生成长");
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //获取列表
    private void getList() {
        // Dismissed in onResponse once the reply arrives.
        LoadingCustom.showprogress(XueshengchengzhangActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.GETSTUDENTDETAIL)
                .addParams("pageNum", page + "")
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // getData().getList() is added straight to the rows, so the reply must carry a
                // list (possibly empty).
                xueshengchengzhangBean = new Gson().fromJson(response, XueshengchengzhangBean.class);
                // The first page replaces the rows, later pages are appended; the empty view shows
                // only when no loaded page has any rows.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(xueshengchengzhangBean.getData().getList());
                if (list.size() == 0) {
                    llKong.setVisibility(View.VISIBLE);
                } else {
                    llKong.setVisibility(View.GONE);
                }
                // The adapter and its listeners are created only once; every later response takes
                // the else branch.
                if (recordlAdapter == null) {
                    recordlAdapter = new XueshengchengzhangAdapter(list, XueshengchengzhangActivity.this);
                    lvRecord.setAdapter(recordlAdapter);
                    // position is the row, position2 the picture tapped inside it, used as the
                    // viewer's starting page.
                    recordlAdapter.setChangeListener(new XueshengchengzhangAdapter.ChangeListener() {
                        @Override
                        public void onChange(int position, int position2) {
                            if (ClickUtil.isFastClick()) {
                                // The record's pictures are one comma-separated string; e.g.
                                // "a,b,c" gives three pages, and position2 = 1 opens on "b".
                                String[] split = list.get(position).getGrow_record_pic().split(",");
                                ArrayList<String> pictureList = new ArrayList<>(); //存放图片
                                for (int i = 0; i < split.length; i++) {
                                    pictureList.add(split[i]);
                                }
                                View contentview = LayoutInflater.from(XueshengchengzhangActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, XueshengchengzhangActivity.this);
                                viewPager.setAdapter(adapter);
                                viewPager.setCurrentItem(position2);
                                // Full-size popup centered over rlParent, kept in popupWindow so
                                // an ImageDetailEvent can close it.
                                popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview).showLocation(XueshengchengzhangActivity.this, rlParent, Gravity.CENTER);
                            } else {
                                String[] split = list.get(position).getGrow_record_pic().split(",");
                                ArrayList<String> pictureList = new ArrayList<>(); //存放图片
                                for (int i = 0; i < split.length; i++) {
                                    pictureList.add(split[i]);
                                }
                                View contentview = LayoutInflater.from(XueshengchengzhangActivity.this).inflate(R.layout.pop_image_detail, null, false);
                                ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, XueshengchengzhangActivity.this);
                                viewPager.setAdapter(adapter);
                                viewPager.setCurrentItem(position2);
                                popupWindow = PopWindowUtil.getInstance().makePopupWindowMatch(contentview).showLocation(XueshengchengzhangActivity.this, rlParent, Gravity.CENTER);
                            }
                        }
                    });
                    // Toggles the current teacher's like: if a tap with the nowTeacher name exists
                    // it is removed and "0" is sent, otherwise one is inserted first and "1" is
                    // sent.
                    recordlAdapter.setChangeListener(new XueshengchengzhangAdapter.ChangeListener1() {
                        @Override
                        public void onChange(int position) {
                            boolean isHave = false;
                            for (int i = 0; i < list.get(position).getTeacher_tap().size(); i++) {
                                if (list.get(position).getTeacher_tap().get(i).getReal_name().equals(xueshengchengzhangBean.getData().getNowTeacher())) {
                                    list.get(position).getTeacher_tap().remove(i);
                                    isHave = true;
                                    // Only the first matching tap is removed.
                                    break;
                                }
                            }
                            if (!isHave) {
                                // The list changes before the request; the adapter is redrawn only
                                // when dianzan's reply is parsed.
                                list.get(position).getTeacher_tap().add(0, new XueshengchengzhangBean.DataBean.ListBean.TeacherTapBean(xueshengchengzhangBean.getData().getNowTeacher(), ""));
                                //点赞接口
                                dianzan("1", list.get(position).getGrowId());
                            } else {
                                //取消点赞接口
                                dianzan("0", list.get(position).getGrowId());
                            }
                        }
                    });
                    // Opens the comment box at the bottom; the row position is captured for the
                    // send button.
                    recordlAdapter.setChangeListener(new XueshengchengzhangAdapter.ChangeListener2() {
                        @Override
                        public void onChange(int position) {
                            View contentview = LayoutInflater.from(XueshengchengzhangActivity.this).inflate(R.layout.pop_pinglun, null, false);
                            TextView tvFabu = (TextView) contentview.findViewById(R.id.tv_fabu);
                            EditText etFabu = (EditText) contentview.findViewById(R.id.et_fabu);
                            // Stored in popupWindow so pinglun can close this box after a
                            // successful reply.
                            popupWindow = PopWindowUtil.getInstance().makePopupWindowWrap2(contentview).showLocations(XueshengchengzhangActivity.this, rlParent, Gravity.BOTTOM);

                            tvFabu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtil.isFastClick()) {
                                        // Empty input only shows a toast and sends nothing.
                                        if (etFabu.getText().toString().equals("")) {
                                            ToastUtils.showLong(XueshengchengzhangActivity.this, "请输入评论内容！");
                                        } else {
                                            //评论内容
                                            pinglun(etFabu.getText().toString(),list.get(position).getGrowId(),position);
                                        }
                                    } else {
                                        if (etFabu.getText().toString().equals("")) {
                                            ToastUtils.showLong(XueshengchengzhangActivity.this, "请输入评论内容！");
                                        } else {
                                            //评论内容
                                            pinglun(etFabu.getText().toString(),list.get(position).getGrowId(),position);
                                        }
                                    }
                                }
                            });

                        }
                    });
                } else {
                    // The same list object is handed back, then the ListView is told to redraw.
                    recordlAdapter.setList(list);
                    recordlAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //点赞
    private void dianzan(String type, String id) {
        LoadingCustom.showprogress(XueshengchengzhangActivity.this, "正在加载", false);
        // tapType is "1" to like and "0" to unlike, as chosen by the ChangeListener1 handler.
        OkHttpUtils.post().url(URL.TAPTHUMBS)
                .addParams("growRecordId", id)
                .addParams("tapType", type)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                try {
                    JSONObject object = new JSONObject(response);
                    // The server's msg is shown whatever it says; the tap list was already changed
                    // before the request.
                    ToastUtils.showLong(XueshengchengzhangActivity.this, object.getString("msg"));
                    recordlAdapter.setList(list);
                    recordlAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //评论
    private void pinglun(String comment,String id,int position) {
        LoadingCustom.showprogress(XueshengchengzhangActivity.this, "正在加载", false);
        OkHttpUtils.post().url(URL.TEACHERCOMMENT)
                .addParams("growRecordId",id)
                .addParams("teacherId",getIntent().getStringExtra("teacherId"))
                .addParams("comment",comment)
                .addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                try {
                    JSONObject object = new JSONObject(response);
                    ToastUtils.showLong(XueshengchengzhangActivity.this, object.getString("msg"));
                    // The new comment, under the nowTeacher name, is placed first in that row's
                    // comments only after the reply parses.
                    list.get(position).getTeacher_comment().add(0,new XueshengchengzhangBean.DataBean.ListBean.TeacherCommentBean(xueshengchengzhangBean.getData().getNowTeacher(),comment));
                    recordlAdapter.setList(list);
                    recordlAdapter.notifyDataSetChanged();
                    // Closes the comment box that ChangeListener2 stored in popupWindow.
                    popupWindow.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //图片详情点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent event) {
        popupWindow.dismiss();
    }

}
