/*
 * Response holder for a list of banner entries; each entry pairs one link string with a list of
 * image path strings, next to the usual msg and code.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Home banners from index/getRotationChart.
 */
public class BannerBean {

    private String msg;
    private int code;
    /**
     * Stays null if the response has no list, so check it before iterating.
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
     * One banner: a single rotationUrl shared by every path in imagePathList, which itself may be
     * null or empty.
     */
    public static class DataBean {

        private String rotationUrl;
        private List<String> imagePathList;

        public String getRotationUrl() {
            return rotationUrl;
        }

        public void setRotationUrl(String rotationUrl) {
            this.rotationUrl = rotationUrl;
        }

        public List<String> getImagePathList() {
            return imagePathList;
        }

        public void setImagePathList(List<String> imagePathList) {
            this.imagePathList = imagePathList;
        }
    }
}
