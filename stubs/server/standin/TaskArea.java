/*
 * Part of the backend stand-in (see BackendStandIn): AI drawing models and tasks. The drawing
 * service itself is not rebuilt: a task moves from queued (workStatus 0) to running (2) to done (1)
 * as time passes, and a done task points at a picture the stand-in ships for its size.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TaskArea implements BackendStandIn.Area {

    private static final String API = AppArea.API;
    static final long QUEUED_MS = 2000;
    static final long RUNNING_MS = 5000;

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(API + "mid/modelList", ex -> ex.page(store.list("aiModels")));
        s.on(API + "task/push", ex -> {
            JsonObject user = ex.requireUser();
            if (user == null) return;
            JsonObject body = ex.json();
            if (body == null || !body.has("text") || body.get("text").getAsString().trim().isEmpty()) {
                ex.fail(400, "请输入描述");
                return;
            }
            String id = String.valueOf(store.nextId("task"));
            JsonObject task = new JsonObject();
            task.addProperty("id", id);
            task.addProperty("task_id", id);
            task.addProperty("user", user.get("id").getAsString());
            task.addProperty("text", body.get("text").getAsString());
            task.addProperty("modelType", body.has("modelType") ? body.get("modelType").getAsString() : "");
            task.addProperty("channelName", body.has("channel") && "1".equals(body.get("channel").getAsString()) ? "vip" : "normal");
            if (body.has("styleList")) task.add("styleList", body.get("styleList"));
            if (body.has("size")) task.add("size", body.get("size"));
            task.addProperty("createTime", System.currentTimeMillis());
            synchronized (store) {
                JsonObject tasks = store.table("tasks");
                tasks.add(id, task);
                store.save("tasks", tasks);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("id", id);
            answer.addProperty("waitTime", (QUEUED_MS + RUNNING_MS) / 1000);
            answer.addProperty("taskHandleStatus", 1);
            answer.addProperty("taskHandleMessage", "提交成功");
            ex.ok(answer);
        });
        s.on(API + "task/list", ex -> {
            JsonObject user = ex.requireUser();
            if (user == null) return;
            List<JsonObject> mine = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : store.table("tasks").entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                if (t.get("user").getAsString().equals(user.get("id").getAsString())) mine.add(0, state(t));
            }
            ex.page(mine);
        });
        s.on(API + "task/status", ex -> {
            JsonObject task = own(store, ex);
            if (task != null) ex.ok(state(task));
        });
        s.on(API + "task/cancel", ex -> {
            JsonObject task = own(store, ex);
            if (task == null) return;
            synchronized (store) {
                JsonObject tasks = store.table("tasks");
                tasks.remove(task.get("id").getAsString());
                store.save("tasks", tasks);
            }
            ex.ok(new JsonObject());
        });
    }

    private static JsonObject own(Store store, Exchange ex) throws Exception {
        JsonObject user = ex.requireUser();
        if (user == null) return null;
        JsonElement task = store.table("tasks").get(ex.param("id", ""));
        if (task == null || !task.getAsJsonObject().get("user").getAsString().equals(user.get("id").getAsString())) {
            ex.fail(404, "任务不存在");
            return null;
        }
        return task.getAsJsonObject();
    }

    /** The task with its state for now: workStatus, waitTime and, once done, resultUrls. */
    static JsonObject state(JsonObject task) {
        JsonObject t = task.deepCopy();
        long age = System.currentTimeMillis() - t.get("createTime").getAsLong();
        String status = age < QUEUED_MS ? "0" : age < QUEUED_MS + RUNNING_MS ? "2" : "1";
        t.addProperty("workStatus", status);
        t.addProperty("waitTime", Math.max(0, (QUEUED_MS + RUNNING_MS - age) / 1000));
        if ("1".equals(status)) {
            com.google.gson.JsonArray urls = new com.google.gson.JsonArray();
            urls.add(UploadArea.CDN + "ai/result.png");
            t.add("resultUrls", urls);
            t.add("successImgUrl", urls.deepCopy());
        }
        return t;
    }
}
