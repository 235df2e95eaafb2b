/*
 * Lists teacher comments attached to one growth record, one row per CommentsBean, each shown as a
 * single text line. The list is the nested comments list passed in at construction, and the
 * adapter has no setter. It uses the same item_pinglun layout as XueshengchengzhangPinglunAdapter,
 * so a change to that layout affects both.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.RecrdBean;

import java.util.List;

/**
 * 成长记录下的老师评论，一行一条：老师：评论
 */
public class PinglunAdapter extends BaseAdapter {
    private List<RecrdBean.DataBean.ListBean.CommentsBean> list;
    private Context mContext;

    public PinglunAdapter(List<RecrdBean.DataBean.ListBean.CommentsBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Zero rows when the record has no comments list.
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
            // The row is inflated once and then reused through the holder in its tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecrdBean.DataBean.ListBean.CommentsBean bean = list.get(position);
        // The two fields are joined with a full-width colon: name "T" and comment "ok" give
        // "T：ok". A null field appears as the text "null" through string concatenation.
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
