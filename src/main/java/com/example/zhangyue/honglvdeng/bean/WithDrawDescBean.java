/*
 * Holds the withdrawal rule response: a message, a code and a DataBean with a minimum amount and a
 * fee percentage. Both are primitive ints stored as given.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Withdrawal rules from bank/settingExtractCash.
 */
public class WithDrawDescBean {

    private String msg;
    private int code;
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
         * An int, so only whole amounts fit. An absent value reads as 0, and a check of amount >=
         * extractLowest then passes for any non-negative amount.
         */
        private int extractLowest;
        /**
         * Worked example: with 5 and a withdrawal of 200, the fee is 200 * 5 / 100 = 10. Divide in
         * double, because 5 / 100 in int arithmetic gives 0.
         */
        private int extractPoundage;//手续费百分比

        public int getExtractLowest() {
            return extractLowest;
        }

        public void setExtractLowest(int extractLowest) {
            this.extractLowest = extractLowest;
        }

        public int getExtractPoundage() {
            return extractPoundage;
        }

        public void setExtractPoundage(int extractPoundage) {
            this.extractPoundage = extractPoundage;
        }
    }
}
