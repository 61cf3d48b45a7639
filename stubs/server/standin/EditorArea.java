/*
 * Part of the backend stand-in (see BackendStandIn): the editor's lists (materials, shape masks,
 * filters, particles, effect tags and effects, depth pictures), read from data/editor*.json. The
 * editor's list envelope carries its items in data.
 */
package standin;

final class EditorArea implements BackendStandIn.Area {

    private static final String API = AppArea.API;

    @Override
    public void register(BackendStandIn s) {
        Store store = s.store();
        s.on(API + "resource2/maTagList", ex -> ex.page(store.list("editorMaterialTags")));
        s.on(API + "resource2/maList", ex -> ex.page(AppArea.byField(store.list("editorMaterials"), "tag", ex.param("tag"))));
        s.on(API + "resource/mbscList", ex -> ex.page(store.list("editorMasks")));
        s.on(API + "resource/fslzList", ex -> ex.page(store.list("editorParticles")));
        s.on(API + "aestore/lutTagList", ex -> ex.page(store.list("editorFilterTags")));
        s.on(API + "aestore/lutList", ex -> ex.page(AppArea.byField(store.list("editorFilters"), "tag", ex.param("tag"))));
        s.on(API + "aestore/dhcgTagList/", ex -> ex.page(store.list("editorDepthTags")));
        s.on(API + "aestore/dhcgList/", ex -> ex.page(AppArea.byField(store.list("editorDepths"), "tag", ex.param("tag"))));
        s.on(API + "aestore/bzdhTagList", ex -> ex.page(store.list("editorEffectTags")));
        s.on(API + "aestore/bzdhList", ex -> ex.page(AppArea.byField(AppArea.byField(store.list("editorEffects"), "tag", ex.param("tag")), "id", ex.param("id"))));
        s.on(API + "aestore/bztxTagList", ex -> ex.page(store.list("editorEffectTags")));
        s.on(API + "aestore/bztxList", ex -> ex.page(AppArea.byField(store.list("editorStickers"), "tag", ex.param("tag"))));
        s.on(API + "aestore/bzgxList", ex -> ex.page(store.list("editorLights")));
        s.on(API + "aestore/tjtxList", ex -> ex.page(store.list("editorEffects")));
    }
}
