package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the operator's member accounts and its SMS gateway: members, their tokens and cars,
 * the codes "sent" by SMS (logged and kept here); loginTwo, idCodeTwo, registTwo, passWordModify,
 * getMemberInfo (its collection count is the number of stations that the member collects in
 * Sites), getCarInfo.
 */
public class Accounts {

    /** Wrong phone or password at log-in. */
    public static final int WRONG_PASSWORD = 40003;
    /** The phone is already a member (registTwo, idCodeTwo for "Regist"). */
    public static final int REGISTERED = 40705;
    /** The phone is no member (idCodeTwo, passWordModify). */
    public static final int NOT_REGISTERED = 40704;
    /** The SMS code does not match. */
    public static final int WRONG_CODE = 40041;

    /** A member of the operator. */
    public static class Member {
        public String memberNo;
        public String password;
        public String name;
        public String level = "普通会员";
        public double balance;
        public int memberType = 1;
        public boolean izLeaguer;
        public int couponCount;
        public int bespeakCount;
        public int integral;
        public int signinNumber;
        public final List<Car> cars = new CopyOnWriteArrayList<>();
    }

    /** A member's car, as carImport takes it. */
    public static class Car {
        public String plateno;
        public String brandId;
        public String brandName;
        public String carTypeId;
        public String carTypeName;
        public String productionTime;
        public String mileage;
    }

    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final Map<String, Member> tokens = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final StandInServer server;

    Accounts(StandInServer server) {
        this.server = server;
        server.register("loginTwo", this::login);
        server.register("idCodeTwo", this::idCode);
        server.register("registTwo", this::regist);
        server.register("passWordModify", this::passWordModify);
        server.register("getMemberInfo", this::getMemberInfo);
        server.register("getCarInfo", this::getCarInfo);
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

    /** All members. */
    public Collection<Member> all() {
        return members.values();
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

    /** The SMS code last sent to the phone, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    /** Lower-case hex MD5, as the app's Md5Security makes it. */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject login(JsonObject request) {
        Member member = find(Replies.text(request, "memberNo"));
        if (member == null || !member.password.equals(Replies.text(request, "password"))) {
            return Replies.fail(WRONG_PASSWORD, "用户名或密码错误");
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("token", login(member));
        reply.add("memberInfo", memberInfo(member));
        return reply;
    }

    private JsonObject idCode(JsonObject request) {
        String phone = Replies.text(request, "memberNo");
        boolean registering = "Regist".equals(Replies.text(request, "busType"));
        if (registering && find(phone) != null) {
            return Replies.fail(REGISTERED, "该手机已注册会员");
        }
        if (!registering && find(phone) == null) {
            return Replies.fail(NOT_REGISTERED, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return Replies.ok();
    }

    /** True when the code is the one last sent to the phone; a matching code is used up. */
    private boolean takeCode(String phone, String code) {
        return code != null && codes.remove(phone, code);
    }

    private JsonObject regist(JsonObject request) {
        String phone = Replies.text(request, "memberNo");
        if (find(phone) != null) {
            return Replies.fail(REGISTERED, "该账号已注册");
        }
        if (phone == null || phone.length() < 6 || !takeCode(phone, Replies.text(request, "idcode"))) {
            return Replies.fail(WRONG_CODE, "验证码校验失败");
        }
        // The first password is the phone's last six digits, as the app tells the new member.
        add(phone, md5(phone.substring(phone.length() - 6)));
        return Replies.ok();
    }

    private JsonObject passWordModify(JsonObject request) {
        String phone = Replies.text(request, "memberNo");
        Member member = find(phone);
        if (member == null) {
            return Replies.fail(NOT_REGISTERED, "该手机号未注册");
        }
        if (!takeCode(phone, Replies.text(request, "idcode"))) {
            return Replies.fail(WRONG_CODE, "验证码校验失败");
        }
        member.password = Replies.text(request, "password");
        return Replies.ok();
    }

    private JsonObject getMemberInfo(JsonObject request) {
        Member member = member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        JsonObject reply = Replies.ok();
        reply.add("memberInfo", memberInfo(member));
        return reply;
    }

    private JsonObject getCarInfo(JsonObject request) {
        Member member = member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        JsonArray cars = new JsonArray();
        for (Car car : member.cars) {
            cars.add(Replies.GSON.toJsonTree(car));
        }
        JsonObject reply = Replies.ok();
        reply.add("carInfos", cars);
        return reply;
    }

    private JsonObject memberInfo(Member member) {
        JsonObject info = new JsonObject();
        info.addProperty("memberNo", member.memberNo);
        info.addProperty("name", member.name);
        info.addProperty("level", member.level);
        info.addProperty("balance", member.balance);
        info.addProperty("memberType", member.memberType);
        info.addProperty("izLeaguer", member.izLeaguer);
        info.addProperty("couponCount", member.couponCount);
        info.addProperty("collectionCount", server.sites.collected(member).size());
        info.addProperty("bespeakCount", member.bespeakCount);
        info.addProperty("integral", member.integral);
        info.addProperty("signinNumber", member.signinNumber);
        return info;
    }
}
