/*
 * Shows system messages, one row per MessageBean.DataBean, with title, content, creation time and
 * an unread dot. The dot's visibility is recomputed from readStatus on every bind. The list comes
 * from the constructor or setList and is never changed by the adapter, so a message only stops
 * showing as unread once the caller supplies data with the new status and notifies the adapter.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.MessageBean;

import java.util.ArrayList;

/**
 * 系统信息，一行一条：标题、内容、时间；未读显示红点
 */
public class MessageAdapter extends BaseAdapter {
    private ArrayList<MessageBean.DataBean> list;
    private Context mContext;

    public MessageAdapter(ArrayList<MessageBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list yields an empty list view.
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
            // Rows are inflated once and then reused, with the ViewHolder tag holding the four
            // child views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean.DataBean bean = list.get(position);
        //readStatus 为"1"是已读
        if ("1".equals(bean.getReadStatus())) {
            // INVISIBLE keeps the dot's space, so the text does not shift between read and unread
            // rows.
            holder.viewUnread.setVisibility(View.INVISIBLE);
        } else {
            holder.viewUnread.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvContent.setText(bean.getContent());
        holder.tvTime.setText(bean.getCreateDate());
        return convertView;
    }

    static class ViewHolder {
        View viewUnread;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View view) {
            viewUnread = view.findViewById(R.id.view_unread);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<MessageBean.DataBean> list) {
        // Just swaps the reference. Null is allowed and shows no rows.
        this.list = list;
    }
}
