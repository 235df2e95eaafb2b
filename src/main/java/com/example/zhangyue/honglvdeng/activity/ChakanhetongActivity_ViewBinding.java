/*
 * Binding for ChakanhetongActivity. After the base binding it looks up llPicture and routes clicks
 * on title_back_iv to onViewClicked through a debouncing listener; unbind undoes both.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

public class ChakanhetongActivity_ViewBinding<T extends ChakanhetongActivity> extends BaseActicvity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener.
   */
  private View view2131231218;

  @UiThread
  public ChakanhetongActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if the layout has no ll_picture view of this type; the string names the field in that
    // message.
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", AutoLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind() so the clears below act on the same target.
    T target = this.target;
    super.unbind();

    target.llPicture = null;

    view2131231218.setOnClickListener(null);
    view2131231218 = null;
  }
}
