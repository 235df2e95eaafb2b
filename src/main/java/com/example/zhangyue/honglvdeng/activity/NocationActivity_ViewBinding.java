/*
 * Binds NocationActivity's list view by id when constructed and clears that field on unbind, so
 * the activity no longer holds the view.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

public class NocationActivity_ViewBinding<T extends NocationActivity> extends BaseActicvity_ViewBinding<T> {
  @UiThread
  public NocationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvNocationList = Utils.findRequiredViewAsType(source, R.id.lv_nocation_list, "field 'lvNocationList'", ListView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the field can still be reset afterwards.
    T target = this.target;
    super.unbind();

    target.lvNocationList = null;
  }
}
