/*
 * Response holder for a list of growth news items; ZiXunAdapter shows each item's title and upload
 * time as one row, while id is carried but not shown there.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Growth news list from index/getGrowInformation.
 */
public class ChengzhangzixunBean {

    private String msg;
    private int code;
    /**
     * ZiXunAdapter takes an ArrayList, so a List bound here may need copying into one before
     * handing it over.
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
        private String informationTitle;
        private String uploadTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInformationTitle() {
            return informationTitle;
        }

        public void setInformationTitle(String informationTitle) {
            this.informationTitle = informationTitle;
        }

        /**
         * Shown verbatim by ZiXunAdapter; no date parsing or formatting happens anywhere in this
         * class.
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
