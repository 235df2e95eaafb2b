/*
 * Response holder whose data wraps a single remarks string, with no other fields.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Sign-up notice from littleActor/signUpPic; remarks is an image url.
 */
public class BaomingxuzhiBean {

    private String msg;
    private int code;
    /**
     * Null when absent; getData().getRemarks() then throws NullPointerException, so check data
     * first.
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
         * Only field of the payload; it is read as plain text and nothing is parsed here.
         */
        private String remarks;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
