/*
 * Looks up the balance text, the list and the refresh layout of JiFenmingxiActivity by id and
 * assigns them to its fields, and unbind sets them back to null. No click listeners are attached
 * here.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class JiFenmingxiActivity_ViewBinding<T extends JiFenmingxiActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public JiFenmingxiActivity_ViewBinding(T target, View source) {
    super(target, source);

    // A missing id or a view of the wrong type throws at bind time.
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvBalanceMoney = null;
    target.lvList = null;
    target.refresh = null;
  }
}
