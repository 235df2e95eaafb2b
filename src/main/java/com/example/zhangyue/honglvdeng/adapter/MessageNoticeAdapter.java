/*
 * Lists platform notices, one row per GonggaoBean.DataBean, showing only the notice title. The
 * adapter keeps the caller's list by reference and has no setter, so content changes come from
 * editing that same list and then calling notifyDataSetChanged. Rows are recycled through a
 * ViewHolder stored as the view's tag.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.GonggaoBean;

import java.util.List;

/**
 * 平台公告，一行一个标题
 */
public class MessageNoticeAdapter extends BaseAdapter {
    private List<GonggaoBean.DataBean> list;
    private Context mContext;

    public MessageNoticeAdapter(List<GonggaoBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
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
        // Inflation happens only for a new row, and reused rows get their holder back from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message_notice, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GonggaoBean.DataBean bean = list.get(position);
        // Only the title is bound; tapping a row is left to the list view's own item-click
        // handling.
        holder.tvTitle.setText(bean.getNoticeTitle());
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
