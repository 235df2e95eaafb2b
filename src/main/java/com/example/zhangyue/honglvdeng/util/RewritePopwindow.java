/*
 * A bottom popup with two share items, both wired to the caller's click listener. The host
 * activity's window is dimmed to half opacity when the popup is built, not when it is shown, and
 * the dismiss listener restores it.
 */
package com.example.zhangyue.honglvdeng.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.zhangyue.honglvdeng.R;

/**
 * 底部分享弹窗：微信朋友圈 (R.id.pengyouquan) and 微信好友 (R.id.weixinghaoyou), both sent to the
 * given listener. The window behind is dimmed while it shows.
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        view.findViewById(R.id.pengyouquan).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.weixinghaoyou).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击外部关闭
        setFocusable(true);
        setOutsideTouchable(true);
        // Outside-touch dismissal needs a background drawable set on older platform versions. A
        // fully transparent color meets that without changing the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Without this the host window would stay at half opacity after the popup closes.
                backgroundAlpha(context, 1f);
            }
        });
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Sets the alpha of the whole activity window, so everything behind the popup fades. 0.5
        // halves it and 1 restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
