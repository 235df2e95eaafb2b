/*
 * Connects UserAgreementActivity's views to its fields by id, and routes clicks on the confirm
 * button and the back icon to its onViewClicked. The constructor looks up each view and throws
 * with the quoted field description if an id is absent. It keeps the two clickable views so that
 * unbind can detach their listeners. unbind is meant to run once after construction: it clears the
 * target's view fields and both listeners, then nulls the kept views.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> extends BaseActicvity_ViewBinding<T> {
  private View view2131230770;

  private View view2131231218;

  @UiThread
  public UserAgreementActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_shop_content, "field 'tvShopContent'", TextView.class);
    View view;
    // The confirm button is both a field and a click source, so the view found here is cast into
    // the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.brn_confirm, "field 'brnConfirm' and method 'onViewClicked'");
    target.brnConfirm = Utils.castView(view, R.id.brn_confirm, "field 'brnConfirm'", Button.class);
    view2131230770 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the same
    // onViewClicked that the back icon uses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAgreeAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
    target.llUserDeal = Utils.findRequiredViewAsType(source, R.id.ll_user_deal, "field 'llUserDeal'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind(), so this method still holds it to clear the fields
    // whatever the parent does with its own state.
    T target = this.target;
    super.unbind();

    target.tvShopContent = null;
    target.brnConfirm = null;
    target.cbAgree = null;
    target.tvAgreeAgreement = null;
    target.llUserDeal = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
