package com.example.zhangyue.honglvdeng.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.example.zhangyue.honglvdeng.util.AutoUiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

//查看合同
public class ChakanhetongActivity extends BaseActicvity {

    /**
     * Receives one ImageView per picture, in the order the bitmaps finish loading.
     */
    @BindView(R.id.ll_picture)
    AutoLinearLayout llPicture;

    private ArrayList<String> list;

    private int dmWidth; //屏幕宽度
    private int imageHeight;

    /**
     * Starts at -1 because each ready callback increments it before use, so the first finished
     * load reads index 0. It counts completions, not the loop index i.
     */
    private int position = -1;

    @Override
    protected int setContentViewRes() {
        return R.layout.activity_chakanhetong;
    }

    @Override
    protected void initView() {
        //获取屏幕信息
        WindowManager wm = this.getWindowManager();
        Display display = wm.getDefaultDisplay();

        // The screen width in pixels is the basis for the height calculation below.
        dmWidth = display.getWidth();

        String s = getIntent().getStringExtra("pic");

        // "pic" is a comma-separated list of image URLs. A missing extra throws here.
        String[] split = s.split(",");

        list = new ArrayList<>();

        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
        }

        for (int i = 0; i < list.size(); i++) {
            ImageView imageView =new ImageView(this);

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The application context ties these requests to the application lifecycle rather than
            // this activity's.
            Glide.with(MyApplication.getInstance())
                    .asBitmap()
                    .load(list.get(i))
                    .apply(new RequestOptions()
                            .error(R.mipmap.zixunjiazai))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            position++;
                            int bitmapHeight = resource.getHeight();
                            int bitmapWidth = resource.getWidth();
                            // When the screen is wider, the height is scaled by the integer ratio:
                            // 1080/500 = 2, so a 700-high bitmap gives 1400.
                            if (dmWidth >= bitmapWidth) {
                                int i1 = dmWidth / bitmapWidth;
                                imageHeight = bitmapHeight * i1;
                            } else {
                                // Here dmWidth < bitmapWidth, so the remainder equals dmWidth and
                                // becomes decimal digits. 1080 % 1200 = 1080 gives "0.1080", and
                                // 700 * 0.108 truncates to 75.
                                int i1 = dmWidth % bitmapWidth;
                                imageHeight = (int) (bitmapHeight * Float.parseFloat("0." + i1));
                            }

                            imageView.setPadding(0, (int) AutoUiUtils.autoHorizontalWidthPx(ChakanhetongActivity.this, 20),0,0);

                            // Width 660 and the computed height both go through the horizontal
                            // scaling.
                            imageView.setLayoutParams(new ViewGroup.LayoutParams((int) AutoUiUtils.autoHorizontalWidthPx(ChakanhetongActivity.this, 660),
                                    (int) AutoUiUtils.autoHorizontalWidthPx(ChakanhetongActivity.this, imageHeight)));

                            // The bitmap already loaded is not displayed. The URL at position is
                            // loaded again into the view.
                            Glide.with(MyApplication.getInstance())
                                    .load(list.get(position))
                                    .apply(new RequestOptions()
                                            .error(R.mipmap.zixunjiazai))
                                    .into(imageView);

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
