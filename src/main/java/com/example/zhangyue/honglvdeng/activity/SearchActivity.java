/*
 * Product search screen: a pull-to-refresh grid of products, filtered by the text in
 * et_search_data, a category chosen from a popup list and a sort order switched between two header
 * tabs. initView calls getType first; it fills typeList and then loads page 1 with no category.
 * The rl_car tap, a category pick and each sort tab all set page to 1 and call getProduct with the
 * current typeId. Pull-down does the same, while load-more raises page, and the response either
 * replaces or extends the shared list. Tapping a product opens VideoPlayActivity with that item's
 * id.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.ProductAdapter;
import com.example.zhangyue.honglvdeng.adapter.TypeAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.ShopProductBean;
import com.example.zhangyue.honglvdeng.bean.ShopTypeBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.io.IOException;
import java.util.ArrayList;

public class SearchActivity extends BaseActicvity {


    @BindView(R.id.et_search_data)
    EditText etSearchData;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.rl_search)
    AutoRelativeLayout rlSearch;
    @BindView(R.id.lv_list)
    GridView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.ll_parent)
    AutoLinearLayout llParent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_fenlei)
    AutoLinearLayout llFenlei;
    @BindView(R.id.rl_sousuo)
    AutoRelativeLayout rlSousuo;
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.view_jianjie)
    View viewJianjie;
    @BindView(R.id.tv_zuire)
    TextView tvZuire;
    @BindView(R.id.view_pinglun)
    View viewPinglun;

    /**
     * Holds the category popup most recently shown so the item listener can dismiss it; each
     * ll_fenlei tap replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * This list is handed to ProductAdapter. Pages are appended to it, and page 1's answer replaces
     * it in place.
     */
    private ArrayList<ShopProductBean.DataBean> list = new ArrayList<>();
    private ProductAdapter productAdapter;
    /**
     * 1-based page number sent as pageNum. Every filter change resets it to 1 and each load-more
     * raises it by one.
     */
    private int page = 1;
    /**
     * Sent as the order parameter: "1" goes with tv_zuixin and viewJianjie, "2" with tv_zuire and
     * viewPinglun.
     */
    private String order = "1";
    /**
     * Index 0 is the all-categories label; index i greater than 0 matches shopTypeBean's data at i
     * - 1. It is built in getType and shown by each TypeAdapter.
     */
    private ArrayList<String> typeList = new ArrayList<>();

    /**
     * Empty means no category, and getProduct then leaves out the type parameter.
     */
    private String typeId = "";
    /**
     * Set by getType's response; category picks read its data at position i - 1.
     */
    private ShopTypeBean shopTypeBean;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        getType();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The refresh indicator is closed right away, before the request; the loading
                // dialog covers the wait.
                refresh.finishRefresh();
                //下拉刷新 则置1
                page = 1;
                getProduct(typeId);
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // Example: after pages 1 and 2 are loaded, page becomes 3 and that page's items
                // are appended after the earlier ones.
                page++;
                getProduct(typeId);
            }
        });
    }


    @Override
    protected void initTitle() {

    }


    @OnClick({R.id.rl_car, R.id.tv_back, R.id.ll_fenlei, R.id.tv_zuire, R.id.tv_zuixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_car:
                // Whatever isFastClick returns, this tap reloads page 1 with the current category,
                // order and search text.
                if (ClickUtil.isFastClick()) {
                    page = 1;
                    getProduct(typeId);
                    return;
                }
                page = 1;
                getProduct(typeId);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_fenlei:
                if (ClickUtil.isFastClick()) {
                    // The popup content is inflated afresh on each tap, with a TypeAdapter over
                    // the shared typeList.
                    View contentView = LayoutInflater.from(this).inflate(R.layout.pop_type, null, false);
                    ListView lvList = contentView.findViewById(R.id.lv_list);
                    TypeAdapter typeAdapter = new TypeAdapter(typeList, this);
                    lvList.setAdapter(typeAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long
                                l) {
                            if (ClickUtil.isFastClick()) {
                                // Resetting page first makes the new category start from page 1.
                                tvType.setText(typeList.get(i));
                                page = 1;
                                // Example: with typeList holding the all entry, then A, then B,
                                // tapping i = 2 takes shopTypeBean's data at index 1, B's id.
                                // Tapping i = 0 clears the filter.
                                if (i == 0) {
                                    typeId = "";
                                    getProduct(typeId);
                                } else {
                                    typeId = shopTypeBean.getData().get(i - 1).getId();
                                    getProduct(typeId);
                                }

                                popupWindow.dismiss();
                                return;
                            }
                            tvType.setText(typeList.get(i));
                            page = 1;
                            if (i == 0) {
                                typeId = "";
                                getProduct(typeId);
                            } else {
                                typeId = shopTypeBean.getData().get(i - 1).getId();
                                getProduct(typeId);
                            }
                            popupWindow.dismiss();
                        }
                    });
                    // The window returned by the chained calls is stored so that an item click can
                    // dismiss it.
                    popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(contentView, this)
                            .showLocationWithAnimation(this, llFenlei);
                    return;
                }
                // Same popup setup as the branch above; whatever isFastClick returns, a category
                // picker opens.
                View contentView = LayoutInflater.from(this).inflate(R.layout.pop_type, null, false);
                ListView lvList = contentView.findViewById(R.id.lv_list);
                TypeAdapter typeAdapter = new TypeAdapter(typeList, this);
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

                            popupWindow.dismiss();
                            return;
                        }
                        tvType.setText(typeList.get(i));
                        page = 1;
                        if (i == 0) {
                            typeId = "";
                            getProduct(typeId);
                        } else {
                            typeId = shopTypeBean.getData().get(i - 1).getId();
                            getProduct(typeId);
                        }

                        popupWindow.dismiss();
                    }
                });
                popupWindow = PopWindowUtil.getInstance().makePopupWindowWrapAll(contentView, this)
                        .showLocationWithAnimation(this, llFenlei);
                break;
            case R.id.tv_zuire:
                if (ClickUtil.isFastClick()) {
                    // Sort by order "2" and highlight this tab before reloading from page 1.
                    order = "2";
                    changeTitle(tvZuire, viewPinglun);
                    page = 1;
                    getProduct(typeId);
                    return;
                }
                order = "2";
                changeTitle(tvZuire, viewPinglun);
                page = 1;
                getProduct(typeId);
                break;
            case R.id.tv_zuixin:
                if (ClickUtil.isFastClick()) {
                    // Sort by order "1", the same value the screen starts with.
                    order = "1";
                    changeTitle(tvZuixin, viewJianjie);
                    page = 1;
                    getProduct(typeId);
                    return;
                }
                order = "1";
                changeTitle(tvZuixin, viewJianjie);
                page = 1;
                getProduct(typeId);
                break;
        }
    }

    /**
     * Resets both tabs to black and hides both indicator views, then colours the chosen tab and
     * shows its view, so only one tab looks selected.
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
     * The category request must finish before the first product load, because getProduct("") is
     * called from its response.
     */
    private void getType() {
        LoadingCustom.showprogress(this, "正在加载", false);
        GetBuilder get = OkHttpUtils.get().url(URL.GETVIDEOCLASSIFY);
        get.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE)
                .getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();

                shopTypeBean = new Gson().fromJson(response, ShopTypeBean.class);
                // typeList gains the all-categories label followed by each category name, in
                // server order, so that list positions line up with shopTypeBean data offset by
                // one.
                typeList.add("全部分类");
                for (int i = 0; i < shopTypeBean.getData().size(); i++) {
                    typeList.add(shopTypeBean.getData().get(i).getClassifyName());
                }

                // First product load: page 1 and order "1" from the field defaults, with no
                // category.
                getProduct("");
            }
        });
    }

    private void getProduct(String type) {
        LoadingCustom.showprogress(this, "正在加载", false);
        GetBuilder get = OkHttpUtils.get().url(URL.GOODSPRODUCTS);
        // The page number goes out as text, e.g. page 3 is sent as "3".
        get.addParams("pageNum", "" + page);
        get.addParams("order", order);
        // An empty type means all categories, so the parameter is left out.
        if (!type.equals("")) {
            get.addParams("type", type);
        }
        // The search text is read when the request is built, so a later load-more uses whatever is
        // then in the box.
        get.addParams("param", etSearchData.getText().toString());
        get.addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE)
                .getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();

                ShopProductBean productBean = new Gson().fromJson(response, ShopProductBean.class);
                // Page 1 replaces the list and later pages are appended, so page N's items land
                // after pages 1 to N-1.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(productBean.getData());
                // The first response creates the adapter and the item listener; later responses
                // reuse the adapter.
                if (productAdapter == null) {
                    productAdapter = new ProductAdapter(list, SearchActivity.this);
                    lvList.setAdapter(productAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long
                                l) {
                            if (ClickUtil.isFastClick()) {
                                Intent intent = new Intent(SearchActivity.this, VideoPlayActivity
                                        .class);
                                // The tapped position indexes the same list the adapter shows, so
                                // the id matches the tapped product.
                                intent.putExtra("videoId", list.get(i).getId());
                                startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent(SearchActivity.this, VideoPlayActivity.class);
                            intent.putExtra("videoId", list.get(i).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // Passes the same list object back, then notifyDataSetChanged redraws the grid
                    // with the cleared or extended contents.
                    productAdapter.setList(list);
                    productAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
