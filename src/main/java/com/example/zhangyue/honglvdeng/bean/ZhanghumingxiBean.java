/*
 * Holds account detail rows: a message, a code and a list of entries. Each entry has a type, an
 * amount, a creation date and a status, all kept as text exactly as received.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Account detail rows from user/extractDetail.
 */
public class ZhanghumingxiBean {

    private String msg;
    private int code;
    /**
     * Null if absent; an empty list means there are no rows to show.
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
         * Kept as text, like status below. Compare with equals against the values the server sends
         * rather than parsing it to a number.
         */
        private String type;
        /**
         * Text, so parse it before doing arithmetic. new BigDecimal("0.10").add(new
         * BigDecimal("0.20")) gives exactly 0.30. Both BigDecimal and Double.parseDouble throw
         * NumberFormatException on an empty or non-numeric value.
         */
        private String money;
        private String createDate;
        private String status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
