package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the operator's feedback service: the members' feedback threads (addFeedback), a
 * member's list of them page by page (getHistoryInformationFeedback), one thread's messages
 * (getInformationFeedback), the member's replies with text or a Base64 picture (feedbackReply),
 * deleting (deleteFeedback), and the operator's replies (operatorReply, as its back office would).
 * Pictures are stored and served back by GET at feedback/pictures/N.jpg.
 */
public class Feedbacks {

    static final int PAGE_SIZE = 10;
    private static final String PICTURES = "/feedback/pictures/";

    /** One message of a thread, the member's or the operator's. */
    public static class Message {
        public long addTime;
        public boolean isMember;
        /** 1 text, 2 picture. */
        public int messageType;
        public String content;
        public String imgUrl;
    }

    /** A feedback thread of a member, about a station (currencyId) or the platform. */
    public static class Thread {
        public int id;
        public Accounts.Member member;
        public String collectTypeEnum;
        public String generalName;
        public String currencyId;
        public final List<Message> messages = new CopyOnWriteArrayList<>();
        /** Whether the member has seen the operator's latest reply. */
        public boolean haveRead = true;
        /** Deleted by the member. */
        public boolean display;
    }

    private final StandInServer server;
    private final Map<Integer, Thread> threads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final AtomicInteger pictureIds = new AtomicInteger();
    private final AtomicLong clock = new AtomicLong();

    Feedbacks(StandInServer server) {
        this.server = server;
        server.register("addFeedback", this::addFeedback);
        server.register("getHistoryInformationFeedback", this::history);
        server.register("getInformationFeedback", this::information);
        server.register("feedbackReply", this::reply);
        server.register("deleteFeedback", this::delete);
        server.registerRaw(PICTURES, path -> pictures.get(path.substring(PICTURES.length())));
    }

    /** A new thread of the member, about the station currencyId (or the platform when null). */
    public Thread add(Accounts.Member member, String currencyId, String content) {
        Thread thread = new Thread();
        thread.id = ids.incrementAndGet();
        thread.member = member;
        thread.currencyId = currencyId;
        thread.collectTypeEnum = currencyId != null ? "Station" : "Platform";
        JsonObject station = currencyId != null ? server.sites.find(currencyId) : null;
        thread.generalName = station != null ? station.get("name").getAsString() : null;
        thread.messages.add(message(true, 1, content, null));
        threads.put(thread.id, thread);
        return thread;
    }

    /** The operator answers in the thread; the member has not seen it yet. */
    public void operatorReply(int feedbackId, String content) {
        Thread thread = threads.get(feedbackId);
        thread.messages.add(message(false, 1, content, null));
        thread.haveRead = false;
        server.messages.add(thread.member.memberNo, "feedbackReply", "反馈回复", content, null);
    }

    public Thread thread(int id) {
        return threads.get(id);
    }

    private Message message(boolean isMember, int type, String content, String imgUrl) {
        Message message = new Message();
        message.addTime = clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        message.isMember = isMember;
        message.messageType = type;
        message.content = content;
        message.imgUrl = imgUrl;
        return message;
    }

    private Thread find(JsonObject request) {
        String id = Replies.text(request, "feedbackId");
        try {
            return id == null ? null : threads.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject addFeedback(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Thread thread = add(member, Replies.text(request, "currencyId"), Replies.text(request, "content"));
        JsonObject reply = Replies.ok();
        reply.addProperty("feedbackId", thread.id);
        reply.addProperty("message", "反馈成功");
        return reply;
    }

    private static Message latest(Thread thread) {
        return thread.messages.get(thread.messages.size() - 1);
    }

    /** The member's threads, latest activity first, a page of PAGE_SIZE; deleted ones flagged display. */
    private JsonObject history(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        List<Thread> mine = new ArrayList<>();
        for (Thread thread : threads.values()) {
            if (thread.member == member) {
                mine.add(thread);
            }
        }
        mine.sort((a, b) -> Long.compare(latest(b).addTime, latest(a).addTime));
        int page = request.has("pageIndex") ? request.get("pageIndex").getAsInt() : 1;
        JsonArray list = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            Thread thread = mine.get(i);
            Message last = latest(thread);
            JsonObject item = new JsonObject();
            item.addProperty("id", thread.id);
            item.addProperty("collectTypeEnum", thread.collectTypeEnum);
            item.addProperty("generalName", thread.generalName);
            item.addProperty("addTimeS", format.format(new Date(last.addTime)));
            item.addProperty("content", last.content);
            item.addProperty("isMember", last.isMember);
            JsonObject memberDto = new JsonObject();
            memberDto.addProperty("name", member.name);
            item.add("memberDto", memberDto);
            item.addProperty("haveRead", thread.haveRead);
            item.addProperty("display", thread.display);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageCount", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        data.add("dataList", list);
        JsonObject reply = Replies.ok();
        reply.add("data", data);
        return reply;
    }

    /** One thread of the member's, oldest message first; the member has now seen it. */
    private JsonObject information(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Thread thread = find(request);
        if (thread == null || thread.member != member) {
            return Replies.fail(1, "反馈不存在");
        }
        thread.haveRead = true;
        JsonObject data = new JsonObject();
        data.add("dataList", Replies.GSON.toJsonTree(thread.messages));
        JsonObject reply = Replies.ok();
        reply.add("data", data);
        return reply;
    }

    /** The member's reply: text, or a picture sent as Base64 in imgUrl, stored and given an address. */
    private JsonObject reply(JsonObject request) {
        Thread thread = find(request);
        if (thread == null) {
            return Replies.fail(1, "反馈不存在");
        }
        String picture = Replies.text(request, "imgUrl");
        String content = Replies.text(request, "content");
        if (picture != null && !picture.isEmpty()) {
            String name = pictureIds.incrementAndGet() + ".jpg";
            pictures.put(name, Base64.getMimeDecoder().decode(picture));
            thread.messages.add(message(true, 2, content, server.baseUrl() + PICTURES.substring(1) + name));
        } else {
            thread.messages.add(message(true, 1, content, null));
        }
        JsonObject reply = Replies.ok();
        reply.addProperty("message", "回复成功");
        return reply;
    }

    private JsonObject delete(JsonObject request) {
        Thread thread = find(request);
        if (thread == null) {
            return Replies.fail(1, "反馈不存在");
        }
        thread.display = true;
        JsonObject reply = Replies.ok();
        reply.addProperty("message", "删除成功");
        return reply;
    }
}
