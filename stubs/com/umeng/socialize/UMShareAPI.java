package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng share's (not served) UMShareAPI. The stand-in share starts no other app, so
 * there is no result to take back: onActivityResult does nothing.
 */
public class UMShareAPI {
    private static UMShareAPI singleton;

    public static UMShareAPI get(Context context) {
        if (singleton == null) {
            singleton = new UMShareAPI();
        }
        return singleton;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
