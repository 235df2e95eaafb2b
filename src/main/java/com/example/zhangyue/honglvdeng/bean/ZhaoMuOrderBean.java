/*
 * Response holder for the apply call, filled through setters and read through getters; code and
 * msg carry the server status.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Answer of littleActor/apply; data is "0" when no fee is due, else the order number.
 */
public class ZhaoMuOrderBean {

    private String msg;
    private int code;
    /**
     * Kept as a String so both the "0" case and an order number fit in one field.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
