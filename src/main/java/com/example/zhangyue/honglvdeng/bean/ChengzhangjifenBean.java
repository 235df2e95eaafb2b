/*
 * Response holder for one object of six integer settings next to the usual msg and code; nothing
 * is computed or checked here, so callers read each value as given.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * Points rules from bank/settingPointSurplus.
 */
public class ChengzhangjifenBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no payload, and every getter of the settings sits behind it.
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

    /**
     * All six fields are primitive int, so an absent key reads as 0 and can't be told apart from a
     * real 0; a caller that divides by one of them must guard against zero.
     */
    public static class DataBean {

        /**
         * Kept as int rather than long, so values beyond 2147483647 can't be held.
         */
        private int teacherFrequency;
        private int teacherPoint;
        private int teacherCountPoint;
        private int teacherCommentPoint;
        /**
         * teacherVIP and teacherNormal are two separate ints, not one flag, so both can hold
         * values at once.
         */
        private int teacherVIP;
        private int teacherNormal;

        public int getTeacherFrequency() {
            return teacherFrequency;
        }

        public void setTeacherFrequency(int teacherFrequency) {
            this.teacherFrequency = teacherFrequency;
        }

        public int getTeacherPoint() {
            return teacherPoint;
        }

        public void setTeacherPoint(int teacherPoint) {
            this.teacherPoint = teacherPoint;
        }

        public int getTeacherCountPoint() {
            return teacherCountPoint;
        }

        public void setTeacherCountPoint(int teacherCountPoint) {
            this.teacherCountPoint = teacherCountPoint;
        }

        public int getTeacherCommentPoint() {
            return teacherCommentPoint;
        }

        public void setTeacherCommentPoint(int teacherCommentPoint) {
            this.teacherCommentPoint = teacherCommentPoint;
        }

        public int getTeacherVIP() {
            return teacherVIP;
        }

        public void setTeacherVIP(int teacherVIP) {
            this.teacherVIP = teacherVIP;
        }

        public int getTeacherNormal() {
            return teacherNormal;
        }

        public void setTeacherNormal(int teacherNormal) {
            this.teacherNormal = teacherNormal;
        }
    }
}
