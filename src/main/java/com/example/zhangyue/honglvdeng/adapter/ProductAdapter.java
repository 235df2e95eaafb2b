/*
 * Fills the video grid, one cell per ShopProductBean.DataBean, with a cover image loaded through
 * Glide and the video title. The list comes from the constructor or setList, and the caller must
 * call notifyDataSetChanged after swapping it. Cells are recycled, so both views are rebound on
 * every getView call.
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
import com.example.zhangyue.honglvdeng.bean.ShopProductBean;

import java.util.ArrayList;

/**
 * 影视网格，一格一个视频：封面、标题
 */
public class ProductAdapter extends BaseAdapter {
    private ArrayList<ShopProductBean.DataBean> list;
    private Context mContext;

    public ProductAdapter(ArrayList<ShopProductBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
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
            // A cell is inflated only when there is nothing to reuse. Its holder caches the cover
            // and title views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopProductBean.DataBean bean = list.get(position);
        // Loading into the recycled ImageView replaces any earlier request for it, so covers do
        // not land in the wrong cell. If the load fails, the placeholder mipmap is shown instead
        // of a blank cell.
        Glide.with(mContext)
                .load(bean.getCoverImage())
                .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                .into(holder.ivCover);
        // The title is set on every bind, so a reused cell never keeps an older title.
        holder.tvTitle.setText(bean.getVideoTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        ViewHolder(View view) {
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<ShopProductBean.DataBean> list) {
        // Takes effect on the next layout pass. Null is accepted and shows nothing.
        this.list = list;
    }
}
