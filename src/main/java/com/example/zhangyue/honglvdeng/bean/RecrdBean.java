/*
 * Response holder for a tree of growth records: data carries the child's name and picture plus a
 * list of records, and each record carries its own lists of comments and of tap entries. Any level
 * can be null, so a reader walks data, then list, then each record's comments or tap, checking
 * each on the way down.
 */
package com.example.zhangyue.honglvdeng.bean;

import java.util.List;

/**
 * The child's growth records from growDetail/getGrowDetail.
 */
public class RecrdBean {

    private String msg;
    private int code;
    /**
     * One object, not a list; the records themselves sit one level lower in list.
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
         * childName and childPic sit here beside the records; Haizixinxibean holds fields of the
         * same names under childManage, and nothing links the two.
         */
        private String childName;
        private String childPic;
        /**
         * Null when absent; may also be empty.
         */
        private List<ListBean> list;

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getChildPic() {
            return childPic;
        }

        public void setChildPic(String childPic) {
            this.childPic = childPic;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Text id of one record; compare with equals.
             */
            private String id;
            /**
             * Kept as received text; ordering records by it works only if its format sorts
             * correctly as a string.
             */
            private String reportTime;
            private String growRecordTitle;
            private String growRecordContent;
            private String growRecordPic;//逗号分隔
            /**
             * A single string, unlike the comma-joined picture field, so one record holds at most
             * one video value.
             */
            private String growRecordVideo;
            /**
             * Both lists can be null or empty independently of each other.
             */
            private List<CommentsBean> comments;
            private List<TapBean> tap;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getGrowRecordTitle() {
                return growRecordTitle;
            }

            public void setGrowRecordTitle(String growRecordTitle) {
                this.growRecordTitle = growRecordTitle;
            }

            public String getGrowRecordContent() {
                return growRecordContent;
            }

            public void setGrowRecordContent(String growRecordContent) {
                this.growRecordContent = growRecordContent;
            }

            /**
             * Returns the joined string; e.g. "p1.jpg,p2.jpg" split on "," gives two paths, and a
             * null value must be checked before splitting.
             */
            public String getGrowRecordPic() {
                return growRecordPic;
            }

            public void setGrowRecordPic(String growRecordPic) {
                this.growRecordPic = growRecordPic;
            }

            public String getGrowRecordVideo() {
                return growRecordVideo;
            }

            public void setGrowRecordVideo(String growRecordVideo) {
                this.growRecordVideo = growRecordVideo;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public void setComments(List<CommentsBean> comments) {
                this.comments = comments;
            }

            public List<TapBean> getTap() {
                return tap;
            }

            public void setTap(List<TapBean> tap) {
                this.tap = tap;
            }

            public static class CommentsBean {

                /**
                 * Keeps the underscore spelling, unlike realName in other beans; renaming this
                 * field changes the key that name-based JSON binding looks for.
                 */
                private String real_name;
                private String comment;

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

            /**
             * Holds only a name, with no comment text or time, unlike CommentsBean.
             */
            public static class TapBean {

                private String real_name;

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
