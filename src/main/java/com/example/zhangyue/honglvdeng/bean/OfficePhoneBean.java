/*
 * Response holder whose data wraps a single phone number string.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Service hotline from bank/getOfficialPhone.
 */
public class OfficePhoneBean {

    private String msg;
    private int code;
    /**
     * Null when absent; check it before calling getOfficialPhone().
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
         * Free text, not validated here; it can be null or empty, so check it before use.
         */
        private String officialPhone;

        public String getOfficialPhone() {
            return officialPhone;
        }

        public void setOfficialPhone(String officialPhone) {
            this.officialPhone = officialPhone;
        }
    }
}
