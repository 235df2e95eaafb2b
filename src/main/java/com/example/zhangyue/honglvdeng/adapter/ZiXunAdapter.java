/*
 * Backs a list widget with growth news rows: getCount reports how many rows exist, and getView
 * inflates item_zixun once per recycled view, caches its two TextViews in a ViewHolder tag, then
 * fills title and upload time from the bean at that position. The list is held by reference, so
 * the caller and the adapter see the same entries.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.ChengzhangzixunBean;

import java.util.ArrayList;

/**
 * 成长资讯，一行一条：标题、时间
 */
public class ZiXunAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports 0, so no row is requested and getView never reaches
     * list.get.
     */
    private ArrayList<ChengzhangzixunBean.DataBean> list;
    private Context mContext;

    public ZiXunAdapter(ArrayList<ChengzhangzixunBean.DataBean> list, Context mContext) {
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

    /**
     * Row id is the position itself, so an id names a slot, not a news item, and shifts when the
     * list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as tag, so the findViewById lookups run
        // once per inflated view, not once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zixun, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChengzhangzixunBean.DataBean bean = list.get(position);
        holder.tvTitle.setText(bean.getInformationTitle());
        holder.tvTime.setText(bean.getUploadTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<ChengzhangzixunBean.DataBean> list) {
        this.list = list;
    }
}
