/*
 * Response holder for a list of classify entries, each an id string paired with a display name.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Role classifies from bodyguard/getRoleList.
 */
public class GuardListBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no list.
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
         * Kept as a String, not a number, so comparing two ids needs equals rather than ==.
         */
        private String classifyId;
        private String classifyIdentity;//律师、教育家等

        public String getClassifyId() {
            return classifyId;
        }

        public void setClassifyId(String classifyId) {
            this.classifyId = classifyId;
        }

        /**
         * Display text for the entry; nothing here ties it to classifyId beyond sitting in the
         * same object.
         */
        public String getClassifyIdentity() {
            return classifyIdentity;
        }

        public void setClassifyIdentity(String classifyIdentity) {
            this.classifyIdentity = classifyIdentity;
        }
    }
}
