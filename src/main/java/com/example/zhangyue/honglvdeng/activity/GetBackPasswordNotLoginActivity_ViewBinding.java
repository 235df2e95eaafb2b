/*
 * Attaches the views of the GetBackPasswordNotLoginActivity screen. Three EditText fields are
 * filled in directly, while tvConfim, etSendMessage and the title back icon each get a debounced
 * click listener that forwards to the activity's single onViewClicked. The three clickable views
 * are also kept in this binding's own fields, and unbind uses them to detach the listeners again.
 * The constructor must finish before the activity touches its fields. unbind is meant to run once,
 * since it nulls the references it works with.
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
 * Binds 5 views of the GetBackPasswordNotLoginActivity layout into its fields and sends clicks on 3
 * views to target.onViewClicked. unbind() undoes both.
 */
public class GetBackPasswordNotLoginActivity_ViewBinding<T extends GetBackPasswordNotLoginActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared separately.
   */
  private View tvConfimView;

  private View etSendMessageView;

  private View titleBackIvView;

  @UiThread
  public GetBackPasswordNotLoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_send_message, "field 'etSendMessage' and method 'onViewClicked'");
    // etSendMessage is bound as a TextView, so the view with this id must be a TextView or a
    // subclass of it.
    target.etSendMessage = Utils.castView(view, R.id.et_send_message, "field 'etSendMessage'", TextView.class);
    etSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity; only its click is bound, and titleBackIvView is
    // the sole reference to it.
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
    // target is read into a local before super.unbind(), so the clears below do not depend on
    // this.target afterwards.
    T target = this.target;
    super.unbind();

    target.etPhone = null;
    target.etConfirmPassword = null;
    target.etOldPassword = null;
    target.tvConfim = null;
    target.etSendMessage = null;

    tvConfimView.setOnClickListener(null);
    tvConfimView = null;
    etSendMessageView.setOnClickListener(null);
    etSendMessageView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
