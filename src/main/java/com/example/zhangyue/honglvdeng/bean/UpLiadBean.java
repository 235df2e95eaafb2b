/*
 * Holds the upload answer: a message, an integer code and a list of strings. No parsing or
 * checking happens here.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Answer of file/imageUp and file/recordVideoUp; data[0] is the url of the file.
 */
public class UpLiadBean {

    private String msg;
    private int code;
    /**
     * Null if unset and possibly empty. Reading element 0 of an empty list throws
     * IndexOutOfBoundsException, so check the size first.
     */
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
