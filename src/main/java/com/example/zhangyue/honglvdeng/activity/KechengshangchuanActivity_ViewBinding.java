/*
 * Connects KechengshangchuanActivity to its layout. Two EditText inputs and llParent are assigned
 * as plain fields. ivHalf, ivAll, ivHead, btnLogin and the title back view are also wired to one
 * debounced click handler, target.onViewClicked, which receives the clicked view. Each clickable
 * view is remembered in a private field of this binding, so unbind can strip its listener after
 * the activity's fields are nulled. All lookups are required, so a missing id or a wrong view
 * class throws while the constructor runs rather than later.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds 7 views of the KechengshangchuanActivity layout into its fields and sends clicks on 5 views
 * to target.onViewClicked. unbind() undoes both.
 */
public class KechengshangchuanActivity_ViewBinding<T extends KechengshangchuanActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These five references exist only for unbind; they are set once in the constructor and nulled
   * there.
   */
  private View ivHalfView;

  private View ivAllView;

  private View ivHeadView;

  private View btnLoginView;

  private View titleBackView;

  @UiThread
  public KechengshangchuanActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_half, "field 'ivHalf' and method 'onViewClicked'");
    target.ivHalf = Utils.castView(view, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    ivHalfView = view;
    // DebouncingOnClickListener lets one click through and ignores clicks that arrive before its
    // posted re-enable has run, so a quick double tap on ivHalf reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    // title_back has no activity field; titleBackView is the only reference kept to it, and only
    // unbind uses it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of target is taken before the parent unbind runs, so the field clears below
    // still have the activity to write to.
    T target = this.target;
    super.unbind();

    target.etName = null;
    target.etAddress = null;
    target.ivHalf = null;
    target.ivAll = null;
    target.ivHead = null;
    target.btnLogin = null;
    target.llParent = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the activity reachable.
    ivHalfView.setOnClickListener(null);
    ivHalfView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
