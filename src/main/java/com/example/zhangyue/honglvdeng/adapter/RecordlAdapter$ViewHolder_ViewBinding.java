/*
 * Binds the fourteen views of one growth-record row into a RecordlAdapter.ViewHolder and later
 * clears them. The views cover the date, title and text, a share icon, a picture grid, a video
 * player, a comment list, a name line and the layouts that wrap them. The constructor finds each
 * view by id and casts it to its field type. unbind nulls all of them and then the target, so a
 * second call throws IllegalStateException.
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

public class RecordlAdapter$ViewHolder_ViewBinding<T extends RecordlAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecordlAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup throws if the id is missing from the row layout, and the quoted field name is
    // used in the error message.
    target.tvRi = Utils.findRequiredViewAsType(source, R.id.tv_ri, "field 'tvRi'", TextView.class);
    target.tvNianhue = Utils.findRequiredViewAsType(source, R.id.tv_nianhue, "field 'tvNianhue'", TextView.class);
    target.tvBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tvBiaoti'", TextView.class);
    target.ivFenxiang = Utils.findRequiredViewAsType(source, R.id.iv_fenxiang, "field 'ivFenxiang'", ImageView.class);
    target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", AutoLinearLayout.class);
    target.tvNeirong = Utils.findRequiredViewAsType(source, R.id.tv_neirong, "field 'tvNeirong'", TextView.class);
    target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", AutoLinearLayout.class);
    target.gvTupian = Utils.findRequiredViewAsType(source, R.id.gv_tupian, "field 'gvTupian'", InnerGridView.class);
    // The field zhaopian is bound to id ll_zhaopian and shipin to ll_shipin, so field names and
    // ids differ here.
    target.zhaopian = Utils.findRequiredViewAsType(source, R.id.ll_zhaopian, "field 'zhaopian'", AutoLinearLayout.class);
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jcvPlayer, "field 'jcVideoPlayer'", JCVideoPlayerStandard.class);
    target.shipin = Utils.findRequiredViewAsType(source, R.id.ll_shipin, "field 'shipin'", AutoLinearLayout.class);
    target.lvPinglun = Utils.findRequiredViewAsType(source, R.id.lv_pinglun, "field 'lvPinglun'", InnerListView.class);
    target.zongbuju = Utils.findRequiredViewAsType(source, R.id.zongbuju, "field 'zongbuju'", AutoLinearLayout.class);
    target.tvDianzanliebiao = Utils.findRequiredViewAsType(source, R.id.tv_dianzanliebiao, "field 'tvDianzanliebiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRi = null;
    target.tvNianhue = null;
    target.tvBiaoti = null;
    target.ivFenxiang = null;
    target.riqi = null;
    target.tvNeirong = null;
    target.xinxi = null;
    target.gvTupian = null;
    target.zhaopian = null;
    target.jcVideoPlayer = null;
    target.shipin = null;
    target.lvPinglun = null;
    target.zongbuju = null;
    target.tvDianzanliebiao = null;

    // Clearing the target last is what makes the check at the start of unbind reject a repeated
    // call.
    this.target = null;
  }
}
