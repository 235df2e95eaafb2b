/*
 * Fills the list view and the pull-to-refresh layout of ChengZhangZiXunActivity from source after
 * the base binding runs, and nulls both in unbind after the base unbind. If either view is missing
 * or has the wrong type, the constructor throws.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ChengZhangZiXunActivity_ViewBinding<T extends ChengZhangZiXunActivity> extends BaseActicvity_ViewBinding<T> {
    @UiThread
    public ChengZhangZiXunActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.lvNocationList = Utils.findRequiredViewAsType(source, R.id.lv_nocation_list, "field 'lvNocationList'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind(), so nulling the two fields does not
        // rely on this.target afterward.
        T target = this.target;

        super.unbind();

        target.lvNocationList = null;
        target.refresh = null;
    }
}
