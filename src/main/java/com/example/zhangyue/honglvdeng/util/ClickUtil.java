/*
 * One debounce state for the whole process, held in a static field and shared by every caller,
 * measured on the monotonic elapsedRealtime clock.
 */
package com.example.zhangyue.honglvdeng.util;

import android.os.SystemClock;

/**
 * 防止重复点击。isFastClick() is true when this call comes less than MIN_CLICK_DELAY_TIME after
 * the previous call; every call restarts the window.
 */
public class ClickUtil {
    // 两次点击间隔不能少于1000ms
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    // 还没有点击过
    private static long lastClickTime = Long.MAX_VALUE;

    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();
        // For example, calls at 5000 ms and 5600 ms give a diff of 600, which counts as a fast
        // click.
        long diff = curClickTime - lastClickTime;
        lastClickTime = curClickTime;
        // No earlier click, or a clock that went back (a reset), is not a fast click.
        return diff >= 0 && diff < MIN_CLICK_DELAY_TIME;
    }
}
