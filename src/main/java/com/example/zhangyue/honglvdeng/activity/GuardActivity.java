/*
 * Shows a horizontal row of types for the item whose id arrives in the intent, and a grid of
 * people for the selected type, loaded one page at a time. getType fetches the types, picks the
 * first one, wires type clicks and then calls getList. getList sends the item id, page and typeId,
 * and merges the answer into list, which backs the grid adapter. The shared fields page and typeId
 * decide what each getList call asks for. Pull-to-refresh resets page to 1 and load-more
 * increments it, while a type tap sets both fields. Tapping a person opens GuardPersonActivity
 * with that person's id and closes this screen.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.adapter.GuardPersonAdapter;
import com.example.zhangyue.honglvdeng.adapter.GuardTypeAdapter;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.GuardPersonBean;
import com.example.zhangyue.honglvdeng.bean.GuardTypeBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.HorizontalListView;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;

public class GuardActivity extends BaseActicvity {


    @BindView(R.id.horlist)
    HorizontalListView horlist;
    @BindView(R.id.lv_list)
    GridView lvList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private GuardTypeBean guardTypeBean;
    private GuardTypeAdapter guardTypeAdapter;
    private GuardPersonAdapter guardPersonAdapter;
    /**
     * Empty until the types arrive. It stays empty if the type list is empty, and getList then
     * sends an empty bodyguardTypeId.
     */
    private String typeId="";
    /**
     * One-based page number sent as pageNum.
     */
    private int page=1;
    private GuardPersonBean guardPersonBean;
    /**
     * Single list instance shared with the grid adapter and read by the grid's item click, so
     * positions in the grid match indexes here.
     */
    private ArrayList<GuardPersonBean.DataBean> list=new ArrayList<>();
    @Override
    protected int setContentViewRes() {
        return R.layout.activity_guard;
    }


    @Override
    protected void initView() {
        // No getList call here, because getType requests the first page itself once a typeId is
        // known.
        getType();
        refresh.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The pull indicator is closed before the request is sent; the progress dialog in
                // getList shows the loading instead.
                refresh.finishRefresh();
                // Page 1's answer replaces the earlier results instead of following them.
                page=1;
                getList();
            }

            @Override
            public void loadMore() {
                refresh.finishLoadMore();
                // The page advances before the request, for example from 2 to 3, and page 3's
                // answer is appended to the list.
                page++;
                getList();
            }
        });

    }

    @Override
    protected void initTitle() {
        titleTV.setText("普法卫士");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }

    private void getType(){
        // thingsManageId is the "id" extra from the launching intent, the same value getList
        // sends.
        OkHttpUtils.post().url(URL.GETTINGSSORT)
                .addParams("thingsManageId",getIntent().getStringExtra("id"))
                .addHeader("authorization",getSharedPreferences("session",MODE_PRIVATE).getString("headers","")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                guardTypeBean=new Gson().fromJson(response,GuardTypeBean.class);
                // The adapter gets 0, the same index whose type id is taken just below; later taps
                // change it through setNum.
                guardTypeAdapter=new GuardTypeAdapter(guardTypeBean.getData(),GuardActivity.this,0);
                horlist.setAdapter(guardTypeAdapter);
                // Skipping an empty type list avoids get(0) on an empty list.
                if (guardTypeBean.getData().size()>0){
                    typeId=guardTypeBean.getData().get(0).getBodyguardTypeId();
                }

                horlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(ClickUtil.isFastClick()){
                            // A new type starts again at page 1, whose answer replaces the list.
                            guardTypeAdapter.setNum(position);
                            // setNum comes before notifyDataSetChanged, so the redraw already
                            // shows the newly chosen type.
                            typeId=guardTypeBean.getData().get(position).getBodyguardTypeId();
                            page=1;
                            getList();
                            guardTypeAdapter.notifyDataSetChanged();
                        }else{
                            guardTypeAdapter.setNum(position);
                            typeId=guardTypeBean.getData().get(position).getBodyguardTypeId();
                            page=1;
                            getList();
                            guardTypeAdapter.notifyDataSetChanged();
                        }
                
                    }
                });

                // The first list load waits for the types, so typeId is already set when it runs.
                getList();
            }
        });
    }

    private void getList(){
        // Dismissed in onResponse below.
        LoadingCustom.showprogress(this,"正在加载",false);
        OkHttpUtils.post().url(URL.GETTHINGSMANAGEMSG)
                .addParams("thingsManageId",getIntent().getStringExtra("id"))
                .addParams("pageNum",page+"")
                .addParams("bodyguardTypeId",typeId)
                .addHeader("authorization",getSharedPreferences("session",MODE_PRIVATE).getString("headers","")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();
                // The response JSON is parsed with Gson; getData() holds this page's people.
                guardPersonBean=new Gson().fromJson(response,GuardPersonBean.class);
                // Page 1 replaces the list; later pages are appended to it.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(guardPersonBean.getData());
                // The adapter and the grid's click listener are created once, on the first answer;
                // later answers reuse them.
                if (guardPersonAdapter == null) {
                    guardPersonAdapter = new GuardPersonAdapter(list, GuardActivity.this);
                    lvList.setAdapter(guardPersonAdapter);
                    lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            if(ClickUtil.isFastClick()){
                                Intent intent=new Intent(GuardActivity.this,GuardPersonActivity.class);
                                // Indexing the shared list gives the person in the tapped cell,
                                // because the adapter shows this same list.
                                intent.putExtra("id",list.get(i).getBodyguardId());
                                startActivity(intent);
                                // This screen is closed after opening the person screen.
                                finish();
                            }else{
                                Intent intent=new Intent(GuardActivity.this,GuardPersonActivity.class);
                                intent.putExtra("id",list.get(i).getBodyguardId());
                                startActivity(intent);
                                finish();
                            }
                    
                        }
                    });
                } else {
                    // Passes the same list instance back before asking the grid to redraw.
                    guardPersonAdapter.setList(list);
                    guardPersonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
