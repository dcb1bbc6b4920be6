package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the operator's bookings of a gun: the member's bookings in progress
 * (queryAllTimeDataByMemberNo), a booking's details (bespeakList) and cancelling one with its fee
 * refunded (cancelBespeakList). No screen of the app makes a booking: they are seeded from
 * home.json, each with its "YuYue" message in the member's box.
 */
public class Bookings {

    /** Booked, within its time. */
    public static final String APPOINTING = "Appointing";
    public static final String CANCEL = "Cancel";
    /** Its time ran out. */
    public static final String OVERTIME = "Overtime";

    /** A booking of a gun for a member. */
    public static class Booking {
        public String appointBillId;
        public String memberNo;
        public String stationId;
        public String pileId;
        public String gunNo;
        public int reserveMinutes;
        public String appointPrice;
        public String renewPrice;
        public String servicePrice;
        public String rules;
        public String status = APPOINTING;
        public long bookedAt;
    }

    public final List<Booking> bookings = new CopyOnWriteArrayList<>();

    private final StandInServer server;

    Bookings(StandInServer server) throws IOException {
        this.server = server;
        List<Booking> seeded = Replies.GSON.fromJson(Replies.seed("home.json").getAsJsonObject().get("bookings"),
                new TypeToken<List<Booking>>() { }.getType());
        for (Booking booking : seeded) {
            add(booking);
        }
        server.register("queryAllTimeDataByMemberNo", this::inProgress);
        server.register("bespeakList", this::bespeakList);
        server.register("cancelBespeakList", this::cancel);
    }

    /** Takes the booking and tells the member in a message. */
    public void add(Booking booking) {
        booking.bookedAt = System.currentTimeMillis();
        bookings.add(booking);
        JsonObject station = server.sites.find(booking.stationId);
        server.messages.add(booking.memberNo, "YuYue", "预约成功",
                booking.appointBillId + "&您已预约" + station.get("name").getAsString() + "，请在" + booking.reserveMinutes + "分钟内到达",
                booking.appointBillId);
    }

    public Booking find(String appointBillId) {
        for (Booking booking : bookings) {
            if (booking.appointBillId.equals(appointBillId)) {
                return booking;
            }
        }
        return null;
    }

    /** Seconds left of the booking's time, 0 once it ran out. */
    private static long secondsLeft(Booking booking) {
        return Math.max(0, (booking.bookedAt + booking.reserveMinutes * 60000L - System.currentTimeMillis()) / 1000);
    }

    private static String status(Booking booking) {
        return APPOINTING.equals(booking.status) && secondsLeft(booking) == 0 ? OVERTIME : booking.status;
    }

    private Piles.Pile pile(String pileId) {
        for (Piles.Station station : server.piles.stations) {
            for (Piles.Pile pile : station.piles) {
                if (pile.pileId.equals(pileId)) {
                    return pile;
                }
            }
        }
        return null;
    }

    /** The booking as the app reads it, with its station and pile. */
    private JsonObject reply(Booking booking) {
        JsonObject station = server.sites.find(booking.stationId);
        String status = status(booking);
        JsonObject item = new JsonObject();
        item.addProperty("appointBillId", booking.appointBillId);
        item.addProperty("appointStatusEnum", status);
        item.addProperty("orderStatus", CANCEL.equals(status) ? "已退款" : "已支付");
        item.addProperty("stationId", booking.stationId);
        item.addProperty("stationName", station.get("name").getAsString());
        item.addProperty("address", station.get("address").getAsString());
        item.addProperty("x", station.get("x").getAsString());
        item.addProperty("y", station.get("y").getAsString());
        item.addProperty("pileId", booking.pileId);
        item.addProperty("pileNo", pile(booking.pileId).pileNo);
        item.addProperty("gunNo", booking.gunNo);
        item.addProperty("reserveMinutes", booking.reserveMinutes);
        item.addProperty("surplusTime", APPOINTING.equals(status) ? secondsLeft(booking) : 0);
        item.addProperty("rules", booking.rules);
        item.addProperty("appointPrice", booking.appointPrice);
        item.addProperty("renewPrice", booking.renewPrice);
        item.addProperty("servicePrice", booking.servicePrice);
        return item;
    }

    private static JsonObject list(JsonArray bookings) {
        JsonObject reply = Replies.ok();
        reply.add("bespeakList", bookings);
        return reply;
    }

    /** The member's bookings still within their time. */
    private JsonObject inProgress(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        JsonArray found = new JsonArray();
        for (Booking booking : bookings) {
            if (booking.memberNo.equals(member.memberNo) && APPOINTING.equals(status(booking))) {
                found.add(reply(booking));
            }
        }
        return list(found);
    }

    /** The member's bookings, or the one of "appointBillId". */
    private JsonObject bespeakList(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        String id = Replies.text(request, "appointBillId");
        JsonArray found = new JsonArray();
        for (Booking booking : bookings) {
            if (booking.memberNo.equals(member.memberNo) && (id == null || booking.appointBillId.equals(id))) {
                found.add(reply(booking));
            }
        }
        if (id != null && found.size() == 0) {
            return Replies.fail(40001, "预约单不存在");
        }
        return list(found);
    }

    private JsonObject cancel(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Booking booking = find(Replies.text(request, "appointBillId"));
        if (booking == null || !booking.memberNo.equals(member.memberNo)) {
            return Replies.fail(40001, "预约单不存在");
        }
        if (!APPOINTING.equals(status(booking))) {
            return Replies.fail(40002, "该预约已结束,无法取消");
        }
        booking.status = CANCEL;
        return Replies.ok();
    }
}
