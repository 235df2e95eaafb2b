/*
 * Shows a list fetched from URL.GETROLELIST, filtered by the area code of a district picked in a
 * city picker, and opens GuardActivity for a tapped item. areaCode is the shared state: the picker
 * callback sets it, the pull-to-refresh and load-more handlers clear it, and getList sends it as
 * the "areaCode" form parameter. Each response replaces the adapter and the item click listener
 * with new ones built from the latest guardListBean. Requests carry the authorization header
 * stored in the "session" preferences under "headers", or an empty string when that key is absent.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.GuardActivity;
import com.example.zhangyue.honglvdeng.adapter.GuardAdapter;
import com.example.zhangyue.honglvdeng.base.BaseFragment;
import com.example.zhangyue.honglvdeng.bean.GuardListBean;
import com.example.zhangyue.honglvdeng.event.MessageRefreshEvent;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GuardFragment extends BaseFragment {

    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_location)
    AutoLinearLayout llLocation;
    @BindView(R.id.lv_list)
    ListView lvList;
    /**
     * Created once in initView, then reconfigured and given a new listener on every accepted tap
     * of the location row.
     */
    private CityPickerView mPicker;
    /**
     * Empty until a district is chosen, and cleared again by refresh and load more; getList sends
     * whatever value it holds at call time.
     */
    private String areaCode = "";
    /**
     * Replaced by each response; the item click listener reads it when tapped, so a tap always
     * indexes the latest list.
     */
    private GuardListBean guardListBean;
    private GuardAdapter guardAdapter;
    private ArrayList<GuardListBean.DataBean> list = new ArrayList<>();

    @Override
    protected int setContentViewRes() {
        return R.layout.fragment_guard;
    }

    @Override
    protected void initView(View mainV) {
        // The first fetch runs with the empty areaCode, before any district has been picked.
        getList();
        mPicker = new CityPickerView();
        // The picker needs a context before showCityPicker can open it.
        mPicker.init(getContext());
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                EventBus.getDefault().post(new MessageRefreshEvent());
                // The spinner is closed at once, without waiting for getList to return.
                refresh.finishRefresh();
                // Clearing both the code and the label drops the area filter, so the reload and
                // the label agree.
                areaCode = "";
                tvLocation.setText("选择事务机构所在位置");
                getList();
            }

            @Override
            public void loadMore() {
                // Load more asks for no next page; it clears the area filter and reloads the same
                // whole list as refresh, but posts no event.
                refresh.finishLoadMore();
                areaCode = "";
                tvLocation.setText("选择事务机构所在位置");
                getList();
            }
        });
    }

    @OnClick(R.id.ll_location)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                // A tap within 1 s of the previous one is ignored.
                if (!ClickUtil.isFastClick()) {
                    // The preset wheel position is rebuilt on every tap, so the picker reopens at
                    // these names rather than at the last selection.
                    CityConfig cityConfig = new CityConfig.Builder()
                            .province("天津市")
                            .city("省直辖县级行政单位")
                            .district("南开区")
                            .build();
                    mPicker.setConfig(cityConfig);
                    // Setting a new listener each time replaces the previous one, so only one
                    // reload runs per selection.
                    mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                        @Override
                        public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                            // The three names are joined with no separator.
                            tvLocation.setText(province.getName() + city.getName() + district.getName());
                            // The district id becomes the filter, and the list is fetched again
                            // with it.
                            areaCode = district.getId();
                            getList();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    mPicker.showCityPicker();
                }
                break;
        }
    }

    private void getList() {
        // Sends areaCode as a form parameter in a POST; with no district picked, the empty string
        // is sent.
        OkHttpUtils.post().url(URL.GETROLELIST).addParams("areaCode", areaCode).addHeader("authorization", getContext().getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                guardListBean = new Gson().fromJson(response, GuardListBean.class);
                // A new adapter is built from each response, so results replace the shown list
                // instead of adding to it.
                guardAdapter = new GuardAdapter(guardListBean.getData(), getContext());
                lvList.setAdapter(guardAdapter);
                // Position i indexes guardListBean.getData(), the same data the new adapter shows,
                // so the two stay in step.
                lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (!ClickUtil.isFastClick()) {
                            Intent intent = new Intent(getContext(), GuardActivity.class);
                            // The extra "id" carries the tapped item's classifyId.
                            intent.putExtra("id", guardListBean.getData().get(i).getClassifyId());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
