/*
 * Holds the reply for one feedback thread. At the top are failReason and message, and below them a
 * DataBean whose dataList carries the thread's messages. Each message has its time, which side
 * sent it, its type, and either text content or a picture address. The class only has getters, so
 * nothing in it sets the fields; they are filled from outside, for example by a JSON reader.
 */
package com.example.nzkjcdz.ui.feedback.bean;

import java.util.List;

/**
 * Reply to getInformationFeedback: the messages of one feedback thread, the member's and the
 * operator's.
 */
public class JsonFeedbackrecord {

    private int failReason;
    private String message;
    private DataBean data;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no dataList, so callers need to check it before they
         * iterate.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            /** Epoch milliseconds. */
            private long addTime;
            /**
             * Tells whether the member or the operator sent the message, so a screen can place
             * each message on the right side.
             */
            private boolean isMember;
            /** 1 text, 2 picture. */
            private int messageType;
            private String content;
            private String imgUrl;

            public long getAddTime() {
                return addTime;
            }

            public boolean isIsMember() {
                return isMember;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
