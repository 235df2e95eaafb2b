/*
 * Holds one parsed response made of a message, an integer code and a list of video entries. Each
 * entry has an id, a cover image and a title. Every setter stores its argument as given and every
 * getter returns that same reference, with no checks or derived values.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Video list from index/getVideo.
 */
public class ShopProductBean {

    private String msg;
    private int code;
    /**
     * Null until set. A response without this key leaves getData() returning null rather than an
     * empty list, so callers must test for both cases before looping.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so compare and pass it on as text with equals, not as a number.
         */
        private String id;
        private String coverImage;
        private String videoTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }
    }
}
