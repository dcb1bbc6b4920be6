package com.example.nzkjcdz.ui.msg.bean;

import java.util.ArrayList;

/**
 * Reply of querySellerMessageTwo: the member's messages.
 */
public class MessageInfo {
    public int failReason;
    public ArrayList<MessageReports> messageReports;

    /** One message. */
    public static class MessageReports {
        public String id;
        public String title;
        public String addDate;
        /** "<order number>&<content>", or the content alone. */
        public String sellerMessage;
        /** "AppVersion", "YouHui", "YuYue" (a booking; linkUrl is its id) or "feedbackReply". */
        public String messagetype;
        public String linkUrl;
        /** Set here: first seen on this load. */
        public boolean isNew;
    }
}
