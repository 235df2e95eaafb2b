/*
 * Shows one video's detail screen, keyed by the "videoId" intent extra, and lets the user play it,
 * toggle two per-user flags, post comments and share a link. initView starts the load: getDesc
 * fetches the video record and fills the player, text fields, actor strip and HTML synopsis, then
 * chains into setEvaluation, which fetches a page of comments and closes the loading dialog that
 * getDesc opened. The status strings isDianzan and isShouCang come from that first response and
 * are flipped locally after each successful POST, so the icons follow them without a reload. Every
 * request sends the "headers" value stored in the "session" preferences as its authorization
 * header.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.EvaluationListAdapter;
import com.example.zhangyue.honglvdeng.adapter.YanzhirenyuanAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.EvaluationBean;
import com.example.zhangyue.honglvdeng.bean.VideoBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.HorizontalListView;
import com.example.zhangyue.honglvdeng.util.InnerListView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.RewritePopwindow;
import com.example.zhangyue.honglvdeng.util.ShareUtil;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayActivity extends BaseActicvity {

    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bofangliang)
    TextView tvBofangliang;
    @BindView(R.id.iv_dianzan)
    ImageView ivDianzan;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.hor_yanyuanbiao)
    HorizontalListView horYanyuanbiao;
    @BindView(R.id.tv_neirongjianjie)
    WebView tvNeirongjianjie;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_pinglun)
    TextView tvPinglun;
    @BindView(R.id.view_jianjie)
    View viewJianjie;
    @BindView(R.id.view_pinglun)
    View viewPinglun;
    @BindView(R.id.ll_top)
    AutoLinearLayout llTop;
    @BindView(R.id.tv_shichang)
    TextView tvShichang;
    @BindView(R.id.iv_fenxiang)
    ImageView ivFenxiang;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.tv_pinglunshu)
    TextView tvPinglunshu;
    @BindView(R.id.lv_pinglun)
    InnerListView lvPinglun;
    @BindView(R.id.rl_parent)
    AutoRelativeLayout rlParent;
    @BindView(R.id.et_fabu)
    EditText etFabu;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_fabu)
    AutoRelativeLayout rlFabu;
    @BindView(R.id.ll_jianjie)
    AutoLinearLayout llJianjie;
    @BindView(R.id.ll_pinglun)
    AutoLinearLayout llPinglun;
    /**
     * Holds the last parsed comment page; only the callback that sets it reads it.
     */
    private EvaluationBean evaluationBean;
    private EvaluationListAdapter evaluationListAdapter;
    /**
     * Comments gathered across pages; cleared when page is 1 so that a refresh or a new post
     * starts over, and appended to otherwise.
     */
    private ArrayList<EvaluationBean.DataBean> list = new ArrayList<>();
    /**
     * One-based page number sent as pageNum; a pull-down resets it to 1 and a pull-up increments
     * it before each fetch.
     */
    private int page = 1;
    /**
     * Holds "0" or another server value for the tap status, and is null until getDesc's response
     * arrives; dianzan reads it both when it builds its request and again when the response comes
     * back.
     */
    private String isDianzan;
    /**
     * Same shape as isDianzan, for the collection state; the iv_shoucang click chooses between
     * shoucang and deleteMyCollection by comparing it with "0".
     */
    private String isShouCang;
    /**
     * Rebuilt on every share click; itemsOnClick dismisses whichever instance was shown last.
     */
    private RewritePopwindow popwindow;
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // finishRefresh and finishLoadMore are called at once, so the pull spinner closes before
        // the request it starts has finished.
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                refresh.finishRefresh();
                // page must be reset before getDesc, because getDesc ends by calling
                // setEvaluation, which clears the list only when page is 1.
                page = 1;
                getDesc();
                // 下拉刷新操作
            }

            @Override
            public void loadMore() {
                // 加载更多操作
                refresh.finishLoadMore();
                // Incremented before the fetch, so the first pull-up after the initial load asks
                // for page 2, and its results are appended to list.
                page++;
                setEvaluation();
            }
        });
        // Initial load; the comment list is fetched afterwards from getDesc's callback, not from
        // here.
        getDesc();
    }

    @OnClick({R.id.tv_jianjie, R.id.tv_pinglun, R.id.title_back_iv,R.id.iv_dianzan, R.id.iv_shoucang, R.id.tv_fabu, R.id.iv_fenxiang})
    public void onViewClicked(View view) {
        // In every case both branches of ClickUtil.isFastClick() run the same code, so the outcome
        // is the same whichever way it answers.
        switch (view.getId()) {
            case R.id.title_back_iv:
                if (ClickUtil.isFastClick()) {
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.iv_dianzan:
                if (ClickUtil.isFastClick()) {
                    dianzan();
                } else {
                    dianzan();
                }
                break;
            case R.id.iv_shoucang:
                if (ClickUtil.isFastClick()) {

                    // Precondition: getDesc must have set isShouCang. A value of "0" means not
                    // collected, so the click collects; any other value removes the collection.
                    if (isShouCang.equals("0")) {
                        shoucang();
                    } else {
                        deleteMyCollection();
                    }

                } else {
                    if (isShouCang.equals("0")) {
                        shoucang();
                    } else {
                        deleteMyCollection();
                    }
                }
                break;
            case R.id.tv_jianjie:
                if (ClickUtil.isFastClick()) {
                    // Switches to the synopsis tab: the highlight moves to tvJianjie, and the
                    // comment list and the comment input bar rlFabu are both hidden.
                    changeTitle(tvJianjie, viewJianjie);
                    llJianjie.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.GONE);
                    rlFabu.setVisibility(View.GONE);
                } else {
                    changeTitle(tvJianjie, viewJianjie);
                    llJianjie.setVisibility(View.VISIBLE);
                    llPinglun.setVisibility(View.GONE);
                    rlFabu.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_pinglun:
                if (ClickUtil.isFastClick()) {
                    // The comment tab shows both the list and the input bar rlFabu, so posting a
                    // comment can only be done from this tab.
                    changeTitle(tvPinglun, viewPinglun);
                    llJianjie.setVisibility(View.GONE);
                    llPinglun.setVisibility(View.VISIBLE);
                    rlFabu.setVisibility(View.VISIBLE);
                } else {
                    changeTitle(tvPinglun, viewPinglun);
                    llJianjie.setVisibility(View.GONE);
                    llPinglun.setVisibility(View.VISIBLE);
                    rlFabu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_fenxiang:
                // popwindow is assigned before showAtLocation and stays referenced, so
                // itemsOnClick can dismiss it later.
                if (ClickUtil.isFastClick()) {
                    //创建popwindow对象
                    popwindow = new RewritePopwindow(this, itemsOnClick);
                    //设置弹出位置
                    popwindow.showAtLocation(rlParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    //创建popwindow对象
                    popwindow = new RewritePopwindow(this, itemsOnClick);
                    //设置弹出位置
                    popwindow.showAtLocation(rlParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.tv_fabu:
                if (ClickUtil.isFastClick()) {
                    // Only an exactly empty string is rejected; text made only of whitespace still
                    // reaches fabiaopinglun.
                    if (etFabu.getText().toString().equals("")) {
                        ToastUtils.showLong(VideoPlayActivity.this, "请输入评论内容！");
                    } else {
                        fabiaopinglun();
                    }
                } else {
                    if (etFabu.getText().toString().equals("")) {
                        ToastUtils.showLong(VideoPlayActivity.this, "请输入评论内容！");
                    } else {
                        fabiaopinglun();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tab labels to black and hides both underlines, then highlights the chosen pair,
     * so exactly one tab looks selected whatever the state was before. For example,
     * changeTitle(tvPinglun, viewPinglun) leaves tvJianjie black and viewJianjie INVISIBLE, and
     * INVISIBLE keeps its layout space.
     */
    private void changeTitle(TextView tv, View view) {
        tvJianjie.setTextColor(getResources().getColor(R.color.black));
        tvPinglun.setTextColor(getResources().getColor(R.color.black));
        viewJianjie.setVisibility(View.INVISIBLE);
        viewPinglun.setVisibility(View.INVISIBLE);
        tv.setTextColor(getResources().getColor(R.color.main));
        view.setVisibility(View.VISIBLE);
    }

    private void getDesc() {
        // The dialog opened here is closed in setEvaluation's callback, not in this method, so the
        // call to setEvaluation at the end of the response must stay.
        LoadingCustom.showprogress(VideoPlayActivity.this, "正在加载", false);
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.VIDEOGETONE);
        // The same videoId extra keys every request made by this screen.
        getBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        getBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Parses the whole response into VideoBean; every value shown below is read
                // through getData().
                final VideoBean videoBean = new Gson().fromJson(response, VideoBean.class);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(VideoPlayActivity.this).load(videoBean.getData().getCoverImage()).into(videoplayer.thumbImageView);
                // Gives the player the video URL with the normal, non-fullscreen layout and an
                // empty title.
                videoplayer.setUp(videoBean.getData().getVideoUrl()
                        , JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
                videoplayer.backButton.setVisibility(View.VISIBLE);
                // The player's own back button closes the whole activity.
                videoplayer.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                tvTitle.setText(videoBean.getData().getVideoTitle());
                tvType.setText(videoBean.getData().getVideoClassify().getClassifyName());
                // Only the text before the first space is shown, so for a value made of a date, a
                // space and a time, the time is dropped; a value with no space is shown unchanged.
                if (videoBean.getData().getUploadDate().contains(" ")) {
                    String[] split = videoBean.getData().getUploadDate().split(" ");
                    tvTime.setText(split[0]);
                } else {
                    tvTime.setText(videoBean.getData().getUploadDate());
                }

                // Appending "" turns the play count into a String before it is passed to setText.
                tvBofangliang.setText(videoBean.getData().getPlayNumber() + "");
                // The tab label and the count above the list both show the same prefixed comment
                // number; fabiaopinglun updates both in the same way.
                tvPinglun.setText("评论" + videoBean.getData().getCommentNumber());
                tvPinglunshu.setText("评论" + videoBean.getData().getCommentNumber());
                tvShichang.setText(videoBean.getData().getVideoTime());

                // Both branches store the server value; only the icon differs, and "0" draws the
                // not-tapped image.
                if (videoBean.getData().getTapStatus().equals("0")) {
                    isDianzan = videoBean.getData().getTapStatus();
                    ivDianzan.setBackgroundResource(R.mipmap.yingshixiangq_zan);
                } else {
                    isDianzan = videoBean.getData().getTapStatus();
                    ivDianzan.setBackgroundResource(R.mipmap.yingshixiangq_yizan);
                }
                if (videoBean.getData().getCollectionStatus().equals("0")) {
                    isShouCang = videoBean.getData().getCollectionStatus();
                    ivShoucang.setBackgroundResource(R.mipmap.yingshixiangq_shoucang);
                } else {
                    isShouCang = videoBean.getData().getCollectionStatus();
                    ivShoucang.setBackgroundResource(R.mipmap.yingshixiangq_yishoucang);
                }
                // Actor strip; tapping an item opens YanzhirenyuanjieshaoActivity with the id of
                // the actor at that position.
                YanzhirenyuanAdapter adapter = new YanzhirenyuanAdapter(videoBean.getData().getVideoActorLists(), VideoPlayActivity.this);
                horYanyuanbiao.setAdapter(adapter);
                horYanyuanbiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Here the fast-click result does matter: a tap is ignored when
                        // ClickUtil.isFastClick() returns true.
                        if (!ClickUtil.isFastClick()) {
                            Intent intent = new Intent(VideoPlayActivity.this, YanzhirenyuanjieshaoActivity.class);
                            intent.putExtra("actorId", videoBean.getData().getVideoActorLists().get(i).getId());
                            startActivity(intent);
                        }
                    }
                });
                // Sets up the WebView for the HTML synopsis: JavaScript on, pinch zoom without
                // on-screen buttons, UTF-8 text and network images allowed.
                tvNeirongjianjie.getSettings().setJavaScriptEnabled(true);
                tvNeirongjianjie.getSettings().setBuiltInZoomControls(true);
                tvNeirongjianjie.getSettings().setDisplayZoomControls(false);
                tvNeirongjianjie.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                tvNeirongjianjie.setWebChromeClient(new WebChromeClient());
                tvNeirongjianjie.setWebViewClient(new WebViewClient());
                tvNeirongjianjie.getSettings().setDefaultTextEncodingName("UTF-8");
                tvNeirongjianjie.getSettings().setBlockNetworkImage(false);
                // setMixedContentMode exists only from API 21 on, so it is guarded by the version
                // check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tvNeirongjianjie.getSettings().setMixedContentMode(tvNeirongjianjie.getSettings().MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // Adds an inline style to every <img tag so images scale to the WebView width; for
                // example <img src="a.png"> becomes <img style="max-width:100%;height:auto"
                // src="a.png">.
                String extra = videoBean.getData().getVideoSynopsis().replace("<img", "<img style=\"max-width:100%;height:auto\"");
                // Loads the edited markup from a string, with a null base URL and no history URL.
                tvNeirongjianjie.loadDataWithBaseURL(null, extra, "text/html", "UTF-8", null);
                // Started only after the detail has been shown; its callback also closes the
                // dialog opened at the top of getDesc.
                setEvaluation();
            }
        });

    }

    /**
     * Fetches comments for the current page and merges them into list; it is called by getDesc, by
     * pull-up and after a post.
     */
    private void setEvaluation() {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GETCOMMENTS);
        getBuilder.addParams("pageNum", page + "");
        getBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        getBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Closes the loading dialog opened by getDesc or by fabiaopinglun.
                LoadingCustom.dismissprogress();
                evaluationBean = new Gson().fromJson(response, EvaluationBean.class);
                // Page 1 means a fresh start (the first load, a pull-down, or a new post), so
                // earlier entries are dropped before the new ones are appended.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(evaluationBean.getData());
                // The adapter is built once, from the first response's data; later responses pass
                // it the accumulated list through setList.
                if (evaluationListAdapter == null) {
                    evaluationListAdapter = new EvaluationListAdapter(evaluationBean.getData(), VideoPlayActivity.this);
                    lvPinglun.setAdapter(evaluationListAdapter);
                } else {
                    evaluationListAdapter.setList(list);
                    evaluationListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //点赞接口
    private void dianzan() {
        LoadingCustom.showprogress(VideoPlayActivity.this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.VIDEOTAPONE);
        // Sends the opposite of the current state: "0" posts tapStatus "1", and any other value
        // posts "0".
        if (isDianzan.equals("0")) {
            postFormBuilder.addParams("tapStatus", "1");
        } else {
            postFormBuilder.addParams("tapStatus", "0");
        }
        postFormBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // The response body is not read; the state is flipped from the old value. For
                // example, isDianzan "0" becomes "1" and the filled icon is shown. Because
                // isDianzan is read again here, the flip depends on it not changing between the
                // request and the callback.
                if (isDianzan.equals("0")) {
                    isDianzan = "1";
                    ivDianzan.setBackgroundResource(R.mipmap.yingshixiangq_yizan);
                    ToastUtils.showLong(VideoPlayActivity.this, "点赞成功！");
                } else {
                    isDianzan = "0";
                    ivDianzan.setBackgroundResource(R.mipmap.yingshixiangq_zan);
                    ToastUtils.showLong(VideoPlayActivity.this, "取消成功！");
                }
            }
        });
    }

    //收藏
    private void shoucang() {
        LoadingCustom.showprogress(VideoPlayActivity.this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.VIDEOCOLLECTONE);
        postFormBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // Sets the state to "1" without reading the response, so the next click on
                // iv_shoucang goes to deleteMyCollection.
                isShouCang = "1";
                ivShoucang.setBackgroundResource(R.mipmap.yingshixiangq_yishoucang);
                ToastUtils.showLong(VideoPlayActivity.this, "收藏成功！");
            }
        });
    }

    //取消收藏
    private void deleteMyCollection() {
        LoadingCustom.showprogress(VideoPlayActivity.this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.VIDEOUNCOLLECT);
        postFormBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // Goes back to "0", so the next click on iv_shoucang calls shoucang again.
                isShouCang = "0";
                ivShoucang.setBackgroundResource(R.mipmap.yingshixiangq_shoucang);
                ToastUtils.showLong(VideoPlayActivity.this, "取消成功！");
            }
        });
    }

    //发布评论
    private void fabiaopinglun() {
        LoadingCustom.showprogress(VideoPlayActivity.this, "正在加载", false);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL.VIDEOCOMMENTONE);
        postFormBuilder.addParams("videoId", getIntent().getStringExtra("videoId"));
        // The comment text is read from the input field at the moment of sending.
        postFormBuilder.addParams("comment", etFabu.getText().toString());

        postFormBuilder.addHeader("authorization", getSharedPreferences("session", MODE_PRIVATE).getString("headers", ""))
                .build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server returns the new total as data.commentNum, and both labels take
                    // that value.
                    String commentNum = jsonObject.optJSONObject("data").optString("commentNum");
                    tvPinglun.setText("评论"+commentNum);
                    tvPinglunshu.setText("评论"+commentNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtils.showLong(VideoPlayActivity.this, "评论成功！");
                etFabu.setText("");
                // Resets to page 1 so that setEvaluation replaces the list, and the fresh first
                // page includes the new comment.
                page = 1;
                setEvaluation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle the back press first; when backPress() returns true the activity
        // stays open, and it finishes only otherwise.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer instance, so playback stops when the screen goes to the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players again when the activity is destroyed.
        JCVideoPlayer.releaseAllVideos();
    }
    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Runs for the item tapped in the current RewritePopwindow: it closes the popup, restores
        // full window brightness through backgroundAlpha(..., 1f), then shares through the chosen
        // channel.
        public void onClick(View v) {
            popwindow.dismiss();
            // 恢复背景亮度
            popwindow.backgroundAlpha(VideoPlayActivity.this, 1f);
            switch (v.getId()) {
                case R.id.pengyouquan:
                    ShareUtil shareUtil = new ShareUtil(VideoPlayActivity.this, VideoPlayActivity.this);
                    // Shares the link WEBBASEURL + "videoDetail?id=" + videoId (an id of 42 gives
                    // WEBBASEURL followed by videoDetail?id=42), with a fixed title, a fixed
                    // description and the launcher icon, to SHARE_MEDIA.WEIXIN_CIRCLE.
                    shareUtil.setShare(URL.WEBBASEURL+"videoDetail?id="+getIntent().getStringExtra("videoId"), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。",
                            R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.weixinghaoyou:
                    ShareUtil shareUtil1 = new ShareUtil(VideoPlayActivity.this, VideoPlayActivity.this);
                    // Uses the same link and text as the case above; only the target differs,
                    // SHARE_MEDIA.WEIXIN.
                    shareUtil1.setShare(URL.WEBBASEURL+"videoDetail?id="+getIntent().getStringExtra("videoId"), "成长红绿灯", "打造学生、家长、教师的在线学习、咨询平台；百位法律专家在线为家长解难答疑；学生、家长可以在线观看普法微电影、在线购买普法知识读本；可上传编辑视频图片，记录孩子的成长，并关联相关教师给与的评价；对视频进行最新最热的排序、分类，可点赞、转发、收藏；在线与更多的学生家长沟通交流，让家长也能学习法律知识；配合学校做好学生的普法教育工作。",
                            R.drawable.ic_launcher, SHARE_MEDIA.WEIXIN);
                    break;
                default:
                    break;
            }
        }

    };
}
