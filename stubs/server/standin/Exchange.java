/*
 * Part of the backend stand-in (see BackendStandIn): one request, its parameters and the
 * answers in the backend's envelope {code, message, status, version, data}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Exchange {

    public static final Gson GSON = new Gson();
    /** Header that carries the login token the backend gave at login. */
    public static final String TOKEN_HEADER = "User-Token";

    private final HttpExchange http;
    private final Store store;
    private final Map<String, String> params = new HashMap<>();
    private byte[] body;
    private JsonElement json;
    private boolean answered;

    Exchange(HttpExchange http, Store store) throws IOException {
        this.http = http;
        this.store = store;
        parseForm(http.getRequestURI().getRawQuery());
        body = readAll(http.getRequestBody());
        String type = header("Content-Type");
        if (type != null && type.contains("json") && body.length > 0) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type != null && type.contains("form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(k, v);
        }
    }

    public String path() {
        return http.getRequestURI().getPath();
    }

    public String host() {
        String host = header("Host");
        return host == null ? "" : host.replaceAll(":\\d+$", "");
    }

    public String method() {
        return http.getRequestMethod();
    }

    public String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public byte[] body() {
        return body;
    }

    /** The JSON body (JsonBody requests), or null. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /** The account of the login token sent with the request, or null when none or unknown. */
    public JsonObject user() {
        return store.userByToken(header(TOKEN_HEADER));
    }

    /** The account, or answers "please log in" (code 401) and returns null. */
    public JsonObject requireUser() throws IOException {
        JsonObject user = user();
        if (user == null) fail(401, "请先登录");
        return user;
    }

    /** Sets a header of the answer (before ok/fail/send). */
    public void answerHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    public boolean answered() {
        return answered;
    }

    /** Success envelope with data (any object or JSON element). */
    public void ok(Object data) throws IOException {
        JsonObject env = envelope("200", "success", "OK");
        env.add("data", GSON.toJsonTree(data));
        json(env);
    }

    /** Business failure: the envelope with its code and message and no data. */
    public void fail(int code, String message) throws IOException {
        json(envelope(String.valueOf(code), message, "ERROR"));
    }

    /** A page of items in "data" with the paging fields (BasePageBean). */
    public void page(List<?> items) throws IOException {
        json(paged(items, "data"));
    }

    /** A page of items in "list" (BaseListBean). */
    public void list(List<?> items) throws IOException {
        json(paged(items, "list"));
    }

    private JsonObject paged(List<?> items, String field) {
        int index = Math.max(1, intParam("page_index", 1));
        int size = Math.max(1, intParam("page_size", 20));
        int from = Math.min(items.size(), (index - 1) * size);
        List<?> part = new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
        JsonObject env = envelope("200", "success", "OK");
        env.add(field, GSON.toJsonTree(part));
        env.addProperty("page_index", index);
        env.addProperty("page_size", size);
        env.addProperty("size", String.valueOf(items.size()));
        env.addProperty("total_page", (items.size() + size - 1) / size);
        return env;
    }

    private static JsonObject envelope(String code, String message, String status) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message);
        env.addProperty("status", status);
        env.addProperty("version", 1);
        return env;
    }

    public void json(JsonElement element) throws IOException {
        send(200, "application/json;charset=utf-8", element.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void status(int httpStatus, String text) throws IOException {
        send(httpStatus, "text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public void send(int httpStatus, String contentType, byte[] bytes) throws IOException {
        answered = true;
        http.getResponseHeaders().set("Content-Type", contentType);
        http.sendResponseHeaders(httpStatus, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Closes the connection without any answer (a dropped connection, for the error path). */
    public void drop() {
        answered = true;
        http.close();
    }
}
