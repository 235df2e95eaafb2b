package com.youth.banner.listener;

/**
 * Stand-in for the Banner library's (com.youth.banner 1.4, not served) click listener.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
