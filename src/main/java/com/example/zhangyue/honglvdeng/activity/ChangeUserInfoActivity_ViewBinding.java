/*
 * Binds the views of a ChangeUserInfoActivity layout to the activity's fields and sends clicks on
 * six views to the activity's single onViewClicked(View) method. The constructor first lets the
 * base binding run. It then looks up each view in source by id, casts it, and assigns it to the
 * matching field on target. For the six clickable views it also attaches a listener and keeps its
 * own reference to that view. unbind undoes this: it nulls every field the constructor filled and
 * removes the six listeners through the kept references. The constructor must therefore have
 * completed before unbind is called.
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

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity_ViewBinding;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangeUserInfoActivity_ViewBinding<T extends ChangeUserInfoActivity> extends BaseActicvity_ViewBinding<T> {
    /**
     * These six fields hold only the views that received a click listener, so that unbind can
     * remove those listeners. Views that are bound as fields but have no listener are not kept
     * here.
     */
    private View view2131231283;
    private View view2131231271;
    private View view2131231121;
    private View view2131230955;
    private View view2131231218;
    private View view2131231254;

    /**
     * Must run on the main thread. ButterKnife's findRequiredView and findRequiredViewAsType throw
     * if an id is missing from source or the view has the wrong type. The quoted description
     * string is what appears in that error message, so one missing view stops the whole binding.
     */
    @UiThread
    public ChangeUserInfoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvZhenshixingming = Utils.findRequiredViewAsType(source, R.id.tv_zhenshixingming, "field 'tvZhenshixingming'", EditText.class);
        target.rlZhenshixingming = Utils.findRequiredViewAsType(source, R.id.rl_zhenshixingming, "field 'rlZhenshixingming'", AutoLinearLayout.class);
        target.tvLeftJiuzhidanwei = Utils.findRequiredViewAsType(source, R.id.tv_left_jiuzhidanwei, "field 'tvLeftJiuzhidanwei'", TextView.class);
        // A single local is reused for each clickable view. The same View object is cast into the
        // target field and also saved in a field of this class, so unbind can still reach it after
        // the target field has been nulled.
        View view;
        // Here the description names both the field and the method, because this view is bound as
        // a field and also wired for clicks.
        view = Utils.findRequiredView(source, R.id.tv_jiuzhidanwei, "field 'tvJiuzhidanwei' and method 'onViewClicked'");
        target.tvJiuzhidanwei = Utils.castView(view, R.id.tv_jiuzhidanwei, "field 'tvJiuzhidanwei'", TextView.class);
        view2131231283 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive while an earlier click is
        // still being handled. Every listener in this constructor forwards to the same
        // target.onViewClicked, so that method has to tell views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlJiuzhidanwei = Utils.findRequiredViewAsType(source, R.id.rl_jiuzhidanwei, "field 'rlJiuzhidanwei'", AutoLinearLayout.class);
        target.tvJiuzhixuexiao = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhixuexiao, "field 'tvJiuzhixuexiao'", EditText.class);
        target.rlJiuzhixuexiao = Utils.findRequiredViewAsType(source, R.id.rl_jiuzhixuexiao, "field 'rlJiuzhixuexiao'", AutoLinearLayout.class);
        target.tvLeftFuwuleibie = Utils.findRequiredViewAsType(source, R.id.tv_left_fuwuleibie, "field 'tvLeftFuwuleibie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_fuwuleibie, "field 'tvFuwuleibie' and method 'onViewClicked'");
        target.tvFuwuleibie = Utils.castView(view, R.id.tv_fuwuleibie, "field 'tvFuwuleibie'", TextView.class);
        view2131231271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlFuwuleibie = Utils.findRequiredViewAsType(source, R.id.rl_fuwuleibie, "field 'rlFuwuleibie'", AutoLinearLayout.class);
        target.tvLeftJiaoxuejibie = Utils.findRequiredViewAsType(source, R.id.tv_left_jiaoxuejibie, "field 'tvLeftJiaoxuejibie'", TextView.class);
        // The two radio buttons and their group are bound as fields only, with no listeners. The
        // activity reads the selected option from them itself.
        target.rbXiaoxue = Utils.findRequiredViewAsType(source, R.id.rb_xiaoxue, "field 'rbXiaoxue'", RadioButton.class);
        target.rbZhongxue = Utils.findRequiredViewAsType(source, R.id.rb_zhongxue, "field 'rbZhongxue'", RadioButton.class);
        target.rpJiaoxuejibie = Utils.findRequiredViewAsType(source, R.id.rp_jiaoxuejibie, "field 'rpJiaoxuejibie'", RadioGroup.class);
        target.rlJiaoxuejibie = Utils.findRequiredViewAsType(source, R.id.rl_jiaoxuejibie, "field 'rlJiaoxuejibie'", AutoLinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", AutoLinearLayout.class);
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidizhi, "field 'tvXiangxidizhi'", EditText.class);
        target.rlXiangxidizhi = Utils.findRequiredViewAsType(source, R.id.rl_xiangxidizhi, "field 'rlXiangxidizhi'", AutoLinearLayout.class);
        target.tvGerenjianjie = Utils.findRequiredViewAsType(source, R.id.tv_gerenjianjie, "field 'tvGerenjianjie'", EditText.class);
        target.rlGerenjianjie = Utils.findRequiredViewAsType(source, R.id.rl_gerenjianjie, "field 'rlGerenjianjie'", AutoLinearLayout.class);
        target.tvShanchanglingyu = Utils.findRequiredViewAsType(source, R.id.tv_shanchanglingyu, "field 'tvShanchanglingyu'", EditText.class);
        target.rlShanchanglingyu = Utils.findRequiredViewAsType(source, R.id.rl_shanchanglingyu, "field 'rlShanchanglingyu'", AutoLinearLayout.class);
        target.tvChenggonganli = Utils.findRequiredViewAsType(source, R.id.tv_chenggonganli, "field 'tvChenggonganli'", EditText.class);
        target.rlChenggonganli = Utils.findRequiredViewAsType(source, R.id.rl_chenggonganli, "field 'rlChenggonganli'", AutoLinearLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", AutoRelativeLayout.class);
        // The picture grid is bound as a field only; this binding does not attach any item or
        // click handling to it.
        target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", InnerGridView.class);
        view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
        target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
        view2131230955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title_back_iv and tv_confim get a listener but no field on target. The saved view in
        // this class is the only reference this binding keeps to each of them.
        view = Utils.findRequiredView(source, R.id.title_back_iv, "method 'onViewClicked'");
        view2131231218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confim, "method 'onViewClicked'");
        view2131231254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Removes the view references and listeners that the constructor set up.
     */
    @Override
    public void unbind() {
        // target is copied to a local before super.unbind(), so the clearing below does not depend
        // on what the base class leaves in this.target.
        T target = this.target;

        super.unbind();

        // Every field the constructor assigned is nulled, so the activity holds no view references
        // from this binding once unbind returns.
        target.tvZhenshixingming = null;
        target.rlZhenshixingming = null;
        target.tvLeftJiuzhidanwei = null;
        target.tvJiuzhidanwei = null;
        target.rlJiuzhidanwei = null;
        target.tvJiuzhixuexiao = null;
        target.rlJiuzhixuexiao = null;
        target.tvLeftFuwuleibie = null;
        target.tvFuwuleibie = null;
        target.rlFuwuleibie = null;
        target.tvLeftJiaoxuejibie = null;
        target.rbXiaoxue = null;
        target.rbZhongxue = null;
        target.rpJiaoxuejibie = null;
        target.rlJiaoxuejibie = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvXiangxidizhi = null;
        target.rlXiangxidizhi = null;
        target.tvGerenjianjie = null;
        target.rlGerenjianjie = null;
        target.tvShanchanglingyu = null;
        target.rlShanchanglingyu = null;
        target.tvChenggonganli = null;
        target.rlChenggonganli = null;
        target.llParent = null;
        target.gvPicture = null;
        target.ivUserIcon = null;

        // Listeners are removed through the kept views rather than through the target fields,
        // because those fields were already nulled above and the two back/confirm views never had
        // a field.
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
        view2131231271.setOnClickListener(null);
        view2131231271 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
        view2131231218.setOnClickListener(null);
        view2131231218 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
    }
}
