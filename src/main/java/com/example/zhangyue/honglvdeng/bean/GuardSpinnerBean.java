/*
 * Models a response with msg, an int code and a data object holding two lists of id/name pairs,
 * thingsType and tingsInstitution; the field names match the keys in the sample in the class
 * comment. The nested static classes mirror that nesting: DataBean holds the lists and each list
 * entry is its own bean. Nothing is validated, so an unset field stays null, or 0 for code.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

public class GuardSpinnerBean {
    /**
     * msg : 请求成功
     * code : 0
     * data : {"thingsType":[{"bodyguardTypeId":"1","bodyguardType":"家政"},{"bodyguardTypeId":"2","bodyguardType":"护工66"},{"bodyguardTypeId":"3","bodyguardType":"保安"},{"bodyguardTypeId":"4","bodyguardType":"保洁"},{"bodyguardTypeId":"5","bodyguardType":"搬家"}],"tingsInstitution":[{"thingsManageId":"1","thingsManageName":"冷漠安的汉化版啊"},{"thingsManageId":"2","thingsManageName":"案的傻傻的说明书"},{"thingsManageId":"3","thingsManageName":"J金佛脚"},{"thingsManageId":"4","thingsManageName":"但是风格和"}]}
     */

    private String msg;
    /**
     * code defaults to 0 when never set, the same value the sample shows alongside its success
     * message.
     */
    private int code;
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
         * Either list stays null if never set, so code iterating them has to check for null first.
         */
        private List<ThingsTypeBean> thingsType;
        private List<TingsInstitutionBean> tingsInstitution;

        public List<ThingsTypeBean> getThingsType() {
            return thingsType;
        }

        public void setThingsType(List<ThingsTypeBean> thingsType) {
            this.thingsType = thingsType;
        }

        public List<TingsInstitutionBean> getTingsInstitution() {
            return tingsInstitution;
        }

        public void setTingsInstitution(List<TingsInstitutionBean> tingsInstitution) {
            this.tingsInstitution = tingsInstitution;
        }

        /**
         * One entry of thingsType; the sample's first entry gives bodyguardTypeId "1" with its
         * bodyguardType text, and ids are kept as strings, not numbers.
         */
        public static class ThingsTypeBean {
            /**
             * bodyguardTypeId : 1
             * bodyguardType : 家政
             */

            private String bodyguardTypeId;
            private String bodyguardType;

            public String getBodyguardTypeId() {
                return bodyguardTypeId;
            }

            public void setBodyguardTypeId(String bodyguardTypeId) {
                this.bodyguardTypeId = bodyguardTypeId;
            }

            public String getBodyguardType() {
                return bodyguardType;
            }

            public void setBodyguardType(String bodyguardType) {
                this.bodyguardType = bodyguardType;
            }
        }

        /**
         * One entry of tingsInstitution, the same id/name shape as ThingsTypeBean under the
         * thingsManage keys; the sample's first entry has thingsManageId "1".
         */
        public static class TingsInstitutionBean {
            /**
             * thingsManageId : 1
             * thingsManageName : 冷漠安的汉化版啊
             */

            private String thingsManageId;
            private String thingsManageName;

            public String getThingsManageName() {
                return thingsManageName;
            }

            public void setThingsManageName(String thingsManageName) {
                this.thingsManageName = thingsManageName;
            }

            public String getThingsManageId() {
                return thingsManageId;
            }

            public void setThingsManageId(String thingsManageId) {
                this.thingsManageId = thingsManageId;
            }
        }
    }
}
