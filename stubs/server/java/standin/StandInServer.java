/*
 * Answers HTTP requests on the loopback address from state kept in memory, where the constructor
 * creates each domain class and each registers its handlers here before start begins serving. A
 * POST to /name goes to the Api registered under that name, with the body parsed as a JSON object
 * (an empty body gives an empty object), and the reply is JSON. A GET goes through the raw
 * handlers whose path prefix matches, and a null result gives 404. Any exception gives a fail
 * reply with code 50000 and HTTP status 200.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the operator's charging server, which cannot be had here: answers
 * POST /<interface name> with JSON computed from the request and the state it keeps in memory.
 * Run alone: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=standin.StandInServer -Dexec.args=8092
 */
public class StandInServer {

    /** One interface: the request's JSON in, the reply's JSON out. */
    public interface Api {
        JsonObject handle(JsonObject request) throws Exception;
    }

    private final HttpServer http;
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    /** Raw handlers for what is not JSON (files, pictures), by path. */
    private final Map<String, RawApi> raws = new ConcurrentHashMap<>();

    public final Accounts accounts;
    public final Messages messages;
    public final Settings settings;
    public final Invoices invoices;
    public final Sites sites;
    public final Piles piles;
    public final Cars cars;
    public final Feedbacks feedbacks;
    public final Charging charging;
    public final Home home;
    public final Bookings bookings;

    public interface RawApi {
        /** Returns the bytes to send for the path, or null for 404. */
        byte[] get(String path) throws Exception;
    }

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        messages = new Messages(this);
        settings = new Settings(this);
        invoices = new Invoices(this);
        sites = new Sites(this);
        piles = new Piles(this);
        cars = new Cars(this);
        feedbacks = new Feedbacks(this);
        charging = new Charging(this);
        home = new Home(this);
        bookings = new Bookings(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void register(String interfaceName, Api api) {
        apis.put(interfaceName, api);
    }

    /** Serves GET requests under the path prefix. */
    public void registerRaw(String pathPrefix, RawApi api) {
        raws.put(pathPrefix, api);
    }

    /** Serves the seed files under the path prefix (stubs/server/seed/standin/<prefix>...) by GET. */
    public void registerSeedFiles(String pathPrefix) {
        registerRaw(pathPrefix, path -> {
            try (InputStream in = StandInServer.class.getResourceAsStream("/standin" + path)) {
                return in == null ? null : read(in);
            }
        });
    }

    /** The address the app reaches this server at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                body = null;
                for (Map.Entry<String, RawApi> raw : raws.entrySet()) {
                    if (path.startsWith(raw.getKey())) {
                        body = raw.getValue().get(path);
                    }
                }
                type = "application/octet-stream";
                if (body == null) {
                    status = 404;
                    body = new byte[0];
                }
            } else {
                Api api = apis.get(path.substring(1));
                String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
                if (api == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    JsonObject request = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
                    body = api.handle(request).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = Replies.fail(50000, String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        StandInServer server = start(port);
        System.out.println("Stand-in server on " + server.baseUrl());
    }
}
