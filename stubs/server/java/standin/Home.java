package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the operator's home page and pile installation: the banner and the adverts of the
 * home page (updatePageView) with their pictures under /home/, the cities that have stations
 * (cityList) and the applications for a home charging pile (reservationConstruction). Seeded from
 * home.json.
 */
public class Home {

    /** The banner's pictures (file names under /home/). */
    public final List<String> banners = new CopyOnWriteArrayList<>();
    /** The adverts: title and picture (a file name under /home/). */
    public final List<JsonObject> advertisements = new CopyOnWriteArrayList<>();
    /** The pile applications as they arrived, each with the member's number. */
    public final List<JsonObject> applications = new CopyOnWriteArrayList<>();

    private final StandInServer server;

    Home(StandInServer server) throws IOException {
        this.server = server;
        JsonObject seed = Replies.seed("home.json").getAsJsonObject();
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            banners.add(banner.getAsString());
        }
        for (JsonElement advert : seed.getAsJsonArray("advertisements")) {
            advertisements.add(advert.getAsJsonObject());
        }
        server.register("updatePageView", request -> updatePageView());
        server.register("cityList", request -> cityList());
        server.register("reservationConstruction", this::reservationConstruction);
        server.registerSeedFiles("/home/");
    }

    private String picture(String name) {
        return server.baseUrl() + "home/" + name;
    }

    private JsonObject updatePageView() {
        JsonArray banners = new JsonArray();
        for (String banner : this.banners) {
            banners.add(picture(banner));
        }
        JsonArray adverts = new JsonArray();
        for (JsonObject advert : advertisements) {
            JsonObject copy = new JsonObject();
            copy.addProperty("title", advert.get("title").getAsString());
            copy.addProperty("imageUrl", picture(advert.get("picture").getAsString()));
            adverts.add(copy);
        }
        JsonObject reply = Replies.ok();
        reply.add("banners", banners);
        reply.add("advertisements", adverts);
        return reply;
    }

    /** The cities of the stations, in the stations' order. */
    private JsonObject cityList() {
        Set<String> cities = new LinkedHashSet<>();
        for (JsonObject station : server.sites.stations) {
            cities.add(station.get("city").getAsString());
        }
        JsonArray list = new JsonArray();
        for (String city : cities) {
            JsonObject item = new JsonObject();
            item.addProperty("cityName", city);
            list.add(item);
        }
        JsonObject reply = Replies.ok();
        reply.add("cityList", list);
        return reply;
    }

    private JsonObject reservationConstruction(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        JsonObject application = request.deepCopy();
        application.remove("token");
        application.addProperty("memberNo", member.memberNo);
        applications.add(application);
        return Replies.ok();
    }
}
