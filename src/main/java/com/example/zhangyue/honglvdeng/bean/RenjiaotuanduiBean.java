/*
 * Models a response whose data is a list of person entries, each holding picture, phone, ids, name
 * and work fields, all as strings. The outer msg and code wrap the list, and DataBean is the
 * element type returned by getData.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

public class RenjiaotuanduiBean {

    private String msg;
    private int code;
    /**
     * Stays null until set, so an unset list and an empty one are different states for callers.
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

    public static class DataBean {

        /**
         * headPic is only a string here; this class neither loads nor checks it.
         */
        private String headPic;
        private String phone;
        private String teacherId;
        private String realName;
        /**
         * isTeacher and teacherRank are strings, not boolean or number, so any test against them
         * has to compare text.
         */
        private String isTeacher;
        private String workCompany;//工作标签
        private String teacherRank;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherRank() {
            return teacherRank;
        }

        public void setTeacherRank(String teacherRank) {
            this.teacherRank = teacherRank;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(String isTeacher) {
            this.isTeacher = isTeacher;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getWorkCompany() {
            return workCompany;
        }

        public void setWorkCompany(String workCompany) {
            this.workCompany = workCompany;
        }
    }
}
