/*
 * Connects ZiXunDetailActivity to its layout. After the base binding runs, four required views are
 * found by id and cast into the activity's fields: title, date and content text views plus a
 * WebView. unbind calls the base unbind first and then clears those four fields. No click handlers
 * are set by this class.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

public class ZiXunDetailActivity_ViewBinding<T extends ZiXunDetailActivity> extends BaseActicvity_ViewBinding<T> {

  @UiThread
  public ZiXunDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    // The view found under R.id.webView must be a WebView, because the cast is checked by type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is saved in a local variable before super.unbind(), so the four fields can still
    // be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.tvMessageTitle = null;
    target.tvMessageDate = null;
    target.tvMessageContent = null;
    target.webView = null;
  }
}
