package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the operator server's settings interfaces: the seller's agreement and privacy
 * texts (sellerBaseConfigResult), the newest app version (getNewAppAppVersionTwo) with its
 * installation package served at its address, and logging out (logoutTwo).
 * Seeded from seed/standin/settings.json.
 */
public class Settings {

    /** Where the installation packages are served. */
    static final String FILES = "/files/app/";

    private final StandInServer server;
    /** sellerNo -> {logOnProtocol, privacyProtocol} */
    private final Map<String, JsonObject> sellers = new ConcurrentHashMap<>();
    /** appVersionType -> the newest version's record */
    private final Map<String, JsonObject> versions = new ConcurrentHashMap<>();
    /** path -> the installation package */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    Settings(StandInServer server) throws IOException {
        this.server = server;
        JsonObject seed = Replies.seed("settings.json").getAsJsonObject();
        for (Map.Entry<String, JsonElement> seller : seed.getAsJsonObject("sellers").entrySet()) {
            sellers.put(seller.getKey(), seller.getValue().getAsJsonObject());
        }
        for (JsonElement element : seed.getAsJsonArray("versions")) {
            JsonObject v = element.getAsJsonObject();
            publish(v.get("appVersionType").getAsString(), v.get("version").getAsString(),
                    v.get("toupdate").getAsBoolean(), v.get("depict").getAsString(),
                    v.get("package").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        server.register("sellerBaseConfigResult", this::sellerBaseConfig);
        server.register("getNewAppAppVersionTwo", this::newestVersion);
        server.register("logoutTwo", this::logout);
        server.registerRaw(FILES, files::get);
        server.registerSeedFiles("/settings/");
    }

    /** Releases a version of the app for the type ("Android"): its record and its package. */
    public void publish(String appVersionType, String version, boolean toupdate, String depict, byte[] pkg) {
        String path = FILES + appVersionType + "-" + version + ".apk";
        files.put(path, pkg);
        JsonObject record = new JsonObject();
        record.addProperty("version", version);
        record.addProperty("toupdate", toupdate);
        record.addProperty("depict", depict);
        record.addProperty("path", path);
        versions.put(appVersionType, record);
    }

    /** Sets the seller's user agreement and privacy policy. */
    public void texts(String sellerNo, String logOnProtocol, String privacyProtocol) {
        JsonObject texts = new JsonObject();
        texts.addProperty("logOnProtocol", logOnProtocol);
        texts.addProperty("privacyProtocol", privacyProtocol);
        sellers.put(sellerNo, texts);
    }

    private JsonObject sellerBaseConfig(JsonObject request) {
        JsonObject texts = sellers.get(String.valueOf(Replies.text(request, "sellerNo")));
        if (texts == null) {
            return Replies.fail(1, "商家不存在");
        }
        JsonObject reply = Replies.ok();
        JsonObject dto = texts.deepCopy();
        if (dto.has("appServiceImg")) {
            dto.addProperty("appServiceImg", server.baseUrl() + dto.get("appServiceImg").getAsString());
        }
        reply.add("sellerBaseConfigDto", dto);
        return reply;
    }

    private JsonObject newestVersion(JsonObject request) {
        JsonObject record = versions.get(String.valueOf(Replies.text(request, "appVersionType")));
        if (record == null) {
            return Replies.fail(1, "没有该类型的版本");
        }
        JsonObject versionMap = new JsonObject();
        versionMap.add("version", record.get("version"));
        versionMap.add("toupdate", record.get("toupdate"));
        versionMap.add("depict", record.get("depict"));
        versionMap.addProperty("url", server.baseUrl() + record.get("path").getAsString().substring(1));
        JsonObject reply = Replies.ok();
        reply.add("versionMap", versionMap);
        return reply;
    }

    private JsonObject logout(JsonObject request) {
        if (server.accounts.member(request) == null) {
            return Replies.tokenInvalid();
        }
        server.accounts.logout(Replies.text(request, "token"));
        return Replies.ok();
    }
}
