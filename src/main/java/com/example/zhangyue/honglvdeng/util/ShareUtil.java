/*
 * Shares a web link to one social platform through the Umeng share library, with a title, a
 * description and a thumbnail taken from a drawable resource. The stored context builds the
 * thumbnail image and the stored activity hosts the share flow, while the listener only logs each
 * stage by platform name.
 */
package com.example.zhangyue.honglvdeng.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtil {
    private Context context;
    private Activity activity;
    public ShareUtil(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }
    /**
     * resId must name a drawable resource; shareMedia picks the single target platform, and the
     * fixed text below is sent along with the link.
     */
    public void setShare(String url, String title, String detail, int resId, SHARE_MEDIA shareMedia){
        UMWeb web = new UMWeb(url);//链接
        web.setTitle(title);
        web.setThumb(new UMImage(context, resId));  //缩略图
        web.setDescription(detail);

        new ShareAction(activity).setPlatform(shareMedia)
                .withText("正心")
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        // All four stages log under the same tag, so start, result, error and
                        // cancel are not told apart by tag, and the error's throwable is not
                        // logged.
                        Log.e("onstart", share_media.getName());
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Log.e("onstart", share_media.getName());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Log.e("onstart", share_media.getName());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Log.e("onstart", share_media.getName());
                    }
                })
                .share();
    }

}
