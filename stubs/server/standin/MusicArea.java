/*
 * Part of the backend stand-in (see BackendStandIn): the music and sound-effect lists of the
 * music selector. The main backend (MainTemplate.HOST, mobiapi.php with m/a parameters) sends its
 * answers encrypted as the app's DataEncryptInterceptor expects; the stand-in encrypts them with
 * the project's own key code (DataEncryptInterceptor.genKey, template.EncryptUtil) at run time.
 */
package standin;

import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

/**
 * Answers the music selector's requests from shipped data files. The two mobiapi.php paths
 * dispatch on m and a, put a paged list or a setting into a code/message/status envelope,
 * AES-encrypt it through the app's own classes found by reflection, and send it as Base64 text.
 * The sound-effect and share-link paths answer plain JSON in a code/msg envelope. A share link
 * resolves only when it contains a shipped track's url_music, and its lyrics are always empty.
 */
final class MusicArea implements BackendStandIn.Area {

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        BackendStandIn.Endpoint main = ex -> mainApi(store, ex);
        s.on("/mobiapi.php", main);
        s.on("/dev/mobiapi.php", main);
        s.on("/vcore-timeline/soundEffect/getSoundEffectTags", ex -> secondApiPage(ex, store.list("soundTags")));
        s.on("/vcore-timeline/soundEffect/getSoundEffectsByTagId",
                ex -> secondApiPage(ex, AppArea.byField(store.list("sounds"), "tagId", ex.param("tagId"))));
        s.on("/song/musicInfoByShareUrl", ex -> {
            String url = ex.param("shareUrl", "");
            for (JsonObject music : store.list("music")) {
                if (!url.isEmpty() && url.contains(music.get("url_music").getAsString())) {
                    JsonObject audio = new JsonObject();
                    audio.add("musicUrl", music.get("url_music"));
                    audio.addProperty("lrc", "");
                    JsonObject answer = secondEnvelope("200", "success");
                    answer.add("data", audio);
                    ex.json(answer);
                    return;
                }
            }
            ex.json(secondEnvelope("404", "无法解析该链接"));
        });
    }

    private static void mainApi(Store store, Exchange ex) throws Exception {
        String action = ex.param("m", "") + "/" + ex.param("a", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "200");
        answer.addProperty("message", "success");
        answer.addProperty("status", "OK");
        answer.addProperty("version", 1);
        switch (action) {
            case "material/typeList":
                pageInto(answer, ex, store.list("musicTags"));
                break;
            case "material/list":
                pageInto(answer, ex, AppArea.byField(store.list("music"), "tag", ex.param("type")));
                break;
            case "music/downloadsetting":
                // Download is always reported as enabled; no per-user or per-track setting lies
                // behind this answer.
                answer.addProperty("is_enable", "1");
                break;
            default:
                answer.addProperty("code", "404");
                answer.addProperty("status", "ERROR");
                answer.addProperty("message", "unknown action " + action);
        }
        byte[] encrypted = encrypt(answer.toString().getBytes(StandardCharsets.UTF_8));
        ex.send(200, "text/plain;charset=utf-8", Base64.getEncoder().encodeToString(encrypted).getBytes(StandardCharsets.UTF_8));
    }

    private static void pageInto(JsonObject answer, Exchange ex, List<JsonObject> items) {
        int index = Math.max(1, ex.intParam("page_index", 1));
        int size = Math.max(1, ex.intParam("page_size", 20));
        int from = Math.min(items.size(), (index - 1) * size);
        answer.add("list", Store.array(items.subList(from, Math.min(items.size(), from + size))));
        answer.addProperty("page_index", index);
        answer.addProperty("page_size", size);
        answer.addProperty("size", String.valueOf(items.size()));
        answer.addProperty("total_page", (items.size() + size - 1) / size);
    }

    private static void secondApiPage(Exchange ex, List<JsonObject> items) throws Exception {
        int page = Math.max(1, ex.intParam("pageNum", 1));
        int size = Math.max(1, ex.intParam("pageSize", 20));
        int from = Math.min(items.size(), (page - 1) * size);
        JsonObject answer = secondEnvelope("200", "success");
        answer.add("data", Store.array(items.subList(from, Math.min(items.size(), from + size))));
        ex.json(answer);
    }

    private static JsonObject secondEnvelope(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** AES with the app's key, through the app's own classes (nothing of the key is written here). */
    static byte[] encrypt(byte[] clear) throws Exception {
        Class<?> interceptor = Class.forName("com.brareto.network.template.DataEncryptInterceptor");
        String key = (String) interceptor.getMethod("genKey").invoke(null);
        Method encrypt = Class.forName("com.brareto.network.template.EncryptUtil").getDeclaredMethod("encrypt", byte[].class, byte[].class);
        encrypt.setAccessible(true);
        return (byte[]) encrypt.invoke(null, clear, key.getBytes());
    }
}
