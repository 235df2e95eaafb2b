/*
 * Downloads an image over a blocking HTTP connection and decodes the stream into a Bitmap. The
 * result is null when any I/O step throws.
 */
package com.example.zhangyue.honglvdeng.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * 网络图片转 Bitmap。It blocks, so call it off the main thread; it returns null if the download
 * fails.
 */
public class ToImg3 {

    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new java.net.URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream also returns null when the bytes are not a decodable image, so callers
            // see null in both cases.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
            conn.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
