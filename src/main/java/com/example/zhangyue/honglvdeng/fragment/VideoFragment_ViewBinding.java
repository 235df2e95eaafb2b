/*
 * Connects VideoFragment's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id in source, casts it to the field's type and assigns it. It
 * also routes clicks on ll_fenlei, tv_zuixin and tv_zuire to onViewClicked. unbind undoes this by
 * clearing the fields and listeners, and calling it a second time throws IllegalStateException.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  /**
   * These view references are kept so unbind can detach the click listeners set on them.
   */
  private View llFenleiView;

  private View tvZuixinView;

  private View tvZuireView;

  @UiThread
  public VideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is absent from source or
    // the view has another type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
    target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", AutoLinearLayout.class);
    llFenleiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    tvZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewJianjie = Utils.findRequiredView(source, R.id.view_jianjie, "field 'viewJianjie'");
    view = Utils.findRequiredView(source, R.id.tv_zuire, "field 'tvZuire' and method 'onViewClicked'");
    target.tvZuire = Utils.castView(view, R.id.tv_zuire, "field 'tvZuire'", TextView.class);
    tvZuireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPinglun = Utils.findRequiredView(source, R.id.view_pinglun, "field 'viewPinglun'");
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views once they are unbound.
    target.tvType = null;
    target.llFenlei = null;
    target.tvZuixin = null;
    target.viewJianjie = null;
    target.tvZuire = null;
    target.viewPinglun = null;
    target.lvList = null;
    target.refresh = null;
    target.llParent = null;

    // Listeners are removed before the references are cleared, so these views no longer call back
    // into the fragment.
    llFenleiView.setOnClickListener(null);
    llFenleiView = null;
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvZuireView.setOnClickListener(null);
    tvZuireView = null;

    this.target = null;
  }
}
