/*
 * Holds student growth records as seen by a teacher: a message, a code and a DataBean with the
 * current teacher and a list of records. Each ListBean record carries a title, content, a child
 * picture, a comma-separated picture string, a video, a report time, and nested lists of teacher
 * comments and teacher taps. The field names must match their keys exactly, so the mixed camelCase
 * and snake_case names have to stay as they are.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * Growth records of a teacher's students from teacher/getStudentDetail.
 * The record keys are snake_case.
 */
public class XueshengchengzhangBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it before reading the record list.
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

    public static class DataBean {

        /**
         * A single string for the whole response, not tied to any one record in list.
         */
        private String nowTeacher;
        /**
         * Null if absent; an empty list means there are no records to show.
         */
        private List<ListBean> list;

        public String getNowTeacher() {
            return nowTeacher;
        }

        public void setNowTeacher(String nowTeacher) {
            this.nowTeacher = nowTeacher;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Unlike the other record fields this one is camelCase. Keep it unchanged alongside
             * the snake_case names.
             */
            private String growId;
            private String grow_record_title;
            private String grow_record_content;
            private String child_pic;
            /**
             * Example: "a.jpg,b.jpg".split(",") gives two entries. "a.jpg," also gives one entry,
             * since split drops trailing empty strings. An empty string gives a single empty
             * entry, and null throws NullPointerException, so test for both before splitting.
             */
            private String grow_record_pic;//逗号分隔
            private String grow_record_video;
            private String report_time;
            /**
             * Null if the record has no comments, so check it before reading its size or
             * iterating. teacher_tap below behaves the same way.
             */
            private List<TeacherCommentBean> teacher_comment;
            private List<TeacherTapBean> teacher_tap;

            public String getGrowId() {
                return growId;
            }

            public void setGrowId(String growId) {
                this.growId = growId;
            }

            public String getGrow_record_title() {
                return grow_record_title;
            }

            public void setGrow_record_title(String grow_record_title) {
                this.grow_record_title = grow_record_title;
            }

            public String getGrow_record_content() {
                return grow_record_content;
            }

            public void setGrow_record_content(String grow_record_content) {
                this.grow_record_content = grow_record_content;
            }

            public String getChild_pic() {
                return child_pic;
            }

            public void setChild_pic(String child_pic) {
                this.child_pic = child_pic;
            }

            public String getGrow_record_pic() {
                return grow_record_pic;
            }

            public void setGrow_record_pic(String grow_record_pic) {
                this.grow_record_pic = grow_record_pic;
            }

            public String getGrow_record_video() {
                return grow_record_video;
            }

            public void setGrow_record_video(String grow_record_video) {
                this.grow_record_video = grow_record_video;
            }

            public String getReport_time() {
                return report_time;
            }

            public void setReport_time(String report_time) {
                this.report_time = report_time;
            }

            public List<TeacherCommentBean> getTeacher_comment() {
                return teacher_comment;
            }

            public void setTeacher_comment(List<TeacherCommentBean> teacher_comment) {
                this.teacher_comment = teacher_comment;
            }

            public List<TeacherTapBean> getTeacher_tap() {
                return teacher_tap;
            }

            public void setTeacher_tap(List<TeacherTapBean> teacher_tap) {
                this.teacher_tap = teacher_tap;
            }

            public static class TeacherCommentBean {

                private String real_name;
                private String comment;

                /**
                 * Declaring the two-argument constructor removes Java's implicit default
                 * constructor. This explicit one keeps new TeacherCommentBean() and no-argument
                 * instantiation working.
                 */
                public TeacherCommentBean() {
                }

                /**
                 * Sets both fields at once for entries built in code rather than by the setters.
                 */
                public TeacherCommentBean(String real_name, String comment) {
                    this.real_name = real_name;
                    this.comment = comment;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }
            }

            public static class TeacherTapBean {

                private String real_name;
                private String headPic;

                /**
                 * Needed for the same reason as in TeacherCommentBean: the two-argument
                 * constructor below would otherwise remove the default one.
                 */
                public TeacherTapBean() {
                }

                public TeacherTapBean(String real_name, String headPic) {
                    this.real_name = real_name;
                    this.headPic = headPic;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }
            }
        }
    }
}
