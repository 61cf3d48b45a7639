/*
 * Part of the backend stand-in (see BackendStandIn): upload tokens, the files users upload, and
 * the CDN that serves the resource files the lists point to (data/res) and the uploaded files.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

final class UploadArea implements BackendStandIn.Area {

    /** The CDN the shipped lists name for their resource files. */
    static final String CDN = "http://cdn.wallpaper.example/res/";
    static final String FILES = "http://cdn.wallpaper.example/files/";

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(AppArea.API + "security/uploadToken/", ex -> {
            JsonObject answer = new JsonObject();
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (store) {
                JsonObject tokens = store.table("uploadTokens");
                tokens.addProperty(token, ex.param("bucket", "apps-bz"));
                store.save("uploadTokens", tokens);
            }
            answer.addProperty("token", token);
            answer.addProperty("prefix", FILES);
            ex.ok(answer);
        });
        s.fallback(ex -> {
            if (!"GET".equals(ex.method())) return;
            File file = null;
            if (ex.path().startsWith("/res/")) file = store.resource(ex.path().substring(5));
            else if (ex.path().startsWith("/files/")) {
                File f = new File(store.files("uploads"), ex.path().substring(7).replace("/", "_"));
                if (f.isFile()) file = f;
            }
            if (file != null) ex.send(200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        });
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }
}
