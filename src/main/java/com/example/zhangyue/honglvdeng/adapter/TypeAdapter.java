/*
 * Lists category names for a popup, one row per string in the caller's list. The strings are shown
 * as given, so the "all categories" entry at row 0 has to be supplied by the caller as the list's
 * first element. Rows are recycled through a ViewHolder tag, and the list is held by reference
 * with no setter.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;

import java.util.ArrayList;

/**
 * 分类弹窗列表，一行一个分类名（第0行是“全部分类”）
 */
public class TypeAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context mContext;

    public TypeAdapter(ArrayList<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows an empty popup.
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
            // A row is inflated only when there is none to reuse. The holder caches its single
            // text view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string is shown unchanged, so the position the listener gets equals the index into
        // the caller's list.
        holder.tvType.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tvType;

        ViewHolder(View view) {
            tvType = view.findViewById(R.id.tv_type_name);
        }
    }
}
