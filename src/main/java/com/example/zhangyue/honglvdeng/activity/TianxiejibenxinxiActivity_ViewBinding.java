/*
 * Binds TianxiejibenxinxiActivity's form: tvShuoming, the name, age, height, weight and school
 * inputs, the address rows and texts, the ivIcon image, etSex and btnLogin. Clicks on ivIcon,
 * etSex, btnLogin, rlAddress and the title back icon go through debounced listeners to the
 * activity's single onViewClicked, which receives the clicked view. The binding keeps those five
 * views in its own fields, because the back icon has no activity field and every listener must be
 * removed in unbind. Required lookups make a missing id or a mismatched class fail in the
 * constructor.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds 13 views of the TianxiejibenxinxiActivity layout into its fields and sends clicks on 5
 * views to target.onViewClicked. unbind() undoes both.
 */
public class TianxiejibenxinxiActivity_ViewBinding<T extends TianxiejibenxinxiActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Set once in the constructor and cleared in unbind; unbind is meant to run once, since these
   * are null afterwards.
   */
  private View ivIconView;

  private View etSexView;

  private View btnLoginView;

  private View rlAddressView;

  private View titleBackIvView;

  @UiThread
  public TianxiejibenxinxiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // etSex is bound as a TextView with a click listener rather than as an EditText input.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onViewClicked'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", TextView.class);
    etSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // tvXiangxidizhi is an EditText while tvAddress is a TextView; each cast is checked against
    // the real view class.
    target.tvXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidizhi, "field 'tvXiangxidizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAddress is an AutoLinearLayout, so the whole row is the click target and onViewClicked
    // receives the row as p0.
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoLinearLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlXiangxidizhi is bound without a listener, unlike rlAddress.
    target.rlXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi'", AutoLinearLayout.class);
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
    // target is taken before super.unbind(), so the nulling below does not depend on this.target.
    super.unbind();

    target.tvShuoming = null;
    target.ivIcon = null;
    target.etName = null;
    target.etAge = null;
    target.etSex = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etSchool = null;
    target.tvAddress = null;
    target.tvXiangxidizhi = null;
    target.btnLogin = null;
    target.rlAddress = null;
    target.rlXiangxidizhi = null;

    // Removing each listener drops the inner class holding target, so the views no longer reach
    // the activity.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    etSexView.setOnClickListener(null);
    etSexView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
