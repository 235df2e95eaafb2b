/*
 * Shows the sign-up notice as one image from the server, scaled to a fixed width with its aspect
 * ratio kept. initView fixes the target width and then requests URL.SIGNUPPIC with the session
 * header. The response gives the image address. Glide loads it once as a Bitmap only to learn its
 * size, then again into an ImageView sized to match, which is added to the ivIcon container. If
 * loading fails, Glide's error drawable is shown instead.
 */
package com.example.zhangyue.honglvdeng.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.example.zhangyue.honglvdeng.MyApplication;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.base.BaseActicvity;
import com.example.zhangyue.honglvdeng.bean.BaomingxuzhiBean;
import com.example.zhangyue.honglvdeng.util.AutoUiUtils;
import com.example.zhangyue.honglvdeng.util.LoadingCustom;
import com.example.zhangyue.honglvdeng.util.MyCallBack;
import com.example.zhangyue.honglvdeng.util.URL;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

public class BaomingxuzhiActivity extends BaseActicvity {


    @BindView(R.id.iv_icon)
    AutoLinearLayout ivIcon;
    private BaomingxuzhiBean baomingxuzhiBean;
    /**
     * Target width in pixels, set in initView before the request starts, so it is ready when the
     * bitmap size arrives.
     */
    private int dmWidth;
    /**
     * Height that keeps the source image's aspect ratio at dmWidth; stored in a field but only
     * read in onResourceReady.
     */
    private int scaledHeight;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_baomingxuzhi;
    }

    @Override
    protected void initView() {
        // Must run before getSignUpPic so that onResourceReady never divides using an unset width.
        dmWidth = (int) AutoUiUtils.autoVerticalHeightNoStatusPx(this, 720);
        getSignUpPic();
    }

    @Override
    protected void initTitle() {
        titleTV.setText("报名须知");
    }

    @OnClick({R.id.title_back_iv})
    public void onViewClicked() {
        finish();
    }

    private void getSignUpPic() {
        LoadingCustom.showprogress(this, "正在加载", false);
        OkHttpUtils.post().url(URL.SIGNUPPIC).addHeader("authorization", getSharedPreferences("session", Context.MODE_PRIVATE).getString("headers", "")).build().execute(new MyCallBack() {
            @Override
            public void onResponse(String response) throws IOException {
                LoadingCustom.dismissprogress();

                baomingxuzhiBean = new Gson().fromJson(response, BaomingxuzhiBean.class);
                // One view is shared by both Glide callbacks, so success and failure add the same
                // view to the container. FIT_XY stretches the image to its box, and that box keeps
                // the image's own ratio.
                final ImageView imageView = new ImageView(BaomingxuzhiActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Loading through the application instance ties the request to the app's
                // lifecycle, not to this activity's.
                Glide.with(MyApplication.getInstance())
                        .asBitmap()
                        .load(baomingxuzhiBean.getData().getRemarks())
                        .apply(new RequestOptions()
                                .error(R.mipmap.zixunjiazai))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                int imgWidth = resource.getWidth();
                                int imgHeight = resource.getHeight();
                                // Scale the height by the same ratio that fits the width to dmWidth
                                float scaling = (float) dmWidth / imgWidth;
                                scaledHeight = (int) (imgHeight * scaling);
                                imageView.setLayoutParams(new ViewGroup.LayoutParams(dmWidth, scaledHeight));

                                // The first Bitmap load is used only for its dimensions; this
                                // second request loads the same address into the sized view.
                                Glide.with(MyApplication.getInstance())
                                        .load(baomingxuzhiBean.getData().getRemarks())
                                        .apply(new RequestOptions()
                                                .error(R.mipmap.zixunjiazai))
                                        .into(imageView);

                                // The view joins the container only once its size is known, so it
                                // never appears at an unscaled size.
                                ivIcon.addView(imageView);

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The error image is shown at its own size.
                                imageView.setImageDrawable(errorDrawable);
                                // errorDrawable may be null, which leaves the added view blank.
                                ivIcon.addView(imageView);
                            }
                        });


            }
        });
    }


}
