/*
 * Models a response whose data is a list of records, each with entrust-prefixed fields, a
 * mandatary-prefixed name and head picture, and workCompany and workPhone. Every record field is a
 * string except entrustMoney, a double. The outer msg and code wrap the list, and the getters and
 * setters only read and write fields.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

public class WeituojiluBean {

    private String msg;
    private int code;
    /**
     * Null until set, so callers check it before iterating.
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

        private String entrustCardNumber;
        private String entrustHeadPic;
        /**
         * entrustMoney is the only numeric field; it is 0.0 when never set, and as a binary double
         * a value such as 0.1 is held only approximately, so display code should round it.
         */
        private double entrustMoney;
        private String entrustName;
        private String workPhone;
        private String entrustPic;
        /**
         * The mandatary fields sit beside the entrust ones: getEntrustHeadPic and
         * getMandataryHeadPic return two separate picture strings of the same record.
         */
        private String mandataryHeadPic;
        private String entrustPhone;
        /**
         * entrustTime is kept as the raw string; no date parsing or format check happens here.
         */
        private String entrustTime;
        /**
         * workCompany and workPhone carry neither prefix, and nothing in this class ties them to
         * either party.
         */
        private String workCompany;
        private String mandataryName;

        public String getEntrustTime() {
            return entrustTime;
        }

        public void setEntrustTime(String entrustTime) {
            this.entrustTime = entrustTime;
        }

        public String getMandataryName() {
            return mandataryName;
        }

        public void setMandataryName(String mandataryName) {
            this.mandataryName = mandataryName;
        }

        public String getEntrustHeadPic() {
            return entrustHeadPic;
        }

        public void setEntrustHeadPic(String entrustHeadPic) {
            this.entrustHeadPic = entrustHeadPic;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }

        public String getEntrustPhone() {
            return entrustPhone;
        }

        public void setEntrustPhone(String entrustPhone) {
            this.entrustPhone = entrustPhone;
        }

        public String getEntrustCardNumber() {
            return entrustCardNumber;
        }

        public void setEntrustCardNumber(String entrustCardNumber) {
            this.entrustCardNumber = entrustCardNumber;
        }

        public double getEntrustMoney() {
            return entrustMoney;
        }

        public void setEntrustMoney(double entrustMoney) {
            this.entrustMoney = entrustMoney;
        }

        public String getEntrustName() {
            return entrustName;
        }

        public void setEntrustName(String entrustName) {
            this.entrustName = entrustName;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }

        public String getEntrustPic() {
            return entrustPic;
        }

        public void setEntrustPic(String entrustPic) {
            this.entrustPic = entrustPic;
        }

        public String getMandataryHeadPic() {
            return mandataryHeadPic;
        }

        public void setMandataryHeadPic(String mandataryHeadPic) {
            this.mandataryHeadPic = mandataryHeadPic;
        }
    }
}
