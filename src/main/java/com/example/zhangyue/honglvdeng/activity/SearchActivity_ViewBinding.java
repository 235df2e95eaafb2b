/*
 * Connects SearchActivity to its layout: a search input, a GridView, a PullToRefreshLayout,
 * several AutoLinearLayout and AutoRelativeLayout containers, the tvType label, and two plain View
 * fields, viewJianjie and viewPinglun. Five views (tvBack, llFenlei, tvZuixin, tvZuire and rl_car)
 * get debounced listeners that all forward the clicked view to target.onViewClicked. Every lookup
 * is required, so a missing id or a view of another class throws during construction. unbind
 * clears the thirteen fields, then the five listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 13 views of the SearchActivity layout into its fields and sends clicks on 5 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These references are kept only for unbind; rlCarView is the only handle on the rl_car view,
   * because it has no activity field.
   */
  private View tvBackView;

  private View llFenleiView;

  private View tvZuixinView;

  private View tvZuireView;

  private View rlCarView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etSearchData = Utils.findRequiredViewAsType(source, R.id.et_search_data, "field 'etSearchData'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    // tvBack is cast to ImageView despite its tv prefix, so the layout view must be an ImageView.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", AutoRelativeLayout.class);
    // lvList is bound as a GridView, so the view with id lv_list must be a GridView.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", GridView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fenlei, "field 'llFenlei' and method 'onViewClicked'");
    target.llFenlei = Utils.castView(view, R.id.ll_fenlei, "field 'llFenlei'", AutoLinearLayout.class);
    llFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSousuo and rlSearch are separate required lookups, so both ids must exist in the layout.
    target.rlSousuo = Utils.findRequiredViewAsType(source, R.id.rl_sousuo, "field 'rlSousuo'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_zuixin, "field 'tvZuixin' and method 'onViewClicked'");
    target.tvZuixin = Utils.castView(view, R.id.tv_zuixin, "field 'tvZuixin'", TextView.class);
    tvZuixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewJianjie and viewPinglun use findRequiredView with no cast, so a view of any class fits;
    // they still throw if absent.
    target.viewJianjie = Utils.findRequiredView(source, R.id.view_jianjie, "field 'viewJianjie'");
    view = Utils.findRequiredView(source, R.id.tv_zuire, "field 'tvZuire' and method 'onViewClicked'");
    target.tvZuire = Utils.castView(view, R.id.tv_zuire, "field 'tvZuire'", TextView.class);
    tvZuireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPinglun = Utils.findRequiredView(source, R.id.view_pinglun, "field 'viewPinglun'");
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'onViewClicked'");
    rlCarView = view;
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
    // target is copied first because super.unbind() runs before the field clears.
    super.unbind();

    target.etSearchData = null;
    target.tvBack = null;
    target.rlSearch = null;
    target.lvList = null;
    target.refresh = null;
    target.llParent = null;
    target.tvType = null;
    target.llFenlei = null;
    target.rlSousuo = null;
    target.tvZuixin = null;
    target.viewJianjie = null;
    target.tvZuire = null;
    target.viewPinglun = null;

    // Each cleared listener releases the inner class holding target, so the views stop keeping the
    // activity reachable.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llFenleiView.setOnClickListener(null);
    llFenleiView = null;
    tvZuixinView.setOnClickListener(null);
    tvZuixinView = null;
    tvZuireView.setOnClickListener(null);
    tvZuireView = null;
    rlCarView.setOnClickListener(null);
    rlCarView = null;
  }
}
