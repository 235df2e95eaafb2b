/*
 * Response holder for a single growth news article: title, upload time and body text inside one
 * data object.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * One growth news article from growInformation/getGrowInformation.
 */
public class ChengzhangzixunDetailBean {

    private String msg;
    private int code;
    /**
     * A single object, not a list as in ChengzhangzixunBean; null when the response has no
     * article.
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

    /**
     * Shares informationTitle and uploadTime with ChengzhangzixunBean.DataBean but is a separate
     * type with no id, so one can't stand in for the other.
     */
    public static class DataBean {

        private String informationTitle;
        private String uploadTime;
        private String informationDetails;//html

        public String getInformationTitle() {
            return informationTitle;
        }

        public void setInformationTitle(String informationTitle) {
            this.informationTitle = informationTitle;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        /**
         * Returns the body as markup text; it must go through an HTML-capable view or parser to
         * display as intended.
         */
        public String getInformationDetails() {
            return informationDetails;
        }

        public void setInformationDetails(String informationDetails) {
            this.informationDetails = informationDetails;
        }
    }
}
