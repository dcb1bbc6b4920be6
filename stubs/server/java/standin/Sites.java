package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the operator's stations: the stations of a city (queryGlobalSearch), one station
 * (queryStationDatil) and the stations a member collects (collectTwo, cancelCollectTwo); the
 * stations' pictures under /sites/. Also stands in for AMap's input tips service (inputtips), which
 * cannot be reached here: the seeded places whose name holds the keyword. Seeded from sites.json.
 */
public class Sites {

    /** The stations as seeded, each with its city and its pictures' file names. */
    public final List<JsonObject> stations = new CopyOnWriteArrayList<>();
    public final List<JsonObject> places = new CopyOnWriteArrayList<>();
    /** The collected station ids by member number. */
    public final Map<String, Set<String>> collections = new ConcurrentHashMap<>();

    private final StandInServer server;

    Sites(StandInServer server) throws IOException {
        this.server = server;
        JsonObject seed = Replies.seed("sites.json").getAsJsonObject();
        for (JsonElement station : seed.getAsJsonArray("stations")) {
            stations.add(station.getAsJsonObject());
        }
        for (JsonElement place : seed.getAsJsonArray("places")) {
            places.add(place.getAsJsonObject());
        }
        server.register("queryGlobalSearch", this::globalSearch);
        server.register("queryStationDatil", this::station);
        server.register("collectTwo", request -> collect(request, true));
        server.register("cancelCollectTwo", request -> collect(request, false));
        server.register("inputtips", this::inputtips);
        server.registerSeedFiles("/sites/");
    }

    public JsonObject find(String id) {
        for (JsonObject station : stations) {
            if (station.get("id").getAsString().equals(id)) {
                return station;
            }
        }
        return null;
    }

    /** The station as the app reads it: its pictures as addresses. */
    private JsonObject reply(JsonObject station) {
        JsonObject copy = station.deepCopy();
        JsonArray pictures = new JsonArray();
        for (JsonElement picture : station.getAsJsonArray("pictures")) {
            pictures.add(server.baseUrl() + "sites/" + picture.getAsString());
        }
        copy.add("pictures", pictures);
        return copy;
    }

    /** The stations of the city "position"; "中国" gives all. */
    private JsonObject globalSearch(JsonObject request) {
        String position = Replies.text(request, "position");
        JsonArray found = new JsonArray();
        for (JsonObject station : stations) {
            if ("中国".equals(position) || station.get("city").getAsString().equals(position)) {
                found.add(reply(station));
            }
        }
        JsonObject reply = Replies.ok();
        reply.add("stations", found);
        return reply;
    }

    private JsonObject station(JsonObject request) {
        JsonObject station = find(Replies.text(request, "stationId"));
        if (station == null) {
            return Replies.fail(40001, "站点不存在");
        }
        Accounts.Member member = server.accounts.member(request);
        JsonObject copy = reply(station);
        copy.addProperty("izCollection", member != null && collected(member).contains(station.get("id").getAsString()));
        JsonObject reply = Replies.ok();
        reply.add("station", copy);
        return reply;
    }

    public Set<String> collected(Accounts.Member member) {
        return collections.computeIfAbsent(member.memberNo, no -> ConcurrentHashMap.newKeySet());
    }

    private JsonObject collect(JsonObject request, boolean collect) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        JsonObject station = find(Replies.text(request, "stationId"));
        if (station == null) {
            return Replies.fail(40001, "站点不存在");
        }
        if (collect) {
            collected(member).add(station.get("id").getAsString());
        } else {
            collected(member).remove(station.get("id").getAsString());
        }
        return Replies.ok();
    }

    /** Places whose name holds "keywords", in "city" (any when empty), as AMap answers. */
    private JsonObject inputtips(JsonObject request) {
        String keywords = Replies.text(request, "keywords");
        String city = Replies.text(request, "city");
        JsonArray tips = new JsonArray();
        for (JsonObject place : places) {
            if (place.get("name").getAsString().contains(keywords)
                    && (city == null || city.isEmpty() || place.get("city").getAsString().equals(city))) {
                tips.add(place.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "1");
        reply.addProperty("count", tips.size());
        reply.add("tips", tips);
        return reply;
    }
}
