/*
 * Binds the three views of one guard-type row into a GuardTypeAdapter.ViewHolder and later clears
 * them. The constructor finds each view by id in the row and stores it in the holder. unbind nulls
 * those fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GuardTypeAdapter$ViewHolder_ViewBinding<T extends GuardTypeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuardTypeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the row, and the quoted field name
    // appears in that error.
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.viewJianjie = Utils.findRequiredView(source, R.id.view_jianjie, "field 'viewJianjie'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJianjie = null;
    target.viewJianjie = null;
    target.llParent = null;

    this.target = null;
  }
}
