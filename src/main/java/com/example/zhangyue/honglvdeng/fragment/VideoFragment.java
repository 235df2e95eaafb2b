/*
 * Shows a paged grid of videos fetched from the server. The grid can be filtered by a category
 * chosen from a popup and sorted by one of two orders, picked with the tvZuixin and tvZuire tabs.
 * Every load goes through the shared fields page, order and typeId: getType first rebuilds the
 * category names, then calls getProduct, which reads those fields when it builds its request.
 * Pull-to-refresh sets page to 1 and load-more increments it before calling getType, while
 * category and tab clicks set page to 1 and call getProduct directly. Tapping a grid cell opens
 * VideoPlayActivity for that video.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.VideoPlayActivity;
import com.example.zhangyue.honglvdeng.adapter.ProductAdapter;
import com.example.zhangyue.honglvdeng.adapter.TypeAdapter;
import com.example.zhangyue.honglvdeng.base.BaseFragment;
import com.example.zhangyue.honglvdeng.bean.ShopProductBean;
import com.example.zhangyue.honglvdeng.bean.ShopTypeBean;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_fenlei)
    AutoLinearLayout llFenlei;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.view_jianjie)
    View viewJianjie;
    @BindView(R.id.tv_zuire)
    TextView tvZuire;
    @BindView(R.id.view_pinglun)
    View viewPinglun;
    @BindView(R.id.lv_list)
    GridView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    Unbinder unbinder;
    /**
     * Last popup opened from llFenlei; its item listener dismisses it once a category is chosen.
     */
    private PopupWindow popupWindow;

    /**
     * Accumulates every loaded page. getProduct replaces it with page 1 and appends later pages.
     */
    private ArrayList<ShopProductBean.DataBean> list = new ArrayList<>();

    private ProductAdapter productAdapter;
    /**
     * Page number sent as pageNum. The response handler in getProduct reads it again when the
     * reply arrives, and a value of 1 there means replace rather than append.
     */
    private int page = 1;
    /**
     * Sort value sent as the order param: "1" after tvZuixin is tapped, "2" after tvZuire.
     */
    private String order = "1";
    /**
     * Last category response; popup position i (for i of 1 or more) maps to its data item i - 1.
     */
    private ShopTypeBean shopTypeBean;
    /**
     * Popup labels: the fixed "全部分类" entry first, then each category name from shopTypeBean, so it
     * holds one more entry than the data list.
     */
    private ArrayList<String> typeList = new ArrayList<>();
    /**
     * Current category id; the empty string makes getProduct leave out the type param.
     */
    private String typeId = "";

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView(View mainV) {
        // First load: categories, then page 1 of products for all categories.
        getType();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Lets any EventBus subscribers to MessageRefreshEvent refresh along with this
                // list.
                EventBus.getDefault().post(new MessageRefreshEvent());
                // The pull spinner is closed before new data arrives; the loading dialog opened by
                // getType marks the wait instead.
                refresh.finishRefresh();
                // Back to page 1 so the reply replaces the grid instead of being appended to it.
                page = 1;
                getType();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Example: with page 1 shown, a pull-up makes page 2, and that reply is appended
                // after the first page's rows.
                page++;
                // getType reloads the categories, which then fetches the next page.
                getType();
            }
        });
    }

    /**
     * Both branches of each ClickUtil.isFastClick() check run the same steps, so its result does
     * not change what a click does.
     */
    @OnClick({R.id.ll_fenlei, R.id.tv_zuixin, R.id.tv_zuire})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fenlei:

                if (ClickUtil.isFastClick()) {
                    // A fresh popup is built on every tap from typeList as it stands; this local
                    // lvList hides the grid field of the same name.
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_type, null, false);
                    ListView lvList = (ListView) contentView.findViewById(R.id.lv_list);
                    TypeAdapter typeAdapter = new TypeAdapter(typeList, getContext());
                    lvList.setAdapter(typeAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (ClickUtil.isFastClick()) {
                                // Position 0 clears typeId; any other position i takes the id of
                                // data item i - 1, e.g. position 3 selects data item 2. page is
                                // reset so the reply replaces the grid.
                                tvType.setText(typeList.get(i));
                                page = 1;
                                if (i == 0) {
                                    typeId = "";
                                    getProduct(typeId);
                                } else {
                                    typeId = shopTypeBean.getData().get(i - 1).getId();
                                    getProduct(typeId);
                                }
                            } else {
                                tvType.setText(typeList.get(i));
                                page = 1;
                                if (i == 0) {
                                    typeId = "";
                                    getProduct(typeId);
                                } else {
                                    typeId = shopTypeBean.getData().get(i - 1).getId();
                                    getProduct(typeId);
                                }
                            }
                            // popupWindow is assigned below before any item can be tapped, so this
                            // dismisses the same popup.
                            popupWindow.dismiss();
                        }
                    });
                    // The popup is shown against llFenlei, the view that was tapped.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(contentView, getContext()).showLocationWithAnimation(getContext(), llFenlei);
                } else {
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_type, null, false);
                    ListView lvList = (ListView) contentView.findViewById(R.id.lv_list);
                    TypeAdapter typeAdapter = new TypeAdapter(typeList, getContext());
                    lvList.setAdapter(typeAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if (ClickUtil.isFastClick()) {
                                tvType.setText(typeList.get(i));
                                page = 1;
                                if (i == 0) {
                                    typeId = "";
                                    getProduct(typeId);
                                } else {
                                    typeId = shopTypeBean.getData().get(i - 1).getId();
                                    getProduct(typeId);
                                }
                            } else {
                                tvType.setText(typeList.get(i));
                                page = 1;
                                if (i == 0) {
                                    typeId = "";
                                    getProduct(typeId);
                                } else {
                                    typeId = shopTypeBean.getData().get(i - 1).getId();
                                    getProduct(typeId);
                                }
                            }
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(contentView, getContext()).showLocationWithAnimation(getContext(), llFenlei);
                }

                break;
            case R.id.tv_zuixin:
                if (ClickUtil.isFastClick()) {
                    // Changing the sort keeps the current category and restarts from page 1.
                    order = "1";
                    changeTitle(tvZuixin, viewJianjie);
                    page = 1;
                    getProduct(typeId);
                } else {
                    order = "1";
                    changeTitle(tvZuixin, viewJianjie);
                    page = 1;
                    getProduct(typeId);
                }

                break;
            case R.id.tv_zuire:
                if (ClickUtil.isFastClick()) {
                    // Same steps as the other tab, with order "2" and the tvZuire/viewPinglun pair
                    // highlighted.
                    order = "2";
                    changeTitle(tvZuire, viewPinglun);
                    page = 1;
                    getProduct(typeId);
                } else {
                    order = "2";
                    changeTitle(tvZuire, viewPinglun);
                    page = 1;
                    getProduct(typeId);
                }
                break;
        }
    }

    /**
     * Both tabs are first reset to black with hidden indicators, then only the given pair is
     * highlighted, so exactly one tab looks selected.
     */
    private void changeTitle(TextView textView, View view) {
        tvZuixin.setTextColor(getResources().getColor(R.color.black));
        tvZuire.setTextColor(getResources().getColor(R.color.black));
        viewJianjie.setVisibility(View.INVISIBLE);
        viewPinglun.setVisibility(View.INVISIBLE);
        textView.setTextColor(getResources().getColor(R.color.main));
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds typeList from the server, then loads products for the current typeId and page.
     */
    private void getType() {
        // Opens the loading dialog; it is closed in getProduct's response handler, which this
        // method always chains into.
        LoadingCustom.showprogress(getContext(), "正在加载", false);
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GETVIDEOCLASSIFY);
        // The authorization header is the "headers" entry of the "session" preferences, or empty
        // when that entry is absent.
        getBuilder.addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                Gson gson = new Gson();
                shopTypeBean = gson.fromJson(response, ShopTypeBean.class);
                // Cleared before each rebuild so repeated refreshes do not duplicate names.
                typeList.clear();
                typeList.add("全部分类");
                for (int i = 0; i < shopTypeBean.getData().size(); i++) {
                    typeList.add(shopTypeBean.getData().get(i).getClassifyName());
                }
                // Products load only after the categories arrive, using whatever typeId and page
                // hold at that moment.
                getProduct(typeId);
            }
        });
    }

    private void getProduct(String type) {
        GetBuilder getBuilder = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        // pageNum and order are read from the fields when the request is built.
        getBuilder.addParams("pageNum", page + "");
        getBuilder.addParams("order", order);
        // An empty type sends no type param at all.
        if (!type.equals("")) {
            getBuilder.addParams("type", type);
        }
        getBuilder.addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                Gson gson = new Gson();
                ShopProductBean shopProductBean = gson.fromJson(response, ShopProductBean.class);
                // Page 1 replaces the rows shown so far; later pages are appended.
                if (page == 1) {
                    // Dismissing here also closes a dialog opened by getType, whichever path led
                    // to this call.
                    list.clear();
                }
                list.addAll(shopProductBean.getData());
                // The adapter and grid listener are created on the first reply only; later replies
                // pass the same list object back and refresh the grid.
                if (productAdapter == null) {
                    productAdapter = new ProductAdapter(list, getContext());
                    lvList.setAdapter(productAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                            // Position i indexes list, the same rows the adapter shows, so the
                            // tapped cell's id is sent as the "videoId" extra.
                            intent.putExtra("videoId", list.get(i).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    productAdapter.setList(list);
                    productAdapter.notifyDataSetChanged();
                }


            }
        });
    }
}
