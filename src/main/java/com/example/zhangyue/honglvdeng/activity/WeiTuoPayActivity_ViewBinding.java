/*
 * Wires the WeiTuoPayActivity screen to its activity. After the base binding, the constructor
 * fills twelve target fields: a money display block, three radio buttons inside a radio group, the
 * layout wrapping them, tv_save and the parent layout. Only tv_save and title_back_iv get a
 * listener, and both forward to target.onViewClicked. These two are kept in private fields so
 * unbind() can take their listeners off after it nulls the twelve target fields. Every id must be
 * present in source, or construction throws.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 12 views of the WeiTuoPayActivity layout into its fields and sends clicks on 2 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class WeiTuoPayActivity_ViewBinding<T extends WeiTuoPayActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Held only for unbind(); target.tvSave is the same object.
   */
  private View tvSaveView;

  private View titleBackIvView;

  @UiThread
  public WeiTuoPayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvLeftJiaoxuejibie = Utils.findRequiredViewAsType(source, R.id.tv_left_jiaoxuejibie, "field 'tvLeftJiaoxuejibie'", TextView.class);
    // No type is passed, so target.view is a plain View and any view class at R.id.view is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", AutoLinearLayout.class);
    // The three radio buttons and their group are bound separately; which one is checked has to be
    // read from these fields, since none gets a listener here.
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rpChongzhifangshi = Utils.findRequiredViewAsType(source, R.id.rp_chongzhifangshi, "field 'rpChongzhifangshi'", RadioGroup.class);
    target.llRechargeType = Utils.findRequiredViewAsType(source, R.id.ll_recharge_type, "field 'llRechargeType'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // A second tap that comes before the debounce gate reopens on the next main-thread pass is
    // dropped, so onViewClicked sees one call for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llParent must be an AutoRelativeLayout in this layout; any other class at ll_parent fails
    // the cast.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    // The back button is a click source only, with no field on target.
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
    // Local copy taken before super.unbind(), so the nulling below does not depend on this.target
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tvLeftJiaoxuejibie = null;
    target.view = null;
    target.tvDesc = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.rbYue = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rpChongzhifangshi = null;
    target.llRechargeType = null;
    target.tvSave = null;
    target.llParent = null;

    // These fields are null once this runs, so unbind() is for a single call.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
