// Stand-in for the app's server: every /api/ call of ServiceApi and the screens, and the /pictures/ files, in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Backend {
    private static final List<String> NUMBERS = Arrays.asList("country_id", "category_id", "subcategory_id",
            "subsubcategory_id", "carkind_id", "shopcategory_id", "tlb", "shipping", "offer", "status", "bank_id",
            "address_id", "rate");
    private final HttpServer server;
    private JsonObject db;

    public Backend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + backend.port() + "/api/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Back to the state of data.json. */
    public synchronized void reset() throws IOException {
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** What is stored now, e.g. state().getAsJsonArray("orders"). */
    public synchronized JsonObject state() {
        return db;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int code = 200;
        byte[] body = null;
        try {
            if (path.startsWith("/pictures/")) {
                JsonElement picture = db.getAsJsonObject("pictures").get(path.substring("/pictures/".length()));
                if (picture != null) body = Base64.getDecoder().decode(picture.getAsString());
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (path.startsWith("/api/")) {
                String[] p = path.substring("/api/".length()).split("/");
                String route = exchange.getRequestMethod() + " " + (p.length > 1 ? String.join("/", Arrays.copyOf(p, p.length - 1)) + "/" : p[0]);
                String token = exchange.getRequestHeaders().getFirst("Authorization");
                JsonObject me = token == null ? null : first("users", u -> is(u, "api_token", token.replaceFirst("^Bearer ", "")));
                JsonElement answer = api(route, p[p.length - 1], form(exchange.getRequestBody()), me);
                if (answer != null) body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            code = e instanceof SecurityException ? 401 : 422;
            body = message(e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            code = 404;
            body = message("not found").toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? type : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer to one call; null for an unknown route or thing (404). */
    private JsonElement api(String route, String id, Map<String, String> f, JsonObject me) {
        switch (route) {
            case "GET countries": return object("countries", list("countries"));
            case "GET sliders": return list("sliders");
            case "GET banks": return list("banks");
            case "GET categories": return list("categories");
            case "GET subcategories": return list("subcategories");
            case "GET subsubcategories": return list("subsubcategories");
            case "GET carkinds": return list("carkinds");
            case "GET shopcategory": return list("shopcategories");
            case "POST sub": return where("subcategories", "category_id", f.get("id"));
            case "GET subsub/": return where("subsubcategories", "subcategory_id", id);
            case "POST kind": return where("carkinds", "subcategory_id", f.get("id"));
            case "GET shopcato": {
                JsonObject category = first("shopcategories", c -> is(c, "id", text(need(me), "shopcategory_id")));
                return category == null ? new JsonObject() : category;
            }
            case "POST login": {
                JsonObject user = first("users", u -> (is(u, "email", f.get("email")) || is(u, "phone", f.get("email")))
                        && is(u, "password", f.get("password")));
                JsonObject answer = message(user == null ? "These credentials do not match our records." : "successful");
                if (user != null) answer.add("data", profile(user, true));
                return answer;
            }
            case "POST register": {
                if (first("users", u -> is(u, "email", f.get("email"))) != null) throw new IllegalArgumentException("The email has already been taken.");
                JsonObject user = put(new JsonObject(), f, "avatars");
                user.addProperty("id", nextId("users"));
                user.addProperty("name", f.get("name_ar"));
                user.addProperty("image", "");
                user.addProperty("access", 0);
                user.addProperty("tlb", 0);
                user.addProperty("country_id", 0);
                user.addProperty("api_token", UUID.randomUUID().toString());
                user.remove("password_confirmation");
                list("users").add(user);
                return profile(user, true);
            }
            case "POST profile/": {
                put(need(me), f, "avatars");
                for (String key : new String[]{"name", "address"}) {
                    if (f.containsKey(key)) {
                        me.addProperty(key + "_ar", f.get(key));
                        me.addProperty(key + "_en", f.get(key));
                    }
                }
                return profile(me, true);
            }
            case "GET shops": return profiles(u -> is(u, "access", "1"));
            case "GET proshops": return profiles(u -> is(u, "access", "1") && where("products", "user_id", text(u, "id")).size() > 0);
            case "GET shops/": {
                JsonObject user = first("users", u -> is(u, "id", id));
                return user == null ? null : profile(user, false);
            }
            case "GET shopcategory/": {
                JsonArray shops = new JsonArray();
                for (JsonElement user : profiles(u -> is(u, "access", "1") && is(u, "shopcategory_id", id))) {
                    JsonObject shop = object("id", user.getAsJsonObject().get("id"));
                    shop.add("user", user);
                    shops.add(shop);
                }
                return shops;
            }
            case "GET shopproduct/":
            case "GET shopthings/": return where("products", "user_id", id);
            case "GET shopservice/": {
                JsonArray services = new JsonArray();
                for (JsonElement s : where("services", "user_id", id)) {
                    JsonObject service = s.getAsJsonObject().deepCopy();
                    service.add("subcategory", first("subcategories", c -> is(c, "id", text(service, "subcategory_id"))));
                    service.add("subsubcategory", first("subsubcategories", c -> is(c, "id", text(service, "subsubcategory_id"))));
                    service.add("carkind", first("carkinds", c -> is(c, "id", text(service, "carkind_id"))));
                    services.add(service);
                }
                return services;
            }
            case "GET shop/rate/": {
                JsonArray rates = new JsonArray();
                for (JsonElement c : where("comments", "shop_id", id)) rates.add(object("rating", c.getAsJsonObject().get("rate")));
                return rates;
            }
            case "GET showcomments/": {
                JsonArray comments = new JsonArray();
                for (JsonElement c : where("comments", "shop_id", id)) {
                    JsonObject comment = c.getAsJsonObject().deepCopy();
                    comment.add("commenter", profile(first("users", u -> is(u, "id", text(comment, "user_id"))), false));
                    comment.add("rate", object("rating", comment.get("rate")));
                    comments.add(comment);
                }
                return object("comments", comments);
            }
            case "POST shopcomment/": {
                JsonObject comment = put(new JsonObject(), f, null);
                comment.addProperty("id", nextId("comments"));
                comment.addProperty("shop_id", Integer.parseInt(id));
                comment.add("user_id", need(me).get("id"));
                list("comments").add(comment);
                return success();
            }
            case "GET address/": return object("addresses", where("addresses", "user_id", id));
            case "POST addressSave": {
                JsonObject address = put(new JsonObject(), f, null);
                address.addProperty("id", nextId("addresses"));
                address.add("user_id", need(me).get("id"));
                list("addresses").add(address);
                return success();
            }
            case "POST addressEditSave/": {
                JsonObject address = mine("addresses", id, me);
                if (address == null) return null;
                put(address, f, null);
                return success();
            }
            case "DELETE addressDelete/": return list("addresses").remove(mine("addresses", id, me)) ? success() : null;
            case "DELETE notificationDelete/": return list("notifications").remove(mine("notifications", id, me)) ? success() : null;
            case "GET notifications": return where("notifications", "user_id", text(need(me), "id"));
            case "GET likes": return where("likes", "user_id", text(need(me), "id"));
            case "POST newshop": {
                JsonObject request = put(new JsonObject(), f, "avatars");
                request.addProperty("id", nextId("requests"));
                request.add("user_id", need(me).get("id"));
                list("requests").add(request);
                me.add("tlb", request.get("tlb"));
                return success();
            }
            case "POST newproduct": {
                JsonObject product = put(new JsonObject(), f, "products");
                product.addProperty("id", nextId("products", "services"));
                product.add("user_id", need(me).get("id"));
                product.add("phone", me.has("shop_phone") ? me.get("shop_phone") : me.get("phone"));
                product.add("shipping", me.get("shipping"));
                list("products").add(product);
                return success();
            }
            case "POST pays": {
                JsonObject order = put(new JsonObject(), f, "pays");
                int orderId = nextId("orders");
                order.addProperty("id", orderId);
                order.add("customer_id", need(me).get("id"));
                order.addProperty("shipping", "0");
                order.remove("products");
                JsonArray pays = new JsonArray();
                for (JsonElement product : new JsonParser().parse(f.get("products")).getAsJsonArray()) {
                    pays.add(object("product", product));
                    String productId = text(product.getAsJsonObject(), "id");
                    JsonObject item = first("products", p -> is(p, "id", productId));
                    if (item == null) item = first("services", s -> is(s, "id", productId));
                    if (item != null) order.add("shop_id", item.get("user_id"));
                }
                order.add("pays", pays);
                list("orders").add(order);
                notify(order, "shop_id", "طلب جديد رقم " + orderId, "New order number " + orderId);
                return success();
            }
            case "GET orders": return where("orders", is(need(me), "access", "0") ? "customer_id" : "shop_id", text(me, "id"));
            case "GET view/": return first("orders", o -> is(o, "id", id) && (is(o, "customer_id", text(need(me), "id")) || is(o, "shop_id", text(me, "id"))));
            case "POST review/": {
                JsonObject order = first("orders", o -> is(o, "id", id) && is(o, "shop_id", text(need(me), "id")));
                if (order == null) return null;
                order.addProperty("shipping", f.get("shipping"));
                notify(order, "customer_id", "طلبك رقم " + id + " في المرحلة " + f.get("shipping"),
                        "Your order number " + id + " is at stage " + f.get("shipping"));
                return object("pay", order);
            }
            default: return null;
        }
    }

    /** Copies a form into a thing: numbers as numbers, a Base64 image as a stored picture in folder. */
    private JsonObject put(JsonObject thing, Map<String, String> f, String folder) {
        for (Map.Entry<String, String> field : f.entrySet()) {
            String key = field.getKey(), value = field.getValue();
            if (key.equals("image")) {
                if (!value.isEmpty()) thing.addProperty(key, picture(folder, value));
                continue;
            }
            thing.add(key, NUMBERS.contains(key) && value.matches("-?\\d+") ? new JsonPrimitive(Integer.parseInt(value)) : new JsonPrimitive(value));
        }
        return thing;
    }

    private String picture(String folder, String base64) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        String name = "p" + db.getAsJsonObject("pictures").size() + (bytes[0] == (byte) 0xFF ? ".jpg" : ".png");
        db.getAsJsonObject("pictures").addProperty(folder + "/" + name, Base64.getEncoder().encodeToString(bytes));
        return name;
    }

    private void notify(JsonObject order, String to, String arabic, String english) {
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId("notifications"));
        notification.add("user_id", order.get(to));
        notification.add("order_id", order.get("id"));
        notification.addProperty("message_ar", arabic);
        notification.addProperty("message_en", english);
        list("notifications").add(notification);
    }

    /** A user as the app reads it (StoreModel): no password, the token only for its owner, the shop's rate averaged from its comments. */
    private JsonObject profile(JsonObject user, boolean own) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        if (!own) profile.remove("api_token");
        JsonArray comments = where("comments", "shop_id", text(user, "id"));
        double sum = 0;
        for (JsonElement c : comments) sum += c.getAsJsonObject().get("rate").getAsInt();
        if (comments.size() > 0) profile.addProperty("rate", String.valueOf(sum / comments.size()));
        return profile;
    }

    private JsonArray profiles(Predicate<JsonObject> test) {
        JsonArray profiles = new JsonArray();
        for (JsonElement u : list("users")) if (test.test(u.getAsJsonObject())) profiles.add(profile(u.getAsJsonObject(), false));
        return profiles;
    }

    private JsonObject need(JsonObject me) {
        if (me == null) throw new SecurityException("Unauthenticated.");
        return me;
    }

    private JsonObject mine(String name, String id, JsonObject me) {
        return first(name, x -> is(x, "id", id) && is(x, "user_id", text(need(me), "id")));
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private JsonObject first(String name, Predicate<JsonObject> test) {
        for (JsonElement x : list(name)) if (test.test(x.getAsJsonObject())) return x.getAsJsonObject();
        return null;
    }

    private JsonArray where(String name, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement x : list(name)) if (is(x.getAsJsonObject(), key, value)) found.add(x);
        return found;
    }

    private static boolean is(JsonObject thing, String key, String value) {
        return value != null && value.equals(text(thing, key));
    }

    private static String text(JsonObject thing, String key) {
        return thing.has(key) && !thing.get(key).isJsonNull() ? thing.get(key).getAsString() : null;
    }

    private int nextId(String... names) {
        int max = 0;
        for (String name : names) for (JsonElement x : list(name)) max = Math.max(max, x.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject message(String message) {
        return object("message", new JsonPrimitive(message));
    }

    private static JsonObject success() {
        return object("status", new JsonPrimitive("success"));
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return form;
    }
}
