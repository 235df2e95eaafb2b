package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's (com.umeng.umsdk:share-core, not served) platform list.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
