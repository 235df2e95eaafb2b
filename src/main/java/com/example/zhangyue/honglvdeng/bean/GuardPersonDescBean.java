/*
 * Response holder for one person's profile. Only the nested DataBean is Serializable, so that
 * object, not the whole response, is what can be serialized; the outer msg and code stay behind.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.io.Serializable;

/**
 * Profile of one guard person from bodyguard/getPersonalMsg.
 */
public class GuardPersonDescBean {

    private String msg;
    private int code;
    /**
     * Null when the response has no profile; check it before reading any field.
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
     * Serializable: put into a Bundle for WeiTuoLvShiActivity.
     */
    public static class DataBean implements Serializable {

        /**
         * All nine fields are strings, so nothing here validates links, numbers or lists.
         */
        private String headPic;
        private String realName;
        private String introduction;
        private String field;
        private String successCase;
        /**
         * entrustXXX is a plain string like the others; nothing in this class parses it.
         */
        private String entrustXXX;
        private String certifyPic;//逗号分隔
        /**
         * Both contact fields are free text and can be null; no format is checked here.
         */
        private String consultPhone;
        private String consultTime;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getSuccessCase() {
            return successCase;
        }

        public void setSuccessCase(String successCase) {
            this.successCase = successCase;
        }

        public String getEntrustXXX() {
            return entrustXXX;
        }

        public void setEntrustXXX(String entrustXXX) {
            this.entrustXXX = entrustXXX;
        }

        /**
         * Returns the raw joined string; a reader splits it, e.g. "a.jpg,b.jpg" split on "," gives
         * two paths, while an empty string still gives one empty element with String.split.
         */
        public String getCertifyPic() {
            return certifyPic;
        }

        public void setCertifyPic(String certifyPic) {
            this.certifyPic = certifyPic;
        }

        public String getConsultPhone() {
            return consultPhone;
        }

        public void setConsultPhone(String consultPhone) {
            this.consultPhone = consultPhone;
        }

        public String getConsultTime() {
            return consultTime;
        }

        public void setConsultTime(String consultTime) {
            this.consultTime = consultTime;
        }
    }
}
