package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the operator's charging of the piles' guns: a gun's details (queryGunDatil),
 * starting a charge (startChargeVersionTwo), the member's charge in progress (querChargeOnline),
 * stopping it (stopChargeVersionTwo), which makes its bill in Invoices (queryBillDetailTwo answers
 * there), and the member's rating of the station of a finished charge (commentOfCommunity). A charge
 * keeps its gun busy; it delivers the pile's power into a car battery of BATTERY kWh from START_SOC
 * until full, at the station's electricity plus service price. Its clock is the system's until a
 * test freezes it; advance moves it on.
 */
public class Charging {

    static final double BATTERY = 60;
    static final int START_SOC = 30;

    /** A charge: online until stopped, then the charge of its bill. */
    public static class Session {
        public String busId;
        public long billId;
        Accounts.Member member;
        Piles.Station station;
        Piles.Pile pile;
        Piles.Gun gun;
        long start;
    }

    /** A member's rating of the station of a finished charge. */
    public static class Comment {
        public String memberNo;
        public String stationId;
        public long billId;
        public int score;
        public String label;
        public String content;
        public final List<String> images = new ArrayList<>();
    }

    private final StandInServer server;
    private final AtomicLong advanced = new AtomicLong();
    private volatile long frozen = -1;
    private final Map<String, Session> online = new ConcurrentHashMap<>();
    private final Map<Long, Session> finished = new ConcurrentHashMap<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>();
    /** The interfaces of this class as they reached the server, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    Charging(StandInServer server) {
        this.server = server;
        register("queryGunDatil", this::queryGunDatil);
        register("startChargeVersionTwo", this::start);
        register("querChargeOnline", this::online);
        register("stopChargeVersionTwo", this::stop);
        register("commentOfCommunity", this::comment);
    }

    private void register(String name, StandInServer.Api api) {
        server.register(name, request -> {
            received.add(name);
            return api.handle(request);
        });
    }

    /** Stops the clock of the charges where it is: from now on only advance moves it. */
    public void freeze() {
        frozen = System.currentTimeMillis();
    }

    /** Moves the clock of the charges on. */
    public void advance(long millis) {
        advanced.addAndGet(millis);
    }

    private long now() {
        return (frozen < 0 ? System.currentTimeMillis() : frozen) + advanced.get();
    }

    private String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The charge of the member in progress, or null. */
    private Session sessionOf(Accounts.Member member) {
        for (Session session : online.values()) {
            if (session.member == member) {
                return session;
            }
        }
        return null;
    }

    private double maxEnergy() {
        return BATTERY * (100 - START_SOC) / 100;
    }

    /** The energy (kWh) delivered so far. */
    private double energy(Session session) {
        return Math.min(session.pile.power * (now() - session.start) / 3600000.0, maxEnergy());
    }

    private static double price(Piles.Station station) {
        return Double.parseDouble(station.electricityPrice) + Double.parseDouble(station.servicePrice);
    }

    /** The money (fen) of the energy. */
    private static int money(Session session, double energy) {
        return (int) Math.round(Math.round(energy * 100) / 100.0 * price(session.station) * 100);
    }

    private JsonObject queryGunDatil(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Piles.Gun gun = server.piles.gunOf(request);
        if (gun == null) {
            return Replies.fail(50501, "未找到该终端");
        }
        Piles.Pile pile = server.piles.pileOf(gun);
        Piles.Station station = server.piles.stationOf(pile);
        JsonObject reply = Replies.ok();
        reply.addProperty("stationId", station.stationId);
        reply.addProperty("stationName", station.stationName);
        reply.addProperty("gunName", pile.pileNo + "号桩" + gun.gunNo + "号枪");
        reply.addProperty("state", !pile.open ? "离线" : gun.busy ? "充电中" : "空闲");
        reply.addProperty("fast", pile.fast ? "直流快充" : "交流慢充");
        reply.addProperty("power", pile.power);
        reply.addProperty("voltage", pile.voltage);
        reply.addProperty("current", Math.round(pile.power * 1000 / pile.voltage * 10) / 10.0);
        reply.addProperty("electricityPrice", station.electricityPrice);
        reply.addProperty("servicePrice", station.servicePrice);
        reply.addProperty("appointPrice", station.appointPrice);
        reply.addProperty("parkingPrice", station.parkingPrice);
        reply.addProperty("balance", member.balance);
        return reply;
    }

    private synchronized JsonObject start(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Piles.Gun gun = server.piles.gunOf(request);
        if (gun == null) {
            return Replies.fail(50501, "未找到该终端");
        }
        Piles.Pile pile = server.piles.pileOf(gun);
        if (!pile.open) {
            return Replies.fail(50504, "桩暂不开放");
        }
        if (gun.busy) {
            return Replies.fail(50502, "该枪正在充电中,请选择其他枪");
        }
        if (sessionOf(member) != null) {
            return Replies.fail(50503, "您有正在进行的充电");
        }
        if (member.balance <= 0) {
            return Replies.fail(50702, "账户余额不足,请先充值");
        }
        Session session = new Session();
        session.busId = UUID.randomUUID().toString().replace("-", "");
        session.member = member;
        session.station = server.piles.stationOf(pile);
        session.pile = pile;
        session.gun = gun;
        session.start = now();
        gun.busy = true;
        online.put(session.busId, session);
        JsonObject reply = Replies.ok();
        reply.addProperty("busId", session.busId);
        return reply;
    }

    private JsonObject online(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Session session = sessionOf(member);
        if (session == null) {
            return Replies.fail(50801, "当前没有正在进行的充电");
        }
        double energy = energy(session);
        boolean full = energy >= maxEnergy();
        double power = full ? 0 : session.pile.power;
        JsonObject reply = Replies.ok();
        reply.addProperty("busId", session.busId);
        reply.addProperty("stationName", session.station.stationName);
        reply.addProperty("gunName", session.pile.pileNo + "号桩" + session.gun.gunNo + "号枪");
        reply.addProperty("startTime", time(session.start));
        reply.addProperty("chargeTime", (now() - session.start) / 1000);
        reply.addProperty("remainTime", Math.round((maxEnergy() - energy) / session.pile.power * 3600));
        reply.addProperty("power", Math.round(energy * 100) / 100.0);
        reply.addProperty("money", money(session, energy));
        reply.addProperty("chargePower", power);
        reply.addProperty("voltage", session.pile.voltage);
        reply.addProperty("current", Math.round(power * 1000 / session.pile.voltage * 10) / 10.0);
        reply.addProperty("soc", (int) (START_SOC + energy / BATTERY * 100));
        reply.addProperty("price", String.format("%.2f", price(session.station)));
        return reply;
    }

    private synchronized JsonObject stop(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Session session = online.get(String.valueOf(Replies.text(request, "busId")));
        if (session == null || session.member != member) {
            return Replies.fail(50802, "该充电已结束");
        }
        double energy = Math.round(energy(session) * 100) / 100.0;
        int money = money(session, energy);
        session.billId = server.invoices.addBill(member, session.station.stationName, time(session.start),
                time(now()), energy, money).billId;
        member.balance -= money / 100.0;
        session.gun.busy = false;
        online.remove(session.busId);
        finished.put(session.billId, session);
        JsonObject reply = Replies.ok();
        reply.addProperty("billId", session.billId);
        return reply;
    }

    private JsonObject comment(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Session session = request.has("billId") ? finished.get(request.get("billId").getAsLong()) : null;
        if (session == null || session.member != member) {
            return Replies.fail(50001, "账单不存在");
        }
        int score = request.has("score") ? request.get("score").getAsInt() : 0;
        if (score < 1) {
            return Replies.fail(50003, "请先评分");
        }
        Comment comment = new Comment();
        comment.memberNo = member.memberNo;
        comment.stationId = session.station.stationId;
        comment.billId = session.billId;
        comment.score = score;
        comment.label = Replies.text(request, "label");
        comment.content = Replies.text(request, "content");
        if (request.has("images")) {
            for (JsonElement image : request.getAsJsonArray("images")) {
                comment.images.add(image.getAsString());
            }
        }
        comments.add(comment);
        JsonObject reply = Replies.ok();
        reply.addProperty("message", "评价成功");
        return reply;
    }
}
