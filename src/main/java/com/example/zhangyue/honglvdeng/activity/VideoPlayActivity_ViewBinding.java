/*
 * Connects the video-play activity's fields to its layout and sends every click to one handler.
 * The constructor runs the base binding, then finds each required id in the source view and checks
 * its class. It stores the view on the target and gives debounced listeners to the two tab labels,
 * three action icons, the publish label and the back button, all of which call
 * target.onViewClicked(View). unbind later clears the fields and detaches those listeners in the
 * same two groups.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.HorizontalListView;
import com.example.zhangyue.honglvdeng.util.InnerListView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * These fields keep the views that carry click listeners so unbind can detach them after the
   * target fields are nulled. titleBackIvView has no matching field on the activity.
   */
  private View tvJianjieView;

  private View tvPinglunView;

  private View ivDianzanView;

  private View ivShoucangView;

  private View ivFenxiangView;

  private View tvFabuView;

  private View titleBackIvView;

  /**
   * Runs on the main thread. Any missing id or wrong view class throws here, at bind time, and the
   * views already bound before that point stay set.
   */
  @UiThread
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The player is bound by type only and gets no listener, so its own controls handle input.
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JCVideoPlayerStandard.class);
    view = Utils.findRequiredView(source, R.id.tv_jianjie, "field 'tvJianjie' and method 'onViewClicked'");
    target.tvJianjie = Utils.castView(view, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    tvJianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // viewJianjie and viewPinglun are bound as plain View with no cast, so any view class is
    // accepted.
    target.viewJianjie = Utils.findRequiredView(source, R.id.view_jianjie, "field 'viewJianjie'");
    view = Utils.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onViewClicked'");
    target.tvPinglun = Utils.castView(view, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    tvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewPinglun = Utils.findRequiredView(source, R.id.view_pinglun, "field 'viewPinglun'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", AutoLinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBofangliang = Utils.findRequiredViewAsType(source, R.id.tv_bofangliang, "field 'tvBofangliang'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    // Each of the three action icons is looked up once, cast to ImageView, and then given a
    // debounced listener. A quick double tap on one icon therefore reaches onViewClicked only
    // once.
    view = Utils.findRequiredView(source, R.id.iv_dianzan, "field 'ivDianzan' and method 'onViewClicked'");
    target.ivDianzan = Utils.castView(view, R.id.iv_dianzan, "field 'ivDianzan'", ImageView.class);
    ivDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onViewClicked'");
    target.ivShoucang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    ivShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fenxiang, "field 'ivFenxiang' and method 'onViewClicked'");
    target.ivFenxiang = Utils.castView(view, R.id.iv_fenxiang, "field 'ivFenxiang'", ImageView.class);
    ivFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.horYanyuanbiao = Utils.findRequiredViewAsType(source, R.id.hor_yanyuanbiao, "field 'horYanyuanbiao'", HorizontalListView.class);
    // Bound as a WebView despite its prefix, so the element with this id must be a WebView or a
    // subclass, or the cast check throws.
    target.tvNeirongjianjie = Utils.findRequiredViewAsType(source, R.id.tv_neirongjianjie, "field 'tvNeirongjianjie'", WebView.class);
    target.llJianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'llJianjie'", AutoLinearLayout.class);
    target.tvPinglunshu = Utils.findRequiredViewAsType(source, R.id.tv_pinglunshu, "field 'tvPinglunshu'", TextView.class);
    target.lvPinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lvPinglun'", InnerListView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", AutoLinearLayout.class);
    // The publish label is clickable, while the EditText below it is only bound. The activity
    // reads its text when handling the click.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etFabu = Utils.findRequiredViewAsType(source, R.id.et_fabu, "field 'etFabu'", EditText.class);
    target.rlFabu = Utils.findRequiredViewAsType(source, R.id.rl_fabu, "field 'rlFabu'", AutoRelativeLayout.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", PullToRefreshLayout.class);
    // The back button is bound only for its click and never stored on the target.
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Takes the target into a local before super.unbind(), then nulls all its view fields. Call it
   * once: the saved view references are null afterwards.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.videoplayer = null;
    target.tvJianjie = null;
    target.viewJianjie = null;
    target.tvPinglun = null;
    target.viewPinglun = null;
    target.llTop = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvBofangliang = null;
    target.tvShichang = null;
    target.ivDianzan = null;
    target.ivShoucang = null;
    target.ivFenxiang = null;
    target.horYanyuanbiao = null;
    target.tvNeirongjianjie = null;
    target.llJianjie = null;
    target.tvPinglunshu = null;
    target.lvPinglun = null;
    target.llPinglun = null;
    target.tvFabu = null;
    target.etFabu = null;
    target.rlFabu = null;
    target.rlParent = null;
    target.refresh = null;

    // Listeners are detached through the saved references, since the target fields were cleared
    // above.
    tvJianjieView.setOnClickListener(null);
    tvJianjieView = null;
    tvPinglunView.setOnClickListener(null);
    tvPinglunView = null;
    ivDianzanView.setOnClickListener(null);
    ivDianzanView = null;
    ivShoucangView.setOnClickListener(null);
    ivShoucangView = null;
    ivFenxiangView.setOnClickListener(null);
    ivFenxiangView = null;
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
