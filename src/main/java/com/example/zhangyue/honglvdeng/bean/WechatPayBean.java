/*
 * Holds the answer to a pay request: a message, a code and the six values an app-side WeChat
 * payment needs. Every value is a String and passes through unchanged; the class does not build,
 * check or recompute anything.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Answer of the pay endpoints for WeChat pay; copied into a PayReq.
 */
public class WechatPayBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it and the code before building a payment request from it.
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

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Kept as a String, which is the type of the PayReq timestamp field, so it copies across
         * without conversion.
         */
        private String timestamp;
        /**
         * The server computes this signature over the other values. Changing any of them after
         * receipt leaves the signature no longer matching, so all six must be passed on exactly as
         * received.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
