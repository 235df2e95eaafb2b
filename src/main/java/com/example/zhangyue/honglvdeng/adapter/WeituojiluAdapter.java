/*
 * Lists entrustment records, one row per WeituojiluBean.DataBean. Each row shows the mandatary's
 * avatar, name and company, the entrusting party's name, the amount with two decimals and the
 * entrust time. Tapping a row starts ChakanhetongActivity with the record's entrustPic string
 * under the "pic" extra. The list comes from the constructor or setList, and rows are recycled, so
 * both the views and the click listener are rebound on every call.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.ChakanhetongActivity;
import com.example.zhangyue.honglvdeng.bean.WeituojiluBean;

import java.util.ArrayList;

/**
 * 委托记录。点一行打开查看合同，entrustPic（逗号分隔的图片网址）作为 "pic" 传过去
 */
public class WeituojiluAdapter extends BaseAdapter {
    private ArrayList<WeituojiluBean.DataBean> list;
    private Context mContext;

    public WeituojiluAdapter(ArrayList<WeituojiluBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list shows no records.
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
            // A row is inflated once and reused, and the holder in its tag caches the six child
            // views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_weituojilu, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WeituojiluBean.DataBean bean = list.get(position);
        //受托人
        Glide.with(mContext)
                .load(bean.getMandataryHeadPic())
                .apply(new RequestOptions().error(R.mipmap.morentouxiang))
                .into(holder.ivIcon);
        holder.tvName.setText(bean.getMandataryName());
        holder.tvCompany.setText(bean.getWorkCompany());
        //委托人
        holder.tvEntrustName.setText("委托人：" + bean.getEntrustName());
        // %.2f rounds to two decimals, so 1200.5 shows as "委托金额：1200.50元". The format needs a
        // float, double or BigDecimal value from getEntrustMoney.
        holder.tvMoney.setText("委托金额：" + String.format("%.2f", bean.getEntrustMoney()) + "元");
        holder.tvTime.setText(bean.getEntrustTime());
        //查看合同
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ChakanhetongActivity.class);
                // The picture string is passed as is, without being split or checked here.
                intent.putExtra("pic", bean.getEntrustPic());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvCompany;
        TextView tvEntrustName;
        TextView tvMoney;
        TextView tvTime;

        ViewHolder(View view) {
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvCompany = view.findViewById(R.id.tv_company);
            tvEntrustName = view.findViewById(R.id.tv_entrust_name);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<WeituojiluBean.DataBean> list) {
        // Swaps the reference without copying. Null gives an empty list.
        this.list = list;
    }
}
