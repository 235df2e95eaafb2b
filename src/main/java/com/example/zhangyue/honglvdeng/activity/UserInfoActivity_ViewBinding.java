/*
 * Connects the user-info activity's fields to the views in its inflated layout and routes every
 * click to one handler. The constructor first lets the base binding run, then looks up each id in
 * the source view, casts it to the field's declared type, stores it on the target, and attaches a
 * debounced listener to each clickable row, the avatar image and the title back button. All
 * listeners call the same target.onViewClicked(View), so the activity has to tell them apart by
 * the clicked view. unbind reverses this by nulling the activity's fields and detaching the
 * listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Each of these private references holds a view that got a click listener, so that unbind can
   * still detach it after the matching target field has been nulled. The title back button has no
   * field on the activity, so titleBackIvView is the only reference to it.
   */
  private View ivUserIconView;

  private View rlUserPhoneView;

  private View rlZhenshixingmingView;

  private View rlGongzuozhichengView;

  private View rlJiuzhidanweiView;

  private View rlFuwuleibieView;

  private View rlAddressView;

  private View rlXiangxidizhiView;

  private View rlGerenjianjieView;

  private View rlShanchanglingyuView;

  private View rlChenggonganliView;

  private View titleBackIvView;

  /**
   * Has to run on the main thread because it sets listeners on live views. Every lookup is
   * required: if any id is missing from source, or a view has the wrong class, construction throws
   * at bind time rather than later at click time, and any views bound before that point keep what
   * was set on them.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A clickable field is looked up once as a plain View and then cast separately, so the same
    // instance can be stored on the target, kept locally for unbind and given a listener. The
    // description names both the field and the method so that a missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    ivUserIconView = view;
    // The debounced listener drops a click that arrives before its re-enable step has run on the
    // main thread, so a rapid double tap calls onViewClicked only once. The flag is shared by all
    // such listeners, so a tap on one row also briefly blocks the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The value TextView inside each row is bound for display only and gets no listener. Taps land
    // on the surrounding row layout.
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_phone, "field 'rlUserPhone' and method 'onViewClicked'");
    target.rlUserPhone = Utils.castView(view, R.id.rl_user_phone, "field 'rlUserPhone'", AutoRelativeLayout.class);
    rlUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvZhenshixingming = Utils.findRequiredViewAsType(source, R.id.tv_zhenshixingming, "field 'tvZhenshixingming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhenshixingming, "field 'rlZhenshixingming' and method 'onViewClicked'");
    target.rlZhenshixingming = Utils.castView(view, R.id.rl_zhenshixingming, "field 'rlZhenshixingming'", AutoRelativeLayout.class);
    rlZhenshixingmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGongzuozhicheng = Utils.findRequiredViewAsType(source, R.id.tv_gongzuozhicheng, "field 'tvGongzuozhicheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gongzuozhicheng, "field 'rlGongzuozhicheng' and method 'onViewClicked'");
    target.rlGongzuozhicheng = Utils.castView(view, R.id.rl_gongzuozhicheng, "field 'rlGongzuozhicheng'", AutoRelativeLayout.class);
    rlGongzuozhichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Two TextViews are bound next to this row, but only the row container below is clickable.
    target.tvLeftJiuzhidanwei = Utils.findRequiredViewAsType(source, R.id.tv_left_jiuzhidanwei, "field 'tvLeftJiuzhidanwei'", TextView.class);
    target.tvJiuzhidanwei = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhidanwei, "field 'tvJiuzhidanwei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jiuzhidanwei, "field 'rlJiuzhidanwei' and method 'onViewClicked'");
    target.rlJiuzhidanwei = Utils.castView(view, R.id.rl_jiuzhidanwei, "field 'rlJiuzhidanwei'", AutoRelativeLayout.class);
    rlJiuzhidanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftFuwuleibie = Utils.findRequiredViewAsType(source, R.id.tv_left_fuwuleibie, "field 'tvLeftFuwuleibie'", TextView.class);
    target.tvFuwuleibie = Utils.findRequiredViewAsType(source, R.id.tv_fuwuleibie, "field 'tvFuwuleibie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_fuwuleibie, "field 'rlFuwuleibie' and method 'onViewClicked'");
    target.rlFuwuleibie = Utils.castView(view, R.id.rl_fuwuleibie, "field 'rlFuwuleibie'", AutoRelativeLayout.class);
    rlFuwuleibieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoRelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidizhi, "field 'tvXiangxidizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi' and method 'onViewClicked'");
    target.rlXiangxidizhi = Utils.castView(view, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi'", AutoRelativeLayout.class);
    rlXiangxidizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGerenjianjie = Utils.findRequiredViewAsType(source, R.id.tv_gerenjianjie, "field 'tvGerenjianjie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gerenjianjie, "field 'rlGerenjianjie' and method 'onViewClicked'");
    target.rlGerenjianjie = Utils.castView(view, R.id.rl_gerenjianjie, "field 'rlGerenjianjie'", AutoRelativeLayout.class);
    rlGerenjianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvShanchanglingyu = Utils.findRequiredViewAsType(source, R.id.tv_shanchanglingyu, "field 'tvShanchanglingyu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shanchanglingyu, "field 'rlShanchanglingyu' and method 'onViewClicked'");
    target.rlShanchanglingyu = Utils.castView(view, R.id.rl_shanchanglingyu, "field 'rlShanchanglingyu'", AutoRelativeLayout.class);
    rlShanchanglingyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvChenggonganli = Utils.findRequiredViewAsType(source, R.id.tv_chenggonganli, "field 'tvChenggonganli'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_chenggonganli, "field 'rlChenggonganli' and method 'onViewClicked'");
    target.rlChenggonganli = Utils.castView(view, R.id.rl_chenggonganli, "field 'rlChenggonganli'", AutoRelativeLayout.class);
    rlChenggonganliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to gvPicture the views are bound without listeners, so unbind only has to clear
    // the target fields for them.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    // These three are bound as plain View with no cast, so any view class in the layout satisfies
    // them.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", InnerGridView.class);
    // The back button is bound only for its click. The description names just the method, and
    // nothing is stored on the target.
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
   * Clears every reference the constructor set so the activity no longer holds the view tree. Call
   * it once per binding: afterwards the saved view references are null, and a second call would
   * dereference them.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the nulling below goes
    // through the reference held before the base class does its own cleanup.
    T target = this.target;
    super.unbind();
    target.ivUserIcon = null;
    target.tvUserPhone = null;
    target.rlUserPhone = null;
    target.tvZhenshixingming = null;
    target.rlZhenshixingming = null;
    target.tvGongzuozhicheng = null;
    target.rlGongzuozhicheng = null;
    target.tvLeftJiuzhidanwei = null;
    target.tvJiuzhidanwei = null;
    target.rlJiuzhidanwei = null;
    target.tvLeftFuwuleibie = null;
    target.tvFuwuleibie = null;
    target.rlFuwuleibie = null;
    target.tvAddress = null;
    target.rlAddress = null;
    target.tvXiangxidizhi = null;
    target.rlXiangxidizhi = null;
    target.tvGerenjianjie = null;
    target.rlGerenjianjie = null;
    target.tvShanchanglingyu = null;
    target.rlShanchanglingyu = null;
    target.tvChenggonganli = null;
    target.rlChenggonganli = null;
    target.llParent = null;
    target.view = null;
    target.view1 = null;
    target.view2 = null;
    target.gvPicture = null;

    // Listeners are removed through the saved references rather than through target fields, which
    // are already null by now. Each removal is followed by clearing the reference.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    rlUserPhoneView.setOnClickListener(null);
    rlUserPhoneView = null;
    rlZhenshixingmingView.setOnClickListener(null);
    rlZhenshixingmingView = null;
    rlGongzuozhichengView.setOnClickListener(null);
    rlGongzuozhichengView = null;
    rlJiuzhidanweiView.setOnClickListener(null);
    rlJiuzhidanweiView = null;
    rlFuwuleibieView.setOnClickListener(null);
    rlFuwuleibieView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlXiangxidizhiView.setOnClickListener(null);
    rlXiangxidizhiView = null;
    rlGerenjianjieView.setOnClickListener(null);
    rlGerenjianjieView = null;
    rlShanchanglingyuView.setOnClickListener(null);
    rlShanchanglingyuView = null;
    rlChenggonganliView.setOnClickListener(null);
    rlChenggonganliView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
