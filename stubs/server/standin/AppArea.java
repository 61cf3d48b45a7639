/*
 * Part of the backend stand-in (see BackendStandIn): start-up config and the lists of the home
 * tabs (banners, square, school, example drafts), read from the data files it ships.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

final class AppArea implements BackendStandIn.Area {

    static final String API = "/api/";

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(API + "app/appConfig/", ex -> ex.ok(store.object("appConfig")));
        s.on(API + "banner/adList/", ex -> ex.page(byField(store.list("banners"), "tag", ex.param("tag"))));
        s.on(API + "banner/adTagList/", ex -> ex.page(store.list("bannerTags")));
        s.on(API + "banner/qdtcList", ex -> ex.list(store.list("enterDialogs")));
        s.on(API + "banner/xfanList", ex -> ex.list(byField(store.list("banners"), "tag", "14")));
        s.on(API + "sg/vmTagList", ex -> ex.page(byField(store.list("squareTags"), "type", ex.param("type"))));
        s.on(API + "sg/vmList", ex -> ex.page(byField(store.list("squareItems"), "tag", ex.param("tag"))));
        s.on(API + "sestory/xtTagList/", ex -> ex.page(store.list("schoolTags")));
        s.on(API + "sestory/xtList/", ex -> ex.page(byField(byField(store.list("schoolItems"), "id", ex.param("id")), "tag", ex.param("tag"))));
        s.on(API + "app/slcgList/", ex -> ex.page(store.list("exampleDrafts")));
    }

    /** The items whose field equals the value; all items when no value is asked for. */
    static List<JsonObject> byField(List<JsonObject> items, String field, String value) {
        if (value == null || value.isEmpty()) return items;
        return items.stream()
                .filter(o -> o.has(field) && value.equals(o.get(field).getAsString()))
                .collect(Collectors.toList());
    }
}
