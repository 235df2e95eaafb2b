/*
 * Shows collected videos as rows with a cover image, a title, a collection date and a checkbox for
 * multi-select. clickPositionList holds one checked flag per row and is read to set each checkbox,
 * while checkIsShow decides whether the checkboxes are visible. When a checkbox changes, its row
 * position and new state go to the SingleRudderListener. The adapter itself never writes to
 * clickPositionList, so that listener's owner keeps the flags in step and supplies them again
 * through setClickPositionList.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.bean.MyCollectionBean;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private List<MyCollectionBean.DataBean> list;
    private Context mContext;
    /**
     * Needs at least as many entries as list, since getView reads the flag at each row position.
     */
    private ArrayList<Boolean> clickPositionList;
    private boolean checkIsShow;
    private SingleRudderListener singleRudderListener;

    public void setCheckIsShow(boolean checkIsShow) {
        this.checkIsShow = checkIsShow;
    }

    public MyCollectionAdapter(List<MyCollectionBean.DataBean> list, Context mContext, ArrayList<Boolean> clickPositionList, boolean checkIsShow) {
        this.list = list;
        this.mContext = mContext;
        this.clickPositionList = clickPositionList;
        this.checkIsShow = checkIsShow;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_collection, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the cover fails to load, R.mipmap.zixunjiazai is shown instead, so a broken link
        // does not leave a recycled row showing another video's cover.
        Glide.with(mContext)
                .load(list.get(position).getVideoList().getCoverImage())
                .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                .into(holder.ivCollectionIcon);
        holder.tvCollectionName.setText(list.get(position).getVideoList().getVideoTitle());
        // The view named tvCollectionMoney receives the collection date.
        holder.tvCollectionMoney.setText(list.get(position).getCollectionDate());

        if (checkIsShow) {
            holder.cbAllCheck.setVisibility(View.VISIBLE);
        } else {
            holder.cbAllCheck.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked below, so a recycled checkbox reports to this
        // row's position. setChecked fires it whenever the state actually changes, so
        // singleRudderListener must be set before the first getView, and the listener is then
        // called with the flag it already holds.
        holder.cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleRudderListener.onSteeringWheelChanged(position, isChecked);
            }
        });

        // Restoring the state from the flags matters because rows are recycled: without it a
        // reused row would keep the previous row's tick.
        if (clickPositionList.get(position)) {
            holder.cbAllCheck.setChecked(true);
        } else {
            holder.cbAllCheck.setChecked(false);
        }

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.cb_all_check)
        CheckBox cbAllCheck;
        @BindView(R.id.iv_collection_icon)
        ImageView ivCollectionIcon;
        @BindView(R.id.tv_collection_name)
        TextView tvCollectionName;
        @BindView(R.id.tv_collection_money)
        TextView tvCollectionMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setList(List<MyCollectionBean.DataBean> list) {
        this.list = list;
    }

    /**
     * Checkboxes follow the new flags only when getView runs again for each row.
     */
    public void setClickPositionList(ArrayList<Boolean> clickPositionList) {
        this.clickPositionList = clickPositionList;
    }

    /**
     * 复选框选中或不选中，这里需要告诉外界具体的更改动作，所以需要接口
     */
    public interface SingleRudderListener {
        /**
         * position is the row index in list, and isCheck is the checkbox's new state.
         */
        void onSteeringWheelChanged(int position, boolean isCheck);
    }


    public void setSingleRudderListener(SingleRudderListener singleRudderListener) {
        this.singleRudderListener = singleRudderListener;
    }


    /**
     * Sets the same field as setCheckIsShow.
     */
    public void setIsShow(boolean isShow){
        this.checkIsShow = isShow;
    }
}
