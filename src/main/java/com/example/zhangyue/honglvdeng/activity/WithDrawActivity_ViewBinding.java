/*
 * Wires the WithDrawActivity screen to its activity. After the base binding, the constructor
 * stores six views on target: an input field, two text views, tv_save and two layouts. It hooks
 * tv_save and title_back_iv to target.onViewClicked through debounced listeners. unbind() nulls
 * the six fields, then detaches the two listeners through the references kept here.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds 6 views of the WithDrawActivity layout into its fields and sends clicks on 2 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class WithDrawActivity_ViewBinding<T extends WithDrawActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvSaveView;

  private View titleBackIvView;

  @UiThread
  public WithDrawActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The cast requires an EditText at tv_tixianjine, unlike the two TextViews after it.
    target.tvTixianjine = Utils.findRequiredViewAsType(source, R.id.tv_tixianjine, "field 'tvTixianjine'", EditText.class);
    target.tvXiane = Utils.findRequiredViewAsType(source, R.id.tv_xiane, "field 'tvXiane'", TextView.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llParent is filled from R.id.rl_parent, not ll_parent, and must be an AutoRelativeLayout;
    // renaming either id means changing this line.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'llParent'", AutoRelativeLayout.class);
    // Here rl_zhenshixingming must be an AutoLinearLayout, and it gets no listener.
    target.rlZhenshixingming = Utils.findRequiredViewAsType(source, R.id.rl_zhenshixingming, "field 'rlZhenshixingming'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
    titleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field clearing below still reaches the activity.
    T target = this.target;
    super.unbind();

    target.tvTixianjine = null;
    target.tvXiane = null;
    target.tvShouxufei = null;
    target.tvSave = null;
    target.llParent = null;
    target.rlZhenshixingming = null;

    // Both references are null after this, so a second unbind() would fail at the first
    // setOnClickListener.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
