/*
 * Fills the fourteen view fields of an adapter row holder by looking each one up by id in the
 * row's root view and casting it to the declared type, then clears them all again in unbind. The
 * constructor must run before any field is read. unbind may run only once, because a second call
 * finds target null and throws.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class XueshengchengzhangAdapter$ViewHolder_ViewBinding<T extends XueshengchengzhangAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding writes; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public XueshengchengzhangAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given class; tvRi is bound as an ImageView, and the adapter loads a picture into
    // it.
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tvRi'", ImageView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", AutoLinearLayout.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", AutoLinearLayout.class);
    target.gvTupian = Utils.findRequiredViewAsType(source, R.id.gv_tupian, "field 'gvTupian'", InnerGridView.class);
    target.llZhaopian = Utils.findRequiredViewAsType(source, R.id.ll_zhaopian, "field 'llZhaopian'", AutoLinearLayout.class);
    target.jcvPlayer = Utils.findRequiredViewAsType(source, R.id.jcvPlayer, "field 'jcvPlayer'", JCVideoPlayerStandard.class);
    target.llShipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'llShipin'", AutoLinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lvPinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lvPinglun'", InnerListView.class);
    target.zongbuju = Utils.findRequiredViewAsType(source, R.id.zongbuju, "field 'zongbuju'", AutoLinearLayout.class);
    target.tvDianzanliebiao = Utils.findRequiredViewAsType(source, R.id.tv_dianzanliebiao, "field 'tvDianzanliebiao'", TextView.class);
    target.llDianzanliebiao = Utils.findRequiredViewAsType(source, R.id.ll_dianzanliebiao, "field 'llDianzanliebiao'", AutoLinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails at once on a second unbind instead of quietly nulling a holder that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRi = null;
    target.tvBiaoti = null;
    target.riqi = null;
    target.tvNeirong = null;
    target.xinxi = null;
    target.gvTupian = null;
    target.llZhaopian = null;
    target.jcvPlayer = null;
    target.llShipin = null;
    target.tvTime = null;
    target.lvPinglun = null;
    target.zongbuju = null;
    target.tvDianzanliebiao = null;
    target.llDianzanliebiao = null;

    // Dropping the reference last marks this binding as spent for the check above.
    this.target = null;
  }
}
