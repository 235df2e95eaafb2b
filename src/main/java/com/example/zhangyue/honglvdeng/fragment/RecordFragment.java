/*
 * Shows the server's growth records as a paged list that can be limited to one day, with the
 * child's name and avatar above the list. getList is the only loader: initial setup,
 * pull-to-refresh, load-more, the date picker, the date reset and a return from either launched
 * activity all set page and dateId first and then call it. Each response either replaces or
 * extends the shared list. One RecordlAdapter, built on the first response, displays that list.
 * Its two listeners open a full-screen picture pager or a share popup for a row. Both launched
 * activities use request code 9999, which onActivityResult turns into a reload from page one.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.FabiaoxinxiActivity;
import com.example.zhangyue.honglvdeng.activity.TianxiejibenxinxiActivity;
import com.example.zhangyue.honglvdeng.adapter.DetailsPagerAdapter;
import com.example.zhangyue.honglvdeng.adapter.RecordlAdapter;
import com.example.zhangyue.honglvdeng.base.BaseFragment;
import com.example.zhangyue.honglvdeng.bean.RecrdBean;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.RewritePopwindow;
import com.example.zhangyue.honglvdeng.util.ShareUtil;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseFragment {
    @BindView(R.id.iv_rili)
    ImageView ivRili;
    @BindView(R.id.tv_quanburiqi)
    TextView tvQuanburiqi;
    @BindView(R.id.iv_touxiang)
    CircleImageView ivTouxiang;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_xiangji)
    ImageView ivXiangji;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;
    @BindView(R.id.ll_kong)
    AutoLinearLayout llKong;

    private RecordlAdapter recordlAdapter;

    /**
     * One-based page number sent as pageNum. It is reset to 1 whenever the filter changes or the
     * list is refreshed, so the next response clears the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Day filter sent as the date parameter. It is either its empty default or a day formatted as
     * four-digit year, two-digit month and two-digit day joined by dashes.
     */
    private String dateId = "";
    private RecrdBean recrdBean;
    /**
     * This exact instance is given to the adapter and read by index inside the row listeners, so a
     * click always resolves against the rows currently shown, including appended pages.
     */
    private ArrayList<RecrdBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Picture pager popup most recently opened from a row; onEvent closes it.
     */
    private PopupWindow popupWindow;
    /**
     * Kept in a field because its own click handler needs it to dismiss itself and restore the
     * window alpha.
     */
    private RewritePopwindow popwindow;

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initView(View mainV) {
        // Loads page 1 with no day filter as soon as the view is set up.
        getList();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator is closed at once; progress is shown by the loading dialog
                // that getList opens instead.
                refresh.finishRefresh();
                page = 1;
                getList();
            }

            @Override
            public void loadMore() {
                // Requests the next page; since page is then greater than 1, the response is
                // appended to the rows already shown.
                refresh.finishLoadMore();
                page += 1;
                getList();
            }
        });
    }

    @OnClick({R.id.iv_rili, R.id.tv_quanburiqi, R.id.iv_touxiang, R.id.tv_name, R.id.iv_xiangji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rili:
                // The six flags enable only year, month and day columns. Picking a day restarts
                // paging at page 1 under that day.
                TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        dateId = sdf.format(date);
                        page = 1;
                        getList();
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build();
                pvTime.show();
                break;
            case R.id.tv_quanburiqi:
                // Returns the filter to its empty default and reloads from page one.
                dateId = "";
                page = 1;
                getList();
                break;
            case R.id.iv_touxiang:
            case R.id.tv_name:
                // Avatar and name open the same activity with a title extra; request code 9999
                // makes the return reload the list.
                Intent intent1 = new Intent(getContext(), TianxiejibenxinxiActivity.class);
                intent1.putExtra("title", "修改基本信息");
                startActivityForResult(intent1, 9999);
                break;
            case R.id.iv_xiangji:
                Intent intent = new Intent(getContext(), FabiaoxinxiActivity.class);
                startActivityForResult(intent, 9999);
                break;
        }
    }

    private void getList() {
        // A loading dialog stays up until the response arrives. The request carries date, pageNum
        // as a string and, as the authorization header, the "headers" value saved in the "session"
        // preferences, or an empty string if none is stored.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils
                .get()
                .url(URL.GETGROWDETAIL)
                .addParams("date", dateId)
                .addParams("pageNum", page + "")
                .addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", ""))
                .build()
                .execute(new MyCallBack() {
                    @Override
                    public void onResponse(String response) throws IOException {
                        // The dialog is dismissed before parsing, so it closes even if the body
                        // then fails to parse.
                        LoadingCustom.dismissprogress();
                        recrdBean = new Gson().fromJson(response, RecrdBean.class);
                        // The header name and avatar are rewritten on every page. Glide falls back
                        // to the default avatar resource when the picture fails to load.
                        tvName.setText(recrdBean.getData().getChildName());
                        Glide.with(getContext()).load(recrdBean.getData().getChildPic()).apply(new RequestOptions().error(R.mipmap.morentouxiang)).into(ivTouxiang);
                        // The first page replaces the rows shown, later pages are appended
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(recrdBean.getData().getList());
                        // The empty view depends on the merged list, not the page. For example,
                        // page 1 with zero rows shows it, while an empty page 3 keeps the earlier
                        // rows and leaves it hidden.
                        if (list.size() == 0) {
                            llKong.setVisibility(View.VISIBLE);
                        } else {
                            llKong.setVisibility(View.GONE);
                        }
                        // The adapter and both listeners are created only once. Later responses
                        // only refresh the data, and the listeners read list at click time.
                        if (recordlAdapter == null) {
                            recordlAdapter = new RecordlAdapter(list, getContext());
                            lvRecord.setAdapter(recordlAdapter);
                            recordlAdapter.setChangeListener(new RecordlAdapter.ChangeListener() {
                                @Override
                                public void onChange(int listIndex, int position) {
                                    // getGrowRecordPic is split on commas into one pager page per
                                    // picture. For example, "a,b,c" gives three pages and position
                                    // 1 opens on "b".
                                    String[] split = list.get(listIndex).getGrowRecordPic().split(",");
                                    ArrayList<String> pictureList = new ArrayList<>();
                                    for (int i = 0; i < split.length; i++) {
                                        pictureList.add(split[i]);
                                    }
                                    if (ClickUtil.isFastClick()) {
                                        // Inflates the pager layout, fills it with the row's
                                        // pictures, jumps to the tapped one and shows it
                                        // full-screen centred over rlParent. The returned popup is
                                        // stored for onEvent.
                                        View contentview = LayoutInflater.from(getContext()).inflate(R.layout.pop_image_detail, null, false);
                                        ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, getContext());
                                        viewPager.setAdapter(adapter);
                                        viewPager.setCurrentItem(position);
                                        popupWindow = PopWindowUtil
                                                .getInstance()
                                                .makePopupWindowMatch(contentview)
                                                .showLocation(getContext(), rlParent, Gravity.CENTER);
                                    } else {
                                        View contentview = LayoutInflater.from(getContext()).inflate(R.layout.pop_image_detail, null, false);
                                        ViewPager viewPager = (ViewPager) contentview.findViewById(R.id.viewpager);
                                        DetailsPagerAdapter adapter = new DetailsPagerAdapter(pictureList, getContext());
                                        viewPager.setAdapter(adapter);
                                        viewPager.setCurrentItem(position);
                                        popupWindow = PopWindowUtil
                                                .getInstance()
                                                .makePopupWindowMatch(contentview)
                                                .showLocation(getContext(), rlParent, Gravity.CENTER);
                                    }
                                }
                            });

                            // Registers the share callback through a second setChangeListener
                            // overload that takes a FenxiangListener.
                            recordlAdapter.setChangeListener(new RecordlAdapter.FenxiangListener() {
                                @Override
                                public void onFenxiang(int position) {
                                    popwindow = new RewritePopwindow(getActivity(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Closes the share popup and restores the window to
                                            // full opacity before any share starts.
                                            popwindow.dismiss();
                                            popwindow.backgroundAlpha(getActivity(), 1.0F);
                                            switch (view.getId()) {
                                                case R.id.pengyouquan:
                                                    // The WEIXIN_CIRCLE target links to the videoDetail
                                                    // page and the WEIXIN target links to growthRecord.
                                                    // Both append the row's id, so id 42 yields
                                                    // "videoDetail?id=42" or "growthRecord?id=42" after
                                                    // WEBBASEURL, and both use the same title,
                                                    // description and launcher icon.
                                                    new ShareUtil(getContext(), getActivity()).setShare(URL.WEBBASEURL + "videoDetail?id=" + list.get(position).getId(), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                                                    break;
                                                case R.id.weixinghaoyou:
                                                    new ShareUtil(getContext(), getActivity()).setShare(URL.WEBBASEURL + "growthRecord?id=" + list.get(position).getId(), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。", R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                                                    break;
                                            }
                                        }
                                    });
                                    // The share popup is anchored at the bottom centre of
                                    // rlParent.
                                    popwindow.showAtLocation(rlParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                }
                            });
                        } else {
                            // Hands the same list instance back to the adapter and then notifies
                            // it, so the ListView redraws replaced or appended rows.
                            recordlAdapter.setList(list);
                            recordlAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageDetailEvent event) {
        // Runs on the main thread when an ImageDetailEvent is posted, and closes the picture popup
        // last opened by the row listener.
        popupWindow.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload from the first page after returning from the posting or basic-info screen
        if (requestCode == 9999) {
            // Resetting page makes the response replace the rows rather than append to them.
            page = 1;
            getList();
        }
    }
}
