/*
 * Binds MessageActivity's list and refresh layout and routes clicks on the back image to
 * onViewClicked through a DebouncingOnClickListener. unbind undoes each of these.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131231218;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is absent from the inflated layout, so binding
    // fails early rather than leaving a null field.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The parent bindings are released first, then this class clears its own fields and the click
    // listener.
    super.unbind();

    target.lvList = null;
    target.refresh = null;

    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
