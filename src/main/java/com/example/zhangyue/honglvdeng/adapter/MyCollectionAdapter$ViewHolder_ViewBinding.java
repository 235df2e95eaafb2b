/*
 * Binds the checkbox, cover image and two text views of one collection row into a
 * MyCollectionAdapter.ViewHolder and later clears them. The constructor finds each view by id and
 * casts it to the field's type. unbind nulls every field and then the target, so calling it twice
 * throws IllegalStateException.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;

public class MyCollectionAdapter$ViewHolder_ViewBinding<T extends MyCollectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout, naming the field in the message.
    target.cbAllCheck = Utils.findRequiredViewAsType(source, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
    target.ivCollectionIcon = Utils.findRequiredViewAsType(source, R.id.iv_collection_icon, "field 'ivCollectionIcon'", ImageView.class);
    target.tvCollectionName = Utils.findRequiredViewAsType(source, R.id.tv_collection_name, "field 'tvCollectionName'", TextView.class);
    target.tvCollectionMoney = Utils.findRequiredViewAsType(source, R.id.tv_collection_money, "field 'tvCollectionMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cbAllCheck = null;
    target.ivCollectionIcon = null;
    target.tvCollectionName = null;
    target.tvCollectionMoney = null;

    // Clearing the target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
