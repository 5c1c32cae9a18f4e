// Stand-in for the app's backend (www.app-host.example), which can't be had: a small HTTP server
// on localhost that serves the ad flags, each user's points by device uuid, and feedback, keeping
// its data in a JSON file.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class BackendStandIn {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public final HttpServer server;
    public final File dataFile;
    public final JsonObject data;

    private BackendStandIn(HttpServer server, File dataFile) throws IOException {
        this.server = server;
        this.dataFile = dataFile;
        this.data = GSON.fromJson(Files.readString(dataFile.toPath()), JsonObject.class);
        server.createContext("/tarot-api/adv/flag", exchange -> reply(exchange, 200, data.get("flags"), "ok"));
        server.createContext("/tarot-api/tarot/user/info", this::userInfo);
        server.createContext("/tarot-api/feedback/add", this::addFeedback);
    }

    /** Starts on the loopback address; port 0 takes a free port. */
    public static BackendStandIn start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendStandIn backend = new BackendStandIn(server, dataFile);
        server.start();
        return backend;
    }

    /** The address the app's "app.api.host" setting takes. */
    public String host() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void userInfo(HttpExchange exchange) throws IOException {
        String userId = query(exchange).get("userId");
        if (userId == null || userId.isEmpty()) {
            reply(exchange, 400, null, "userId不能为空");
            return;
        }
        JsonObject users = data.getAsJsonObject("users");
        if (!users.has(userId)) {
            JsonObject user = new JsonObject();
            user.addProperty("id", users.size() + 1);
            user.addProperty("uuid", userId);
            user.addProperty("point", data.get("newUserPoint").getAsInt());
            users.add(userId, user);
            save();
        }
        reply(exchange, 200, users.get(userId), "ok");
    }

    private synchronized void addFeedback(HttpExchange exchange) throws IOException {
        JsonObject feedback = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        if (feedback == null || !feedback.has("content") || feedback.get("content").getAsString().trim().isEmpty()) {
            reply(exchange, 400, null, "反馈内容不能为空");
            return;
        }
        JsonArray list = data.getAsJsonArray("feedback");
        list.add(feedback);
        save();
        reply(exchange, 200, GSON.toJsonTree("ok"), "提交成功");
    }

    private void save() throws IOException {
        Files.writeString(dataFile.toPath(), GSON.toJson(data));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    /** Answers in the app's envelope: {"code": ..., "data": ..., "msg": ...}. */
    private static void reply(HttpExchange exchange, int code, Object payload, String msg) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", payload == null ? null : GSON.toJsonTree(payload));
        body.addProperty("msg", msg);
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStandIn backend = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("backend stand-in at " + backend.host());
    }
}
