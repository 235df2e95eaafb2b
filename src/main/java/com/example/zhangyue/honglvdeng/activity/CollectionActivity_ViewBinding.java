/*
 * Binds six views of CollectionActivity, including the ListView and the PullToRefreshLayout around
 * it. Taps on tv_delete, title_back_iv and title_right_tv go to onViewClicked(View), which tells
 * them apart by id. This binding sets no listener on the list, the refresh layout or cbAllCheck.
 * unbind() clears the fields, then detaches the three listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 6 views of the CollectionActivity layout into its fields and sends clicks on 3 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Raw Views of the three click sources, used only by unbind().
   */
  private View tvDeleteView;

  private View titleBackIvView;

  private View titleRightTvView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    // refresh is typed PullToRefreshLayout, so a layout that uses another class at this id fails
    // the cast and throws.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.llKong = Utils.findRequiredViewAsType(source, R.id.ll_kong, "field 'llKong'", AutoLinearLayout.class);
    // cbAllCheck is bound as a field only; this binding adds no check listener to it.
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEditor = Utils.findRequiredViewAsType(source, R.id.rl_editor, "field 'rlEditor'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_right_tv, like the back arrow, has no field on the target, so the kept View is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.title_right_tv, "method 'onViewClicked'");
    titleRightTvView = view;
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
    super.unbind();

    target.lvList = null;
    target.refresh = null;
    target.llKong = null;
    target.cbAllCheck = null;
    target.tvDelete = null;
    target.rlEditor = null;

    // Each kept View is read before it is nulled; calling unbind() again would hit null here.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
    titleRightTvView.setOnClickListener(null);
    titleRightTvView = null;
  }
}
