/*
 * Fills a horizontal cast strip, one cell per VideoActorListsBean, with the actor's photo loaded
 * through Glide and the actor's name below it. The list is the nested actor list handed over at
 * construction and held by reference, with no setter. Cells are recycled through a ViewHolder tag,
 * and both views are rebound on each call.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.VideoBean;

import java.util.List;

/**
 * 演职人员横向列表，一格一人：照片、名字
 */
public class YanzhirenyuanAdapter extends BaseAdapter {
    private List<VideoBean.DataBean.VideoActorListsBean> list;
    private Context mContext;

    public YanzhirenyuanAdapter(List<VideoBean.DataBean.VideoActorListsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A video with no actor list gives an empty strip.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A cell is inflated only when there is nothing to reuse. The holder caches the photo
            // and name views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yanzhirenyuan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoBean.DataBean.VideoActorListsBean bean = list.get(position);
        // If the photo fails to load, the default avatar mipmap is shown. Loading into a recycled
        // ImageView replaces its earlier request, so photos stay with the right actor.
        Glide.with(mContext)
                .load(bean.getActorPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(holder.ivIcon);
        // The name is set on every bind, so a reused cell never keeps an earlier actor's name.
        holder.tvName.setText(bean.getActorName());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
