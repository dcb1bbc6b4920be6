package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the operator's message box: messages kept per member, newest first
 * (querySellerMessageTwo).
 */
public class Messages {

    private final Map<String, List<JsonObject>> boxes = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    Messages(final StandInServer server) {
        server.register("querySellerMessageTwo", request -> {
            Accounts.Member member = server.accounts.member(request);
            if (member == null) {
                return Replies.tokenInvalid();
            }
            JsonObject reply = Replies.ok();
            JsonArray reports = new JsonArray();
            for (JsonObject message : box(member.memberNo)) {
                reports.add(message);
            }
            reply.add("messageReports", reports);
            return reply;
        });
    }

    private synchronized List<JsonObject> box(String memberNo) {
        return boxes.computeIfAbsent(memberNo, k -> new ArrayList<>());
    }

    /**
     * Puts a message in the member's box: its type ("feedbackReply", "YuYue", "YouHui",
     * "AppVersion"), title, text and link (an address, or a booking's id for "YuYue").
     */
    public void add(String memberNo, String type, String title, String text, String linkUrl) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(ids.incrementAndGet()));
        message.addProperty("messagetype", type);
        message.addProperty("title", title);
        message.addProperty("sellerMessage", text);
        message.addProperty("linkUrl", linkUrl);
        message.addProperty("addDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        List<JsonObject> box = box(memberNo);
        synchronized (this) {
            box.add(0, message);
        }
    }
}
