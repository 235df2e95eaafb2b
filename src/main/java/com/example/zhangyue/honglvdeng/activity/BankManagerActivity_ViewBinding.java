/*
 * Wires BankManagerActivity's views into its @BindView fields and routes both of its @OnClick ids
 * to onViewClicked. The constructor does every lookup up front. unbind() clears the fields first,
 * then detaches the listeners through the two kept Views, so it must follow a completed
 * constructor and run only once.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

/**
 * Binds 5 views of the BankManagerActivity layout into its fields and sends clicks on 2 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class BankManagerActivity_ViewBinding<T extends BankManagerActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept so unbind() can detach the save listener; target.tvSave refers to the same view.
   */
  private View tvSaveView;

  private View titleBackIvView;

  @UiThread
  public BankManagerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is absent or the view is not the stated type, so the layout
    // must match every line.
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title_back_iv has no field on the target, only a click handler, so this raw View is the only
    // reference held to it.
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

    target.tvBankCard = null;
    target.etRealName = null;
    target.etBankName = null;
    target.etCardNumber = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
