/*
 * Fills MainActivity's view fields from its layout and routes clicks on seven containers to one
 * handler. The constructor runs the base binding, then looks up each id in source, checks its type
 * and stores it on target. For each clickable view it also keeps the raw View and attaches a
 * forwarding listener. unbind() reverses this: it clears the target's fields, then removes each
 * listener through the kept View. The constructor must complete before the fields are read, and
 * unbind must run at most once after it.
 */
package com.example.zhangyue.honglvdeng;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 23 views of the MainActivity layout into its fields and sends clicks on 7 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class MainActivity_ViewBinding<T extends MainActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Raw View of each clickable id, kept only so unbind() can remove its listener; the typed copy
   * lives on target and is cleared separately.
   */
  private View tvHomeLocationView;

  private View rlCarView;

  private View etSearchDataView;

  private View llLectureView;

  private View llRestaurantView;

  private View llOrderView;

  private View llMineView;

  /**
   * Call on the main thread with source holding every id below; the first missing id or wrong view
   * type throws, and the fields after it stay unset.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A view that is both a field and a click source is looked up once with findRequiredView; the
    // description names both uses, so a missing-id error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_home_location, "field 'tvHomeLocation' and method 'onViewClicked'");
    // castView checks the view against CircleImageView, so target.tvHomeLocation must be declared
    // as that type or a supertype.
    target.tvHomeLocation = Utils.castView(view, R.id.tv_home_location, "field 'tvHomeLocation'", CircleImageView.class);
    tvHomeLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread turn, and every such listener shares that flag, so a fast double tap runs
    // onViewClicked once; the tapped View is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which looks up the view and
    // checks its type in one call and keeps no raw View.
    target.ivCarShop = Utils.findRequiredViewAsType(source, R.id.iv_car_shop, "field 'ivCarShop'", ImageView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onViewClicked'");
    target.rlCar = Utils.castView(view, R.id.rl_car, "field 'rlCar'", AutoRelativeLayout.class);
    rlCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search_data, "field 'etSearchData' and method 'onViewClicked'");
    // Cast to TextView, so an EditText or any other TextView subclass at et_search_data passes the
    // check.
    target.etSearchData = Utils.castView(view, R.id.et_search_data, "field 'etSearchData'", TextView.class);
    etSearchDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'llSousuo'", AutoLinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", AutoFrameLayout.class);
    target.ivLecture = Utils.findRequiredViewAsType(source, R.id.iv_lecture, "field 'ivLecture'", ImageView.class);
    target.tvLecture = Utils.findRequiredViewAsType(source, R.id.tv_lecture, "field 'tvLecture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lecture, "field 'llLecture' and method 'onViewClicked'");
    target.llLecture = Utils.castView(view, R.id.ll_lecture, "field 'llLecture'", AutoLinearLayout.class);
    llLectureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRestaurant = Utils.findRequiredViewAsType(source, R.id.iv_restaurant, "field 'ivRestaurant'", ImageView.class);
    target.tvRestaurant = Utils.findRequiredViewAsType(source, R.id.tv_restaurant, "field 'tvRestaurant'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_restaurant, "field 'llRestaurant' and method 'onViewClicked'");
    target.llRestaurant = Utils.castView(view, R.id.ll_restaurant, "field 'llRestaurant'", AutoLinearLayout.class);
    llRestaurantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", AutoLinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.ll_mine, "field 'llMine'", AutoLinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", AutoLinearLayout.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    // Last lookup; if an earlier one threw, the constructor ends there and this field stays null.
    target.ivQidongye = Utils.findRequiredViewAsType(source, R.id.iv_qidongye, "field 'ivQidongye'", ImageView.class);
  }

  /**
   * Call only once, after the constructor finished: the kept Views are nulled here, so a second
   * call would throw NullPointerException.
   */
  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the clearing below uses this reference
    // whatever the base does with its own.
    T target = this.target;
    super.unbind();

    // Once these fields are nulled, the activity holds no reference to its layout views, and any
    // read of them returns null.
    target.tvHomeLocation = null;
    target.ivCarShop = null;
    target.tvCarNumber = null;
    target.rlCar = null;
    target.etSearchData = null;
    target.llSousuo = null;
    target.llParent = null;
    target.rlMainContent = null;
    target.ivLecture = null;
    target.tvLecture = null;
    target.llLecture = null;
    target.ivRestaurant = null;
    target.tvRestaurant = null;
    target.llRestaurant = null;
    target.ivOrder = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llMine = null;
    target.llBottom = null;
    target.tvBiaoti = null;
    target.ivQidongye = null;

    // Listeners are removed through the kept Views rather than target's fields, which were nulled
    // just above.
    tvHomeLocationView.setOnClickListener(null);
    tvHomeLocationView = null;
    rlCarView.setOnClickListener(null);
    rlCarView = null;
    etSearchDataView.setOnClickListener(null);
    etSearchDataView = null;
    llLectureView.setOnClickListener(null);
    llLectureView = null;
    llRestaurantView.setOnClickListener(null);
    llRestaurantView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
