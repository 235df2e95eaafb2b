/*
 * Lists growth records. Each row shows the report date split into two text views, a title and
 * text, an optional picture grid, an optional video player, a comment list and a line of names
 * from the record's tap list. Picture taps go out through ChangeListener and share taps through
 * FenxiangListener, both after ClickUtil.isFastClick filtering. Each getView builds fresh child
 * adapters for the grid and the comments from that row's record.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.RecrdBean;
import com.example.zhangyue.honglvdeng.util.ClickUtil;
import com.example.zhangyue.honglvdeng.util.InnerGridView;
import com.example.zhangyue.honglvdeng.util.InnerListView;
import com.zhy.autolayout.AutoLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class RecordlAdapter extends BaseAdapter {
    private List<RecrdBean.DataBean.ListBean> list;
    private Context mContext;
    /**
     * Reassigned on each row that has pictures, so it only holds the pictures of the most recently
     * drawn such row.
     */
    private ArrayList<String> pictureList;

    private FenxiangListener fenxiangListener;
    private ChangeListener changeListener;

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * This overload takes a FenxiangListener, so it sets the share callback rather than the change
     * callback.
     */
    public void setChangeListener(FenxiangListener fenxiangListener) {
        this.fenxiangListener = fenxiangListener;
    }



    public RecordlAdapter(List<RecrdBean.DataBean.ListBean> list, Context mContext
    ) {
        this.list = list;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Takes the text before the first space and splits it on '-'. The third part goes to tvRi,
        // and the first two, joined by '.', go to tvNianhue. A date part with fewer than three
        // pieces throws ArrayIndexOutOfBoundsException.
        final String[] reportTime = list.get(position).getReportTime().split(" ")[0].split("-");
        holder.tvRi.setText(reportTime[2]);
        holder.tvNianhue.setText(reportTime[0] + "." + reportTime[1]);
        holder.tvBiaoti.setText(list.get(position).getGrowRecordTitle());
        holder.tvNeirong.setText(list.get(position).getGrowRecordContent());
        // An empty picture string hides the grid. Otherwise the string is split on commas, so
        // "a.jpg,b.jpg" gives two grid cells.
        if (list.get(position).getGrowRecordPic().equals("")) {
            holder.zhaopian.setVisibility(View.GONE);
        } else {
            holder.zhaopian.setVisibility(View.VISIBLE);
            String[] str = list.get(position).getGrowRecordPic().split(",");
            pictureList = new ArrayList<>();
            for (int j = 0; j < str.length; j++) {
                pictureList.add(str[j]);
            }
            UserInfoPictureAdapter userInfoPictureAdapter = new UserInfoPictureAdapter(pictureList, mContext);
            holder.gvTupian.setAdapter(userInfoPictureAdapter);
            // position is the record's row and position2 is the tapped picture's index in the
            // grid. Both go to changeListener, which must be set before a picture is tapped.
            holder.gvTupian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                    if (!ClickUtil.isFastClick()){
                        changeListener.onChange(position, position2);
                    }
                }
            });
        }



        // An empty video string hides the player section. Otherwise the player is set up with the
        // video address and an empty title.
        if (list.get(position).getGrowRecordVideo().equals("")) {
            holder.shipin.setVisibility(View.GONE);
        } else {
            holder.shipin.setVisibility(View.VISIBLE);
            // The thumbnail is always the same fixed image, not a frame taken from the video.
            Glide.with(mContext).load(R.mipmap.shangchuanwancheng_morentu).into(holder.jcVideoPlayer.thumbImageView);//设置预览图
            holder.jcVideoPlayer.setUp(list.get(position).getGrowRecordVideo(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        }

        // A new comment adapter is built on every call, so a recycled row never shows the previous
        // record's comments.
        PinglunAdapter pinglunAdapter = new PinglunAdapter(list.get(position).getComments(),mContext);
        holder.lvPinglun.setAdapter(pinglunAdapter);

        // Each name is followed by a space, so the names A and B give "A B ".
        if (list.get(position).getTap().size()==0) {
            holder.tvDianzanliebiao.setVisibility(View.GONE);
        }else {
            holder.tvDianzanliebiao.setVisibility(View.VISIBLE);
            String tap = "";
            for (int i = 0 ;i<list.get(position).getTap().size();i++){
                tap = tap + list.get(position).getTap().get(i).getReal_name() + " ";
            }
            holder.tvDianzanliebiao.setText(tap);
        }


        // fenxiangListener must be set before the share icon is tapped.
        holder.ivFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtil.isFastClick reports as fast are dropped, and only the others
                // reach the share callback.
                if (!ClickUtil.isFastClick()){
                    fenxiangListener.onFenxiang(position);
                }
            }
        });
        return convertView;
    }


    /**
     * Holds the views of one record row, filled by ButterKnife.bind through
     * RecordlAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_ri)
        TextView tvRi;
        @BindView(R.id.tv_nianhue)
        TextView tvNianhue;
        @BindView(R.id.tv_biaoti)
        TextView tvBiaoti;
        @BindView(R.id.iv_fenxiang)
        ImageView ivFenxiang;
        @BindView(R.id.riqi)
        AutoLinearLayout riqi;
        @BindView(R.id.tv_neirong)
        TextView tvNeirong;
        @BindView(R.id.xinxi)
        AutoLinearLayout xinxi;
        @BindView(R.id.gv_tupian)
        InnerGridView gvTupian;
        @BindView(R.id.ll_zhaopian)
        AutoLinearLayout zhaopian;
        @BindView(R.id.jcvPlayer)
        JCVideoPlayerStandard jcVideoPlayer;
        @BindView(R.id.ll_shipin)
        AutoLinearLayout shipin;
        @BindView(R.id.lv_pinglun)
        InnerListView lvPinglun;
        @BindView(R.id.zongbuju)
        AutoLinearLayout zongbuju;
        @BindView(R.id.tv_dianzanliebiao)
        TextView tvDianzanliebiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface FenxiangListener {
        void onFenxiang(int position);
    }

    public interface ChangeListener {
        /**
         * position is the record row and childposition is the picture index within that row's
         * grid.
         */
        void onChange(int position,int childposition);
    }


    /**
     * Rows show the new records only when getView runs again for them.
     */
    public void setList(List<RecrdBean.DataBean.ListBean> list) {
        this.list = list;
    }
}
