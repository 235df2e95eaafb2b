/*
 * Response holder for a list of comments, each with the commenter's picture path, name, text and
 * time, all as strings.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Comments under a video from video/getComments.
 */
public class EvaluationBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no list; an empty list means no comment rows.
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

    /**
     * One comment row; commentTime is kept as text, so ordering rows by it only works if its
     * format sorts correctly as a string.
     */
    public static class DataBean {

        /**
         * A path or link to an image as plain text; it may be null, so whatever loads it must
         * handle that.
         */
        private String headPic;
        private String realName;
        private String comment;
        private String commentTime;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }
    }
}
