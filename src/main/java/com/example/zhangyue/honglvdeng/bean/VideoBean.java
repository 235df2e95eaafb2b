/*
 * Holds one video response: a message, a code and a DataBean with the cover and stream links,
 * title, category, upload date, play and comment counters, the user's like and favourite states,
 * an actor list and a synopsis. VideoClassifyBean gives the shape of the nested category object,
 * and VideoActorListsBean gives the shape of each actor entry. Nothing here computes or validates
 * a value; every setter stores its argument as given.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * One video from video/getOne.
 */
public class VideoBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it before reading any video field.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String coverImage;
        private String videoUrl;
        private String videoTitle;
        /**
         * A nested object that is null if absent. Chaining getVideoClassify().getClassifyName()
         * needs a null test on the first call.
         */
        private VideoClassifyBean videoClassify;
        private String uploadDate;
        /**
         * A primitive int, so an absent count reads as 0, and counts above 2147483647 cannot be
         * held. The same holds for commentNumber.
         */
        private int playNumber;
        private int commentNumber;
        /**
         * Kept as text and shown as given; nothing here converts it to seconds.
         */
        private String videoTime;
        /**
         * A String, so compare with "0".equals(...), which also copes with null. Calling the
         * setter changes only this object in memory; it does not reach the server.
         */
        private String tapStatus;//0未点赞
        private String collectionStatus;//0未收藏
        /**
         * Null if absent, and an empty list means no actors. Test for both before building the
         * actor row.
         */
        private List<VideoActorListsBean> videoActorLists;
        /**
         * Put raw into a plain text view, the markup tags appear as literal text, so it has to be
         * rendered as HTML.
         */
        private String videoSynopsis;//html

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
        }

        public VideoClassifyBean getVideoClassify() {
            return videoClassify;
        }

        public void setVideoClassify(VideoClassifyBean videoClassify) {
            this.videoClassify = videoClassify;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public int getPlayNumber() {
            return playNumber;
        }

        public void setPlayNumber(int playNumber) {
            this.playNumber = playNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(String videoTime) {
            this.videoTime = videoTime;
        }

        public String getTapStatus() {
            return tapStatus;
        }

        public void setTapStatus(String tapStatus) {
            this.tapStatus = tapStatus;
        }

        public String getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(String collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public List<VideoActorListsBean> getVideoActorLists() {
            return videoActorLists;
        }

        public void setVideoActorLists(List<VideoActorListsBean> videoActorLists) {
            this.videoActorLists = videoActorLists;
        }

        public String getVideoSynopsis() {
            return videoSynopsis;
        }

        public void setVideoSynopsis(String videoSynopsis) {
            this.videoSynopsis = videoSynopsis;
        }

        public static class VideoClassifyBean {

            private String classifyName;

            public String getClassifyName() {
                return classifyName;
            }

            public void setClassifyName(String classifyName) {
                this.classifyName = classifyName;
            }
        }

        public static class VideoActorListsBean {

            /**
             * Kept as text, like every other id in this file.
             */
            private String id;
            private String actorPic;
            private String actorName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getActorPic() {
                return actorPic;
            }

            public void setActorPic(String actorPic) {
                this.actorPic = actorPic;
            }

            public String getActorName() {
                return actorName;
            }

            public void setActorName(String actorName) {
                this.actorName = actorName;
            }
        }
    }
}
