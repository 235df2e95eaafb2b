/*
 * Fills a grid with one cell per GuardPersonBean.DataBean: a Glide-loaded avatar, the real name
 * and the work company. Data enters through the constructor or setList and is read only in
 * getView. Cells are recycled, so getView rewrites every bound view on each call, and no content
 * left from an earlier position survives.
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
import com.example.zhangyue.honglvdeng.bean.GuardPersonBean;

import java.util.ArrayList;

/**
 * 卫士网格，一格一人：头像、姓名、单位
 */
public class GuardPersonAdapter extends BaseAdapter {
    private ArrayList<GuardPersonBean.DataBean> list;
    private Context mContext;

    public GuardPersonAdapter(ArrayList<GuardPersonBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list, whether from the constructor or from setList, shows an empty grid.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guard_person, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GuardPersonBean.DataBean bean = list.get(position);
        // into() on a recycled ImageView replaces whatever request was last aimed at it, so a slow
        // load for an old position cannot land in this cell. If the load fails, the default avatar
        // mipmap is shown.
        Glide.with(mContext)
                .load(bean.getHeadPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(holder.ivIcon);
        // Name and company are set on every bind, so values from the row this view showed before
        // are always overwritten.
        holder.tvName.setText(bean.getRealName());
        holder.tvCompany.setText(bean.getWorkCompany());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvCompany;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvCompany = view.findViewById(R.id.tv_company);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<GuardPersonBean.DataBean> list) {
        // Only the reference is swapped. getCount and getView read the new list on the next layout
        // pass.
        this.list = list;
    }
}
