/*
 * Feeds a ListView from a list of ZhanghumingxiBean.DataBean, one row per element, showing type,
 * amount, time and status. getView reuses the recycled row and the ViewHolder stored as its tag,
 * so findViewById runs only when a row is first inflated. The list is held by reference, not
 * copied.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.ZhanghumingxiBean;

import java.util.ArrayList;

/**
 * 账户明细，一行一条：类型、金额、时间、状态
 */
public class BalanceDetailAdapter extends BaseAdapter {
    private ArrayList<ZhanghumingxiBean.DataBean> list;
    private Context mContext;

    public BalanceDetailAdapter(ArrayList<ZhanghumingxiBean.DataBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called to read from it.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the bean; callers that want the data must index
        // the list themselves.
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
            // With a null parent, layout params set on the item's root are dropped and the
            // ListView applies its defaults.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_balance_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All four texts are rewritten on every call, so a recycled row never keeps text from its
        // previous position.
        ZhanghumingxiBean.DataBean bean = list.get(position);
        holder.tvType.setText(bean.getType());
        holder.tvMoney.setText(bean.getMoney());
        holder.tvTime.setText(bean.getCreateDate());
        holder.tvStatus.setText(bean.getStatus());
        return convertView;
    }

    static class ViewHolder {
        TextView tvType;
        TextView tvMoney;
        TextView tvTime;
        TextView tvStatus;

        ViewHolder(View view) {
            tvType = view.findViewById(R.id.tv_type);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(ArrayList<ZhanghumingxiBean.DataBean> list) {
        this.list = list;
    }
}
