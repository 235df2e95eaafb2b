/*
 * Binds six views of ErCodeActivity, among them the user image, two text views and the iv_ercode
 * ImageView. Taps on the back arrow go to the no-argument onViewClicked(). Since only one view
 * reaches that handler, it needs no id check. unbind() nulls the fields, then detaches the single
 * listener.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds 6 views of the ErCodeActivity layout into its fields and sends clicks on 1 view to
 * target.onViewClicked (no argument). unbind() undoes both.
 */
public class ErCodeActivity_ViewBinding<T extends ErCodeActivity> extends BaseActicvity_ViewBinding<T> {
  private View titleBackIvView;

  @UiThread
  public ErCodeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // ivUserNickname and ivUserLevel are checked as TextView despite their iv prefix; the layout
    // ids decide the type, not the field names.
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'ivUserImage'", CircleImageView.class);
    target.ivUserNickname = Utils.findRequiredViewAsType(source, R.id.iv_user_nickname, "field 'ivUserNickname'", TextView.class);
    target.ivUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'ivUserLevel'", TextView.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    // btnShare gets no listener from this binding; it is bound as a field only.
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", Button.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped View p0 is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivUserImage = null;
    target.ivUserNickname = null;
    target.ivUserLevel = null;
    target.ivErcode = null;
    target.btnShare = null;
    target.llParent = null;

    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
