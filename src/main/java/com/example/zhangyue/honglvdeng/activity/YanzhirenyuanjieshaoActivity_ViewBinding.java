/*
 * Connects YanzhirenyuanjieshaoActivity to its layout. The constructor finds four required views
 * by id, casts them into the activity's fields and routes taps on the back icon to onViewClicked.
 * unbind clears those fields and removes the click listener, so the binding no longer links the
 * activity and the views.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

public class YanzhirenyuanjieshaoActivity_ViewBinding<T extends YanzhirenyuanjieshaoActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * The back icon is kept so unbind can remove its listener.
   */
  private View titleBackIv;

  @UiThread
  public YanzhirenyuanjieshaoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvZhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tvZhiwei'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNeirongjianjie = Utils.findRequiredViewAsType(source, R.id.tv_neirongjianjie, "field 'tvNeirongjianjie'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIv = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not triggered twice by one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is saved in a local variable before super.unbind() runs, so its fields can still
    // be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ivIcon = null;
    target.tvZhiwei = null;
    target.tvName = null;
    target.tvNeirongjianjie = null;

    // Removing the listener drops the anonymous class's reference to the target activity.
    titleBackIv.setOnClickListener(null);
    titleBackIv = null;
  }
}
