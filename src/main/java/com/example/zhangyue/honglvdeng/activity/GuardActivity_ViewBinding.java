/*
 * Binds GuardActivity's horizontal type list, people grid and refresh layout by id after the base
 * binding, and forwards back-icon clicks to the target's no-argument onViewClicked.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.HorizontalListView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class GuardActivity_ViewBinding<T extends GuardActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackIvView;

  @UiThread
  public GuardActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.horlist = Utils.findRequiredViewAsType(source, R.id.horlist, "field 'horlist'", HorizontalListView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    // The back icon gets no target field; this reference exists only so unbind can remove its
    // listener.
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so its fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.horlist = null;
    target.lvList = null;
    target.refresh = null;

    // The anonymous listener captures target, so removing it releases the activity.
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
