package com.example.nzkjcdz.ui.feedback.bean;

/**
 * Reply to addFeedback: failReason 0 with the new thread's feedbackId, else a message.
 */
public class JsonAddFeedBack {

    private int failReason;
    private int feedbackId;
    private String message;

    public int getFailReason() {
        return failReason;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getMessage() {
        return message;
    }
}
