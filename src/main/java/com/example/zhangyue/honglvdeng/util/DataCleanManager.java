/*
 * Works on the same two folders in two ways. getTotalCacheSize adds up file lengths recursively
 * and formats the total, while clearAllCache deletes everything inside the folders. The external
 * folder is used only when external storage reports that it is mounted.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存清理：the app's internal cache dir plus, when mounted, its external cache dir.
 */
public class DataCleanManager {

    /**
     * 缓存大小，如 "0.0Byte"、"12.50KB"、"3.20MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null, and getFolderSize counts a null folder as 0
            // bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除缓存，保留缓存目录本身
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            // A subfolder is emptied first because File.delete fails on a directory that is not
            // empty.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // The return value is not checked, so a file that cannot be deleted stays behind
            // without any notice.
            file.delete();
        }
    }

    private static long getFolderSize(File dir) {
        long size = 0;
        if (dir == null || !dir.isDirectory()) {
            return size;
        }
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                size += getFolderSize(file);
            } else {
                // Only regular files add bytes; a directory's own entry counts as nothing.
                size += file.length();
            }
        }
        return size;
    }

    /**
     * 格式化大小：1024 进位，不足 1KB 按 Byte，其余保留两位小数
     */
    private static String getFormatSize(double size) {
        // For example, 12800 bytes gives 12.5, so the result is "12.50KB"; 500 bytes gives
        // "500.0Byte" because size is a double.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
