/*
 * Response holder for a list of collected items. Each item keeps its video id and collection date
 * at the top level and the cover image and title one level down, inside videoList.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Collected videos from user/myCollection.
 */
public class MyCollectionBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no items.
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
         * The id sits on the outer row, not inside videoList, so code that needs it reads
         * getVideoId() directly.
         */
        private String videoId;
        private String collectionDate;
        /**
         * Can be null even when the row exists; check it before calling getCoverImage or
         * getVideoTitle.
         */
        private VideoListBean videoList;//one object, not a list

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCollectionDate() {
            return collectionDate;
        }

        public void setCollectionDate(String collectionDate) {
            this.collectionDate = collectionDate;
        }

        public VideoListBean getVideoList() {
            return videoList;
        }

        public void setVideoList(VideoListBean videoList) {
            this.videoList = videoList;
        }

        /**
         * Holds only display fields; no id is repeated here.
         */
        public static class VideoListBean {

            private String coverImage;
            private String videoTitle;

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
}
