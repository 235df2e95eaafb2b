/*
 * Wraps a Dialog around an inflated alert layout. builder() must be called first: it creates the
 * dialog and finds every view, and every other method uses them, so a setter called before it
 * throws NullPointerException. The setters only fill in text and record which parts are wanted in
 * boolean flags. Visibility is applied in one pass when show() calls setLayout, so the order of
 * the setter calls does not matter.
 */
package com.example.zhangyue.honglvdeng.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;

/**
 * 提示框：title, message and one or two buttons. Use new AlertDialog(activity).builder(), then
 * setGone() and the setters, then show(). Button listeners dismiss the dialog themselves.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout llBg;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View line;
    /**
     * The flags start false, so a part whose setter is never called stays hidden on show.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // Inflated with no parent; its width is set below on llBg rather than through the root's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        llBg = view.findViewById(R.id.ll_alert_bg);
        tvTitle = view.findViewById(R.id.tv_alert_title);
        tvMsg = view.findViewById(R.id.tv_alert_msg);
        btnNeg = view.findViewById(R.id.btn_alert_neg);
        btnPos = view.findViewById(R.id.btn_alert_pos);
        line = view.findViewById(R.id.view_alert_line);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // 宽度为屏幕的 85%
        llBg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (UiUtils.getScreenWidthPixels(context) * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        // Returns this so the setters can chain; for example, on a 1080 px wide screen the box
        // above is (int)(1080 * 0.85) = 918 px wide and its height wraps the content.
        return this;
    }

    /**
     * 隐藏全部可选部分，由后面的 set 方法重新打开
     */
    public AlertDialog setGone() {
        showTitle = false;
        showMsg = false;
        showPosBtn = false;
        showNegBtn = false;
        // The views hide at once, and because the flags are reset too, show() keeps them hidden
        // unless a setter runs after this call.
        tvTitle.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setTitle(String title) {
        showTitle = true;
        tvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        showMsg = true;
        tvMsg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // Acts on the dialog directly instead of through a flag, so it needs builder() but not
        // show().
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * color 是颜色资源 id，如 R.color.black
     */
    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(text);
        // color must be a resource id; ContextCompat.getColor throws Resources.NotFoundException
        // for a value that is not one.
        btnPos.setTextColor(ContextCompat.getColor(context, color));
        // The listener replaces any earlier one and does not close the dialog, so it should call
        // dismiss() itself.
        btnPos.setOnClickListener(listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(text);
        btnNeg.setTextColor(ContextCompat.getColor(context, color));
        btnNeg.setOnClickListener(listener);
        return this;
    }

    private void setLayout() {
        // Each part shows only if its setter ran after the last setGone; for example, setting a
        // title and a positive button gives the title and one button, with no divider.
        tvTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        tvMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // 两个按钮时中间加分隔线
        line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public void dismiss() {
        // Safe to call from a button listener, because it only hides the dialog that builder()
        // created.
        dialog.dismiss();
    }
}
