package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Part of the stand-in for the operator's server: the reply forms the app reads (failReason 0 for
 * success, else a code and a message), request fields and the seed files.
 */
public final class Replies {

    public static final Gson GSON = new Gson();

    private Replies() {
    }

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("failReason", 0);
        return reply;
    }

    public static JsonObject fail(int failReason, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("failReason", failReason);
        reply.addProperty("message", message);
        return reply;
    }

    /** The reply for a request whose token is unknown or missing. */
    public static JsonObject tokenInvalid() {
        return fail(40102, "token无效,请重新登录");
    }

    /** A string field of the request, or null. */
    public static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A seed file beside the server (stubs/server/seed/standin/NAME). */
    public static JsonElement seed(String name) throws IOException {
        try (InputStream in = Replies.class.getResourceAsStream("/standin/" + name)) {
            return new JsonParser().parse(new String(StandInServer.read(in), StandardCharsets.UTF_8));
        }
    }
}
