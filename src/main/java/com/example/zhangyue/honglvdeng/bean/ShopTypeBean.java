/*
 * Holds one parsed response of video categories: a message, an integer code and a list of id and
 * name pairs. All of them are stored and returned as given, with nothing checked or computed.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Video classifies from index/getVideoClassify.
 */
public class ShopTypeBean {

    private String msg;
    /**
     * A primitive int, so an absent code reads as 0 and cannot be told apart from a code that
     * really was 0.
     */
    private int code;
    /**
     * Null until set, so test it before iterating.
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

        private String id;
        private String classifyName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }
    }
}
