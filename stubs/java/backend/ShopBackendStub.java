// Stand-in for the shop's backend, which cannot be had: a small HTTP server (JDK com.sun.net.httpserver,
// on 127.0.0.1 at a free port) that answers each endpoint of ApiService by filtering, sorting and paging
// a catalogue file (stubs/resources/catalogue.json unless the system property shoppingguide.catalogue
// names another). Point the app at it with the system property shoppingguide.api = baseUrl().
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The backend stand-in. Catalogue (JSON object): {@code categories} [{cid, name, image}],
 * {@code rounds} [{name "HH:mm", title}], {@code goods} [{id, title, image, price, coupon_value,
 * sell_num, is_tmall, cid, tag, round, day, every_type, start_offset_minutes, link}],
 * {@code banners} [{image, url}], {@code navigation} [{name, image, url}],
 * {@code version} {version_name, version_code, url}, {@code links} {name: url},
 * {@code pages} {path: HTML} (the pages served as they are, e.g. "editor", "search"); goods/ID is a
 * small page of that goods. Texts may hold {@code {base}}, answered as baseUrl().
 */
public class ShopBackendStub {

    /** System property naming a catalogue file to use instead of the default one. */
    private static final String CATALOGUE_PROPERTY = "shoppingguide.catalogue";
    /** Goods per page of the paged lists. */
    private static final int PAGE_SIZE = 20;

    private static final DateTimeFormatter START_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject catalogue;
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean failing;

    private ShopBackendStub(JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts with the catalogue named by {@code shoppingguide.catalogue}, else the default one. */
    public static ShopBackendStub start() throws IOException {
        String path = System.getProperty(CATALOGUE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return start(Paths.get(path));
        }
        InputStream in = ShopBackendStub.class.getResourceAsStream("/catalogue.json");
        if (in == null) {
            throw new IOException("catalogue.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new ShopBackendStub(GSON.fromJson(reader, JsonObject.class));
        }
    }

    /** Starts with the catalogue file at the given path. */
    public static ShopBackendStub start(Path catalogue) throws IOException {
        try (Reader reader = Files.newBufferedReader(catalogue, StandardCharsets.UTF_8)) {
            return new ShopBackendStub(GSON.fromJson(reader, JsonObject.class));
        }
    }

    /** The address the stand-in answers at: "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** While set, every request is answered with HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Stops the server. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (failing) {
                send(exchange, 500, "text/plain", "backend failing");
                return;
            }
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String html = page(path);
            if (html != null) {
                send(exchange, 200, "text/html; charset=utf-8", html);
                return;
            }
            Object data = answer(path, query);
            if (data == null) {
                send(exchange, 404, "application/json; charset=utf-8", envelope(1, "not found", null));
            } else if (data instanceof String) {
                send(exchange, 200, "application/json; charset=utf-8", envelope(1, (String) data, null));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", envelope(0, "ok", (JsonElement) data));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    /** The HTML pages (the catalogue's pages, goods/ID), or null for other paths. */
    private String page(String path) {
        JsonObject pages = catalogue.has("pages") ? catalogue.getAsJsonObject("pages") : new JsonObject();
        if (pages.has(path)) {
            return pages.get(path).getAsString();
        }
        if (path.startsWith("goods/")) {
            JsonObject goods = findGoods(path.substring("goods/".length()));
            if (goods != null) {
                return "<html><body><h1>" + str(goods, "title") + "</h1><p>Price: "
                        + str(goods, "price") + "</p></body></html>";
            }
        }
        return null;
    }

    /** The data of an endpoint: a JSON element, a String (status 1 with that message) or null (unknown). */
    private Object answer(String path, Map<String, String> query) {
        switch (path) {
            case "every/list":
                return everyList(query.getOrDefault("", ""));
            case "every/link": {
                JsonObject goods = findGoods(query.getOrDefault("", ""));
                if (goods == null) {
                    return "no such goods";
                }
                JsonObject data = new JsonObject();
                data.addProperty("url", str(goods, "link"));
                return data;
            }
            case "today/classify":
                return array("categories");
            case "today/banner":
                return array("banners");
            case "today/navigation":
                return array("navigation");
            case "today/arrivals": {
                String day = query.getOrDefault("day", "today");
                return goodsList(goods -> day.equals(str(goods, "day")), "default", query);
            }
            case "category/goods": {
                String cid = query.getOrDefault("cid", "");
                return goodsList(goods -> cid.equals(str(goods, "cid")), query.get("sort"), query);
            }
            case "ddq/rounds":
                return rounds();
            case "ddq/goods": {
                String round = query.getOrDefault("round", "");
                return goodsList(goods -> round.equals(str(goods, "round")), "default", query);
            }
            case "nine/goods": {
                String tag = query.getOrDefault("tag", "");
                return goodsList(goods -> tag.equals(str(goods, "tag")), query.get("sort"), query);
            }
            case "app/version":
                return catalogue.get("version");
            case "app/links":
                return catalogue.get("links");
            default:
                return null;
        }
    }

    /** Goods of an every-rush type, earliest start first; start_time from start_offset_minutes. */
    private JsonArray everyList(String type) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime minute = now.truncatedTo(ChronoUnit.MINUTES);
        long serverTime = now.atZone(ZoneId.systemDefault()).toEpochSecond();
        List<JsonObject> goodsOfType = new ArrayList<>();
        for (JsonObject goods : allGoods()) {
            if (!type.isEmpty() && type.equals(str(goods, "every_type"))) {
                goodsOfType.add(goods);
            }
        }
        goodsOfType.sort(Comparator.comparingDouble(goods -> num(goods, "start_offset_minutes")));
        JsonArray list = new JsonArray();
        for (JsonObject goods : goodsOfType) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(goods, "id"));
            item.addProperty("title", str(goods, "title"));
            item.addProperty("image", str(goods, "image"));
            item.add("price", goods.get("price"));
            item.addProperty("start_time",
                    minute.plusMinutes((long) num(goods, "start_offset_minutes")).format(START_FORMAT));
            item.addProperty("server_time", serverTime);
            item.addProperty("link", str(goods, "link"));
            list.add(item);
        }
        return list;
    }

    /** The rounds with their status: 1 for the latest round started by now, 0 before it, 2 after it. */
    private JsonArray rounds() {
        LocalTime now = LocalTime.now();
        JsonArray rounds = array("rounds");
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            if (!LocalTime.parse(str(rounds.get(i).getAsJsonObject(), "name")).isAfter(now)) {
                current = i;
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject round = rounds.get(i).getAsJsonObject().deepCopy();
            round.addProperty("status", i == current ? 1 : i < current ? 0 : 2);
            list.add(round);
        }
        return list;
    }

    /** One page of the goods that pass the filter, in the given order. */
    private JsonArray goodsList(Predicate<JsonObject> filter, String sort, Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject goods : allGoods()) {
            if (filter.test(goods)) {
                found.add(goods);
            }
        }
        if ("sales".equals(sort)) {
            found.sort(Comparator.comparingDouble((JsonObject goods) -> num(goods, "sell_num")).reversed());
        } else if ("price_asc".equals(sort)) {
            found.sort(Comparator.comparingDouble(goods -> num(goods, "price")));
        } else if ("price_desc".equals(sort)) {
            found.sort(Comparator.comparingDouble((JsonObject goods) -> num(goods, "price")).reversed());
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException ignored) {
            // not a number: the first page
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JsonObject goods = found.get(i);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "title", "image", "price", "coupon_value", "sell_num",
                    "is_tmall", "cid", "tag", "link"}) {
                if (goods.has(key)) {
                    item.add(key, goods.get(key));
                }
            }
            list.add(item);
        }
        return list;
    }

    private List<JsonObject> allGoods() {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement element : array("goods")) {
            goods.add(element.getAsJsonObject());
        }
        return goods;
    }

    private JsonObject findGoods(String id) {
        for (JsonObject goods : allGoods()) {
            if (id.equals(str(goods, "id"))) {
                return goods;
            }
        }
        return null;
    }

    private JsonArray array(String key) {
        return catalogue.has(key) ? catalogue.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double num(JsonObject object, String key) {
        try {
            return Double.parseDouble(str(object, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private String envelope(int status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return GSON.toJson(answer);
    }

    private void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        byte[] bytes = body.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
