/*
 * Feeds a ListView from a list of EvaluationBean.DataBean, one comment per row: avatar, name, text
 * and time. getView inflates a row only when none is recycled and keeps its ViewHolder in the tag.
 * Each call loads the avatar through Glide and resets the three texts. The list is held by
 * reference, and getItem returns positions rather than beans.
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
import com.example.zhangyue.honglvdeng.bean.EvaluationBean;

import java.util.List;

/**
 * 视频评论，一行一条：头像、昵称、内容、时间
 */
public class EvaluationListAdapter extends BaseAdapter {
    private List<EvaluationBean.DataBean> list;
    private Context mContext;

    public EvaluationListAdapter(List<EvaluationBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so list.get in getView is never reached.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean.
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
            // With a null parent, layout params on the item's root are dropped and the ListView
            // applies its defaults.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluationBean.DataBean bean = list.get(position);
        // Calling into() on a recycled ImageView replaces any load still pending on it, so a fast
        // scroll does not leave an earlier row's avatar; morentouxiang shows when a load fails.
        Glide.with(mContext)
                .load(bean.getHeadPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(holder.ivIcon);
        // Every text is set on each call, so a reused row never shows stale content.
        holder.tvName.setText(bean.getRealName());
        holder.tvComment.setText(bean.getComment());
        holder.tvTime.setText(bean.getCommentTime());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvComment;
        TextView tvTime;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvComment = view.findViewById(R.id.tv_comment);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(List<EvaluationBean.DataBean> list) {
        this.list = list;
    }
}
