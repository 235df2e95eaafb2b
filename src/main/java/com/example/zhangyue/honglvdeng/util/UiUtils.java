/*
 * Reads the screen width, screen height and status bar height in pixels from the context's
 * resources, returned as floats.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;

/**
 * Screen sizes in px for AutoUiUtils. They return float so its scaling keeps the fraction.
 */
public class UiUtils {

    public static float getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度，取不到时为 0
     */
    public static float getStatusBarHeight(Context context) {
        // Looks up the platform's dimension resource by name. The identifier is 0 when no such
        // resource exists, which is why the height then falls back to 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
