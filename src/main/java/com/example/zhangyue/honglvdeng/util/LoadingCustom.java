/*
 * Static helper around one Dialog field. showprogress dismisses any dialog already held and builds
 * a new one with the given text, and dismissprogress closes it and clears the field. Calls must
 * come from the main thread because they show and hide windows.
 */
package com.example.zhangyue.honglvdeng.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.zhangyue.honglvdeng.R;

/**
 * 加载框。One shared dialog: showing again replaces the one on screen, and dismissing with
 * nothing shown does nothing.
 */
public class LoadingCustom {
    private static Dialog loadingDialog;

    public static void showprogress(Context context, String msg, boolean cancelable) {
        // Dismissing first means two quick calls leave one dialog on screen instead of a stack.
        dismissprogress();
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_loading);
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        loadingDialog.setCancelable(cancelable);
        // When cancelable is true the back key still closes the dialog, but taps outside it never
        // do.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    public static void dismissprogress() {
        if (loadingDialog != null) {
            try {
                // The owning Activity may already be gone.
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss threw, so later calls do not retry a dead dialog.
            loadingDialog = null;
        }
    }
}
