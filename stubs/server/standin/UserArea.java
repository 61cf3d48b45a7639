/*
 * Part of the backend stand-in (see BackendStandIn): accounts and login (by e-mail and password,
 * or by the id a sign-in service gave), login tokens (sent back in the User-Token header), user and VIP info, promo codes, feedback and
 * log upload. VIP comes only from paid orders, and orders stay unpaid (PayArea).
 */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

final class UserArea implements BackendStandIn.Area {

    private static final String API = AppArea.API;

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(API + "user/loginServer/", ex -> login(store, ex));
        s.on(API + "user/info", ex -> {
            JsonObject user = ex.requireUser();
            if (user != null) ex.ok(userInfo(user));
        });
        s.on(API + "user/newVipInfo", ex -> {
            JsonObject user = ex.requireUser();
            if (user != null) ex.ok(vipInfo(store, user));
        });
        s.on(API + "user/logout/", ex -> {
            if (ex.requireUser() == null) return;
            synchronized (store) {
                JsonObject tokens = store.table("tokens");
                tokens.remove(ex.header(Exchange.TOKEN_HEADER));
                store.save("tokens", tokens);
            }
            ex.ok(new JsonObject());
        });
        s.on(API + "user/unregister/", ex -> {
            JsonObject user = ex.requireUser();
            if (user == null) return;
            String id = user.get("id").getAsString();
            synchronized (store) {
                JsonObject accounts = store.table("accounts");
                accounts.remove(id);
                store.save("accounts", accounts);
                JsonObject tokens = store.table("tokens");
                tokens.entrySet().removeIf(e -> e.getValue().getAsString().equals(id));
                store.save("tokens", tokens);
            }
            ex.ok(new JsonObject());
        });
        s.on(API + "code/status", ex -> {
            String code = ex.param("code", "");
            for (JsonObject promo : store.list("promoCodes")) {
                if (promo.get("code").getAsString().equalsIgnoreCase(code)) {
                    JsonObject user = ex.user();
                    promo.addProperty("uid", user == null ? "" : user.get("id").getAsString());
                    ex.ok(promo);
                    return;
                }
            }
            ex.fail(404, "兑换码无效");
        });
        s.on(API + "user/feedback/", ex -> keep(store, ex, "feedback"));
        s.on(API + "user/logcollect", ex -> keep(store, ex, "logs"));
    }

    private static void login(Store store, Exchange ex) throws Exception {
        String desc = ex.param("desc", "");
        String key;
        if ("email".equals(desc)) {
            String email = ex.param("email", "").trim().toLowerCase();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || ex.param("password", "").length() < 6) {
                ex.fail(400, "邮箱或密码格式不正确");
                return;
            }
            key = "email:" + email;
        } else if (!desc.isEmpty() && !ex.param("source_id", "").isEmpty()) {
            key = desc + ":" + ex.param("source_id");
        } else {
            ex.fail(400, "不支持的登录方式");
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (store) {
            JsonObject accounts = store.table("accounts");
            JsonObject user = null;
            for (Map.Entry<String, com.google.gson.JsonElement> e : accounts.entrySet()) {
                if (key.equals(e.getValue().getAsJsonObject().get("login").getAsString())) user = e.getValue().getAsJsonObject();
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            boolean isNew = user == null;
            if (isNew) {
                user = new JsonObject();
                user.addProperty("id", String.valueOf(store.nextId("user")));
                user.addProperty("login", key);
                user.addProperty("password", hash(ex.param("password", "")));
                user.addProperty("email", "email".equals(desc) ? ex.param("email").trim() : "");
                user.addProperty("name", ex.param("name", "email".equals(desc) ? ex.param("email").split("@")[0] : "用户"));
                user.addProperty("image", ex.param("image", ""));
                user.addProperty("gender", ex.param("gender", ""));
                user.addProperty("city", ex.param("city", ""));
                user.addProperty("register_time", now);
                user.addProperty("coins", 0);
            } else if ("email".equals(desc) && !user.get("password").getAsString().equals(hash(ex.param("password", "")))) {
                ex.fail(400, "密码错误");
                return;
            }
            user.addProperty("last_login", now);
            user.addProperty("device_id", ex.param("device_id", ""));
            accounts.add(user.get("id").getAsString(), user);
            store.save("accounts", accounts);
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject tokens = store.table("tokens");
            tokens.addProperty(token, user.get("id").getAsString());
            store.save("tokens", tokens);
            answer.addProperty("id", user.get("id").getAsString());
            answer.addProperty("is_new", isNew ? 1 : 0);
            // the token travels in the User-Token header of the answer, as the client reads it
            ex.answerHeader(Exchange.TOKEN_HEADER, token);
        }
        ex.ok(answer);
    }

    static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String f : new String[]{"id", "name", "email", "image", "gender", "city", "register_time", "last_login"}) {
            info.add(f, user.get(f));
        }
        info.addProperty("userLevel", 0);
        return info;
    }

    /** VIP info from the user's paid VIP orders: the days they bought, counted from the first. */
    static JsonObject vipInfo(Store store, JsonObject user) {
        long paidDays = 0;
        long since = Long.MAX_VALUE;
        for (Map.Entry<String, com.google.gson.JsonElement> e : store.table("orders").entrySet()) {
            JsonObject order = e.getValue().getAsJsonObject();
            if (order.get("user").getAsString().equals(user.get("id").getAsString())
                    && "vip".equals(order.get("kind").getAsString()) && order.get("paid").getAsBoolean()) {
                paidDays += order.get("day_num").getAsLong();
                since = Math.min(since, order.get("paid_at").getAsLong());
            }
        }
        long remainMs = paidDays == 0 ? 0 : since + paidDays * 86_400_000L - System.currentTimeMillis();
        boolean vip = remainMs > 0;
        JsonObject desc = new JsonObject();
        desc.add("authority", new JsonObject());
        desc.addProperty("isExpired", !vip);
        desc.addProperty("openedTime", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(since)) : "");
        desc.addProperty("remainDay", String.valueOf(Math.max(0, remainMs / 86_400_000L)));
        // the app prints remainTime followed by "到期": the day the VIP ends
        desc.addProperty("remainTime", vip ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(since + paidDays * 86_400_000L)) : "");
        JsonObject info = new JsonObject();
        info.add("authorityDesc", desc);
        info.addProperty("userLevel", vip ? 1 : 0);
        info.addProperty("userLevelDesc", vip ? "会员" : "普通用户");
        info.addProperty("integral", 0);
        return info;
    }

    /** Feedback and logs: one JSON file per message under state/<kind>. */
    private static void keep(Store store, Exchange ex, String kind) throws Exception {
        JsonObject user = ex.user();
        JsonObject record = new JsonObject();
        record.addProperty("user", user == null ? "" : user.get("id").getAsString());
        record.addProperty("time", System.currentTimeMillis());
        record.addProperty("body", new String(ex.body(), StandardCharsets.UTF_8));
        Store.write(new java.io.File(store.files(kind), System.nanoTime() + ".json"), record.toString().getBytes(StandardCharsets.UTF_8));
        ex.ok(new JsonObject());
    }

    static String hash(String password) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
    }
}
