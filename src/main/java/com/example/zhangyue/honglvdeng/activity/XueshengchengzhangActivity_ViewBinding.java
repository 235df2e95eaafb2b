/*
 * Connects the activity's four @BindView fields to views found by ID in the inflated layout, after
 * the base binding sets up its own fields. unbind reads the target, lets the base class unbind,
 * then sets each of these fields back to null.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class XueshengchengzhangActivity_ViewBinding<T extends XueshengchengzhangActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public XueshengchengzhangActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the ID is absent from the layout or the view is not of the
    // given class, naming the field in the message.
    target.llKong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", AutoLinearLayout.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoLinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.llKong = null;
    target.lvRecord = null;
    target.rlParent = null;
    target.refresh = null;
  }
}
