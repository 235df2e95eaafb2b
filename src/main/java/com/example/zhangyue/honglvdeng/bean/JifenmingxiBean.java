/*
 * Response holder for a list of points detail rows, each with a remark, a point value and a
 * creation date, all kept as text.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Points detail rows from teacher/getpointSurplusDetail.
 */
public class JifenmingxiBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no rows.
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

        private String remarks;
        /**
         * Text, not a number: totaling rows means parsing each value, which fails on null or
         * non-numeric text.
         */
        private String point;
        /**
         * Kept as received; no date parsing happens here.
         */
        private String createDate;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
