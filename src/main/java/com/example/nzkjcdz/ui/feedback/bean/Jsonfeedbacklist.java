/*
 * Holds one page of the member's feedback threads. At the top is failReason, and below it a
 * DataBean with the page count and the rows. Each row carries the thread id, the kind of object it
 * concerns, a name, a time already given as text, and the latest message. It also says who wrote
 * that message, whether it was read and whether the row is displayed, and MemberDtoBean gives the
 * member's name.
 */
package com.example.nzkjcdz.ui.feedback.bean;

import java.util.List;

/**
 * Reply to getHistoryInformationFeedback: one page of the member's feedback threads, each shown by
 * its latest message.
 */
public class Jsonfeedbacklist {

    private int failReason;
    private DataBean data;

    public int getFailReason() {
        return failReason;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The total number of pages, so a caller can tell when paging must stop.
         */
        private int pageCount;
        private List<DataListBean> dataList;

        public int getPageCount() {
            return pageCount;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private int id;
            /** Station, Pile, Gun or Platform. */
            private String collectTypeEnum;
            private String generalName;
            /**
             * The time arrives as ready-made text, unlike the epoch-millisecond addTime in
             * JsonFeedbackrecord, so it needs no formatting.
             */
            private String addTimeS;
            private String content;
            /** Whether the latest message is the member's own. */
            public boolean isMember;
            private MemberDtoBean memberDto;
            private boolean haveRead;
            /** Deleted by the member: not shown. */
            private boolean display;

            public int getId() {
                return id;
            }

            public String getCollectTypeEnum() {
                return collectTypeEnum;
            }

            public String getGeneralName() {
                return generalName;
            }

            public String getAddTimeS() {
                return addTimeS;
            }

            public String getContent() {
                return content;
            }

            public MemberDtoBean getMemberDto() {
                return memberDto;
            }

            public boolean isHaveRead() {
                return haveRead;
            }

            public boolean isDisplay() {
                return display;
            }
        }

        public static class MemberDtoBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
