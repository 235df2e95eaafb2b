/*
 * Response holder with a message, an int status code and one string payload, with no logic beyond
 * getters and setters.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Answer of the pay endpoints for Alipay; data is the signed order string for PayTask.
 */
public class AliPayBean {

    private String msg;
    /**
     * An absent code leaves 0, the int default, which can't be told apart from a real 0.
     */
    private int code;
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
