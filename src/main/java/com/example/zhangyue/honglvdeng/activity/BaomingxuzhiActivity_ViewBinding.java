/*
 * Binds BaomingxuzhiActivity's views after the base binding has run. The constructor looks up the
 * required ivIcon container and sends taps on the title back button to onViewClicked through a
 * debouncing listener. unbind detaches that listener and clears both references, so the activity
 * and binding stop holding the views.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class BaomingxuzhiActivity_ViewBinding<T extends BaomingxuzhiActivity> extends BaseActicvity_ViewBinding<T> {
  private View view2131231218;

  @UiThread
  public BaomingxuzhiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or has
    // another type, so a layout change shows up at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", AutoLinearLayout.class);

    view2131231218 = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view2131231218.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivIcon = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the target.
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
