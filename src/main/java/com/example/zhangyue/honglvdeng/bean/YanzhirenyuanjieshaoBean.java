/*
 * Holds one actor response: a message, a code and a DataBean with a picture, an identity code, a
 * name and a synopsis. Every value is a String passed through unchanged.
 */
package com.example.zhangyue.honglvdeng.bean;

/**
 * One actor from video/getActor.
 */
public class YanzhirenyuanjieshaoBean {

    private String msg;
    private int code;
    /**
     * Null until set, so test it before reading any actor field.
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

        private String actorPic;
        /**
         * Stored as a String, so match it with equals against "1" through "6". A null or
         * out-of-range value needs its own branch when it is mapped to a label.
         */
        private String actorIdentity;//1出品人 2导演 3编剧 4摄像 5化妆 6演员
        private String actorName;
        /**
         * Put into a plain text view, the tags show up literally, so render it as HTML.
         */
        private String actorSynopsis;//html

        public String getActorPic() {
            return actorPic;
        }

        public void setActorPic(String actorPic) {
            this.actorPic = actorPic;
        }

        public String getActorIdentity() {
            return actorIdentity;
        }

        public void setActorIdentity(String actorIdentity) {
            this.actorIdentity = actorIdentity;
        }

        public String getActorName() {
            return actorName;
        }

        public void setActorName(String actorName) {
            this.actorName = actorName;
        }

        public String getActorSynopsis() {
            return actorSynopsis;
        }

        public void setActorSynopsis(String actorSynopsis) {
            this.actorSynopsis = actorSynopsis;
        }
    }
}
