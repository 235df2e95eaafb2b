/*
 * Connects GuardFragment's annotated fields to views found in the inflated layout and routes
 * clicks on the location row to onViewClicked. The constructor fills every field. unbind nulls
 * them and removes the click listener, and may run only once.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class GuardFragment_ViewBinding<T extends GuardFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from this exact view.
   */
  private View llLocationView;

  @UiThread
  public GuardFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The view must exist and have the given type; otherwise the call throws, and the quoted text
    // names the field in the error.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", AutoLinearLayout.class);
    llLocationView = view;
    // Repeat clicks are dropped until the main thread has handled the first one, on top of the
    // fragment's own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.llLocation = null;
    target.lvList = null;
    target.refresh = null;

    // Removing the listener stops the view holding a reference to the fragment through the click
    // callback.
    llLocationView.setOnClickListener(null);
    llLocationView = null;

    this.target = null;
  }
}
