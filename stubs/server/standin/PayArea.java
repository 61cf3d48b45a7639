/*
 * Part of the backend stand-in (see BackendStandIn): VIP and coin products, orders, the coin
 * account and its bill. This is a billing stand-in: orders are created but stay unpaid, so no VIP
 * and no coins come from them. Only test code may set PAID_FOR_TESTS.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves the pay endpoints from shipped product lists and the orders and bills state tables. Each
 * order is stored with paid copied from PAID_FOR_TESTS, so pay/status answers 400 unless a test
 * has set that flag. Only a coin order created while the flag is set adds a bill line. No coin
 * balance is stored: coins sums the user's bill amounts on every call. charge holds the store lock
 * from its balance check until the negative bill line is saved.
 */
public final class PayArea implements BackendStandIn.Area {

    /** When a test sets this, new orders count as paid at once. Nothing outside the tests sets it. */
    public static volatile boolean PAID_FOR_TESTS = false;

    private static final String API = AppArea.API;

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(API + "pay/newOrderItems/", ex -> ex.page(store.list("vipProducts")));
        s.on(API + "pay/coinItems/", ex -> ex.page(store.list("coinProducts")));
        s.on(API + "pay/createOrder/", ex -> order(store, ex, "vip", "vipProducts", ex.param("payType", "0")));
        s.on(API + "pay/rechargeOrder/", ex -> order(store, ex, "coin", "coinProducts", ex.param("pay_type", "0")));
        s.on(API + "pay/status", ex -> {
            if (ex.requireUser() == null) return;
            JsonElement order = store.table("orders").get(ex.param("order_id", ""));
            JsonObject result = new JsonObject();
            boolean paid = order != null && order.getAsJsonObject().get("paid").getAsBoolean();
            result.addProperty("code", paid ? 200 : 400);
            result.addProperty("msg", paid ? "支付成功" : "未支付");
            ex.ok(result);
        });
        s.on(API + "pay/accountInfo/", ex -> {
            JsonObject user = ex.requireUser();
            if (user == null) return;
            JsonObject info = new JsonObject();
            info.addProperty("amount", coins(store, user));
            ex.ok(info);
        });
        s.on(API + "pay/charge/", ex -> charge(store, ex));
        s.on(API + "pay/consumeHistory/", ex -> {
            JsonObject user = ex.requireUser();
            if (user == null) return;
            List<JsonObject> bills = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonElement> e : store.table("bills").entrySet()) {
                JsonObject b = e.getValue().getAsJsonObject();
                if (b.get("user").getAsString().equals(user.get("id").getAsString())) bills.add(0, b);
            }
            ex.page(bills);
        });
    }

    private static void order(Store store, Exchange ex, String kind, String products, String payType) throws Exception {
        JsonObject user = ex.requireUser();
        if (user == null) return;
        JsonObject product = null;
        for (JsonObject p : store.list(products)) {
            if (p.get("id").getAsString().equals(ex.param("item_id", ""))) product = p;
        }
        if (product == null) {
            ex.fail(404, "商品不存在");
            return;
        }
        double price = Double.parseDouble(product.get("price").getAsString());
        for (JsonObject promo : store.list("promoCodes")) {
            if (promo.get("code").getAsString().equalsIgnoreCase(ex.param("code", "")) && promo.get("item_id").getAsString().equals(product.get("id").getAsString())) {
                price -= Double.parseDouble(promo.get("discount").getAsString());
            }
        }
        String id = String.valueOf(store.nextId("order"));
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user", user.get("id").getAsString());
        order.addProperty("kind", kind);
        order.addProperty("item_id", product.get("id").getAsString());
        order.addProperty("title", product.get("title").getAsString());
        order.addProperty("price", String.format("%.2f", price));
        order.addProperty("day_num", product.has("day_num") ? product.get("day_num").getAsLong() : 0);
        order.addProperty("amount", product.has("amount") ? product.get("amount").getAsLong() : 0);
        order.addProperty("paid", PAID_FOR_TESTS);
        order.addProperty("paid_at", System.currentTimeMillis());
        synchronized (store) {
            JsonObject orders = store.table("orders");
            orders.add(id, order);
            store.save("orders", orders);
        }
        if (PAID_FOR_TESTS && "coin".equals(kind)) bill(store, user, "充值" + product.get("title").getAsString(), order.get("amount").getAsLong());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        // "10": Alipay by the payload, the H5 cashier page below (the app's AliPayTool); WeChat keeps its pay type
        answer.addProperty("pay_type", "1".equals(payType) ? payType : "10");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if ("1".equals(payType)) {
            answer.addProperty("appid", "wx-stand-in");
            answer.addProperty("mch_id", "stand-in");
            answer.addProperty("prepay_id", "prepay" + id);
            answer.addProperty("nonce_str", nonce);
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The WeChat fields are fixed names, and the sign is cut from the random nonce. WeChat
            // Pay signs the other fields instead.
            answer.addProperty("sign", nonce.substring(0, 16));
        } else {
            // an H5 cashier page that only shows the order; it takes no payment
            answer.addProperty("prepay_result", "<html><body><p>订单 " + id + "：" + order.get("title").getAsString()
                    + " ￥" + order.get("price").getAsString() + "</p><p>未支付</p></body></html>");
        }
        ex.ok(answer);
    }

    /** Coins of a user: the sum of the bill (recharges positive, charges negative). */
    static long coins(Store store, JsonObject user) {
        long sum = 0;
        for (java.util.Map.Entry<String, JsonElement> e : store.table("bills").entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            if (b.get("user").getAsString().equals(user.get("id").getAsString())) sum += b.get("amount").getAsLong();
        }
        return sum;
    }

    private static void charge(Store store, Exchange ex) throws Exception {
        JsonObject user = ex.requireUser();
        if (user == null) return;
        long amount = ex.intParam("amount", 0);
        synchronized (store) {
            if (amount <= 0 || coins(store, user) < amount) {
                ex.fail(402, "余额不足");
                return;
            }
            // the bill line says what the coins bought: the title of the charge's type (data/chargeTypes.json)
            String title = "消费";
            for (JsonObject t : store.list("chargeTypes")) {
                if (t.get("type").getAsString().equals(ex.param("type", ""))) title = t.get("title").getAsString();
            }
            bill(store, user, title, -amount);
        }
        ex.ok(new JsonObject());
    }

    static synchronized void bill(Store store, JsonObject user, String title, long amount) {
        JsonObject bills = store.table("bills");
        String id = String.valueOf(store.nextId("bill"));
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("user", user.get("id").getAsString());
        b.addProperty("title", title);
        b.addProperty("amount", amount);
        b.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        // the fields of the app's bill line (pay.bean.BillItemBean); its list shows expire_time as the time
        b.addProperty("item_id", id);
        b.addProperty("item_title", title);
        b.addProperty("item_amount", (amount > 0 ? "+" : "") + amount);
        b.add("expire_time", b.get("create_time"));
        bills.add(id, b);
        store.save("bills", bills);
    }
}
