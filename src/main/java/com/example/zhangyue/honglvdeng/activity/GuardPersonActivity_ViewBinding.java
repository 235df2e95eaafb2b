/*
 * Connects GuardPersonActivity's annotated fields and its click method to the views of the
 * inflated layout. The constructor looks up each view by id and assigns it to the target. The
 * three clickable views also get a listener that forwards to onViewClicked, and they are kept in
 * fields of this class. unbind reverses that by nulling the target's fields and removing those
 * three listeners. It must run after the constructor, because it dereferences the kept views.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GuardPersonActivity_ViewBinding<T extends GuardPersonActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The three kept views exist only so unbind can remove their click listeners.
   */
  private View llMianfeizixunView;

  private View llWeituoView;

  private View titleBackIvView;

  @UiThread
  public GuardPersonActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type. A layout that drops one of these ids therefore fails at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvShanchanglingyu = Utils.findRequiredViewAsType(source, R.id.tv_shanchanglingyu, "field 'tvShanchanglingyu'", TextView.class);
    target.tvChenggonganli = Utils.findRequiredViewAsType(source, R.id.tv_chenggonganli, "field 'tvChenggonganli'", TextView.class);
    target.llZigezhengming = Utils.findRequiredViewAsType(source, R.id.ll_zigezhengming, "field 'llZigezhengming'", AutoLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_mianfeizixun, "field 'llMianfeizixun' and method 'onViewClicked'");
    // The same view is looked up once and serves both as the field and as the click source.
    target.llMianfeizixun = Utils.castView(view, R.id.ll_mianfeizixun, "field 'llMianfeizixun'", AutoLinearLayout.class);
    llMianfeizixunView = view;
    // DebouncingOnClickListener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weituo, "field 'llWeituo' and method 'onViewClicked'");
    target.llWeituo = Utils.castView(view, R.id.ll_weituo, "field 'llWeituo'", AutoLinearLayout.class);
    llWeituoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);
    target.tvWeiTuo = Utils.findRequiredViewAsType(source, R.id.tv_weituo, "field 'tvWeiTuo'", TextView.class);
    // The back icon is bound only for its click. The activity keeps no field for it.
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
    super.unbind();

    target.ivIcon = null;
    target.tvName = null;
    target.tvJianjie = null;
    target.tvShanchanglingyu = null;
    target.tvChenggonganli = null;
    target.llZigezhengming = null;
    target.llMianfeizixun = null;
    target.llWeituo = null;
    target.llBottom = null;
    target.rlParent = null;
    target.tvWeiTuo = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // target.
    llMianfeizixunView.setOnClickListener(null);
    llMianfeizixunView = null;
    llWeituoView.setOnClickListener(null);
    llWeituoView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
