/*
 * Pins down two helpers the job tests rely on: ClickUtil's one-second window, measured from the
 * previous call, and DataCleanManager's cache size text and clearing. Robolectric's clock only
 * moves on sleep, so the timings are exact.
 */
package com.example.zhangyue.honglvdeng.util;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rules the jobs rest on: the fast-click window, the cache size text.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    // ClickUtil: a call under 1000 ms after the previous one is a fast click.
    @Test
    public void clickUtil_windowIsOneSecondFromThePreviousCall() {
        // Robolectric's clock only moves on SystemClock.sleep. The first call sets the start,
        // whatever other tests clicked before.
        ClickUtil.isFastClick();
        SystemClock.sleep(1000);
        // At exactly 1000 ms the call is no longer fast, so the bound is inclusive.
        assertFalse(ClickUtil.isFastClick());
        SystemClock.sleep(999);
        assertTrue(ClickUtil.isFastClick());
        // A call right after a fast one is fast again.
        assertTrue(ClickUtil.isFastClick());
        // Each fast call restarted the window.
        SystemClock.sleep(1000);
        assertFalse(ClickUtil.isFastClick());
    }

    // DataCleanManager: size of the cache dir (subfolders too) as text, and clearing it.
    @Test
    public void dataCleanManager_sizeTextAndClear() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared first, since earlier tests may have left cache files.
        DataCleanManager.clearAllCache(context);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(context));

        writeFile(new File(context.getCacheDir(), "a.tmp"), 512);
        // Sizes under 1024 bytes are shown with one decimal and Byte.
        assertEquals("512.0Byte", DataCleanManager.getTotalCacheSize(context));
        File sub = new File(context.getCacheDir(), "image_manager_disk_cache");
        sub.mkdirs();
        writeFile(new File(sub, "b.tmp"), 1024);
        // The subfolder counts too: 512 + 1024 = 1536 bytes, and 1536 / 1024 = 1.50KB, now with
        // two decimals.
        assertEquals("1.50KB", DataCleanManager.getTotalCacheSize(context));
        writeFile(new File(sub, "c.tmp"), 1536 * 1024 - 1536);
        // The new file brings the total to exactly 1536 * 1024 bytes, and 1536 * 1024 / 1024 /
        // 1024 = 1.50MB.
        assertEquals("1.50MB", DataCleanManager.getTotalCacheSize(context));

        DataCleanManager.clearAllCache(context);
        assertEquals("0.0Byte", DataCleanManager.getTotalCacheSize(context));
        assertTrue(context.getCacheDir().isDirectory());
        // Clearing empties the cache dir but keeps the dir itself.
        assertEquals(0, context.getCacheDir().listFiles().length);
    }

    private static void writeFile(File file, long length) throws Exception {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        // setLength gives the file its size without writing any data.
        raf.setLength(length);
        raf.close();
    }
}
