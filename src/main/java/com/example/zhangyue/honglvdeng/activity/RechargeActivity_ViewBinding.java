/*
 * Connects RechargeActivity's payment widgets: the rbWeixin and rbZhifubao radio buttons, the
 * rpChongzhifangshi group, the tvChongzhijine input and the tvDesc text. tvSave and the title back
 * icon send their clicks through debounced listeners to target.onViewClicked. The radio buttons
 * get no listener here, so changes to their checked state never reach onViewClicked.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;

/**
 * Binds 6 views of the RechargeActivity layout into its fields and sends clicks on 2 views to
 * target.onViewClicked. unbind() undoes both.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> extends BaseActicvity_ViewBinding<T> {
  private View tvSaveView;

  private View titleBackIvView;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    // tvChongzhijine is bound as an EditText, so the view with this id must be an EditText or the
    // cast throws during binding.
    target.tvChongzhijine = Utils.findRequiredViewAsType(source, R.id.tv_chongzhijine, "field 'tvChongzhijine'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rpChongzhifangshi = Utils.findRequiredViewAsType(source, R.id.rp_chongzhifangshi, "field 'rpChongzhifangshi'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound without a field; onViewClicked receives the clicked view, which is
    // how it can tell the back icon and tvSave apart.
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
    T target = this.target;
    super.unbind();

    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.tvChongzhijine = null;
    target.tvDesc = null;
    target.rpChongzhifangshi = null;
    target.tvSave = null;

    // unbind is meant to run once: after these lines the saved views are null.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackIvView.setOnClickListener(null);
    titleBackIvView = null;
  }
}
