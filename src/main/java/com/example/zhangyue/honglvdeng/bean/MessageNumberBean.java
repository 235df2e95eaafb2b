/*
 * Response holder whose data wraps a single unread count.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Unread message count from index/getUnReadNum.
 */
public class MessageNumberBean {

    private String msg;
    private int code;
    /**
     * Null when absent; check it before calling getNumber().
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
         * Primitive int, so a missing number reads as 0, the same as no unread messages.
         */
        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
