/*
 * Response holder for a list of person entries, each with an id, picture, name and work company,
 * all strings.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Guard persons of one classify and type from bodyguard/getThingsManageMsg.
 */
public class GuardPersonBean {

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
     * Summary fields only; unlike GuardPersonDescBean.DataBean it carries bodyguardId, and it has
     * no introduction, certificate or contact fields.
     */
    public static class DataBean {

        /**
         * Text id; compare with equals. It is the only field here that names the person beyond
         * display text.
         */
        private String bodyguardId;
        private String headPic;
        private String realName;
        private String workCompany;

        public String getBodyguardId() {
            return bodyguardId;
        }

        public void setBodyguardId(String bodyguardId) {
            this.bodyguardId = bodyguardId;
        }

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

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }
    }
}
