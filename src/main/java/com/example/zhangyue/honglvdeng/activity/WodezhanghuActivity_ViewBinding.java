/*
 * Binds WodezhanghuActivity's views for ButterKnife. The constructor first lets the base binding
 * run, then looks up each bound id in source, assigns it to the activity field and, for the five
 * clickable ids, attaches a listener that forwards to onViewClicked. unbind reverses this: it
 * nulls the activity fields, removes the listeners and drops the kept view references.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class WodezhanghuActivity_ViewBinding<T extends WodezhanghuActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These five fields keep the clickable views so unbind can remove their listeners. One of them
   * is title_back_iv, which has no activity field.
   */
  private View view2131231218;

  private View view2131231246;

  private View view2131231316;

  private View view2131231347;

  private View view2131230961;

  @UiThread
  public WodezhanghuActivity_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // A required lookup fails when the id is missing or has the wrong type, and the description
    // string names the field in that error.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", AutoLinearLayout.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'tvCheckDetail' and method 'onViewClicked'");
    target.tvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'tvCheckDetail'", TextView.class);
    view2131231246 = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", NiceImageView.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFroze = Utils.findRequiredViewAsType(source, R.id.tv_froze, "field 'tvFroze'", TextView.class);
    // Bound only for its click. The activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after super.unbind() runs.
    T target = this.target;

    super.unbind();
    target.llTop = null;
    target.tvBalanceMoney = null;
    target.tvCheckDetail = null;
    target.tvRecharge = null;
    target.tvWithdraw = null;
    target.ivVip = null;
    target.tvFroze = null;

    // Removing the listeners stops these views from calling back into the activity. unbind must
    // run once per binding, because a second call would dereference these nulled fields.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
