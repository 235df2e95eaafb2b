/*
 * Connects the activity's layout to its fields and click handler. The constructor finds each view
 * by id, stores it in the matching activity field and routes taps on the submit and back views to
 * onViewClicked. unbind later clears those fields and removes both listeners.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.zhy.autolayout.AutoRelativeLayout;

public class WeiTuoLvShiActivity_ViewBinding<T extends WeiTuoLvShiActivity> extends BaseActicvity_ViewBinding<T> {
    @UiThread
    public WeiTuoLvShiActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etWeituorenxingming = Utils.findRequiredViewAsType(source, R.id.et_weituorenxingming, "field 'etWeituorenxingming'", EditText.class);
        target.etShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.et_shenfenzhenghao, "field 'etShenfenzhenghao'", EditText.class);
        target.etWeituorenjine = Utils.findRequiredViewAsType(source, R.id.et_weituorenjine, "field 'etWeituorenjine'", EditText.class);
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", InnerGridView.class);
        view = Utils.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
        target.tvTijiao = Utils.castView(view, R.id.tv_tijiao, "field 'tvTijiao'", TextView.class);
        // The view is kept so unbind can remove its listener, since the activity field alone would
        // not cover the back view.
        viewTvTijiao = view;
        // DebouncingOnClickListener ignores further taps until the main thread runs its re-enable
        // step, on top of the one-second check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", AutoRelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        viewTitleBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View viewTvTijiao;
    private View viewTitleBackIv;

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.ivIcon = null;
        target.tvName = null;
        target.etWeituorenxingming = null;
        target.etShenfenzhenghao = null;
        target.etWeituorenjine = null;
        target.gvPicture = null;
        target.tvTijiao = null;
        target.rlParent = null;
        // Clearing the listeners stops these views from holding a reference to the activity after
        // unbinding.
        viewTvTijiao.setOnClickListener(null);
        viewTvTijiao = null;
        viewTitleBackIv.setOnClickListener(null);
        viewTitleBackIv = null;
    }
}
