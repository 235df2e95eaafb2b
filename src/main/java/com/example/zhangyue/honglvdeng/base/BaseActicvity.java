/*
 * Abstract base for the app's activities: onCreate locks portrait, sets the layout a subclass
 * returns, binds the shared title-bar views, calls initTitle then initView, and registers with the
 * default EventBus, which onDestroy undoes. A LoadingDissmiss event posted anywhere closes the
 * loading dialog on the main thread, and activity results are passed on to UMShareAPI.
 */
package com.example.zhangyue.honglvdeng.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.event.LoadingDissmiss;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseActicvity extends AppCompatActivity {

    /**
     * Title-bar views, null until ButterKnife.bind runs in onCreate; subclasses can use them from
     * initTitle onward, and every subclass layout has to contain all five ids.
     */
    @BindView(R.id.title_v)
    public View titleV;
    @BindView(R.id.title_back_iv)
    public ImageView backIV;
    @BindView(R.id.title_right_iv)
    public ImageView rightIv;
    @BindView(R.id.title_tv)
    public TextView titleTV;
    @BindView(R.id.title_right_tv)
    public TextView rightTV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before binding, since the views are looked up in it and a missing
        // title-bar id makes bind throw.
        setContentView(setContentViewRes());
        ButterKnife.bind(this);
        initTitle();
        initView();
        // Registration comes after initView, so non-sticky events posted during setup are not
        // delivered here; the @Subscribe method below gives every subclass at least one
        // subscriber.
        try {
            /**Eventbus初始化*/
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            Log.e("EventBus", "该类中没有注册eventbus");
        }

    }

    /**
     * 子类 绑定title
     */
    protected abstract void initTitle();

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching a destroyed activity; a
        // failure is only logged and destruction continues.
        try {
            /**注销Eventbus*/
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类没有销毁eventbus");
        }
        super.onDestroy();
    }

    /**
     * 设置布局
     */
    protected abstract int setContentViewRes();

    /**
     * 初始化view
     */
    protected abstract void initView();



    /**
     * Toast短信息
     */
    protected void showToastShort(String msg) {
        ToastUtils.showShort(this, msg);
    }

    /**
     * Toast长信息
     *
     * @param msg
     */
    protected void showToastLong(String msg) {
        ToastUtils.showLong(this, msg);
    }

    /**
     * 订阅关闭loading
     *
     * @param mLoadingDissmiss
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadingDissmiss mLoadingDissmiss) {
        LoadingCustom.dismissprogress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the normal handling so the share SDK also sees each result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
