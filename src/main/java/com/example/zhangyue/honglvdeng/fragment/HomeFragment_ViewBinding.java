/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id and
 * casts it into the fragment's fields, then hooks click listeners on four of them; each listener
 * calls onViewClicked with the tapped view. Those four views are also kept here so that unbind can
 * remove their listeners. The constructor must run after the layout exists. unbind must be called
 * once, before the fragment's view goes away, because a second call throws.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.ScrollTextView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds 8 views of the HomeFragment layout into its fields and sends clicks on 4 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks this binding as spent.
   */
  protected T target;

  /**
   * Held only so that unbind can detach the listener, because the matching fragment field is
   * nulled before the listeners are removed.
   */
  private View ivChengzhangView;

  private View ivYanyuanView;

  private View ivVipView;

  private View scrollTextView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent from source or the view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.menu, "field 'llParent'", AutoLinearLayout.class);
    // A plain lookup comes first so that the same View can both be cast into the field and be
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_chengzhang, "field 'ivChengzhang' and method 'onViewClicked'");
    target.ivChengzhang = Utils.castView(view, R.id.iv_chengzhang, "field 'ivChengzhang'", ImageView.class);
    ivChengzhangView = view;
    // The debouncing listener drops a click that arrives before its re-enable has run on the main
    // thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yanyuan, "field 'ivYanyuan' and method 'onViewClicked'");
    target.ivYanyuan = Utils.castView(view, R.id.iv_yanyuan, "field 'ivYanyuan'", ImageView.class);
    ivYanyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scroll_text, "field 'scrollText' and method 'onViewClicked'");
    target.scrollText = Utils.castView(view, R.id.scroll_text, "field 'scrollText'", ScrollTextView.class);
    scrollTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", InnerGridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the target reference is the only state that records whether
    // unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.llParent = null;
    target.ivChengzhang = null;
    target.ivYanyuan = null;
    target.ivVip = null;
    target.scrollText = null;
    target.lvList = null;
    target.refresh = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // fragment.
    ivChengzhangView.setOnClickListener(null);
    ivChengzhangView = null;
    ivYanyuanView.setOnClickListener(null);
    ivYanyuanView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    scrollTextView.setOnClickListener(null);
    scrollTextView = null;

    this.target = null;
  }
}
