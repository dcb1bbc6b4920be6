package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The members, their tokens and the SMS gateway.
 */
public class Accounts {

    /** A member of the operator. */
    public static class Member {
        public String memberNo;
        public String password;
        public String name;
        public String level = "普通会员";
        public double balance;
        public int memberType = 1;
        public boolean izLeaguer;
    }

    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Member> tokens = new ConcurrentHashMap<>();

    Accounts(StandInServer server) {
    }

    /** Adds a member with the password as the app sends it. */
    public Member add(String memberNo, String password) {
        Member member = new Member();
        member.memberNo = memberNo;
        member.password = password;
        member.name = memberNo;
        members.put(memberNo, member);
        return member;
    }

    public Member find(String memberNo) {
        return memberNo == null ? null : members.get(memberNo);
    }

    /** A new token for the member. */
    public String login(Member member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, member);
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    /** The member of the request's token, or null when the token is unknown or missing. */
    public Member member(JsonObject request) {
        String token = Replies.text(request, "token");
        return token == null ? null : tokens.get(token);
    }
}
