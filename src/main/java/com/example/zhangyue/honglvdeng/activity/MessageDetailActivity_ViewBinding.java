/*
 * Wires MessageDetailActivity's four view fields to views in its layout and clears them again on
 * unbind.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Looks each id up in source and casts it to the field's type; a missing id or a different view
   * type makes the lookup throw, naming the field in the message.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind() so the fields can still be nulled afterwards; nulling
    // them drops the activity's references to the views.
    T target = this.target;
    super.unbind();

    target.tvMessageTitle = null;
    target.tvMessageDate = null;
    target.tvMessageContent = null;
    target.webView = null;
  }
}
