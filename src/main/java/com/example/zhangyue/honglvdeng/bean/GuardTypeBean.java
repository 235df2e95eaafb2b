/*
 * Response holder for a list of type entries, each an id string with its display name.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Guard types of one classify from bodyguard/getTingsSort.
 */
public class GuardTypeBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no list.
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
     * Same id-plus-name shape as GuardListBean.DataBean, but a separate type with different field
     * names, so the two are not interchangeable.
     */
    public static class DataBean {

        /**
         * Text id; compare with equals, not ==.
         */
        private String bodyguardTypeId;
        private String bodyguardType;

        public String getBodyguardTypeId() {
            return bodyguardTypeId;
        }

        public void setBodyguardTypeId(String bodyguardTypeId) {
            this.bodyguardTypeId = bodyguardTypeId;
        }

        public String getBodyguardType() {
            return bodyguardType;
        }

        public void setBodyguardType(String bodyguardType) {
            this.bodyguardType = bodyguardType;
        }
    }
}
