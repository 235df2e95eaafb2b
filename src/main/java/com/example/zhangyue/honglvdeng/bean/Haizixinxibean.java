/*
 * Response holder for the child's profile, nested two levels deep: data holds a childManage
 * object, which holds the fields. Either level may be null, so a caller reads getData(), then
 * getChildManage(), checking each before touching a field.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * The child's basic info from growDetail/getChildInfo.
 */
public class Haizixinxibean {

    private String msg;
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
         * The only member of data; a missing key leaves it null even when data itself is present.
         */
        private ChildManageBean childManage;

        public ChildManageBean getChildManage() {
            return childManage;
        }

        public void setChildManage(ChildManageBean childManage) {
            this.childManage = childManage;
        }

        public static class ChildManageBean {

            private String childPic;
            /**
             * areaCode and treeNames travel together as two strings; nothing here keeps them
             * consistent with each other or with childAddress.
             */
            private String areaCode;
            private String treeNames;
            private String childAddress;
            private String childName;
            /**
             * Age, height and weight are strings, so arithmetic needs parsing first;
             * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text
             * such as a value with a unit.
             */
            private String childAge;
            private String childSex;//1男 2女
            private String childHeight;
            private String childWeight;
            private String childSchool;

            /**
             * A picture path or link as text; it may be null.
             */
            public String getChildPic() {
                return childPic;
            }

            public void setChildPic(String childPic) {
                this.childPic = childPic;
            }

            public String getAreaCode() {
                return areaCode;
            }

            public void setAreaCode(String areaCode) {
                this.areaCode = areaCode;
            }

            public String getTreeNames() {
                return treeNames;
            }

            public void setTreeNames(String treeNames) {
                this.treeNames = treeNames;
            }

            public String getChildAddress() {
                return childAddress;
            }

            public void setChildAddress(String childAddress) {
                this.childAddress = childAddress;
            }

            public String getChildName() {
                return childName;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public String getChildAge() {
                return childAge;
            }

            public void setChildAge(String childAge) {
                this.childAge = childAge;
            }

            /**
             * Returns the raw code; compare as a string, e.g. "1".equals(getChildSex()), which
             * also copes with null, while any code outside the two listed needs its own branch.
             */
            public String getChildSex() {
                return childSex;
            }

            public void setChildSex(String childSex) {
                this.childSex = childSex;
            }

            public String getChildHeight() {
                return childHeight;
            }

            public void setChildHeight(String childHeight) {
                this.childHeight = childHeight;
            }

            public String getChildWeight() {
                return childWeight;
            }

            public void setChildWeight(String childWeight) {
                this.childWeight = childWeight;
            }

            /**
             * Free text; no lookup or validation against any list of schools.
             */
            public String getChildSchool() {
                return childSchool;
            }

            public void setChildSchool(String childSchool) {
                this.childSchool = childSchool;
            }
        }
    }
}
