/*
 * Holds the VIP response: a message, an integer code and a DataBean of three strings. These are an
 * on/off switch, an image path and a yearly price, all passed through unchanged.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * VIP switch, image and price from index/getVIPImage.
 */
public class VIPBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it before reading the switch.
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

        /**
         * A String, so compare it with equals and not ==, which tests reference identity. Writing
         * "0".equals(getSwitchVIP()) also returns false instead of throwing when the field is
         * null.
         */
        private String switchVIP;//0关闭
        private String imagePath;
        /**
         * Kept as text for display. Parse it before using it in any arithmetic, and expect
         * NumberFormatException if it is empty.
         */
        private String yearVip;

        public String getSwitchVIP() {
            return switchVIP;
        }

        public void setSwitchVIP(String switchVIP) {
            this.switchVIP = switchVIP;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getYearVip() {
            return yearVip;
        }

        public void setYearVip(String yearVip) {
            this.yearVip = yearVip;
        }
    }
}
