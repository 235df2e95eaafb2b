/*
 * Fills LoginActivity's fields from its layout and routes clicks on tvFindPassword, btnLogin and
 * tvRegister to the activity's onViewClicked through debounced listeners. Each required lookup
 * throws if the id is absent or if the view's class differs from the field's type. unbind reverses
 * the work in order: the activity fields first, then the listeners on the three remembered views.
 * Afterwards nothing in either object points at the other.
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
 * Binds 7 views of the LoginActivity layout into its fields and sends clicks on 3 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Saved click views, used only by unbind to detach their listeners.
   */
  private View tvFindPasswordView;

  private View btnLoginView;

  private View tvRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etRecommendUsername = Utils.findRequiredViewAsType(source, R.id.et_recommend_username, "field 'etRecommendUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find_password, "field 'tvFindPassword' and method 'onViewClicked'");
    target.tvFindPassword = Utils.castView(view, R.id.tv_find_password, "field 'tvFindPassword'", TextView.class);
    tvFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAgree gets no listener here, so checking it never calls onViewClicked.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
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
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // super.unbind() runs before the fields are cleared; target was captured first, so the clears
    // do not rely on this.target.
    super.unbind();

    target.etRecommendUsername = null;
    target.etPassword = null;
    target.tvFindPassword = null;
    target.cbAgree = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.rlParent = null;

    // Each listener captures target, so removing it lets the activity be released even if the
    // views outlive it.
    tvFindPasswordView.setOnClickListener(null);
    tvFindPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
