/*
 * Fills GameWebActivity's webView field from the layout when the binding is constructed. unbind
 * clears the field again after the parent binding's own unbind.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

/**
 * Binds the WebView of the GameWebActivity layout into its field. unbind() clears it.
 */
public class GameWebActivity_ViewBinding<T extends GameWebActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public GameWebActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the layout has no view with this id or the view is not a
    // WebView, so a layout change fails at binding time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webView = null;
  }
}
