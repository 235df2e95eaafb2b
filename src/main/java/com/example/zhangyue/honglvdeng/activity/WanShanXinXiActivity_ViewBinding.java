/*
 * Wires the WanShanXinXiActivity screen to its activity. After the base binding, the constructor
 * stores thirteen views on target. Six of them are rows or the avatar image that are both fields
 * and click sources. Five are plain TextViews that only display. Then come the save text and a
 * back button bound only for clicks. Every listener forwards the clicked view to the single
 * target.onViewClicked. The eight click sources are also kept in private fields, and unbind() uses
 * them to remove listeners after nulling target's fields.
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

/**
 * Binds 13 views of the WanShanXinXiActivity layout into its fields and sends clicks on 8 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class WanShanXinXiActivity_ViewBinding<T extends WanShanXinXiActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Each of these private fields only lets unbind() detach the listener; the matching target
   * field, where one exists, holds the same View object.
   */
  private View ivUserIconView;

  private View rlUserPhoneView;

  private View rlZhenshixingmingView;

  private View rlJiuzhidanweiView;

  private View rlAddressView;

  private View rlXiangxidizhiView;

  private View tvSaveView;

  private View titleBackIvView;

  @UiThread
  public WanShanXinXiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // For views that are both fields and click sources, findRequiredView runs first and castView
    // follows, so one View object goes into the target field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole row takes the click, not its text; the TextView for each row is bound further down
    // with no listener.
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "field 'rlUserPhone' and method 'onViewClicked'");
    target.rlUserPhone = Utils.castView(view, R.id.rl_user_phone, "field 'rlUserPhone'", AutoRelativeLayout.class);
    rlUserPhoneView = view;
    // All eight listeners share ButterKnife's one debounce gate, so of two taps on different rows
    // before the main thread's next pass, only the first reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhenshixingming, "field 'rlZhenshixingming' and method 'onViewClicked'");
    target.rlZhenshixingming = Utils.castView(view, R.id.rl_zhenshixingming, "field 'rlZhenshixingming'", AutoRelativeLayout.class);
    rlZhenshixingmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jiuzhidanwei, "field 'rlJiuzhidanwei' and method 'onViewClicked'");
    target.rlJiuzhidanwei = Utils.castView(view, R.id.rl_jiuzhidanwei, "field 'rlJiuzhidanwei'", AutoRelativeLayout.class);
    rlJiuzhidanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi' and method 'onViewClicked'");
    target.rlXiangxidizhi = Utils.castView(view, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi'", AutoRelativeLayout.class);
    rlXiangxidizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five are display-only: they get no listener, so they appear only in the field-clearing
    // part of unbind().
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvZhenshixingming = Utils.findRequiredViewAsType(source, R.id.tv_zhenshixingming, "field 'tvZhenshixingming'", TextView.class);
    target.tvJiuzhidanwei = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhidanwei, "field 'tvJiuzhidanwei'", TextView.class);
    target.tvXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidizhi, "field 'tvXiangxidizhi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    // The back button has no field on target; titleBackIvView is its only reference and is used
    // only to detach the listener.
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
    // Taken before super.unbind() so the nulling below still has the activity, whatever the base
    // class does to this.target.
    super.unbind();

    // Clears all thirteen fields, so activity code that runs after unbind() sees null in every
    // one.
    target.ivUserIcon = null;
    target.rlUserPhone = null;
    target.rlZhenshixingming = null;
    target.rlJiuzhidanwei = null;
    target.rlAddress = null;
    target.rlXiangxidizhi = null;
    target.tvUserPhone = null;
    target.tvZhenshixingming = null;
    target.tvJiuzhidanwei = null;
    target.tvXiangxidizhi = null;
    target.tvAddress = null;
    target.tvSave = null;
    target.llParent = null;

    // Each listener is removed and its reference nulled straight away, so unbind() works for a
    // single call only.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    rlUserPhoneView.setOnClickListener(null);
    rlUserPhoneView = null;
    rlZhenshixingmingView.setOnClickListener(null);
    rlZhenshixingmingView = null;
    rlJiuzhidanweiView.setOnClickListener(null);
    rlJiuzhidanweiView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlXiangxidizhiView.setOnClickListener(null);
    rlXiangxidizhiView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
