/*
 * Builds the home screen from four requests run one after another: banners, a page of products,
 * notices, then the VIP image, each started from the previous one's response. The loading dialog
 * opened by getBanner is closed only in getVip, at the end of the chain. Pull-to-refresh resets
 * page to 1 and reruns the whole chain. Load more raises page and reruns from getProduct, which
 * still refetches the notices and the VIP image. Every request sends the authorization header read
 * from the "session" preferences under "headers", or an empty string when that key is absent.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.ChengZhangZiXunActivity;
import com.example.zhangyue.honglvdeng.activity.GameWebActivity;
import com.example.zhangyue.honglvdeng.activity.NocationActivity;
import com.example.zhangyue.honglvdeng.activity.VideoPlayActivity;
import com.example.zhangyue.honglvdeng.activity.VipRechargeActivity;
import com.example.zhangyue.honglvdeng.activity.YanYuanZhaoMuActivity;
import com.example.zhangyue.honglvdeng.adapter.ProductAdapter;
import com.example.zhangyue.honglvdeng.base.BaseFragment;
import com.example.zhangyue.honglvdeng.bean.BannerBean;
import com.example.zhangyue.honglvdeng.bean.GonggaoBean;
import com.example.zhangyue.honglvdeng.bean.ShopProductBean;
import com.example.zhangyue.honglvdeng.bean.VIPBean;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.event.QidongEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.GlideImageLoader;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.ScrollTextView;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.menu)
    AutoLinearLayout llParent;
    @BindView(R.id.iv_chengzhang)
    ImageView ivChengzhang;
    @BindView(R.id.iv_yanyuan)
    ImageView ivYanyuan;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.scroll_text)
    ScrollTextView scrollText;
    @BindView(R.id.lv_list)
    InnerGridView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Kept so the banner click listener can map a clicked position to that entry's rotationUrl.
     */
    private BannerBean bannerBean;
    /**
     * Rebuilt from scratch on every banner response, so old images never linger.
     */
    private ArrayList<String> bannerList;
    /**
     * Pages accumulate here, and the adapter and the item click listener share this same instance,
     * so clearing or appending is seen by both.
     */
    private ArrayList<ShopProductBean.DataBean> list = new ArrayList<>();
    /**
     * Null until the first product response arrives; later responses reuse it rather than building
     * a new one.
     */
    private ProductAdapter productAdapter;
    /**
     * 1-based page number, sent as pageNum and read again when the response arrives.
     */
    private int page = 1;
    /**
     * Null until getGonggao returns; a tap on the scrolling text before then passes null to
     * NocationActivity.
     */
    private GonggaoBean gonggaoBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View mainV) {
        // Starting the chain here also loads products, notices and the VIP image, in that order.
        getBanner();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                EventBus.getDefault().post(new MessageRefreshEvent());
                // The spinner is closed immediately, while the reloaded chain is still running.
                refresh.finishRefresh();
                // Must be reset before getBanner, because getProduct reads page both for the
                // request and when its response arrives; for example, after two load mores page is
                // 3, and this sets it back to 1.
                page = 1;
                // getProduct replaces the old items with page 1. The adapter is kept and
                // refreshed there.
                getBanner();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Raised before the request, so after the first page it goes from 1 to 2 and
                // pageNum "2" is sent.
                page++;
                // getProduct goes on to call getGonggao and then getVip, so each load more also
                // refetches the notices and the VIP image and posts QidongEvent again.
                getProduct();
            }
        });
        // This posts QidongEvent once as soon as the view is set up; getVip posts another when the
        // loading chain finishes.
        EventBus.getDefault().post(new QidongEvent());

    }

    @OnClick({R.id.iv_chengzhang, R.id.iv_yanyuan, R.id.iv_vip,R.id.scroll_text})
    public void onViewClicked(View view) {
        // Each branch checks ClickUtil first, so a quick second tap opens nothing.
        switch (view.getId()) {
            case R.id.iv_chengzhang:
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), ChengZhangZiXunActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_yanyuan:
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), YanYuanZhaoMuActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_vip:
                if (!ClickUtil.isFastClick()) {
                    Intent intents = new Intent(getContext(), VipRechargeActivity.class);
                    startActivity(intents);
                }
                break;
            case R.id.scroll_text:
                if (!ClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(), NocationActivity.class);
                    // The notice response travels as a Serializable under "bean", inside a bundle
                    // stored under "bundle".
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("bean",gonggaoBean);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    private void getBanner() {
        // This dialog stays open across all four requests and is dismissed in getVip.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        OkHttpUtils.get().url(URL.BANNERS).addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                bannerBean = new Gson().fromJson(response, BannerBean.class);
                bannerList = new ArrayList<>();
                for (int i = 0; i < bannerBean.getData().size(); i++) {
                    // Only the first image path of each banner is used, so every entry needs at
                    // least one path.
                    bannerList.add(bannerBean.getData().get(i).getImagePathList().get(0));
                }
                // Restarts the carousel with the new list of image paths, loaded through
                // GlideImageLoader.
                banner.setImages(bannerList).setImageLoader(new GlideImageLoader()).start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!ClickUtil.isFastClick()) {
                            Intent intent = new Intent(getContext(), GameWebActivity.class);
                            intent.putExtra("url", bannerBean.getData().get(position).getRotationUrl());
                            startActivity(intent);
                        }
                    }
                });
                // Products are requested only after the banners arrive, which keeps the four calls
                // in sequence.
                getProduct();
            }
        });
    }

    private void getProduct() {
        // The page is sent as a string; for example, page 2 becomes pageNum "2".
        OkHttpUtils.get().url(URL.GOODSPRODUCTS).addParams("pageNum", page + "").addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                ShopProductBean shopProductBean = new Gson().fromJson(response, ShopProductBean.class);
                // Pages accumulate: page 1 with 10 items, then page 2 with 10, leaves 20 in list.
                // Page 1 replaces the items shown so far.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(shopProductBean.getData());
                // The first response builds the adapter over the shared list. Later responses hand
                // it the same list and notify it, so scrolling and click positions stay valid.
                if (productAdapter == null) {
                    productAdapter = new ProductAdapter(list, getContext());
                    lvList.setAdapter(productAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                            // Position i indexes the accumulated list, which matches what the
                            // adapter shows.
                            intent.putExtra("videoId", list.get(i).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    productAdapter.setList(list);
                    productAdapter.notifyDataSetChanged();
                }

            // Notices are fetched after every product page, not only on the first load.
            getGonggao();
            }
        });
    }

    private void getGonggao() {
        OkHttpUtils.get().url(URL.GETNOTICE).addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                gonggaoBean = new Gson().fromJson(response, GonggaoBean.class);
                // Titles keep the order in which the server returned the notices.
                ArrayList<String> scrollList=new ArrayList<>();
                for (int i = 0; i < gonggaoBean.getData().size(); i++) {
                    scrollList.add(gonggaoBean.getData().get(i).getNoticeTitle());
                }
                scrollText.setList(scrollList);
                scrollText.startScroll();
                // The VIP request runs only after the notices have been set, finishing the chain.
                getVip();
            }
        });
    }

    private void getVip() {
        OkHttpUtils.get().url(URL.GETVIPIMAGE).addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                // Closes the dialog opened by getBanner; on a load-more run, no dialog was opened
                // for it.
                LoadingCustom.dismissprogress();
                VIPBean vipBean = new Gson().fromJson(response, VIPBean.class);
                // Only "0" hides the VIP image; any other value shows it and loads it from
                // imagePath.
                if (vipBean.getData().getSwitchVIP().equals("0")) {
                    ivVip.setVisibility(View.GONE);
                } else {
                    ivVip.setVisibility(View.VISIBLE);
                    // If the image cannot be loaded, Glide shows the zixunjiazai mipmap in its
                    // place.
                    Glide.with(getContext()).load(vipBean.getData().getImagePath()).apply(new RequestOptions().error(R.mipmap.zixunjiazai)).into(ivVip);
                }
                // Signals the end of the loading chain with a second QidongEvent.
                EventBus.getDefault().post(new QidongEvent());
            }
        });
    }
}
