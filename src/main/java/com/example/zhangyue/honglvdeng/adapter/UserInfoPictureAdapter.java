/*
 * Shows a read-only grid of pictures, one cell per string in the list, each loaded through Glide.
 * Cell positions map one-to-one onto list indices, unlike the editable grid, which reserves cell
 * 0. The list is held by reference with no setter, and cells are recycled through a ViewHolder
 * tag.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;

import java.util.List;

/**
 * 只读图片九宫格，第i格就是第i张图片（没有添加格）
 */
public class UserInfoPictureAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;

    public UserInfoPictureAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // No extra cells are added, so an empty or null list gives an empty grid.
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
            // Cells are inflated once and reused, and the holder caches the ImageView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_info_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each string is passed straight to Glide as the load source. A failed load shows the
        // placeholder mipmap, and loading into a reused ImageView replaces its earlier request.
        Glide.with(mContext)
                .load(list.get(position))
                .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                .into(holder.ivPicture);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPicture;

        ViewHolder(View view) {
            ivPicture = view.findViewById(R.id.iv_picture);
        }
    }
}
