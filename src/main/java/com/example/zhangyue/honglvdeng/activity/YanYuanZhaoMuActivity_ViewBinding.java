/*
 * Wires the YanYuanZhaoMuActivity form to its activity. After the base binding, the constructor
 * stores twenty-three views on target: a submit button, input fields, a sex picker, an agreement
 * text and checkbox, four images, a fee display, a video player and layouts. Eight of them, the
 * back button among them, get debounced listeners that all forward to target.onViewClicked. The
 * handler therefore learns which one fired only from the view it is passed. Those eight views are
 * also kept here so unbind() can remove their listeners after nulling every target field. Every id
 * must exist in source and match its declared class, or construction throws.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binds 23 views of the YanYuanZhaoMuActivity layout into its fields and sends clicks on 8 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class YanYuanZhaoMuActivity_ViewBinding<T extends YanYuanZhaoMuActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Each of these eight private fields exists only for unbind(); seven of them mirror a target
   * field, and titleBackView does not.
   */
  private View btnLoginView;

  private View etSexView;

  private View ivHalfView;

  private View tvAgreeAgreementView;

  private View ivHeadView;

  private View ivAllView;

  private View ivVideoView;

  private View titleBackView;

  @UiThread
  public YanYuanZhaoMuActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If btn_login is missing or not a Button, construction throws before any field of this class
    // is set.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // et_sex is bound as a TextView with a click listener, while the other et_ views are EditTexts
    // with none.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'etSex' and method 'onViewClicked'");
    target.etSex = Utils.castView(view, R.id.et_sex, "field 'etSex'", TextView.class);
    etSexView = view;
    // The debounce gate is shared across all eight listeners, so a second tap anywhere on the form
    // before the main thread's next pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    target.etSchool = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'etSchool'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etGuardianName = Utils.findRequiredViewAsType(source, R.id.et_guardian_name, "field 'etGuardianName'", EditText.class);
    target.etGuardianPhone = Utils.findRequiredViewAsType(source, R.id.et_guardian_phone, "field 'etGuardianPhone'", EditText.class);
    // iv_half, iv_head, iv_all and iv_video each route taps to the same onViewClicked, which
    // receives only the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_half, "field 'ivHalf' and method 'onViewClicked'");
    target.ivHalf = Utils.castView(view, R.id.iv_half, "field 'ivHalf'", ImageView.class);
    ivHalfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_agreement, "field 'tvAgreeAgreement' and method 'onViewClicked'");
    target.tvAgreeAgreement = Utils.castView(view, R.id.tv_agree_agreement, "field 'tvAgreeAgreement'", TextView.class);
    tvAgreeAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAgree gets no listener, so its checked state is known only by reading the field.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'ivAll' and method 'onViewClicked'");
    target.ivAll = Utils.castView(view, R.id.iv_all, "field 'ivAll'", ImageView.class);
    ivAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    target.tvBaomingfei = Utils.findRequiredViewAsType(source, R.id.tv_baomingfei, "field 'tvBaomingfei'", TextView.class);
    target.llBaomingfeil = Utils.findRequiredViewAsType(source, R.id.ll_baomingfei, "field 'llBaomingfeil'", AutoLinearLayout.class);
    // The player is looked up under R.id.videoplayer, and ivShanChu after it is an image with no
    // listener.
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayer'", JCVideoPlayerStandard.class);
    target.ivShanChu = Utils.findRequiredViewAsType(source, R.id.iv_shanchu, "field 'ivShanChu'", ImageView.class);
    // Back is bound under R.id.title_back here and only as a click source; no target field holds
    // it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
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
    // Kept in a local before super.unbind() so the clearing below still reaches the activity.
    super.unbind();

    // All twenty-three fields are nulled, the player included, so activity code running after
    // unbind() must expect null.
    target.btnLogin = null;
    target.etName = null;
    target.etAge = null;
    target.etSex = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etGrade = null;
    target.etClass = null;
    target.etSchool = null;
    target.etAddress = null;
    target.etGuardianName = null;
    target.etGuardianPhone = null;
    target.ivHalf = null;
    target.tvAgreeAgreement = null;
    target.cbAgree = null;
    target.ivHead = null;
    target.ivAll = null;
    target.ivVideo = null;
    target.llParent = null;
    target.tvBaomingfei = null;
    target.llBaomingfeil = null;
    target.jcVideoPlayer = null;
    target.ivShanChu = null;

    // Each listener is removed and its reference cleared, so unbind() is for a single call.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    etSexView.setOnClickListener(null);
    etSexView = null;
    ivHalfView.setOnClickListener(null);
    ivHalfView = null;
    tvAgreeAgreementView.setOnClickListener(null);
    tvAgreeAgreementView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivAllView.setOnClickListener(null);
    ivAllView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
