/*
 * Lists point-change records, one row per JifenmingxiBean.DataBean, showing its remarks, point
 * value and creation date as text. The list is given at construction or swapped with setList, and
 * getView reads it by position. Rows are recycled through a ViewHolder kept in the view's tag, and
 * all three text views are rewritten on each bind.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.JifenmingxiBean;

import java.util.ArrayList;

/**
 * 积分明细，一行一条：说明、积分、时间
 */
public class JifenmingxkDetailAdapter extends BaseAdapter {
    private ArrayList<JifenmingxiBean.DataBean> list;
    private Context mContext;

    public JifenmingxkDetailAdapter(ArrayList<JifenmingxiBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null, so the page can show the list before the first response
        // arrives.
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
        // Inflate only when there is no view to reuse, then tag it with its holder so later binds
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_jifen_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JifenmingxiBean.DataBean bean = list.get(position);
        holder.tvRemarks.setText(bean.getRemarks());
        // The point value goes to setText with no sign or unit added, so the backend's format is
        // shown unchanged.
        holder.tvPoint.setText(bean.getPoint());
        holder.tvTime.setText(bean.getCreateDate());
        return convertView;
    }

    static class ViewHolder {
        TextView tvRemarks;
        TextView tvPoint;
        TextView tvTime;

        ViewHolder(View view) {
            tvRemarks = view.findViewById(R.id.tv_remarks);
            tvPoint = view.findViewById(R.id.tv_point);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<JifenmingxiBean.DataBean> list) {
        // A null argument is allowed and makes getCount return zero.
        this.list = list;
    }
}
