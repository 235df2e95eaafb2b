/*
 * Supplies rows for a list of guard types, one per GuardTypeBean.DataBean, each showing the type
 * name. Every row's width is chosen from the list size, so that up to four rows split one 720-wide
 * span evenly. The row at index num is drawn as selected: its indicator view is visible and its
 * text takes the main color, while the others get black text and a hidden indicator. setNum and
 * setList only change fields, so rows show the new values when getView next runs for them.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.GuardTypeBean;
import com.example.zhangyue.honglvdeng.util.AutoUiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class GuardTypeAdapter extends BaseAdapter {
    private List<GuardTypeBean.DataBean> list;
    private Context mContext;
    /**
     * Index of the selected row; any value outside 0 to count-1 leaves every row unselected.
     */
    private int num;


    public GuardTypeAdapter(List<GuardTypeBean.DataBean> list, Context mContext, int num) {
        this.list = list;
        this.mContext = mContext;
        this.num = num;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never reached with a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries its ViewHolder as its tag, so views are looked up only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_guard_type, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The width passed to AutoUiUtils.autoHorizontalWidthPx is 720 divided by the row count: 1
        // row gives 720, 2 give 360, 3 give 240 and 4 give 180. Five or more rows fall to 160
        // each, so 5 rows add up to 800 and exceed 720. The width is set on every call because a
        // recycled row may keep an older width.
        if (list.size() == 1) {
            ViewGroup.LayoutParams layoutParams = holder.llParent.getLayoutParams();
            layoutParams.width = (int) AutoUiUtils.autoHorizontalWidthPx(mContext, 720);
            holder.llParent.setLayoutParams(layoutParams);

        } else if (list.size() == 2) {
            ViewGroup.LayoutParams layoutParams = holder.llParent.getLayoutParams();
            layoutParams.width = (int) AutoUiUtils.autoHorizontalWidthPx(mContext, 360);
            holder.llParent.setLayoutParams(layoutParams);

        } else if (list.size() == 3) {
            ViewGroup.LayoutParams layoutParams = holder.llParent.getLayoutParams();
            layoutParams.width = (int) AutoUiUtils.autoHorizontalWidthPx(mContext, 240);
            holder.llParent.setLayoutParams(layoutParams);

        } else if (list.size() == 4) {
            ViewGroup.LayoutParams layoutParams = holder.llParent.getLayoutParams();
            layoutParams.width = (int) AutoUiUtils.autoHorizontalWidthPx(mContext, 180);
            holder.llParent.setLayoutParams(layoutParams);

        } else {
            ViewGroup.LayoutParams layoutParams = holder.llParent.getLayoutParams();
            layoutParams.width = (int) AutoUiUtils.autoHorizontalWidthPx(mContext, 160);
            holder.llParent.setLayoutParams(layoutParams);

        }

        // Both branches set color and visibility, so a recycled row that was selected does not
        // keep its highlight.
        if (position == num) {
            holder.viewJianjie.setVisibility(View.VISIBLE);
            holder.tvJianjie.setTextColor(mContext.getResources().getColor(R.color.main));

        } else {
            holder.viewJianjie.setVisibility(View.INVISIBLE);
            holder.tvJianjie.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // position is below list.size() here, because getCount bounds the positions the list asks
        // for.
        holder.tvJianjie.setText(list.get(position).getBodyguardType());
        return convertView;
    }


    /**
     * Holds the views of one row, filled by ButterKnife.bind through the matching
     * ViewHolder_ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_jianjie)
        TextView tvJianjie;
        @BindView(R.id.view_jianjie)
        View viewJianjie;
        @BindView(R.id.ll_parent)
        AutoLinearLayout llParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setList(List<GuardTypeBean.DataBean> list) {
        this.list = list;
    }
}
