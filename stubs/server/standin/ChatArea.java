/*
 * Part of the backend stand-in (see BackendStandIn): the AI chat of the chat module. The roles
 * come from data/aiChatRoles.json. The language model behind the chat is not rebuilt: a submitted
 * message becomes a task that is done after CHAT_MS and answers with a reply made from the
 * message and the role's system words.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

final class ChatArea implements BackendStandIn.Area {

    static final long CHAT_MS = 1500;

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(AppArea.API + "aichat/roleList", ex -> ex.ok(Store.array(store.list("aiChatRoles"))));
        s.on(AppArea.API + "aichat/roleInfo", ex -> {
            for (JsonObject role : store.list("aiChatRoles")) {
                if (role.get("role_id").getAsString().equals(ex.param("role_id", ""))) {
                    ex.ok(role);
                    return;
                }
            }
            ex.fail(404, "角色不存在");
        });
        s.on(AppArea.API + "aitask/chatSubmit", ex -> {
            JsonObject body = ex.json();
            if (body == null || !body.has("text") || body.get("text").getAsString().trim().isEmpty()) {
                ex.fail(400, "请输入内容");
                return;
            }
            String id = String.valueOf(store.nextId("chat"));
            JsonObject task = new JsonObject();
            task.addProperty("taskId", id);
            task.addProperty("text", body.get("text").getAsString());
            task.addProperty("system", body.has("system") ? body.get("system").getAsString() : "");
            task.addProperty("createTime", System.currentTimeMillis());
            synchronized (store) {
                JsonObject tasks = store.table("chatTasks");
                tasks.add(id, task);
                store.save("chatTasks", tasks);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("taskId", id);
            answer.addProperty("waitTime", CHAT_MS / 1000);
            answer.addProperty("taskHandleStatus", 0);
            ex.ok(answer);
        });
        s.on(AppArea.API + "aitask/chatResult", ex -> {
            JsonElement stored = store.table("chatTasks").get(ex.param("taskId", ""));
            if (stored == null) {
                ex.fail(404, "任务不存在");
                return;
            }
            JsonObject t = stored.getAsJsonObject();
            boolean done = System.currentTimeMillis() - t.get("createTime").getAsLong() >= CHAT_MS;
            JsonObject work = new JsonObject();
            work.addProperty("taskId", t.get("taskId").getAsString());
            work.addProperty("taskHandleStatus", done ? 1 : 0);
            work.addProperty("taskHandleMessage", done ? "完成" : "处理中");
            if (done) {
                JsonArray reply = new JsonArray();
                String system = t.get("system").getAsString();
                reply.add((system.isEmpty() ? "" : system + "：") + "关于“" + t.get("text").getAsString() + "”，我记下了。");
                work.add("successImgUrl", reply);
            }
            ex.page(Collections.singletonList(work));
        });
    }
}
