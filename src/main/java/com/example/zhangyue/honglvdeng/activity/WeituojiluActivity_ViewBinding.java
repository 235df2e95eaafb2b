/*
 * Butter Knife binding for WeituojiluActivity. The constructor looks up the list, the refresh
 * layout, the empty view and the back button in the inflated layout, assigns the first three to
 * the activity, and wires the back button to onViewClicked. The lookups are required, so a missing
 * id fails when binding. unbind clears those fields and removes the listener.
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

public class WeituojiluActivity_ViewBinding<T extends WeituojiluActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the listener set on the back button.
     */
    private View view2131231218;

    @UiThread
    public WeituojiluActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
        target.llKong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", AutoLinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view2131231218 = view;
        // The debouncing listener ignores a rapid repeat click before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind() so the activity's fields can still be cleared
        // after the base binding has run.
        T target = this.target;
        super.unbind();

        target.lvList = null;
        target.refresh = null;
        target.llKong = null;

        // Removing the listener drops its captured reference to the activity.
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
    }
}
