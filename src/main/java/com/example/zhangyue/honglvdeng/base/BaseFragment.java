/*
 * Abstract base for fragments that inflates the subclass layout once and keeps it in mainV,
 * binding it, calling initView and registering with EventBus only on that first onCreateView.
 * Later calls return the cached view, and unregistration waits until onDestroy.
 */
package com.example.zhangyue.honglvdeng.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.zhangyue.honglvdeng.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /** rootview*/
    private View mainV;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view, binding and registration survive view recreation, such as returning from the
        // back stack, so initView runs once per fragment instance.
        if (mainV == null) {
            mainV = inflater.inflate(setContentViewRes(), null);
            ButterKnife.bind(this,mainV);
            initView(mainV);
            registerEventBus();
        }
        // A cached view may still be attached to the previous container; a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) mainV.getParent();
        if (parent != null) {
            parent.removeView(mainV);
        }
        return mainV;
    }

    /**
     * 默认注册eventbus
     */
    private void registerEventBus() {
        // Register throws when the subclass has no @Subscribe method; that case is logged and the
        // fragment works without events.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            Log.e("EventBus", "该类中没有注册eventbus");
        }
    }

    /**
     * View 布局初始化
     */
    protected abstract void initView(View mainV);

    /**
     * 设置布局
     */
    protected abstract int setContentViewRes();

    /**
     * Toast短信息
     */
    protected void showToastShort(String msg) {
        ToastUtils.showShort(getContext(), msg);
    }

    /**
     * Toast长信息
     * @param msg
     */
    protected void showToastLong(String msg) {
        ToastUtils.showLong(getContext(), msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }
    /**
     * 关闭eventbus
     */
    private void unregisterEventBus() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }
}
