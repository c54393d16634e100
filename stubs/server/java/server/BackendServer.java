// Stand-in for the app's backend server "mine-craft-sv" (not reachable here): a plain JDK HTTPS
// server on 127.0.0.1:443 that answers /mine-craft-sv/index.php/<controller>/<action> with the JSON
// arrays the app parses, keeps its state in memory (seeded from stubs/server/data.json), and serves
// the item files and images the data links to, generated at request time.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class BackendServer {
    /** Shared by every class loader of the JVM (tests run in several Robolectric sandboxes). */
    private static final String STARTED = "backend.started";
    private static final String API = "/mine-craft-sv/index.php/";
    private static final String FILES = "/mine-craft-sv/files/";

    private final JsonObject data;
    private final Random random = new Random();

    BackendServer(JsonObject data) {
        this.data = data;
    }

    /**
     * Starts the server once per JVM: HTTPS on 443 and, for the plain http image links of the
     * banner config, HTTP on 80. A port held by an instance already running counts as started.
     */
    public static synchronized void ensureStarted() {
        if (System.getProperty(STARTED) != null) return;
        try {
            JsonObject data;
            try (InputStream in = new FileInputStream(System.getProperty("backend.data", "stubs/server/data.json"))) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            BackendServer backend = new BackendServer(data);
            List<HttpServer> servers = new ArrayList<>();
            try {
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                servers.add(https);
            } catch (BindException e) {
                System.out.println("backend: port 443 already in use, taking it as the running backend");
            }
            try {
                servers.add(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50));
            } catch (BindException e) {
                System.out.println("backend: port 80 already in use");
            }
            for (HttpServer s : servers) {
                s.createContext("/", backend::handle);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-worker");
                    t.setDaemon(true);
                    return t;
                }));
            }
            // The dispatcher thread takes the daemon flag of the thread that starts it, so the
            // server never keeps a test JVM alive.
            Thread starter = new Thread(() -> servers.forEach(HttpServer::start));
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(STARTED, "true");
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("backend stand-in listening on https://127.0.0.1:443" + API);
        new CountDownLatch(1).await();
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/backend.jks"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---- HTTP ----

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            String type;
            if (path.matches(".*\\.(png|jpg|jpeg)$") && !path.startsWith(FILES)) {
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
                body = image(path, path.contains("banner") ? 640 : 320, path.contains("banner") ? 160 : 180);
            } else if (path.startsWith(FILES)) {
                JsonObject item = find("items", "item_id", path.substring(FILES.length()).split("/")[0]);
                if (item == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                type = str(item, "type_id").equals("4") ? "image/png" : "application/zip";
                body = itemFile(item);
            } else if (path.startsWith(API)) {
                String query = exchange.getRequestURI().getRawQuery();
                Map<String, String> params = form(query == null ? "" : query);
                params.putAll(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                JsonArray answer;
                synchronized (this) {
                    answer = api(path.substring(API.length()), params);
                }
                if (answer == null) {
                    send(exchange, 404, "text/plain", "unknown endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                type = "application/json; charset=utf-8";
                body = new GsonBuilder().disableHtmlEscaping().create().toJson(answer).getBytes(StandardCharsets.UTF_8);
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, type, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    // ---- API ----

    /** Answers one controller/action, or null for an unknown one. */
    JsonArray api(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "MainHome/get_hot_item_by_category":
                return items(i -> str(i, "type_id").equals(p.get("item_type")) && str(i, "category_id").equals(p.get("category_id")),
                        byDownloads(), limit(p));
            case "general/get_item_by_type":
                return items(i -> str(i, "type_id").equals(p.get("type_id")), newest("create_time"), limit(p));
            case "MainHome/search_items_by_type": {
                String keyword = p.getOrDefault("search_keyword", "").trim().toLowerCase();
                return items(i -> str(i, "type_id").equals(p.get("type_id"))
                                && (str(i, "item_name") + " " + str(i, "author_name")).toLowerCase().contains(keyword),
                        byDownloads(), limit(p));
            }
            case "MainHome/get_html_content": {
                JsonObject news = find("news", "news_content_id", p.get("html_content_id"));
                JsonArray answer = new JsonArray();
                if (news != null) {
                    // Sent HTML-escaped: NewsDetailFragment unescapes it with Html.fromHtml and
                    // loads the result into its WebView.
                    JsonObject row = new JsonObject();
                    row.addProperty("html_content", escapeHtml(str(news, "html_content")));
                    answer.add(row);
                }
                return answer;
            }
            case "general/get_all_newest_news":
                return select(rows("news"), n -> true, newest("news_create_at"), limit(p),
                        "news_id", "news_title", "news_thumb_url", "news_content_id", "news_create_at");
            case "news/get_news_comment": // newest first; NewsCommentFragment reverses them
                return withUser(select(rows("news_comments"), c -> str(c, "news_id").equals(p.get("news_id")),
                        newest("duration"), limit(p), "user_id", "comment_message", "duration"));
            case "news/create_news_comment": {
                JsonObject comment = new JsonObject();
                comment.addProperty("news_id", p.get("news_id"));
                comment.addProperty("user_id", p.get("user_id"));
                comment.addProperty("comment_message", p.get("comment_message"));
                comment.addProperty("duration", now());
                append("news_comments", comment);
                return response(200, "Comment success", null, null);
            }
            case "item/get_item_comment": // oldest first; TabCommentFragment scrolls to the last
                return select(rows("item_comments"), c -> str(c, "item_id").equals(p.get("item_id")),
                        newest("duration").reversed(), 0, "user_name", "user_avatar", "comment_message", "duration");
            case "item/create_item_comment": {
                JsonObject user = find("users", "user_name", p.get("user_name"));
                JsonObject comment = new JsonObject();
                comment.addProperty("item_id", p.get("item_id"));
                comment.addProperty("user_name", p.get("user_name"));
                comment.addProperty("user_avatar", user == null ? "" : str(user, "user_avatar"));
                comment.addProperty("comment_message", p.get("comment_message"));
                comment.addProperty("duration", now());
                append("item_comments", comment);
                return response(200, "Comment success", null, null);
            }
            case "item/set_download_count": {
                JsonObject item = find("items", "item_id", p.get("item_id"));
                if (item == null) return response(404, "Item not found", null, null);
                int count = item.get("download_count").getAsInt() + 1;
                item.addProperty("download_count", count);
                return response(200, "Download counted", String.valueOf(count), null);
            }
            case "item/buy_item":
                return buyItem(p.get("user_id"), p.get("item_id"));
            case "item/get_item_unlocked":
                return select(rows("unlocks"), u -> str(u, "user_id").equals(p.get("user_id")), newest("bought_datetime"), 0,
                        "sm_id", "item_id", "user_id", "bought_datetime");
            case "login/do_login":
                return login(p);
            case "login/get_premium_status": {
                JsonObject user = find("users", "user_id", p.get("user_id"));
                JsonObject row = new JsonObject();
                row.addProperty("premium", user != null && !str(user, "premium_order").isEmpty() ? 1 : 0);
                JsonArray answer = new JsonArray();
                answer.add(row);
                return answer;
            }
            case "login/get_user_info":
                return select(rows("users"), u -> str(u, "user_id").equals(p.get("user_id")), null, 1,
                        "user_id", "user_name", "user_avatar", "nation_name", "user_coin");
            case "general/buy_coin_package":
                return buyCoinPackage(p.get("user_id"), p.get("order_id"), p.get("product_id"));
            case "rotate/get_winners":
                return select(rows("winners"), w -> true, newest("won_at"), limit(p), "user_name", "resource_meaning", "nation_name");
            case "rotate/do_rotate":
                return rotate(p.get("user_id"));
            default:
                return null;
        }
    }

    /** Adds a user record on first sign-in; an order id sent along records a premium purchase. */
    private JsonArray login(Map<String, String> p) {
        JsonObject user = find("users", "user_id", p.get("user_id"));
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", p.get("user_id"));
            user.addProperty("nation_name", "");
            user.addProperty("user_coin", 0);
            append("users", user);
        }
        user.addProperty("user_name", p.getOrDefault("user_name", ""));
        user.addProperty("user_avatar", p.getOrDefault("user_avatar", ""));
        String order = p.getOrDefault("order_id", "");
        if (order != null && !order.isEmpty()) user.addProperty("premium_order", order);
        return response(204, "Login success", null, null);
    }

    /** 200 when the coins cover the price (coins taken, unlock recorded), 216 when they don't. */
    private JsonArray buyItem(String userId, String itemId) {
        JsonObject item = find("items", "item_id", itemId);
        if (item == null) return response(404, "Item not found", null, null);
        JsonObject user = find("users", "user_id", userId);
        int coins = user == null ? 0 : user.get("user_coin").getAsInt();
        int price = item.get("price").getAsInt();
        if (user == null || coins < price) return response(216, "Not enough coins", String.valueOf(coins), null);
        user.addProperty("user_coin", coins - price);
        JsonObject unlock = new JsonObject();
        unlock.addProperty("sm_id", String.valueOf(rows("unlocks").size() + 1));
        unlock.addProperty("item_id", itemId);
        unlock.addProperty("user_id", userId);
        unlock.addProperty("bought_datetime", now());
        append("unlocks", unlock);
        return response(200, "Unlock item successfully", String.valueOf(coins - price), null);
    }

    /** 303 and the pack's coins credited, once per order id. */
    private JsonArray buyCoinPackage(String userId, String orderId, String productId) {
        JsonObject user = find("users", "user_id", userId);
        JsonElement pack = productId == null ? null : data.getAsJsonObject("coin_packs").get(productId);
        if (user == null || pack == null || orderId == null || orderId.isEmpty())
            return response(404, "Unknown user or coin package", null, null);
        if (find("orders", "order_id", orderId) != null)
            return response(303, "Order already credited", str(user, "user_coin"), null);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("user_id", userId);
        order.addProperty("product_id", productId);
        append("orders", order);
        int coins = user.get("user_coin").getAsInt() + pack.getAsInt();
        user.addProperty("user_coin", coins);
        return response(303, "Buy coin package successfully", String.valueOf(coins), null);
    }

    /** A random wheel reward, credited to the user and added to the winners. */
    private JsonArray rotate(String userId) {
        JsonObject user = find("users", "user_id", userId);
        if (user == null) return response(404, "User not found", null, null);
        JsonArray rewards = data.getAsJsonArray("wheel_rewards");
        int won = rewards.get(random.nextInt(rewards.size())).getAsInt();
        user.addProperty("user_coin", user.get("user_coin").getAsInt() + won);
        JsonObject winner = new JsonObject();
        winner.addProperty("user_name", str(user, "user_name"));
        winner.addProperty("resource_meaning", won + " Coins");
        winner.addProperty("nation_name", str(user, "nation_name"));
        winner.addProperty("won_at", now());
        append("winners", winner);
        return response(200, "You won " + won + " coins", String.valueOf(won), won + " Coins");
    }

    private JsonArray items(Predicate<JsonObject> filter, Comparator<JsonObject> order, int limit) {
        return select(rows("items"), filter, order, limit, "item_id", "item_name", "type_id", "category_id",
                "author_name", "version", "price", "download_count", "thumb_url", "image_url", "video_code",
                "create_time", "description", "whats_new", "file_url");
    }

    /** Filters, sorts and cuts (limit 0 = all) a table, copying the named fields as text. */
    private static JsonArray select(List<JsonObject> table, Predicate<JsonObject> filter, Comparator<JsonObject> order,
                                    int limit, String... fields) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table) if (filter.test(row)) rows.add(row);
        if (order != null) rows.sort(order);
        JsonArray answer = new JsonArray();
        for (JsonObject row : rows) {
            if (limit > 0 && answer.size() == limit) break;
            JsonObject out = new JsonObject();
            for (String field : fields) out.addProperty(field, str(row, field));
            answer.add(out);
        }
        return answer;
    }

    /** Joins each comment's user_id to that user's name and avatar. */
    private JsonArray withUser(JsonArray comments) {
        for (JsonElement element : comments) {
            JsonObject comment = element.getAsJsonObject();
            JsonObject user = find("users", "user_id", str(comment, "user_id"));
            comment.addProperty("user_name", user == null ? "" : str(user, "user_name"));
            comment.addProperty("user_avatar", user == null ? "" : str(user, "user_avatar"));
        }
        return comments;
    }

    private static JsonArray response(int code, String meaning, String result, String resourceMeaning) {
        JsonObject row = new JsonObject();
        row.addProperty("response_code", String.valueOf(code));
        row.addProperty("meaning", meaning);
        if (result != null) row.addProperty("result", result);
        if (resourceMeaning != null) row.addProperty("resource_meaning", resourceMeaning);
        JsonArray answer = new JsonArray();
        answer.add(row);
        return answer;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        if (data.has(table)) for (JsonElement e : data.getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private void append(String table, JsonObject row) {
        if (!data.has(table)) data.add(table, new JsonArray());
        data.getAsJsonArray(table).add(row);
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) if (str(row, field).equals(value)) return row;
        return null;
    }

    private static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int limit(Map<String, String> p) {
        String limit = p.containsKey("limit_count") ? p.get("limit_count") : p.get("limit_amount");
        try {
            return limit == null ? 0 : Integer.parseInt(limit.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Comparator<JsonObject> byDownloads() {
        return Comparator.comparingInt((JsonObject i) -> i.get("download_count").getAsInt()).reversed();
    }

    /** Latest first; the "yyyy-MM-dd HH:mm:ss" texts sort as times. */
    private static Comparator<JsonObject> newest(String field) {
        return Comparator.comparing((JsonObject row) -> str(row, field)).reversed();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String escapeHtml(String html) {
        return html.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- files ----

    /** The item's download, made from its type: world zip, skin png, pack archive. */
    private byte[] itemFile(JsonObject item) throws IOException {
        String name = str(item, "item_name");
        String folder = name.replaceAll("[^A-Za-z0-9]+", "_");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        switch (str(item, "type_id")) {
            case "4": // skin
                return image(folder + ".png", 64, 32);
            case "5": // texture: a .mcpack holding one resource pack
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    pack(zip, folder, name, "resources");
                }
                return bytes.toByteArray();
            case "1": // add-on: a .mcaddon holding a behaviour pack and a resource pack
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    pack(zip, folder + "_BP", name + " Behavior", "data");
                    pack(zip, folder + "_RP", name + " Resources", "resources");
                }
                return bytes.toByteArray();
            default: // seed or map: one world folder
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    entry(zip, folder + "/levelname.txt", name.getBytes(StandardCharsets.UTF_8));
                }
                return bytes.toByteArray();
        }
    }

    /** One pack folder with a pack_manifest.json (the game's older format). */
    private void pack(ZipOutputStream zip, String folder, String name, String type) throws IOException {
        JsonObject module = new JsonObject();
        module.addProperty("version", "1.0.0");
        module.addProperty("uuid", uuid(folder + "/module"));
        module.addProperty("type", type);
        JsonArray modules = new JsonArray();
        modules.add(module);
        JsonObject header = new JsonObject();
        header.addProperty("pack_id", uuid(folder + "/header"));
        header.addProperty("name", name);
        header.addProperty("packs_version", "1.0.0");
        header.add("modules", modules);
        JsonObject manifest = new JsonObject();
        manifest.add("header", header);
        entry(zip, folder + "/pack_manifest.json", new Gson().toJson(manifest).getBytes(StandardCharsets.UTF_8));
    }

    private static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static void entry(ZipOutputStream zip, String name, byte[] content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content);
        zip.closeEntry();
    }

    /** A solid placeholder image whose colour follows its name; png, or jpeg for .jpg names. */
    private static byte[] image(String name, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, name.matches(".*\\.jpe?g$") ? "jpg" : "png", out);
        return out.toByteArray();
    }
}
