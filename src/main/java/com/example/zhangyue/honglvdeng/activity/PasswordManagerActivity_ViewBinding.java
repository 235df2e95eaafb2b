/*
 * Binds the two AutoRelativeLayout rows of PasswordManagerActivity, rlLoginPassword and
 * rlPayPassword. These rows and the title back icon are made clickable through debounced listeners
 * that all call target.onViewClicked with the tapped view. Only the two rows become activity
 * fields; the back icon is kept solely in this binding. unbind clears the activity fields, then
 * detaches and forgets the three listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 2 views of the PasswordManagerActivity layout into its fields and sends clicks on 3 views
 * to target.onViewClicked. unbind() undoes both.
 */
public class PasswordManagerActivity_ViewBinding<T extends PasswordManagerActivity> extends BaseActicvity_ViewBinding<T> {
  private View rlLoginPasswordView;

  private View rlPayPasswordView;

  private View titleBackIvView;

  @UiThread
  public PasswordManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The whole row is the click target, so onViewClicked receives the AutoRelativeLayout itself
    // as p0.
    view = Utils.findRequiredView(source, R.id.rl_login_password, "field 'rlLoginPassword' and method 'onViewClicked'");
    target.rlLoginPassword = Utils.castView(view, R.id.rl_login_password, "field 'rlLoginPassword'", AutoRelativeLayout.class);
    rlLoginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_password, "field 'rlPayPassword' and method 'onViewClicked'");
    target.rlPayPassword = Utils.castView(view, R.id.rl_pay_password, "field 'rlPayPassword'", AutoRelativeLayout.class);
    rlPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no activity field; this reference exists only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local target is taken before the parent unbind, so the clears below are unaffected by
    // it.
    super.unbind();

    target.rlLoginPassword = null;
    target.rlPayPassword = null;

    rlLoginPasswordView.setOnClickListener(null);
    rlLoginPasswordView = null;
    rlPayPasswordView.setOnClickListener(null);
    rlPayPasswordView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
