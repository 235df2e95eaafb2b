/*
 * Connects ZhanghumingxiActivity to its layout. The balance text, the entry list and the
 * pull-to-refresh layout are looked up by id and cast into the activity's fields, and each view
 * must exist in the layout. unbind runs the base unbind and then clears the three fields. No click
 * listener is set here, because the activity sets its back handler in initTitle.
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

public class ZhanghumingxiActivity_ViewBinding<T extends ZhanghumingxiActivity> extends BaseActicvity_ViewBinding<T> {

  @UiThread
  public ZhanghumingxiActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is saved in a local variable before the base unbind, so the fields below can
    // still be cleared.
    T target = this.target;
    super.unbind();

    target.tvBalanceMoney = null;
    target.lvList = null;
    target.refresh = null;
  }
}
