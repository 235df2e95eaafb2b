/*
 * The constructor looks up required views in the source layout and stores three of them in the
 * target's fields. It routes clicks on three views to the single onViewClicked method, which tells
 * them apart by the view it is passed. unbind clears those fields and removes the listeners so
 * neither side keeps the other alive.
 */
package com.example.zhangyue.honglvdeng.wxapi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

/**
 * Binds 3 views of the WXPayEntryActivity layout into its fields and sends clicks on 3 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Views kept only so unbind can remove their click listeners. The target stores tvConfirm itself
   * but has no field for the back or order views.
   */
  private View tvConfirmView;

  private View titleBackIvView;

  private View tvOrderView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.ivPayReult = Utils.findRequiredViewAsType(source, R.id.iv_pay_reult, "field 'ivPayReult'", ImageView.class);
    target.tvPayReult = Utils.findRequiredViewAsType(source, R.id.tv_pay_reult, "field 'tvPayReult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Clicks go through a debouncing listener, which guards against repeated taps before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local first because super.unbind() runs before the fields are
    // cleared.
    T target = this.target;
    super.unbind();

    target.ivPayReult = null;
    target.tvPayReult = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
