package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stands in for the operator's piles and guns as the scan reaches them: querChargeRealy (may the member charge
 * at this pile and gun), queryQrcodeData (the gun of a state-grid code), queryGunListIsFree (the
 * guns of a pile). Stations (with their prices, yuan), piles (with their power, kW, and voltage,
 * V) and guns are seeded from piles.json; a gun that is charging (Charging) is busy.
 */
public class Piles {

    /** Below this balance (yuan) the member may charge with a warning; at 0 or below not at all. */
    static final double LOW_BALANCE = 10;

    public static class Station {
        public String stationId;
        public String stationName;
        public String electricityPrice;
        public String servicePrice;
        public String appointPrice;
        public String parkingPrice;
        public List<Pile> piles;
    }

    public static class Pile {
        public String pileId;
        public String pileNo;
        public boolean open;
        public boolean fast;
        public double power;
        public double voltage;
        public List<Gun> guns;
    }

    public static class Gun {
        public String gunNo;
        /** The gun's id in the state grid, with its QR code (state-grid piles only). */
        public String connectorID;
        public String qrCode;
        public boolean busy;
    }

    private final StandInServer server;
    public final List<Station> stations;
    /** The last request of each interface, as it reached the server. */
    public final Map<String, JsonObject> last = new ConcurrentHashMap<>();

    Piles(StandInServer server) throws IOException {
        this.server = server;
        stations = Replies.GSON.fromJson(Replies.seed("piles.json").getAsJsonObject().get("stations"),
                new TypeToken<List<Station>>() { }.getType());
        register("querChargeRealy", this::querChargeRealy);
        register("queryQrcodeData", this::queryQrcodeData);
        register("queryGunListIsFree", this::queryGunListIsFree);
    }

    private void register(String name, StandInServer.Api api) {
        server.register(name, request -> {
            last.put(name, request);
            return api.handle(request);
        });
    }

    private JsonObject querChargeRealy(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        String pileNo = Replies.text(request, "pileNo");
        String gunNo = Replies.text(request, "gunNo");
        boolean anyGun = "-1".equals(gunNo);
        Pile pile;
        Gun gun = null;
        if (pileNo == null || pileNo.isEmpty()) {
            // state-grid and 17-digit codes name the gun alone
            gun = gunOfConnector(gunNo);
            pile = pileOf(gun);
        } else {
            pile = pile(pileNo);
            if (pile != null && !anyGun) {
                gun = gun(pile, gunNo);
            }
        }
        if (pile == null || gun == null && !anyGun) {
            return fail(50501, "未找到该终端");
        }
        if (!pile.open) {
            return fail(50504, "桩暂不开放");
        }
        if (gun != null && gun.busy) {
            return fail(50502, "该枪正在充电中,请选择其他枪");
        }
        if (member.balance <= 0) {
            return fail(50702, "账户余额不足,请先充值");
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("flag", true);
        reply.addProperty("msg", member.balance < LOW_BALANCE
                ? String.format("账户余额%.2f元,可能不足以完成本次充电", member.balance) : "");
        reply.addProperty("pileId", pile.pileId);
        reply.addProperty("pileNo", pile.pileNo);
        reply.addProperty("gunNo", gun == null ? "-1" : gun.gunNo);
        return reply;
    }

    private JsonObject queryQrcodeData(JsonObject request) {
        Gun gun = gunOfCode(Replies.text(request, "qRCode"));
        if (gun == null) {
            return Replies.fail(50501, "无法识别该二维码");
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("connectorID", gun.connectorID);
        return reply;
    }

    private JsonObject queryGunListIsFree(JsonObject request) {
        if (server.accounts.member(request) == null) {
            return Replies.tokenInvalid();
        }
        String pileNo = Replies.text(request, "pileNo");
        Pile pile = pileNo == null ? null : pile(pileNo);
        if (pile == null) {
            // a state-grid code stands for its pile
            pile = pileOf(gunOfCode(pileNo));
        }
        if (pile == null) {
            return fail(50501, "未找到该终端");
        }
        JsonArray guns = new JsonArray();
        for (Gun g : pile.guns) {
            JsonObject row = new JsonObject();
            row.addProperty("pileid", pile.pileId);
            row.addProperty("gunno", g.gunNo);
            row.addProperty("state", g.busy ? "充电中" : "空闲");
            guns.add(row);
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("stationname", stationOf(pile).stationName);
        reply.add("spilelist", guns);
        return reply;
    }

    /** A failure whose words the app reads as message or msg, depending on the code. */
    private static JsonObject fail(int failReason, String text) {
        JsonObject reply = Replies.fail(failReason, text);
        reply.addProperty("msg", text);
        return reply;
    }

    /** A pile or gun number without its leading zeros. */
    private static String number(String no) {
        return no == null ? "" : no.replaceFirst("^0+(?=.)", "");
    }

    private ArrayList<Pile> allPiles() {
        ArrayList<Pile> piles = new ArrayList<>();
        for (Station station : stations) {
            piles.addAll(station.piles);
        }
        return piles;
    }

    private Pile pile(String pileNo) {
        for (Pile pile : allPiles()) {
            if (number(pile.pileNo).equals(number(pileNo))) {
                return pile;
            }
        }
        return null;
    }

    /** The pile of the id (pileId), or null. */
    Pile pileById(String pileId) {
        for (Pile pile : allPiles()) {
            if (pile.pileId.equals(pileId)) {
                return pile;
            }
        }
        return null;
    }

    /** The pile's gun of the number, or null. */
    private static Gun gun(Pile pile, String gunNo) {
        for (Gun g : pile.guns) {
            if (number(g.gunNo).equals(number(gunNo))) {
                return g;
            }
        }
        return null;
    }

    /**
     * The gun that a request names: the pile's (pileId) gun of the number (gunNo), or, for a
     * state-grid code (GW), the gun whose connector id gunNo carries; null if none.
     */
    Gun gunOf(JsonObject request) {
        Pile pile = pileById(Replies.text(request, "pileId"));
        Gun gun = pile == null ? null : gun(pile, Replies.text(request, "gunNo"));
        String gw = Replies.text(request, "GW");
        return gun != null || gw == null || gw.isEmpty() ? gun : gunOfConnector(Replies.text(request, "gunNo"));
    }

    private Gun gunOfConnector(String connectorID) {
        return gunWhere(gun -> gun.connectorID != null && gun.connectorID.equals(connectorID));
    }

    Pile pileOf(Gun gun) {
        for (Pile pile : allPiles()) {
            if (pile.guns.contains(gun)) {
                return pile;
            }
        }
        return null;
    }

    Station stationOf(Pile pile) {
        for (Station station : stations) {
            if (station.piles.contains(pile)) {
                return station;
            }
        }
        return null;
    }

    private Gun gunOfCode(String code) {
        return gunWhere(gun -> gun.qrCode != null && gun.qrCode.equals(code));
    }

    private Gun gunWhere(Predicate<Gun> test) {
        for (Pile pile : allPiles()) {
            for (Gun gun : pile.guns) {
                if (test.test(gun)) {
                    return gun;
                }
            }
        }
        return null;
    }
}
