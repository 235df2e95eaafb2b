/*
 * Binds the publish screen's inputs, picture grid, video player and buttons to fields of a
 * FabiaoxinxiActivity, and routes clicks from four views to its onViewClicked(View). The
 * constructor lets the base class bind first, then looks up each view by id in source, requiring
 * it to exist and to have the expected type. The clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners later. unbind runs the base unbind, then nulls
 * the target's fields and removes each listener.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class FabiaoxinxiActivity_ViewBinding<T extends FabiaoxinxiActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Raw reference to the video icon, held only so unbind can remove its click listener.
   */
  private View ivVideoView;

  private View ivShanchuView;

  private View brnConfirmView;

  private View titleBackIvView;

  @UiThread
  public FabiaoxinxiActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", EditText.class);
    target.rlBiaoti = Utils.findRequiredViewAsType(source, R.id.rl_biaoti, "field 'rlBiaoti'", AutoLinearLayout.class);
    target.tvChengzhangxinxi = Utils.findRequiredViewAsType(source, R.id.tv_chengzhangxinxi, "field 'tvChengzhangxinxi'", EditText.class);
    target.rlChengzhangxinxi = Utils.findRequiredViewAsType(source, R.id.rl_chengzhangxinxi, "field 'rlChengzhangxinxi'", AutoLinearLayout.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", InnerGridView.class);
    View view;
    // The description string names both the field and the handler, so a missing id produces an
    // error message that points at both.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayer'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.iv_shanchu, "field 'ivShanchu' and method 'onViewClicked'");
    target.ivShanchu = Utils.castView(view, R.id.iv_shanchu, "field 'ivShanchu'", ImageView.class);
    ivShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brn_confirm, "field 'brnConfirm' and method 'onViewClicked'");
    target.brnConfirm = Utils.castView(view, R.id.brn_confirm, "field 'brnConfirm'", Button.class);
    brnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);
    // The back icon is bound only for its click; the target gets no field for it, so
    // titleBackIvView is the sole reference.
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
    // The target is copied into a local before super.unbind(), so the fields below can still be
    // cleared even if the base class releases its own reference.
    T target = this.target;
    super.unbind();

    target.tvBiaoti = null;
    target.rlBiaoti = null;
    target.tvChengzhangxinxi = null;
    target.rlChengzhangxinxi = null;
    target.gvPicture = null;
    target.ivVideo = null;
    target.jcVideoPlayer = null;
    target.ivShanchu = null;
    target.brnConfirm = null;
    target.rlParent = null;

    // Each anonymous listener captures target, so removing it lets the activity be collected while
    // the views linger.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivShanchuView.setOnClickListener(null);
    ivShanchuView = null;
    brnConfirmView.setOnClickListener(null);
    brnConfirmView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
