/*
 * Converts pixel sizes taken from a design draft into pixels for the current screen, reading the
 * draft's width or height from the app's manifest meta-data on every call. Horizontal sizes and
 * margins scale by screen width over design_width. Text and the no-status-bar height scale by
 * screen height minus status bar over design_height, and the other height scales by the full
 * screen height. Each method returns 0 if the package lookup fails, so callers get 0 rather than
 * an exception.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AutoUiUtils {
    /**
     * Example: design_width 750 on a 1080-pixel-wide screen turns 100 into 100 * 1080 / 750 = 144
     * pixels.
     */
    public static float autoHorizontalWidthPx(Context context, final int horizontalWidth) {
        float horizontalWidthFinal = 0;
        try {
            ApplicationInfo appInfo = null;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = appInfo.metaData; //读取应用 meta-data 中的设计稿尺寸
            // Bundle.getInt gives 0 when the key is absent, so the manifest must declare
            // design_width for the division below to mean anything.
            int design_width_size = bundle.getInt("design_width");
            horizontalWidthFinal = (horizontalWidth * UiUtils.getScreenWidthPixels(context)) / design_width_size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return horizontalWidthFinal;
    }

    /**
     * Same width-based scaling as the horizontal size, kept as a separate entry point for padding
     * and margin values.
     */
    public static float autoPaddingMarginPx(Context context, final int margin) {
        float finalMargin = 0;
        try {
            ApplicationInfo appInfo = null;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = appInfo.metaData; //读取应用 meta-data 中的设计稿尺寸
            int design_width_size = bundle.getInt("design_width");
            finalMargin = (margin * UiUtils.getScreenWidthPixels(context)) / design_width_size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return finalMargin;
    }

    /**
     * Text scales by height, not width, so a draft font keeps its share of the visible height on
     * tall or short screens.
     */
    public static float autoTextSizePx(Context context, final int textSize) {
        float finalText = 0;
        try {
            ApplicationInfo appInfo = null;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = appInfo.metaData; //读取应用 meta-data 中的设计稿尺寸
            int design_size = bundle.getInt("design_height");

            // Example: a 2000-pixel screen with an 80-pixel status bar leaves 1920; with
            // design_height 1280, size 40 becomes 40 * 1920 / 1280 = 60.
            finalText = (textSize * (UiUtils.getScreenHeightPixels(context) - UiUtils.getStatusBarHeight(context))) / design_size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return finalText;
    }

    /**
     * 自适应高度，按去掉状态栏后的屏幕高度计算
     */
    public static float autoVerticalHeightNoStatusPx(Context context,final int verticalHeight) {
        float verticalHeightFinal = 0;
        try {
            ApplicationInfo appInfo = null;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = appInfo.metaData; //读取应用 meta-data 中的设计稿尺寸
            int design_height_size = bundle.getInt("design_height");
            // Subtracting the status bar maps the draft height onto the area below it rather than
            // onto the whole panel.
            verticalHeightFinal = (verticalHeight * (UiUtils.getScreenHeightPixels(context)-UiUtils.getStatusBarHeight(context))) / design_height_size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verticalHeightFinal;
    }

    /**
     * 自适应高度，按包含状态栏的屏幕高度计算
     */
    public static float autoVerticalHeightHaveStatusPx(Context context,final int verticalHeight) {
        float verticalHeightFinal = 0;
        try {
            ApplicationInfo appInfo = null;
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle bundle = appInfo.metaData; //读取应用 meta-data 中的设计稿尺寸
            int design_height_size = bundle.getInt("design_height");
            // Example: design_height 1280 on a 2000-pixel screen turns 64 into 64 * 2000 / 1280 =
            // 100, with the status bar counted in.
            verticalHeightFinal = (verticalHeight * UiUtils.getScreenHeightPixels(context)) / design_height_size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verticalHeightFinal;
    }
}
