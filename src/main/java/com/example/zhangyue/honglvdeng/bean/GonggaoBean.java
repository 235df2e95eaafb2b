/*
 * Response holder for a list of notices, each with title, time and body text; both the outer class
 * and its items are Serializable so they can be written out as a whole or one at a time.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Platform notices from index/getNotice. Serializable: the whole bean and single
 * items travel in a Bundle.
 */
public class GonggaoBean implements Serializable {

    private String msg;
    private int code;
    /**
     * Serializing the outer bean only works if the runtime list type, such as ArrayList, is itself
     * Serializable.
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
     * Must stay Serializable on its own: the outer class's marker doesn't cover its nested element
     * type, and every element is written with the list.
     */
    public static class DataBean implements Serializable {

        private String noticeTitle;
        private String noticeTime;
        private String noticeContent;//html

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }
}
