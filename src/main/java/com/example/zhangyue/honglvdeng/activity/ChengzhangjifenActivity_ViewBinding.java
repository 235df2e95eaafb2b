/*
 * Binds seven views of ChengzhangjifenActivity and sends taps on iv_vip, tv_jifenmingxi and the
 * back arrow to onViewClicked(View). The constructor fills the fields in the order listed and
 * stops at the first id that is missing or of the wrong type. unbind() nulls the seven fields,
 * then detaches the three listeners through the kept Views.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.othershe.library.NiceImageView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 7 views of the ChengzhangjifenActivity layout into its fields and sends clicks on 3 views
 * to target.onViewClicked. unbind() undoes both.
 */
public class ChengzhangjifenActivity_ViewBinding<T extends ChengzhangjifenActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Raw Views saved for unbind(); ivVipView is the same object as target.ivVip.
   */
  private View ivVipView;

  private View tvJifenmingxiView;

  private View titleBackIvView;

  @UiThread
  public ChengzhangjifenActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // iv_vip must be a NiceImageView or a subclass in the layout, since castView checks that class
    // before assigning target.ivVip.
    view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", NiceImageView.class);
    ivVipView = view;
    // The View passed to doClick is the tapped one, so onViewClicked can tell iv_vip from
    // tv_jifenmingxi by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_jifenmingxi, "field 'tvJifenmingxi' and method 'onViewClicked'");
    target.tvJifenmingxi = Utils.castView(view, R.id.tv_jifenmingxi, "field 'tvJifenmingxi'", TextView.class);
    tvJifenmingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow a completed constructor and run only once, since the kept Views are nulled at the
   * end.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvJifen = null;
    target.tvText = null;
    target.tvDesc = null;
    target.ivVip = null;
    target.rlTop = null;
    target.tvJifenmingxi = null;
    target.ivGif = null;

    // Listeners are detached through the kept Views because target.ivVip and target.tvJifenmingxi
    // were already nulled above.
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvJifenmingxiView.setOnClickListener(null);
    tvJifenmingxiView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
