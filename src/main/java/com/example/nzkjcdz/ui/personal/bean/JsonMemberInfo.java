package com.example.nzkjcdz.ui.personal.bean;

import com.example.nzkjcdz.ui.home.bean.PersonInfo;

/**
 * The member's account (getMemberInfo), as the personal tab shows it.
 */
public class JsonMemberInfo {
    public int failReason;
    public MemberInfo memberInfo;

    public static class MemberInfo extends PersonInfo {
        public String level;
        public double balance;
        public int couponCount;
        public int collectionCount;
        public int bespeakCount;
        /** Points. */
        public int integral;
        /** Days signed in. */
        public int signinNumber;
    }
}
