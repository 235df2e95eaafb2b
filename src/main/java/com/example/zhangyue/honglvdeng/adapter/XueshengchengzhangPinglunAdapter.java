/*
 * Lists teacher comments under one student growth record, one row per TeacherCommentBean, each
 * shown as a single joined text line. The list is the nested comment list passed to the
 * constructor, and there is no setter. It shares the item_pinglun layout and row format with
 * PinglunAdapter and differs only in the bean type it reads.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.XueshengchengzhangBean;

import java.util.List;

/**
 * 学生成长记录下的老师评论，一行一条：老师：评论
 */
public class XueshengchengzhangPinglunAdapter extends BaseAdapter {
    private List<XueshengchengzhangBean.DataBean.ListBean.TeacherCommentBean> list;
    private Context mContext;

    public XueshengchengzhangPinglunAdapter(List<XueshengchengzhangBean.DataBean.ListBean.TeacherCommentBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows when the record carries no comment list.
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
            // The row is inflated once and reused, and the holder caches its single text view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        XueshengchengzhangBean.DataBean.ListBean.TeacherCommentBean bean = list.get(position);
        // Name and comment are joined by a full-width colon: "T" and "ok" give "T：ok". A null part
        // shows as "null".
        holder.tvPinglun.setText(bean.getReal_name() + "：" + bean.getComment());
        return convertView;
    }

    static class ViewHolder {
        TextView tvPinglun;

        ViewHolder(View view) {
            tvPinglun = view.findViewById(R.id.tv_pinglun);
        }
    }
}
