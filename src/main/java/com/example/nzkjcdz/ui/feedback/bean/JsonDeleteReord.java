/*
 * Holds a delete-feedback reply: a message to show and a failure code, which FeedbackListFragment
 * treats as success when it is 0.
 */
package com.example.nzkjcdz.ui.feedback.bean;

public class JsonDeleteReord {

    public String message;
    public int failReason;
}
