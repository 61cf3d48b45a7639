/*
 * Part of the backend stand-in (see BackendStandIn): upload tokens and object-storage credentials,
 * the object storage itself (PUT of a file under its key, GET of it back, on the storage hosts),
 * and the CDN that serves the resource files the lists point to (data/res) and the uploaded files.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class UploadArea implements BackendStandIn.Area {

    /** The CDN the shipped lists name for their resource files. */
    static final String CDN = "http://cdn.wallpaper.example/res/";
    static final String FILES = "http://cdn.wallpaper.example/files/";
    /** Object storage: the endpoint and bucket given with the credentials. */
    static final String OSS_ENDPOINT = "http://oss.wallpaper.example";
    static final String OSS_BUCKET = "wallpaper";
    /** Qiniu's upload host, as the zone query answers it. */
    static final String QINIU_UP = "upload.wallpaper.example";

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(AppArea.API + "security/uploadToken/", ex -> {
            JsonObject answer = new JsonObject();
            // Qiniu's form: access key, signature, URL-safe Base64 of the put policy (the SDK reads its scope)
            String bucket = ex.param("bucket", "apps-bz");
            String policy = "{\"scope\":\"" + bucket + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            synchronized (store) {
                JsonObject tokens = store.table("uploadTokens");
                tokens.addProperty(token, bucket);
                store.save("uploadTokens", tokens);
            }
            answer.addProperty("token", token);
            answer.addProperty("prefix", FILES);
            ex.ok(answer);
        });
        s.on(AppArea.API + "aliyun/ossToken", ex -> {
            JsonObject answer = new JsonObject();
            String key = UUID.randomUUID().toString().replace("-", "");
            for (String[] f : new String[][]{{"accessKeyId", "AccessKeyId", key.substring(0, 16)},
                    {"accessKeySecret", "AccessKeySecret", key.substring(16)}, {"securityToken", "SecurityToken", key}}) {
                answer.addProperty(f[0], f[2]);
                answer.addProperty(f[1], f[2]);
            }
            answer.addProperty("Expiration", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
            answer.addProperty("endpoint", OSS_ENDPOINT);
            answer.addProperty("bucketName", OSS_BUCKET);
            answer.addProperty("bucket", OSS_BUCKET);
            ex.ok(answer);
        });
        // The segmentation service is not rebuilt: the picture's cut-out is the uploaded picture itself.
        s.on(AppArea.API + "aliyun/segment", ex -> {
            JsonObject data = new JsonObject();
            data.addProperty("ImageURL", ex.param("ImageURL", ""));
            JsonObject answer = new JsonObject();
            answer.add("Data", data);
            answer.addProperty("RequestId", UUID.randomUUID().toString());
            ex.ok(answer);
        });
        // Qiniu, where the editor's AI task uploads: the zone query of the SDK's AutoZone names the upload host,
        // which takes the multipart form (token, key, file) of an upload token given out above.
        s.on("/v2/query", ex -> {
            JsonObject hosts = new JsonObject();
            com.google.gson.JsonArray main = new com.google.gson.JsonArray();
            main.add(QINIU_UP);
            hosts.add("main", main);
            hosts.add("backup", new com.google.gson.JsonArray());
            JsonObject up = new JsonObject();
            for (String tag : new String[]{"acc", "src", "old_acc", "old_src"}) up.add(tag, hosts);
            JsonObject zone = new JsonObject();
            zone.addProperty("ttl", 86400);
            zone.add("up", up);
            ex.json(zone);
        });
        s.fallback(ex -> {
            if (ex.host().equals(QINIU_UP) && "POST".equals(ex.method())) {
                Map<String, byte[]> form = multipart(ex);
                String token = new String(form.getOrDefault("token", new byte[0]), StandardCharsets.UTF_8);
                if (form.get("file") == null || !store.table("uploadTokens").has(token)) {
                    ex.send(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String key = new String(form.getOrDefault("key", UUID.randomUUID().toString().getBytes()), StandardCharsets.UTF_8);
                Files.write(upload(store, "/" + key).toPath(), form.get("file"));
                JsonObject answer = new JsonObject();
                answer.addProperty("key", key);
                answer.addProperty("hash", java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(form.get("file"))));
                ex.answerHeader("X-Reqid", UUID.randomUUID().toString());
                ex.json(answer);
                return;
            }
            boolean storage = ex.host().contains("oss.");
            if (storage && "PUT".equals(ex.method())) {
                byte[] body = ex.body();
                Files.write(upload(store, ex.path()).toPath(), body);
                String md5 = java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(body)).toUpperCase();
                ex.answerHeader("ETag", "\"" + md5 + "\"");
                ex.answerHeader("x-oss-request-id", UUID.randomUUID().toString());
                ex.send(200, "application/xml", new byte[0]);
                return;
            }
            if (!"GET".equals(ex.method())) return;
            File file = null;
            if (ex.path().startsWith("/res/")) file = store.resource(ex.path().substring(5));
            else if (ex.path().startsWith("/files/") || storage) file = upload(store, ex.path());
            if (file != null && file.isFile()) ex.send(200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
        });
    }

    /** The named parts of a multipart/form-data body. */
    private static Map<String, byte[]> multipart(Exchange ex) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = ex.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return parts;
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged
        String body = new String(ex.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find() || !part.endsWith("\r\n")) continue;
            parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** The file of an uploaded object, by its path on the storage host or under /files/ on the CDN. */
    static File upload(Store store, String path) {
        String key = path.startsWith("/files/") ? path.substring(7) : path.substring(1);
        return new File(store.files("uploads"), key.replace("/", "_"));
    }

    /** The file behind a URL the stand-in gave out (CDN resource or upload), or null. */
    static File fileOf(Store store, String url) {
        String path = java.net.URI.create(url).getPath();
        if (path == null) return null;
        File f = path.startsWith("/res/") ? store.resource(path.substring(5)) : upload(store, path);
        return f != null && f.isFile() ? f : null;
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
