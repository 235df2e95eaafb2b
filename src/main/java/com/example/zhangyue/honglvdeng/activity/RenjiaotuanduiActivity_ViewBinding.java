/*
 * Binds RenjiaotuanduiActivity's view fields to the matching ids in the source view and routes
 * clicks on title_back_iv to onViewClicked. unbind clears those fields and the listener.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class RenjiaotuanduiActivity_ViewBinding<T extends RenjiaotuanduiActivity> extends
        BaseActicvity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View titleBackIv;

    @UiThread
    public RenjiaotuanduiActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The string names the member in the error Butter Knife raises when the id is absent or
        // the view has another type.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'",
                ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'",
                PullToRefreshLayout.class);
        target.llKong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'",
                AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        titleBackIv = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Holds a local reference so the fields can still be cleared after super.unbind() runs.
        T target = this.target;

        super.unbind();
        target.lvList = null;
        target.refresh = null;
        target.llKong = null;
        // Removing the listener drops the anonymous class's reference to target.
        titleBackIv.setOnClickListener(null);
        titleBackIv = null;
    }
}
