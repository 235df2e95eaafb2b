/*
 * Finds the announcement detail screen's title, date and content TextViews and its WebView by id
 * after the base binding, assigns them to the GonggaoDetailActivity target, and nulls those fields
 * again in unbind.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

public class GonggaoDetailActivity_ViewBinding<T extends GonggaoDetailActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public GonggaoDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup requires the id to exist in source with the given type, and fails with the
    // quoted field name otherwise.
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_message_date, "field 'tvMessageDate'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    // Nulling the fields drops the activity's hold on views from the discarded layout.
    target.tvMessageTitle = null;
    target.tvMessageDate = null;
    target.tvMessageContent = null;
    target.webView = null;
  }
}
