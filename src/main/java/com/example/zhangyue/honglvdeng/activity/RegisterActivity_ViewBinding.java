/*
 * Wires RegisterActivity to its layout. Eleven activity fields are assigned, and six views
 * (etSendMessage, tvAgreeAgreement, btnLogin, tvRegister, iv_saomiao and ll_address) get debounced
 * listeners that pass the clicked view to target.onViewClicked. The last two are click-only and
 * have no activity field, so the binding's six saved views are the complete set unbind must
 * detach. All lookups are required, so a layout that lacks an id or uses a different view class
 * fails in the constructor. unbind nulls the eleven fields, then removes and forgets the six
 * listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 11 views of the RegisterActivity layout into its fields and sends clicks on 6 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Saved click views; the activity keeps no reference to ivSaomiaoView or llAddressView, so these
   * fields are the only way to clear their listeners.
   */
  private View etSendMessageView;

  private View tvAgreeAgreementView;

  private View btnLoginView;

  private View tvRegisterView;

  private View ivSaomiaoView;

  private View llAddressView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // ivLogo is bound as an AutoRelativeLayout, not an ImageView; the view with this id has to be
    // of that class for the cast to succeed.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AutoRelativeLayout.class);
    target.etRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_recommend_username, "field 'etRecommendUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // etSendMessage is a TextView that is clicked like a button. Like the other clicks, it reaches
    // onViewClicked, and the debouncer drops a repeat tap that comes before its posted reset.
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etRefereesRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_referees_recommend_username, "field 'etRefereesRecommendUsername'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // cbAgree is bound without a listener, so toggling it triggers nothing in this binding.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement' and method 'onViewClicked'");
    target.tvAgreeAgreement = Utils.castView(view, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
    tvAgreeAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are click-only bindings: the description names just the method because there is no
    // field to fill.
    view = Utils.findRequiredView(source, R.id.iv_saomiao, "method 'onViewClicked'");
    ivSaomiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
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
    // target is captured before super.unbind(), so the clears below do not depend on this.target.
    super.unbind();

    target.ivLogo = null;
    target.etRecommendUsername = null;
    target.etPassword = null;
    target.etSendMessage = null;
    target.etMessage = null;
    target.etRefereesRecommendUsername = null;
    target.tvAddress = null;
    target.cbAgree = null;
    target.tvAgreeAgreement = null;
    target.btnLogin = null;
    target.tvRegister = null;

    // Removing each listener drops the inner class that captured target, which breaks the link
    // from the view back to the activity.
    etSendMessageView.setOnClickListener(null);
    etSendMessageView = null;
    tvAgreeAgreementView.setOnClickListener(null);
    tvAgreeAgreementView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivSaomiaoView.setOnClickListener(null);
    ivSaomiaoView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
