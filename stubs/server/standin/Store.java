/*
 * Part of the backend stand-in (see BackendStandIn): the lists it ships (stubs/server/data/*.json,
 * with the resource files under data/res) and the state it keeps in files under
 * target/standin/state: accounts, login tokens, orders, tasks, drafts and uploads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Store {

    final File dataDir;
    final File stateDir;

    Store(File dataDir, File stateDir) {
        this.dataDir = dataDir;
        this.stateDir = stateDir;
        stateDir.mkdirs();
    }

    /** A shipped list, data/<name>.json, as a list of objects. */
    public List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : read(new File(dataDir, name + ".json")).getAsJsonArray()) items.add(e.getAsJsonObject());
        return items;
    }

    /** A shipped object, data/<name>.json. */
    public JsonObject object(String name) {
        return read(new File(dataDir, name + ".json")).getAsJsonObject();
    }

    /** A shipped resource file under data/res, or null. */
    public File resource(String relative) {
        File f = new File(new File(dataDir, "res"), relative);
        return f.isFile() && f.getAbsolutePath().startsWith(new File(dataDir, "res").getAbsolutePath()) ? f : null;
    }

    /** A state table: target/standin/state/<name>.json, an object of records by key. */
    public synchronized JsonObject table(String name) {
        File f = new File(stateDir, name + ".json");
        return f.isFile() ? read(f).getAsJsonObject() : new JsonObject();
    }

    public synchronized void save(String name, JsonObject table) {
        write(new File(stateDir, name + ".json"), table.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The next number of a counter kept in state (ids of users, orders, tasks). */
    public synchronized long nextId(String counter) {
        JsonObject counters = table("counters");
        long next = counters.has(counter) ? counters.get(counter).getAsLong() + 1 : 100001;
        counters.addProperty(counter, next);
        save("counters", counters);
        return next;
    }

    /** A folder for files that users send (uploads, drafts, logs). */
    public File files(String kind) {
        File dir = new File(stateDir, kind);
        dir.mkdirs();
        return dir;
    }

    /** The account a login token belongs to, or null. */
    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        JsonElement id = table("tokens").get(token);
        if (id == null) return null;
        JsonElement user = table("accounts").get(id.getAsString());
        return user == null ? null : user.getAsJsonObject();
    }

    static JsonElement read(File f) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void write(File f, byte[] bytes) {
        try {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
