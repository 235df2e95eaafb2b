/*
 * Backs a ViewPager with one full-screen image per string in the list. instantiateItem inflates a
 * page, starts a Glide load and returns the page view itself as the key. destroyItem removes that
 * same view. Pages are never reused, and each one is inflated afresh.
 */
package com.example.zhangyue.honglvdeng.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.event.ImageDetailEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全屏看大图，一页一张（网址或本地路径）；点图片发送 ImageDetailEvent，由页面关闭弹窗
 */
public class DetailsPagerAdapter extends PagerAdapter {
    private List<String> list;
    private Context mContext;

    public DetailsPagerAdapter(List<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key from instantiateItem is the page view, so an identity check is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to container by hand below; attaching it
        // twice would throw.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_details_pager, container, false);
        ImageView ivPicture = view.findViewById(R.id.iv_picture);
        // On a failed load the page shows zixunjiazai instead.
        Glide.with(mContext)
                .load(list.get(position))
                .apply(new RequestOptions().error(R.mipmap.zixunjiazai))
                .into(ivPicture);
        //点击关闭大图
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data, so subscribers cannot tell which page was tapped.
                EventBus.getDefault().post(new ImageDetailEvent());
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }
}
