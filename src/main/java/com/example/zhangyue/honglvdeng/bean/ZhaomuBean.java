/*
 * Response holder for the fee query: code and msg give the server status, and the nested DataBean
 * carries whether a fee applies and its amount, both as strings.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Little actor fee from littleActor/cost.
 */
public class ZhaomuBean {

    private String msg;
    private int code;
    /**
     * Null until set, so a caller must check getData() before reading getRegisterCost() or
     * getRegisterCostSwitch() from it.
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

        private String registerCostSwitch;//1收费
        /**
         * The amount is kept as text exactly as sent, so convert it before doing any arithmetic.
         */
        private String registerCost;

        public String getRegisterCostSwitch() {
            return registerCostSwitch;
        }

        public void setRegisterCostSwitch(String registerCostSwitch) {
            this.registerCostSwitch = registerCostSwitch;
        }

        public String getRegisterCost() {
            return registerCost;
        }

        public void setRegisterCost(String registerCost) {
            this.registerCost = registerCost;
        }
    }
}
