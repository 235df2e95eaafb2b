/*
 * Response holder with only msg and code and no data field, so any payload in the body is not
 * bound to it.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Answer of user/userLogin. Nothing in it is read; the token comes in a header.
 */
public class LoginBean {

    private String msg;
    private int code;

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
}
