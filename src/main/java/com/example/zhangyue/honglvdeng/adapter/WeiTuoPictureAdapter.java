/*
 * Shows an editable picture grid: cell 0 is always the add tile, and every later cell shows a
 * picture with a delete button. Deletion does not touch the list here; it posts a
 * DeletePictureEvent, and the page that owns the list removes the picture and then calls setList
 * or notifyDataSetChanged. The same recycled view may serve as the add tile in one bind and a
 * picture in the next, so getView resets every view property in both branches.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.event.DeletePictureEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 可编辑图片九宫格。第0格是“添加图片”，第i格是第i-1张图片；
 * 点图片右上角的删除按钮发送 DeletePictureEvent(i)，由页面删掉第i-1张。
 */
public class WeiTuoPictureAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;

    public WeiTuoPictureAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // 多出的一格是添加图片
        return list != null ? list.size() + 1 : 1;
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
            // Inflated once and reused, and the holder caches the picture and delete views.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_weituo_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            //添加图片
            Glide.with(mContext).clear(holder.ivPicture);
            // The scale type is set in both branches because a reused view keeps whatever the
            // previous bind chose.
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPicture.setImageResource(android.R.drawable.ic_input_add);
            holder.ivDelete.setVisibility(View.GONE);
            // Dropping the listener stops a reused view from keeping a delete action for a picture
            // it no longer shows.
            holder.ivDelete.setOnClickListener(null);
        } else {
            holder.ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext)
                    .load(list.get(position - 1))
                    .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                    .into(holder.ivPicture);
            holder.ivDelete.setVisibility(View.VISIBLE);
            //删除图片，位置含添加格
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final and captured per bind. Tapping delete on cell 2 posts 2,
                    // and the receiver removes list index 1.
                    EventBus.getDefault().post(new DeletePictureEvent(position));
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPicture;
        ImageView ivDelete;

        ViewHolder(View view) {
            ivPicture = view.findViewById(R.id.iv_picture);
            ivDelete = view.findViewById(R.id.iv_delete);
        }
    }

    /**
     * 不会自动刷新，之后调用 notifyDataSetChanged
     */
    public void setList(List<String> list) {
        // Only the reference changes, and the grid keeps the old cells until notified. Null leaves
        // just the add tile.
        this.list = list;
    }
}
