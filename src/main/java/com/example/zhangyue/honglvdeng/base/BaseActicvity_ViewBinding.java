/*
 * Binds and clears BaseActicvity's five title-bar fields: the constructor looks each id up under
 * source and stores the view in the target, and unbind sets them back to null.
 */
package com.example.zhangyue.honglvdeng.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;

public class BaseActicvity_ViewBinding<T extends BaseActicvity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActicvity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in its message, so each layout
    // used by a subclass needs these ids.
    target.titleV = Utils.findRequiredView(source, R.id.title_v, "field 'titleV'");
    target.backIV = Utils.findRequiredViewAsType(source, R.id.title_back_iv, "field 'backIV'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'rightIv'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.rightTV = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'rightTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleV = null;
    target.backIV = null;
    target.rightIv = null;
    target.titleTV = null;
    target.rightTV = null;

    this.target = null;
  }
}
