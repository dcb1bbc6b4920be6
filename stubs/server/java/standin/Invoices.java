package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the operator's invoicing: the members' charging bills (added when a charge stops),
 * their saved invoice titles and their electronic invoices. Titles are saved by the invoices asked
 * for; an invoice covers bills not invoiced before; reissuing returns the invoice (attribute 2)
 * and issues a new one (attribute 3), which cannot be reissued again.
 */
public class Invoices {

    static final int PAGE_SIZE = 10;
    /** Days after which an invoice can no longer be reissued. */
    static final long REISSUE_DAYS = 30;

    /** A charging bill; money in fen, power in kWh. */
    public static class Bill {
        public long billId;
        public String stationName;
        public String startTime;
        public String endTime;
        public double power;
        public int money;
        transient String memberNo;
        transient Invoice invoice;
    }

    /** A saved invoice title; invoiceRiseType "GeRen" (personal) or "QiYe" (company). */
    public static class Title {
        public int id;
        public String invoiceRise;
        public String email;
        public String dutyParagraph;
        public String invoiceRiseType;
        public boolean isDefault;
    }

    public static class Invoice {
        public int invoiceId;
        transient String memberNo;
        public String invoiceRiseTypeEnum;
        public String invoiceRise;
        public String dutyParagraph;
        public String email;
        public int actualBalance;
        public String invoiceItemEnum = "充电费";
        public String applicationTime;
        public String downTime;
        public int invoiceAttribute = 1;
        public List<String> billIds = new ArrayList<>();
        transient long time = System.currentTimeMillis();
    }

    private final StandInServer server;
    private final AtomicLong ids = new AtomicLong(1);
    private final Map<Long, Bill> bills = new ConcurrentHashMap<>();
    private final Map<String, List<Title>> titles = new ConcurrentHashMap<>();
    private final Map<String, Title> latest = new ConcurrentHashMap<>();
    /** All invoices, oldest first. */
    public final List<Invoice> invoices = new ArrayList<>();

    Invoices(StandInServer server) {
        this.server = server;
        server.register("queryInvoiceTitle", this::queryInvoiceTitle);
        server.register("modifyInvoiceTitle", this::modifyInvoiceTitle);
        server.register("orderInvoice", request -> order(request, null));
        server.register("reOrderInvoice", this::reOrderInvoice);
        server.register("queryInvoiceOrder", this::queryInvoiceOrder);
        server.register("queryBillDetailTwo", this::queryBillDetailTwo);
    }

    /** Adds the bill of a charge that stopped; the charging screens call this. */
    public synchronized Bill addBill(Accounts.Member member, String stationName, String startTime, String endTime,
                                     double power, int money) {
        Bill bill = new Bill();
        bill.billId = ids.getAndIncrement();
        bill.memberNo = member.memberNo;
        bill.stationName = stationName;
        bill.startTime = startTime;
        bill.endTime = endTime;
        bill.power = power;
        bill.money = money;
        bills.put(bill.billId, bill);
        return bill;
    }

    public List<Title> titles(Accounts.Member member) {
        return titles.computeIfAbsent(member.memberNo, k -> new ArrayList<>());
    }

    private JsonObject queryInvoiceTitle(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        if ("2".equals(Replies.text(request, "selectType"))) {
            Title title = latest.get(member.memberNo);
            if (title == null) {
                return Replies.fail(50000, "暂无发票抬头");
            }
            JsonObject reply = Replies.ok();
            reply.add("invoiceRecordDto", Replies.GSON.toJsonTree(title));
            return reply;
        }
        JsonObject reply = Replies.ok();
        reply.add("invoiceCnfList", Replies.GSON.toJsonTree(titles(member)));
        return reply;
    }

    /** The edit screen sends invoiceRiseTypeEnum 2 for a personal title, 1 for a company. */
    private synchronized JsonObject modifyInvoiceTitle(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        String id = Replies.text(request, "id");
        for (Title title : titles(member)) {
            if (String.valueOf(title.id).equals(id)) {
                title.invoiceRiseType = "2".equals(Replies.text(request, "invoiceRiseTypeEnum")) ? "GeRen" : "QiYe";
                title.invoiceRise = Replies.text(request, "invoiceRise");
                title.dutyParagraph = Replies.text(request, "dutyParagraph");
                title.email = Replies.text(request, "email");
                title.isDefault = "1".equals(Replies.text(request, "isDefault"));
                if (title.isDefault) {
                    for (Title other : titles(member)) {
                        other.isDefault = other == title;
                    }
                }
                JsonObject reply = Replies.ok();
                reply.addProperty("message", "修改成功");
                return reply;
            }
        }
        return Replies.fail(50001, "发票抬头不存在");
    }

    /** The title of the request (invoiceRiseTypeEnum 1 personal, 2 company), saved as the latest. */
    private Title saveTitle(Accounts.Member member, JsonObject request) {
        String rise = Replies.text(request, "invoiceRise");
        Title title = null;
        for (Title saved : titles(member)) {
            if (saved.invoiceRise.equals(rise)) {
                title = saved;
            }
        }
        if (title == null) {
            title = new Title();
            title.id = (int) ids.getAndIncrement();
            title.invoiceRise = rise;
            titles(member).add(title);
        }
        title.invoiceRiseType = "2".equals(Replies.text(request, "invoiceRiseTypeEnum")) ? "QiYe" : "GeRen";
        title.dutyParagraph = title.invoiceRiseType.equals("QiYe") ? Replies.text(request, "dutyParagraph") : "";
        title.email = Replies.text(request, "email");
        latest.put(member.memberNo, title);
        return title;
    }

    /** A new invoice on the request's bills, or (replacing given) on the bills of the invoice it replaces. */
    private synchronized JsonObject order(JsonObject request, Invoice replacing) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        List<Bill> covered = new ArrayList<>();
        if (replacing == null) {
            JsonArray ids = request.has("billIds") ? request.getAsJsonArray("billIds") : new JsonArray();
            for (JsonElement id : ids) {
                Bill bill = bills.get(id.getAsLong());
                if (bill == null || !bill.memberNo.equals(member.memberNo)) {
                    return Replies.fail(50001, "账单不存在");
                }
                if (bill.invoice != null) {
                    return Replies.fail(50002, "该账单已开具发票");
                }
                covered.add(bill);
            }
            if (covered.isEmpty()) {
                return Replies.fail(50001, "请选择开票账单");
            }
        } else {
            for (String id : replacing.billIds) {
                covered.add(bills.get(Long.valueOf(id)));
            }
        }
        Invoice invoice = new Invoice();
        invoice.invoiceId = (int) ids.getAndIncrement();
        invoice.memberNo = member.memberNo;
        if (replacing == null || request.has("invoiceRise")) {
            Title title = saveTitle(member, request);
            invoice.invoiceRiseTypeEnum = title.invoiceRiseType;
            invoice.invoiceRise = title.invoiceRise;
            invoice.dutyParagraph = title.dutyParagraph;
            invoice.email = title.email;
        } else {
            invoice.invoiceRiseTypeEnum = replacing.invoiceRiseTypeEnum;
            invoice.invoiceRise = replacing.invoiceRise;
            invoice.dutyParagraph = replacing.dutyParagraph;
            invoice.email = replacing.email;
        }
        for (Bill bill : covered) {
            bill.invoice = invoice;
            invoice.billIds.add(String.valueOf(bill.billId));
            invoice.actualBalance += bill.money;
        }
        invoice.applicationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(invoice.time));
        invoice.downTime = invoice.applicationTime;
        if (replacing != null) {
            replacing.invoiceAttribute = 2;
            invoice.invoiceAttribute = 3;
        }
        invoices.add(invoice);
        return Replies.ok();
    }

    private JsonObject reOrderInvoice(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Invoice invoice = find(member, Replies.text(request, "invoiceId"));
        if (invoice == null) {
            return Replies.fail(50001, "发票不存在");
        }
        if (invoice.invoiceAttribute != 1 || overtime(invoice)) {
            return Replies.fail(50003, "该发票不能重开");
        }
        return order(request, invoice);
    }

    private synchronized Invoice find(Accounts.Member member, String invoiceId) {
        for (Invoice invoice : invoices) {
            if (invoice.memberNo.equals(member.memberNo) && String.valueOf(invoice.invoiceId).equals(invoiceId)) {
                return invoice;
            }
        }
        return null;
    }

    private static boolean overtime(Invoice invoice) {
        return System.currentTimeMillis() - invoice.time > REISSUE_DAYS * 24 * 3600 * 1000;
    }

    private synchronized JsonObject queryInvoiceOrder(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        if ("2".equals(Replies.text(request, "selectType"))) {
            Invoice invoice = find(member, Replies.text(request, "invoiceId"));
            if (invoice == null) {
                return Replies.fail(50001, "发票不存在");
            }
            JsonObject dto = Replies.GSON.toJsonTree(invoice).getAsJsonObject();
            dto.addProperty("chargingNum", invoice.billIds.size());
            dto.addProperty("isOvertime", overtime(invoice));
            JsonObject reply = Replies.ok();
            reply.add("invoiceRecordDto", dto);
            return reply;
        }
        List<Invoice> mine = new ArrayList<>();
        for (int i = invoices.size() - 1; i >= 0; i--) {
            if (invoices.get(i).memberNo.equals(member.memberNo)) {
                mine.add(invoices.get(i));
            }
        }
        int page = request.has("page") ? request.get("page").getAsInt() : 1;
        int from = (page - 1) * PAGE_SIZE;
        if (from < 0 || from >= mine.size()) {
            return Replies.fail(50000, "暂无发票记录");
        }
        JsonArray rows = new JsonArray();
        for (Invoice invoice : mine.subList(from, Math.min(from + PAGE_SIZE, mine.size()))) {
            JsonObject row = Replies.GSON.toJsonTree(invoice).getAsJsonObject();
            row.remove("billIds");
            row.addProperty("chargingNum", invoice.billIds.size());
            row.addProperty("isOvertime", overtime(invoice));
            rows.add(row);
        }
        JsonObject lists = new JsonObject();
        lists.addProperty("invoiceRecordSum", mine.size());
        lists.add("InvoiceRecordList", rows);
        lists.addProperty("totalSize", (mine.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject reply = Replies.ok();
        reply.add("invoiceLists", lists);
        return reply;
    }

    private JsonObject queryBillDetailTwo(JsonObject request) {
        Accounts.Member member = server.accounts.member(request);
        if (member == null) {
            return Replies.tokenInvalid();
        }
        Bill bill = request.has("billId") ? bills.get(request.get("billId").getAsLong()) : null;
        if (bill == null || !bill.memberNo.equals(member.memberNo)) {
            return Replies.fail(50001, "账单不存在");
        }
        JsonObject reply = Replies.ok();
        reply.add("billDetail", Replies.GSON.toJsonTree(bill));
        return reply;
    }
}
