/*
 * Lets Html.fromHtml show remote images. getDrawable returns an empty URLDrawable at once. Later,
 * Glide's callback fills in its inner drawable and bounds, then sets the TextView's text again so
 * the layout picks up the new image size.
 */
package com.example.zhangyue.honglvdeng.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html 图片加载：each img starts empty, loads with Glide, then the TextView is redrawn with it,
 * scaled down to the TextView's width if wider.
 */
public class URLImageParser implements Html.ImageGetter {
    private TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Handed back before the download finishes. With zero bounds and no inner drawable, it
        // takes no space and draws nothing.
        final URLDrawable urlDrawable = new URLDrawable();
        Glide.with(textView.getContext()).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // The width inside the padding. It is 0 or less before the view is laid out, in
                // which case the image keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio: 1200x800 into 600 px gives 600x400. Multiplying
                    // before dividing keeps integer rounding small.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                urlDrawable.drawable = new BitmapDrawable(textView.getResources(), resource);
                urlDrawable.drawable.setBounds(0, 0, width, height);
                // Both bounds are needed: the outer one sizes the image's space in the text
                // layout, and the inner one is where the bitmap is drawn.
                urlDrawable.setBounds(0, 0, width, height);
                // 重新设置文字，让 TextView 按图片大小重新排版
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    private static class URLDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap has arrived.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
