/*
 * Shows the contract photos whose URLs arrive comma-separated in the "pic" extra, stacked in
 * llPicture. Each URL is first loaded as a bitmap only to measure it. Its ImageView is then sized
 * to a fixed width, with a height that keeps the bitmap's aspect ratio plus a top padding. The URL
 * is loaded into that view and the view is appended. Views are added as their first loads finish,
 * so their order need not follow the URL order.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.util.AutoUiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

//查看合同
public class ChakanhetongActivity extends BaseActicvity {

    @BindView(R.id.ll_picture)
    AutoLinearLayout llPicture;

    private ArrayList<String> list;

    private int imageHeight;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_chakanhetong;
    }

    @Override
    protected void initView() {
        // The extra must be present; an empty string splits into one empty URL.
        String[] split = getIntent().getStringExtra("pic").split(",");

        list = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }

        for (int i = 0; i < list.size(); i++) {
            // Each pass makes its own view, which the callback below captures and adds to the
            // layout.
            ImageView imageView =new ImageView(this);

            // FIT_XY stretches the image to exactly the size set in the callback.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final String pic = list.get(i);

            // Tied to this activity, so the requests end when it is destroyed.
            Glide.with(this)
                    .asBitmap()
                    .load(list.get(i))
                    .apply(new RequestOptions()
                            .error(R.mipmap.zixunjiazai))
                    .into(new SimpleTarget<Bitmap>() {
                        // Runs only when the measuring load succeeds, so a URL whose load fails
                        // never gets a view, despite the error image.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int bitmapHeight = resource.getHeight();
                            int bitmapWidth = resource.getWidth();
                            // Width is fixed at 660 design units, and the picture below the padding
                            // keeps this bitmap's shape: a 1200 x 700 bitmap in a 990 px wide view
                            // is 577 px tall.
                            float viewWidth = AutoUiUtils.autoHorizontalWidthPx(ChakanhetongActivity.this, 660);
                            int padding = (int) AutoUiUtils.autoHorizontalWidthPx(ChakanhetongActivity.this, 20);
                            imageHeight = (int) (bitmapHeight * viewWidth / bitmapWidth) + padding;

                            // Top padding only, so the gap goes above each picture and none below
                            // it.
                            imageView.setPadding(0, padding,0,0);

                            imageView.setLayoutParams(new ViewGroup.LayoutParams((int) viewWidth, imageHeight));

                            // The bitmap already loaded is not displayed. Its URL is loaded again
                            // into the view.
                            Glide.with(ChakanhetongActivity.this)
                                    .load(pic)
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.zixunjiazai))
                                    .into(imageView);

                            // Appended at the end of llPicture, after any view added by an earlier
                            // callback.
                            llPicture.addView(imageView);

                        }
                    });
        }
    }

    @Override
    protected void initTitle() {
        titleTV.setText("查看合同照片");
    }

    @OnClick(R.id.title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
