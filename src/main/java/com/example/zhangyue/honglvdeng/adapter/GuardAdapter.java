/*
 * Feeds an AdapterView one row per GuardListBean.DataBean, showing only its classify-identity
 * text. The adapter keeps a reference to the caller's list and never copies or replaces it, so the
 * caller's later edits appear after notifyDataSetChanged. Rows are recycled: a row is inflated
 * once, and a ViewHolder stored as its tag caches the text view for later binds.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.GuardListBean;

import java.util.List;

/**
 * 普法卫士分类列表，一行一个名称（律师、教育家等）
 */
public class GuardAdapter extends BaseAdapter {
    private List<GuardListBean.DataBean> list;
    private Context mContext;

    public GuardAdapter(List<GuardListBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view can be attached before the data has loaded.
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
        // A fresh row is inflated only when no recycled one is offered, which keeps findViewById
        // out of repeated binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guard, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The AdapterView only asks for positions below getCount, so with a null list this line is
        // never reached.
        GuardListBean.DataBean bean = list.get(position);
        holder.tvName.setText(bean.getClassifyIdentity());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
