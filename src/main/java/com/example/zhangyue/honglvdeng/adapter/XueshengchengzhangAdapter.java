/*
 * Feeds a ListView with growth records, one row per list entry, each showing a title, content, an
 * avatar picture, an optional picture grid, an optional video player, a time, a nested comment
 * list and a line of names from getTeacher_tap. Rows are recycled through a ViewHolder kept in the
 * view tag, so getView sets every part of a row on each call. A picture tap reports the row and
 * picture index, while the two entries of a popup opened from iv_zanpinglun report only the row,
 * each through its own listener set beforehand with setChangeListener.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.XueshengchengzhangBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.InnerListView;
import com.example.zhangyue.honglvdeng.util.PopWindowUtil;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class XueshengchengzhangAdapter extends BaseAdapter {
    /**
     * Popup most recently shown from any row; the popup entries close it through this field, which
     * is assigned when the window is shown, before any entry can be tapped.
     */
    private  PopupWindow popupWindow;
    private Context mContext;
    private List<XueshengchengzhangBean.DataBean.ListBean> list;
    private ChangeListener changeListener;
    private ChangeListener1 changeListener1;
    private ChangeListener2 changeListener2;
    private ArrayList<String> pictureList;
    /**
     * Reassigned on each getView call, so it holds only the button of the most recently bound row;
     * its click listener is attached during that same call.
     */
    private ImageView ivZanpinglun;
    public XueshengchengzhangAdapter(List<XueshengchengzhangBean.DataBean.ListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }
    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record; callers wanting data index the list.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle; otherwise the holder saved in the tag
        // skips the lookups, which is why each branch below also sets visibility back to VISIBLE.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_xueshengchengzhang, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Looked up on every call instead of kept in the holder, so the listener set below goes on
        // this row's button.
        ivZanpinglun = (ImageView) view.findViewById(R.id.iv_zanpinglun);
        //标题
        viewHolder.tvBiaoti.setText(list.get(i).getGrow_record_title());
        //内容
        viewHolder.tvNeirong.setText(list.get(i).getGrow_record_content());
        //日期头像
        final RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.morentouxiang);
        // 加载并显示图片
        Glide.with(mContext).load(list.get(i).getChild_pic()).apply(requestOptions).into(viewHolder.tvRi);
        //图片
        // An empty string hides the picture area. The value must not be null, since equals is
        // called on it.
        if (list.get(i).getGrow_record_pic().equals("")) {
            viewHolder.llZhaopian.setVisibility(View.GONE);
        } else {
            viewHolder.llZhaopian.setVisibility(View.VISIBLE);
            // split drops trailing empty strings, so "a.jpg,b.jpg," gives two pictures, while
            // "a.jpg,,b.jpg" gives three with an empty middle one.
            String[] split2 = list.get(i).getGrow_record_pic().split(",");
            pictureList = new ArrayList<>();
            for (int a = 0; a < split2.length; a++) {
                pictureList.add(split2[a]);
            }
            UserInfoPictureAdapter userInfoPictureAdapter = new UserInfoPictureAdapter(pictureList, mContext);
            viewHolder.gvTupian.setAdapter(userInfoPictureAdapter);
            viewHolder.gvTupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i1, long l) {
                    // A tap that ClickUtil.isFastClick reports as fast is dropped.
                    if (!ClickUtil.isFastClick()) {
                        // i is the row captured from getView and i1 the picture's position in the
                        // grid, so the third picture of row 4 reports (4, 2); changeListener must
                        // be set by then.
                        changeListener.onChange(i, i1);
                    }
                }
            });
        }
        //视频
        if (list.get(i).getGrow_record_video().equals("")) {
            // The video URL, like the picture string, must be non-null; the player gets the URL
            // with an empty title and a fixed placeholder thumbnail.
            viewHolder.llShipin.setVisibility(View.GONE);
        } else {
            viewHolder.llShipin.setVisibility(View.VISIBLE);
            //设置缩略图
            Glide.with(mContext).load(R.mipmap.shangchuanwancheng_morentu).into(viewHolder.jcvPlayer.thumbImageView);
            //设置视频网址
            viewHolder.jcvPlayer.setUp(list.get(i).getGrow_record_video(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        }
        //时间
        viewHolder.tvTime.setText(list.get(i).getReport_time());
        //评论
        XueshengchengzhangPinglunAdapter xueshengchengzhangPinglunAdapter = new XueshengchengzhangPinglunAdapter(list.get(i).getTeacher_comment(), mContext);
        viewHolder.lvPinglun.setAdapter(xueshengchengzhangPinglunAdapter);
        ivZanpinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup view is inflated on each tap, so its two entries always carry this
                // row's position.
                View contentview = LayoutInflater.from(mContext).inflate(R.layout.pop_dianzan, null, false);
                AutoLinearLayout ll_zan = contentview.findViewById(R.id.ll_zan);
                AutoLinearLayout ll_pinglun = contentview.findViewById(R.id.ll_pinglun);

                ll_zan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both results of isFastClick lead to the same calls: report the row to
                        // changeListener1, then dismiss the shown popup.
                        if (ClickUtil.isFastClick()) {
                            changeListener1.onChange(i);
                            popupWindow.dismiss();
                        } else {
                            changeListener1.onChange(i);
                            popupWindow.dismiss();
                        }
                    }
                });
                ll_pinglun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastClick()) {
                            changeListener2.onChange(i);
                            popupWindow.dismiss();
                        } else {
                            changeListener2.onChange(i);
                            popupWindow.dismiss();
                        }
                    }
                });

                //第一个参数上下文，第二个参数控件，第三、第四个参数调整弹窗位置
                popupWindow = PopWindowUtil.getInstance().makePopupWindowWrap2(contentview)
                        .showLocationWithAnimation(mContext, view, -450, -60);
            }
        });
        //点赞列表
        if (list.get(i).getTeacher_tap().size() == 0) {
            // getTeacher_tap must be non-null; an empty list hides the name line.
            viewHolder.llDianzanliebiao.setVisibility(View.GONE);
        } else {
            viewHolder.llDianzanliebiao.setVisibility(View.VISIBLE);
            // Each name is followed by a space, so names A and B give "A B ".
            String s = "";
            for (int a = 0; a < list.get(i).getTeacher_tap().size(); a++) {
                s = s + list.get(i).getTeacher_tap().get(a).getReal_name() + " ";
            }
            viewHolder.tvDianzanliebiao.setText(s);
        }
        return view;
    }

    /**
     * Holds the row's views so a recycled row skips the id lookups; every bound id must exist in
     * item_xueshengchengzhang or binding throws.
     */
    static class ViewHolder {
        @BindView(R.id.tv_ri)
        ImageView tvRi;
        @BindView(R.id.tv_biaoti)
        TextView tvBiaoti;
        @BindView(R.id.riqi)
        AutoLinearLayout riqi;
        @BindView(R.id.tv_neirong)
        TextView tvNeirong;
        @BindView(R.id.xinxi)
        AutoLinearLayout xinxi;
        @BindView(R.id.gv_tupian)
        InnerGridView gvTupian;
        @BindView(R.id.ll_zhaopian)
        AutoLinearLayout llZhaopian;
        @BindView(R.id.jcvPlayer)
        JCVideoPlayerStandard jcvPlayer;
        @BindView(R.id.ll_shipin)
        AutoLinearLayout llShipin;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.lv_pinglun)
        InnerListView lvPinglun;
        @BindView(R.id.zongbuju)
        AutoLinearLayout zongbuju;
        @BindView(R.id.tv_dianzanliebiao)
        TextView tvDianzanliebiao;
        @BindView(R.id.ll_dianzanliebiao)
        AutoLinearLayout llDianzanliebiao;
        ViewHolder(View view) {
            // ButterKnife finds the binding class by this holder's binary name plus _ViewBinding
            // and runs its constructor to fill every @BindView field.
            ButterKnife.bind(this, view);
        }
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * ChangeListener1 and ChangeListener2 have the same shape, so a lambda passed to
     * setChangeListener is ambiguous between them; callers pass a typed object.
     */
    public void setChangeListener(ChangeListener1 changeListener1) {
        this.changeListener1 = changeListener1;
    }

    public void setChangeListener(ChangeListener2 changeListener2) {
        this.changeListener2 = changeListener2;
    }

    public interface ChangeListener2 {
        public void onChange(int i);
    }

    public interface ChangeListener1 {
        public void onChange(int i);
    }

    /**
     * onChange receives the row position and the picture's index within that row's grid.
     */
    public interface ChangeListener {
        public void onChange(int i, int a);
    }

    /**
     * Only swaps the reference; nothing here notifies the ListView, so the caller calls
     * notifyDataSetChanged to show the new rows.
     */
    public void setList(List<XueshengchengzhangBean.DataBean.ListBean> list) {
        this.list=list;
    }
}
