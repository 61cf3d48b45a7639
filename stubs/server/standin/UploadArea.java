/*
 * Part of the backend stand-in (see BackendStandIn): upload tokens and object-storage credentials,
 * the object storage itself (PUT of a file under its key, GET of it back, on the storage hosts; the
 * form upload of the upload SDK with the upload token, after its region query), and the CDN that serves the resource files the lists point to (data/res) and the uploaded files.
 */
package standin;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
    /**
     * Object storage: the endpoint and bucket given with the credentials. The endpoint is a name of the
     * storage's own domain: the OSS SDK sends a request to any other name as to a numeric address (path
     * style, with a Host header from its configuration), and under Robolectric every name counts as
     * numeric, so such a request fails with a null Host.
     */
    static final String OSS_HOST = "oss-standin.aliyuncs.com";
    static final String OSS_ENDPOINT = "http://" + OSS_HOST;
    static final String OSS_BUCKET = "wallpaper";
    /** The form-upload host the upload SDK is sent to by its region query (on uc.qbox.me). */
    static final String UPLOAD_HOST = "upload.qiniu.example";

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
            // the upload SDK's token form, access key:signature:policy (its bucket and deadline)
            String policy = "{\"scope\":\"" + ex.param("bucket", "apps-bz") + "\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            answer.addProperty("token", "standin:" + token + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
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
        s.fallback(ex -> {
            if (ex.path().startsWith("/v2/query")) {
                JsonObject hosts = Exchange.GSON.fromJson("{\"main\":[\"" + UPLOAD_HOST + "\"],\"backup\":[]}", JsonObject.class);
                JsonObject up = new JsonObject();
                for (String kind : new String[]{"acc", "src", "old_acc", "old_src"}) up.add(kind, hosts);
                JsonObject zone = new JsonObject();
                zone.addProperty("ttl", 86400);
                zone.add("up", up);
                ex.json(zone);
                return;
            }
            if (ex.host().startsWith(UPLOAD_HOST) && "POST".equals(ex.method())) {
                formUpload(store, ex);
                return;
            }
            boolean storage = ex.host().endsWith(OSS_HOST);
            if (storage && "PUT".equals(ex.method())) {
                byte[] body = ex.body();
                Files.write(upload(store, ex.path()).toPath(), body);
                String md5 = java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(body)).toUpperCase();
                ex.answerHeader("ETag", "\"" + md5 + "\"");
                ex.answerHeader("x-oss-request-id", UUID.randomUUID().toString());
                ex.send(200, "application/xml", new byte[0]);
                return;
            }
            boolean head = "HEAD".equals(ex.method()); // the downloader asks the length first and keeps it to check the file later
            if (!"GET".equals(ex.method()) && !head) return;
            File file = null;
            if (ex.path().startsWith("/res/")) file = store.resource(ex.path().substring(5));
            else if (ex.path().startsWith("/files/") || storage) file = upload(store, ex.path());
            if (file != null && file.isFile() && head) ex.answerHeader("Content-Length", String.valueOf(file.length()));
            if (file != null && file.isFile()) ex.send(200, contentType(file.getName()), head ? new byte[0] : Files.readAllBytes(file.toPath()));
        });
    }

    /** A form upload (multipart: token, key, file): kept under its key when the token is one the stand-in gave out. */
    private static void formUpload(Store store, Exchange ex) throws Exception {
        String raw = new String(ex.body(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + ex.header("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        Map<String, String> parts = new HashMap<>();
        for (String part : raw.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]+)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (name.find()) parts.put(name.group(1), part.substring(head + 4, part.length() - 2));
        }
        String[] token = parts.getOrDefault("token", "").split(":");
        if (token.length != 3 || !store.table("uploadTokens").has(token[1]) || !parts.containsKey("file")) {
            ex.send(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body = parts.get("file").getBytes(StandardCharsets.ISO_8859_1);
        String key = new String(parts.getOrDefault("key", UUID.randomUUID().toString()).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        Files.write(upload(store, "/" + key).toPath(), body);
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(body)));
        ex.answerHeader("X-Reqid", UUID.randomUUID().toString());
        ex.json(answer);
    }

    /** The file of an uploaded object, by its path on the storage host or under /files/ on the CDN. */
    static File upload(Store store, String path) {
        // the app joins prefix and key with a "/" of its own, the editor without: files//key is files/key
        String key = (path.startsWith("/files/") ? path.substring(7) : path.substring(1)).replaceFirst("^/+", "");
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
