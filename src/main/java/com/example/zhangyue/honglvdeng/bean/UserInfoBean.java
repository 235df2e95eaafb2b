/*
 * Holds the parsed user response: a message, a code and a DataBean with the profile, role and
 * application fields, area and address, certificate pictures and two account balances. The outer
 * wrapper is not Serializable. Only DataBean and the two small types it references are, so the
 * profile can be handed on by itself while the wrapper stays behind. All values are stored as
 * given, with no checks and no derived values.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user from user/userMsg.
 */
public class UserInfoBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it before reading any profile field through getData().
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
     * Serializable: put into a Bundle for ErCodeActivity.
     */
    public static class DataBean implements Serializable {

        /**
         * Java serialization writes every non-transient field. Every field here is a String, a
         * double, a List or one of the two nested types, which also implement Serializable, and
         * that is what lets the whole object go into a Bundle without a NotSerializableException.
         * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
         * removing or retyping a field changes it, and data written under the old shape then fails
         * to read back with InvalidClassException.
         */
        private String id;
        private String headPic;
        private String loginCode;
        private String phone;
        private String realName;
        private String pointDate;
        /**
         * Kept as text like the other point and date fields; parse it before doing any arithmetic.
         */
        private String pointSurplus;
        private String growRecordDate;
        private String identity;
        private String remarks;
        private String rank;
        private String applyIdentity;
        private String applyStatus;
        /**
         * Written out with the rest of the object whenever DataBean is serialized into a Bundle,
         * just like every other field.
         */
        private String payPassword;
        private String areaCode;
        private String areaName;
        private String address;
        private String workCompany;
        private String introduction;
        private String field;
        private String successCase;
        private String teacherRank;
        /**
         * This String is separate from the bodyguardType inside bodyguardTypeEntity, and nothing
         * here keeps the two in step.
         */
        private String bodyguardType;
        private BodyguardTypeEntityBean bodyguardTypeEntity;
        /**
         * Independent of thingsClassify.getId(); the two ids are stored separately and are not
         * compared.
         */
        private String thingsManageId;
        /**
         * May be null when the response omits it, so test it before calling getId().
         */
        private ThingsClassifyBean thingsClassify;
        /**
         * The List interface itself is not Serializable. Serializing DataBean succeeds only when
         * the runtime list object is serializable, as an ArrayList is; a null value serializes
         * fine.
         */
        private List<String> certifyPics;
        /**
         * Binary floating point, so sums are inexact. For example, 0.1 + 0.2 gives
         * 0.30000000000000004, so round to two decimals before showing a balance. An absent value
         * reads as 0.0.
         */
        private double available;
        private double frozen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getLoginCode() {
            return loginCode;
        }

        public void setLoginCode(String loginCode) {
            this.loginCode = loginCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getPointDate() {
            return pointDate;
        }

        public void setPointDate(String pointDate) {
            this.pointDate = pointDate;
        }

        public String getPointSurplus() {
            return pointSurplus;
        }

        public void setPointSurplus(String pointSurplus) {
            this.pointSurplus = pointSurplus;
        }

        public String getGrowRecordDate() {
            return growRecordDate;
        }

        public void setGrowRecordDate(String growRecordDate) {
            this.growRecordDate = growRecordDate;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getApplyIdentity() {
            return applyIdentity;
        }

        public void setApplyIdentity(String applyIdentity) {
            this.applyIdentity = applyIdentity;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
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

        public String getTeacherRank() {
            return teacherRank;
        }

        public void setTeacherRank(String teacherRank) {
            this.teacherRank = teacherRank;
        }

        public String getBodyguardType() {
            return bodyguardType;
        }

        public void setBodyguardType(String bodyguardType) {
            this.bodyguardType = bodyguardType;
        }

        public BodyguardTypeEntityBean getBodyguardTypeEntity() {
            return bodyguardTypeEntity;
        }

        public void setBodyguardTypeEntity(BodyguardTypeEntityBean bodyguardTypeEntity) {
            this.bodyguardTypeEntity = bodyguardTypeEntity;
        }

        public String getThingsManageId() {
            return thingsManageId;
        }

        public void setThingsManageId(String thingsManageId) {
            this.thingsManageId = thingsManageId;
        }

        public ThingsClassifyBean getThingsClassify() {
            return thingsClassify;
        }

        public void setThingsClassify(ThingsClassifyBean thingsClassify) {
            this.thingsClassify = thingsClassify;
        }

        public List<String> getCertifyPics() {
            return certifyPics;
        }

        public void setCertifyPics(List<String> certifyPics) {
            this.certifyPics = certifyPics;
        }

        public double getAvailable() {
            return available;
        }

        public void setAvailable(double available) {
            this.available = available;
        }

        public double getFrozen() {
            return frozen;
        }

        public void setFrozen(double frozen) {
            this.frozen = frozen;
        }

        /**
         * Must stay Serializable because DataBean holds a reference to it. Without the interface,
         * serializing a DataBean whose bodyguardTypeEntity is non-null throws
         * NotSerializableException.
         */
        public static class BodyguardTypeEntityBean implements Serializable {

            private String bodyguardType;

            public String getBodyguardType() {
                return bodyguardType;
            }

            public void setBodyguardType(String bodyguardType) {
                this.bodyguardType = bodyguardType;
            }
        }

        /**
         * Serializable for the same reason as BodyguardTypeEntityBean: DataBean references it
         * through thingsClassify.
         */
        public static class ThingsClassifyBean implements Serializable {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
