/*
 * Response holder for a list of messages; each carries a kind code, a target id, a read flag, a
 * title, body and creation date, all as strings.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * System messages from index/getNotify.
 */
public class MessageBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no messages.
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

        private String type;//1视频 2成长资讯
        /**
         * One string for every kind; which record it points at depends on type, so read type
         * first.
         */
        private String targetId;
        private String readStatus;//1已读
        private String title;
        private String content;
        private String createDate;

        /**
         * Likewise a string; "1" and "2" are the two listed codes, and anything else, including
         * null, needs a default branch.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        /**
         * A string code: compare with "1".equals(getReadStatus()); a null or any other value fails
         * that check and so counts as not read there.
         */
        public String getReadStatus() {
            return readStatus;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
