/*
 * Connects a RecordFragment to its inflated layout. The constructor finds nine views by id and
 * stores them in the fragment's fields. Five of them also get click listeners, and every listener
 * forwards to the single onViewClicked with the tapped view, so the fragment must tell them apart
 * by the view. Those five views are kept in private fields so unbind can later remove the
 * listeners. The binding is one-shot: after unbind, every field is null and a second unbind
 * throws.
 */
package com.example.zhangyue.honglvdeng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 9 views of the RecordFragment layout into its fields and sends clicks on 5 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class RecordFragment_ViewBinding<T extends RecordFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * A reference kept only for unbind, which needs the view even after target.ivRili has been set
   * to null.
   */
  private View ivRiliView;

  private View tvQuanburiqiView;

  private View ivTouxiangView;

  private View tvNameView;

  private View ivXiangjiView;

  @UiThread
  public RecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description string if the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_rili, "field 'ivRili' and method 'onViewClicked'");
    target.ivRili = Utils.castView(view, R.id.iv_rili, "field 'ivRili'", ImageView.class);
    ivRiliView = view;
    // All five debouncing listeners share one enable flag, so one tap on any of them blocks taps
    // on the others until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanburiqi, "field 'tvQuanburiqi' and method 'onViewClicked'");
    target.tvQuanburiqi = Utils.castView(view, R.id.tv_quanburiqi, "field 'tvQuanburiqi'", TextView.class);
    tvQuanburiqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under iv_touxiang is not a
    // CircleImageView.
    target.ivTouxiang = Utils.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'", CircleImageView.class);
    ivTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiangji, "field 'ivXiangji' and method 'onViewClicked'");
    target.ivXiangji = Utils.castView(view, R.id.iv_xiangji, "field 'ivXiangji'", ImageView.class);
    ivXiangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views get no listener, so unbind only has to null their fragment fields.
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);
    target.llKong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws instead of returning silently, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivRili = null;
    target.tvQuanburiqi = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.ivXiangji = null;
    target.lvRecord = null;
    target.refresh = null;
    target.rlParent = null;
    target.llKong = null;

    // The listener views are cleared after the fragment fields because they are this binding's own
    // references, not the fragment's.
    ivRiliView.setOnClickListener(null);
    ivRiliView = null;
    tvQuanburiqiView.setOnClickListener(null);
    tvQuanburiqiView = null;
    ivTouxiangView.setOnClickListener(null);
    ivTouxiangView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivXiangjiView.setOnClickListener(null);
    ivXiangjiView = null;

    this.target = null;
  }
}
