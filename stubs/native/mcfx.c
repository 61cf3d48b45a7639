/*
 * Stand-in for libmcfx, the native renderer behind com.valtara.time3d.render.GLSDKInterface
 * (loaded by its System.loadLibrary("mcfx")). The real library draws with OpenGL; this one draws
 * nothing on screen but keeps the engine's state the way the Java side relies on it:
 *  - an element table: every create call returns a new id (>= 1; 0 means "no group" and -1
 *    "not created" on the Java side), groups hold children, elements keep offset / scale /
 *    rotation / alpha / visibility / color / blend state;
 *  - queries answer from that table: _getBBox gives the element's four corners in surface pixels
 *    (GL units are viewport width / 15, origin at the center, y up; a group's box encloses its visible children), the screen / node images
 *    fill the caller's array (rows bottom-up, RGBA bytes, as glReadPixels gives them), and
 *    _getRenderInfo prints the tree;
 *  - color filters get handles > 0; getShaderEffect describes the built-in effect types the code
 *    uses, and any other type from <engine root>/shader/<type>.json or
 *    shader/<type>/config.json (where an effect zip unpacks) (a GLSDKShaderEffect in JSON:
 *    type, effectname, effectname_en, maskinfo, shaderParamList of GLSDKShaderEffectParam fields);
 *  - the brush records strokes per element (undo / redo / clear) in the 0..1 view coordinates the
 *    paint view sends, and paintCallFunc("saveimg") writes them over the brush's background mask
 *    (style bgimg: the stored or AI mask, rows bottom-up as GL reads them; none = a clear mask of
 *    the surface size) as a PNG: painting sets the brush colour opaque, erasing clears it.
 * Natives the code never reaches are left out.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "png.h"

#define GL_CW 15.0f
#define MAX_ELE 8192

enum { T_PIC = 1, T_GROUP, T_ADJUST, T_PEN, T_PAINT };

typedef struct {
    int used, type, parent, order, visible, render, blend, clip, mirror, node_type, has_color;
    float ox, oy, oz, sx, sy, sz, rx, ry, rz, cx, cy, cz, ext_scale, alpha, color[4];
    int img_w, img_h; /* picture size, 0 = unknown */
    char path[512];
} Ele;

typedef struct { float x, y; } Pt;
typedef struct { Pt *pts; int n, cap; float radius; int erasing; unsigned color; } Stroke;
typedef struct {
    int ele; Stroke *strokes; int n, cap, undone; float radius; int erasing; unsigned color; char bg[1024];
} Paint;

typedef struct { long long handle; int ele, type, enabled, nparams; } Filter;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static Ele eles[MAX_ELE];
static int next_id = 1;
static int view_w, view_h;
static float bg[4] = {0, 0, 0, 1};
static char root_dir[1024];
static long long next_filter = 1;
static Filter *filters;
static int n_filters, cap_filters;
static Paint *paints;
static int n_paints, cap_paints;
static long frames_drawn;

#define GROW(arr, n, cap) do { if ((n) == (cap)) { (cap) = (cap) ? (cap) * 2 : 16; \
    (arr) = realloc((arr), sizeof(*(arr)) * (cap)); } } while (0)

static Ele *ele(int id) { return id > 0 && id < MAX_ELE && eles[id].used ? &eles[id] : NULL; }

/* ---- picture sizes from the file headers (PNG, JPEG, GIF, WebP) ---------------------------- */

static int be16(const unsigned char *p) { return p[0] << 8 | p[1]; }
static int le16(const unsigned char *p) { return p[0] | p[1] << 8; }

static void image_size(const char *path, int *w, int *h) {
    *w = *h = 0;
    FILE *f = path ? fopen(path, "rb") : NULL;
    if (!f) return;
    unsigned char b[32];
    size_t n = fread(b, 1, sizeof b, f);
    if (n >= 24 && !memcmp(b + 1, "PNG", 3)) {
        *w = b[16] << 24 | b[17] << 16 | b[18] << 8 | b[19];
        *h = b[20] << 24 | b[21] << 16 | b[22] << 8 | b[23];
    } else if (n >= 10 && !memcmp(b, "GIF", 3)) {
        *w = le16(b + 6);
        *h = le16(b + 8);
    } else if (n >= 30 && !memcmp(b, "RIFF", 4) && !memcmp(b + 8, "WEBP", 4)) {
        if (!memcmp(b + 12, "VP8X", 4)) {
            *w = (b[24] | b[25] << 8 | b[26] << 16) + 1;
            *h = (b[27] | b[28] << 8 | b[29] << 16) + 1;
        } else if (!memcmp(b + 12, "VP8L", 4)) {
            unsigned v = b[21] | b[22] << 8 | b[23] << 16 | (unsigned) b[24] << 24;
            *w = (v & 0x3fff) + 1;
            *h = (v >> 14 & 0x3fff) + 1;
        } else if (!memcmp(b + 12, "VP8 ", 4)) {
            *w = le16(b + 26) & 0x3fff;
            *h = le16(b + 28) & 0x3fff;
        }
    } else if (n >= 4 && b[0] == 0xff && b[1] == 0xd8) {
        long pos = 2;
        unsigned char m[9];
        while (fseek(f, pos, SEEK_SET) == 0 && fread(m, 1, 4, f) == 4 && m[0] == 0xff) {
            int marker = m[1], len = be16(m + 2);
            if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
                if (fread(m, 1, 5, f) == 5) { *h = be16(m + 1); *w = be16(m + 3); }
                break;
            }
            pos += 2 + len;
        }
    }
    fclose(f);
}

/* ---- geometry --------------------------------------------------------------------------------- */

static void viewport(float *w, float *h) {
    *w = view_w > 0 ? view_w : 720;
    *h = view_h > 0 ? view_h : 1280;
}

/* Half size in pixels before scaling: a picture fits the surface keeping its ratio; groups and
 * the other kinds cover the surface (a group's box: local_box). */
static void half_size(const Ele *e, float *hw, float *hh) {
    float vw, vh;
    viewport(&vw, &vh);
    if (e->type == T_PIC && e->img_w > 0 && e->img_h > 0) {
        float s = fminf(vw / e->img_w, vh / e->img_h);
        *hw = e->img_w * s / 2;
        *hh = e->img_h * s / 2;
    } else {
        *hw = vw / 2;
        *hh = vh / 2;
    }
}

/* Local point (pixels, y up, around the element center) through the element and its groups, up to the frame of
 * group stop (0: the surface). */
static Pt to_frame(int id, Pt p, int stop) {
    float vw, vh;
    viewport(&vw, &vh);
    float unit = vw / GL_CW;
    for (int depth = 0; depth < 64 && id != stop; depth++) {
        Ele *e = ele(id);
        if (!e) break;
        float sx = e->sx * e->ext_scale, sy = e->sy * e->ext_scale;
        if (e->mirror == 1 || e->mirror == 3) sx = -sx;
        if (e->mirror == 2 || e->mirror == 3) sy = -sy;
        p.x *= sx;
        p.y *= sy;
        float a = e->rz * (float) M_PI / 180, cx = e->cx * unit, cy = e->cy * unit;
        float dx = p.x - cx, dy = p.y - cy;
        p.x = cx + dx * cosf(a) - dy * sinf(a);
        p.y = cy + dx * sinf(a) + dy * cosf(a);
        p.x += e->ox * unit;
        p.y += e->oy * unit;
        id = e->parent;
    }
    return p;
}

static Pt to_world(int id, Pt p) { return to_frame(id, p, 0); }

static int is_under(int id, int node);

/* Local box (x0, y0, x1, y1): the element's own size, or for a group the box around its visible children in its
 * frame (an empty group covers the surface). */
static void local_box(int id, float box[4]) {
    float hw, hh;
    half_size(&eles[id], &hw, &hh);
    box[0] = -hw; box[1] = -hh; box[2] = hw; box[3] = hh;
    if (eles[id].type != T_GROUP) return;
    int any = 0;
    for (int c = 1; c < next_id; c++) {
        Ele *k = ele(c);
        if (!k || c == id || k->type == T_GROUP || !k->visible || !is_under(c, id)) continue;
        half_size(k, &hw, &hh);
        Pt local[4] = {{hw, hh}, {-hw, hh}, {-hw, -hh}, {hw, -hh}};
        for (int i = 0; i < 4; i++) {
            Pt p = to_frame(c, local[i], id);
            if (!any++) { box[0] = box[2] = p.x; box[1] = box[3] = p.y; }
            box[0] = fminf(box[0], p.x); box[1] = fminf(box[1], p.y);
            box[2] = fmaxf(box[2], p.x); box[3] = fmaxf(box[3], p.y);
        }
    }
}

/* Corners in surface pixels (y down): right-top, left-top, left-bottom, right-bottom. */
static void corners(int id, Pt out[4]) {
    float vw, vh, b[4];
    viewport(&vw, &vh);
    local_box(id, b);
    Pt local[4] = {{b[2], b[3]}, {b[0], b[3]}, {b[0], b[1]}, {b[2], b[1]}};
    for (int i = 0; i < 4; i++) {
        Pt w = to_world(id, local[i]);
        out[i].x = vw / 2 + w.x;
        out[i].y = vh / 2 - w.y;
    }
}

static int shown(int id) {
    for (int depth = 0; depth < 64 && id; depth++) {
        Ele *e = ele(id);
        if (!e || !e->visible || !e->render) return 0;
        id = e->parent;
    }
    return 1;
}

static int is_under(int id, int node) {
    for (int depth = 0; depth < 64 && id; depth++) {
        if (id == node) return 1;
        Ele *e = ele(id);
        id = e ? e->parent : 0;
    }
    return 0;
}

static unsigned rgba(float r, float g, float b, float a) {
    return (unsigned) (a * 255) << 24 | (unsigned) (b * 255) << 16 | (unsigned) (g * 255) << 8 | (unsigned) (r * 255);
}

/* Fills the quad of each shown picture-like element (under node, if node > 0) into w x h pixels,
 * rows bottom-up, in creation order. */
static void draw_elements(unsigned *px, int w, int h, int node, int skip_node) {
    float vw, vh;
    viewport(&vw, &vh);
    for (int id = 1; id < next_id; id++) {
        Ele *e = ele(id);
        if (!e || e->type == T_GROUP || !shown(id)) continue;
        if (node > 0 && !is_under(id, node)) continue;
        if (skip_node > 0 && is_under(id, skip_node)) continue;
        Pt c[4];
        corners(id, c);
        float minx = c[0].x, maxx = c[0].x, miny = c[0].y, maxy = c[0].y;
        for (int i = 1; i < 4; i++) {
            minx = fminf(minx, c[i].x); maxx = fmaxf(maxx, c[i].x);
            miny = fminf(miny, c[i].y); maxy = fmaxf(maxy, c[i].y);
        }
        unsigned color = e->has_color ? rgba(e->color[0], e->color[1], e->color[2], e->alpha)
                                      : rgba(0.5f, 0.5f, 0.5f, e->alpha);
        int x0 = (int) fmaxf(0, minx * w / vw), x1 = (int) fminf(w, maxx * w / vw);
        int y0 = (int) fmaxf(0, miny * h / vh), y1 = (int) fminf(h, maxy * h / vh);
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) px[(h - 1 - y) * w + x] = color;
    }
}

static jstring jstr(JNIEnv *env, const char *s) { return (*env)->NewStringUTF(env, s ? s : ""); }

static void cstr(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (!s) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static int create(int type, const char *path) {
    pthread_mutex_lock(&lock);
    int id = next_id < MAX_ELE ? next_id++ : -1;
    if (id > 0) {
        Ele *e = &eles[id];
        memset(e, 0, sizeof *e);
        e->used = 1;
        e->type = type;
        e->visible = e->render = 1;
        e->sx = e->sy = e->sz = e->ext_scale = e->alpha = 1;
        e->order = id;
        if (path) {
            snprintf(e->path, sizeof e->path, "%s", path);
            image_size(path, &e->img_w, &e->img_h);
        }
    }
    pthread_mutex_unlock(&lock);
    return id;
}

#define GL(ret, name) JNIEXPORT ret JNICALL Java_com_valtara_time3d_render_GLSDKInterface_##name

/* ---- lifecycle -------------------------------------------------------------------------------- */

GL(void, _1onGLCreate)(JNIEnv *env, jobject thiz, jstring path) { cstr(env, path, root_dir, sizeof root_dir); }

GL(void, _1onGLViewChange)(JNIEnv *env, jobject thiz, jint w, jint h) { view_w = w; view_h = h; }

GL(void, _1onGLViewDraw)(JNIEnv *env, jobject thiz, jboolean update) { frames_drawn++; }

GL(void, _1Destroy)(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    memset(eles, 0, sizeof eles);
    n_filters = 0;
    for (int i = 0; i < n_paints; i++) {
        for (int s = 0; s < paints[i].n; s++) free(paints[i].strokes[s].pts);
        free(paints[i].strokes);
    }
    n_paints = 0;
    view_w = view_h = 0; /* no view until the next engine reports its size */
    pthread_mutex_unlock(&lock);
}

GL(void, _1setBackGroundColor)(JNIEnv *env, jobject thiz, jfloat r, jfloat g, jfloat b, jfloat a) {
    bg[0] = r; bg[1] = g; bg[2] = b; bg[3] = a;
}

/* ---- creation --------------------------------------------------------------------------------- */

GL(jint, _1createPicEle)(JNIEnv *env, jobject thiz, jstring path, jfloat scale, jint gltype, jint blend) {
    char p[512];
    cstr(env, path, p, sizeof p);
    int id = create(T_PIC, p);
    if (id > 0) { eles[id].sx = eles[id].sy = scale > 0 ? scale : 1; eles[id].blend = blend; }
    return id;
}

GL(jint, _1createGroupEle)(JNIEnv *env, jobject thiz) { return create(T_GROUP, NULL); }

GL(jint, _1createAdjustmentLayerEle)(JNIEnv *env, jobject thiz, jstring path) {
    char p[512];
    cstr(env, path, p, sizeof p);
    return create(T_ADJUST, p);
}

GL(jint, _1createVgPenEle)(JNIEnv *env, jobject thiz, jstring path, jint w, jint h) {
    char p[512];
    cstr(env, path, p, sizeof p);
    return create(T_PEN, p);
}

GL(jint, createPaintDrawEle)(JNIEnv *env, jclass clazz, jstring brush) { return create(T_PAINT, NULL); }

/* ---- tree ------------------------------------------------------------------------------------- */

/* The element first, then its group, as the engine's GroupRender calls it. */
GL(void, _1addEleToGroup)(JNIEnv *env, jobject thiz, jint id, jint group) {
    if (ele(group) && ele(id) && group != id && !is_under(group, id)) eles[id].parent = group;
}

/* Takes the child out of the group, into another group when given (0: back to the root). */
GL(void, _1eraseEleToNewGroup)(JNIEnv *env, jobject thiz, jint parent, jint child, jint group) {
    Ele *e = ele(child);
    if (e && e->parent == parent) e->parent = ele(group) && group != child && !is_under(group, child) ? group : 0;
}

GL(void, _1setGroupNodeType)(JNIEnv *env, jobject thiz, jint id, jint type) { if (ele(id)) eles[id].node_type = type; }

GL(void, _1enterGroup)(JNIEnv *env, jobject thiz, jint id) {}

GL(void, _1exitGroup)(JNIEnv *env, jobject thiz, jint id) {}

GL(void, _1removeEle)(JNIEnv *env, jobject thiz, jint id) {
    if (!ele(id)) return;
    for (int i = 1; i < next_id; i++)
        if (eles[i].used && eles[i].parent == id) eles[i].parent = 0;
    eles[id].used = 0;
}

GL(void, _1setEleOrderId)(JNIEnv *env, jobject thiz, jint id, jint order) { if (ele(id)) eles[id].order = order; }

/* ---- state ------------------------------------------------------------------------------------ */

GL(void, _1setOffset)(JNIEnv *env, jclass clazz, jint id, jfloat x, jfloat y, jfloat z) {
    Ele *e = ele(id);
    if (e) { e->ox = x; e->oy = y; e->oz = z; }
}

GL(void, _1setScale)(JNIEnv *env, jclass clazz, jint id, jfloat x, jfloat y, jfloat z) {
    Ele *e = ele(id);
    if (e) { e->sx = x; e->sy = y; e->sz = z; }
}

GL(void, _1setRotate)(JNIEnv *env, jclass clazz, jint id, jfloat x, jfloat y, jfloat z) {
    Ele *e = ele(id);
    if (e) { e->rx = x; e->ry = y; e->rz = z; }
}

GL(void, _1setRotateCenter)(JNIEnv *env, jclass clazz, jint id, jfloat x, jfloat y, jfloat z) {
    Ele *e = ele(id);
    if (e) { e->cx = x; e->cy = y; e->cz = z; }
}

GL(void, _1setExternScale)(JNIEnv *env, jobject thiz, jint id, jfloat s) { if (ele(id)) eles[id].ext_scale = s; }

GL(void, _1setAlpha)(JNIEnv *env, jobject thiz, jint id, jfloat a) { if (ele(id)) eles[id].alpha = a; }

GL(void, _1showEle)(JNIEnv *env, jobject thiz, jint id) { if (ele(id)) eles[id].visible = 1; }

GL(void, _1unshowEle)(JNIEnv *env, jobject thiz, jint id, jboolean keep) { if (ele(id)) eles[id].visible = 0; }

GL(void, _1enableRender)(JNIEnv *env, jobject thiz, jint id) { if (ele(id)) eles[id].render = 1; }

GL(void, _1setBlendType)(JNIEnv *env, jobject thiz, jint id, jint t) { if (ele(id)) eles[id].blend = t; }

GL(void, _1setClipType)(JNIEnv *env, jobject thiz, jint id, jint t) { if (ele(id)) eles[id].clip = t; }

GL(void, _1setMirrorType)(JNIEnv *env, jobject thiz, jint id, jint t) { if (ele(id)) eles[id].mirror = t; }

GL(void, _1setColor_1NoTexture)(JNIEnv *env, jobject thiz, jint id, jfloat r, jfloat g, jfloat b, jfloat a) {
    Ele *e = ele(id);
    if (e) { e->color[0] = r; e->color[1] = g; e->color[2] = b; e->color[3] = a; e->has_color = 1; }
}

GL(void, _1removeColor)(JNIEnv *env, jobject thiz, jint id) { if (ele(id)) eles[id].has_color = 0; }

GL(void, _1setStroke)(JNIEnv *env, jobject thiz, jint id, jint index, jfloat distance) {}

GL(void, _1setStrokeEnable)(JNIEnv *env, jobject thiz, jint id, jboolean enable) {}

GL(void, _1setPicEleStrokeAlpha)(JNIEnv *env, jobject thiz, jint id, jfloat a) {}

static void set_source(JNIEnv *env, jint id, jstring path) {
    Ele *e = ele(id);
    if (!e) return;
    cstr(env, path, e->path, sizeof e->path);
    image_size(e->path, &e->img_w, &e->img_h);
}

GL(void, _1setObjEleTexture)(JNIEnv *env, jobject thiz, jint id, jstring path) { set_source(env, id, path); }

GL(void, _1resetPicEle)(JNIEnv *env, jobject thiz, jint id, jstring path) { set_source(env, id, path); }

GL(void, _1drawShape)(JNIEnv *env, jobject thiz, jint id, jfloatArray points) {}

GL(void, _1updatePenPoints)(JNIEnv *env, jobject thiz, jint id, jfloatArray points) {}

/* The bitmap is the element's new texture: its size becomes the picture size. */
GL(void, _1updateGLTexture)(JNIEnv *env, jobject thiz, jint id, jboolean add, jobject bitmap, jstring path) {
    Ele *e = ele(id);
    if (!e || !bitmap) return;
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    e->img_w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    e->img_h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
}

GL(void, _1setPicEleTexture_1Video)(JNIEnv *env, jobject thiz, jint id, jint index, jint tex, jint w, jint h) {
    Ele *e = ele(id);
    if (e && w > 0 && h > 0) { e->img_w = w; e->img_h = h; }
}

/* ---- queries ---------------------------------------------------------------------------------- */

GL(jobjectArray, _1getBBox)(JNIEnv *env, jclass clazz, jint camera, jint id, jboolean force) {
    if (!ele(id)) return NULL;
    Pt c[4];
    corners(id, c);
    jclass vcls = (*env)->FindClass(env, "com/valtara/time3d/math/Vector2");
    jmethodID init = (*env)->GetMethodID(env, vcls, "<init>", "()V");
    jfieldID fx = (*env)->GetFieldID(env, vcls, "X", "F"), fy = (*env)->GetFieldID(env, vcls, "Y", "F");
    jobjectArray out = (*env)->NewObjectArray(env, 4, vcls, NULL);
    for (int i = 0; i < 4; i++) {
        jobject v = (*env)->NewObject(env, vcls, init);
        (*env)->SetFloatField(env, v, fx, c[i].x);
        (*env)->SetFloatField(env, v, fy, c[i].y);
        (*env)->SetObjectArrayElement(env, out, i, v);
        (*env)->DeleteLocalRef(env, v);
    }
    return out;
}

static void image_into(JNIEnv *env, jint w, jint h, jintArray pixels, int node, unsigned fill) {
    if (!pixels || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, pixels) < w * h) return;
    unsigned *px = malloc((size_t) w * h * 4);
    for (long i = 0; i < (long) w * h; i++) px[i] = fill;
    draw_elements(px, w, h, node, 0);
    (*env)->SetIntArrayRegion(env, pixels, 0, w * h, (const jint *) px);
    free(px);
}

GL(void, _1getScreenImage)(JNIEnv *env, jobject thiz, jint w, jint h, jintArray pixels) {
    image_into(env, w, h, pixels, 0, rgba(bg[0], bg[1], bg[2], bg[3]));
}

GL(void, _1getNodeImage)(JNIEnv *env, jobject thiz, jint w, jint h, jintArray pixels, jint id) {
    if (ele(id)) image_into(env, w, h, pixels, id, 0);
}

/* Everything but the node, as a PNG of the surface size. */
GL(void, _1getNodeBackgroundImage)(JNIEnv *env, jobject thiz, jstring path, jint id) {
    char p[1024];
    cstr(env, path, p, sizeof p);
    float vw, vh;
    viewport(&vw, &vh);
    int w = (int) vw, h = (int) vh;
    unsigned *px = malloc((size_t) w * h * 4), *rows = malloc((size_t) w * h * 4);
    for (long i = 0; i < (long) w * h; i++) px[i] = rgba(bg[0], bg[1], bg[2], bg[3]);
    draw_elements(px, w, h, 0, id);
    for (int y = 0; y < h; y++) memcpy(rows + (size_t) y * w, px + (size_t) (h - 1 - y) * w, (size_t) w * 4);
    png_write(p, (unsigned char *) rows, w, h);
    free(px);
    free(rows);
}

static void info_tree(char **buf, size_t *len, size_t *cap, int parent, int depth, int all) {
    for (int id = 1; id < next_id; id++) {
        Ele *e = ele(id);
        if (!e || e->parent != parent) continue;
        static const char *names[] = {"", "pic", "group", "adjust", "pen", "paint"};
        int nf = 0;
        for (int i = 0; i < n_filters; i++) nf += filters[i].ele == id;
        char line[1024];
        int n = snprintf(line, sizeof line, "%*s%s id=%d order=%d visible=%d offset=(%.3f,%.3f,%.3f) "
                         "scale=(%.3f,%.3f) rotate=(%.1f,%.1f,%.1f) alpha=%.2f filters=%d%s%s\n",
                         depth * 2, "", names[e->type], id, e->order, e->visible, e->ox, e->oy, e->oz,
                         e->sx, e->sy, e->rx, e->ry, e->rz, e->alpha, nf, all ? " source=" : "", all ? e->path : "");
        while (*len + n + 1 > *cap) { *cap *= 2; *buf = realloc(*buf, *cap); }
        memcpy(*buf + *len, line, n + 1);
        *len += n;
        info_tree(buf, len, cap, id, depth + 1, all);
    }
}

GL(jstring, _1getRenderInfo)(JNIEnv *env, jobject thiz, jboolean all) {
    size_t cap = 4096, len = 0;
    char *buf = malloc(cap);
    len = snprintf(buf, cap, "surface %dx%d frames=%ld background=(%.2f,%.2f,%.2f,%.2f)\n",
                   view_w, view_h, frames_drawn, bg[0], bg[1], bg[2], bg[3]);
    pthread_mutex_lock(&lock);
    info_tree(&buf, &len, &cap, 0, 0, all);
    pthread_mutex_unlock(&lock);
    jstring s = jstr(env, buf);
    free(buf);
    return s;
}

/* ---- effects ---------------------------------------------------------------------------------- */

/* Built-in effect types: name, English name, params "name|type|default|min|max|step;..." with the
 * ParamType codes of the Java side (0 spinner, 1 switch, 4 color, 6 wheel, 7 texture, 10 texture
 * choice, 11 xy, 14 curve, 20 file, 21 HSL), and a label after the step where the code looks a
 * parameter up by its label. */
static const struct { int type; const char *name, *name_en, *params; } EFFECTS[] = {
    {127, "色度抠图", "chroma key", "keyColor|4|0xFF00FF00|0|0|0;threshold|0|0.4|0|1|0.01;feather|0|0.1|0|1|0.01;defringe|0|0|0|1|0.01;invert|1|0|0|1|1"},
    {155, "色度抠图", "chroma key", "keyColor|4|0xFF00FF00|0|0|0;sharpening|0|0.4|0|1|0.01;maskFeathering|0|0.1|0|1|0.01;colorCutoff|0|0.1|0|1|0.01;colorFeathering|0|0.1|0|1|0.01;despill|0|0.1|0|1|0.01;despillLuminanceAdd|0|0.1|0|1|0.01;defringe|0|0|0|1|0.01;invert|1|0|0|1|1"},
    {146, "LUT滤镜", "LUT", "lookupTexture|15||0|0|0;lutSize|0|64|16|64|1;lutStrength|0|1|0|1|0.01"},
    {145, "曲线", "curve", "curveTexture|14||0|0|0"},
    {102, "曝光", "exposure", "exposure|6|0|-1|1|0.01"},
    {100, "亮度对比度", "brightness contrast", "brightness|6|0|-1|1|0.01;contrast|6|0|-1|1|0.01"},
    {142, "饱和度", "saturation", "saturation|6|0|-1|1|0.01;vibrance|6|0|-1|1|0.01"},
    {315, "锐化", "sharpen", "strength|6|0|0|10|0.1"},
    {143, "高光阴影", "highlights shadows", "highlights|6|0|-1|1|0.01;shadows|6|0|-1|1|0.01"},
    {138, "色温", "temperature", "temperature|6|0|-1|1|0.01;tint|6|0|-1|1|0.01"},
    {154, "HSL", "HSL", "hsl|21|0,0,0,0,0,0,0,0:0,0,0,0,0,0,0,0:0,0,0,0,0,0,0,0|0|0|0"},
    {436, "矩形摇摆", "swing", "model|0|0|0|2|1;islockgrid|1|1|0|1|1;customtri|1|1|0|1|1;isdebug|1|0|0|1|1;isPlay|1|1|0|1|1;row|0|4|1|40|1;col|0|4|1|40|1;xgrid|0|4|1|40|1;ygrid|0|4|1|40|1;gridPoints|20||0|0|0;imgurl|20||0|0|0;initgridlist|20||0|0|0;resultgridlist|20||0|0|0;fixposgridlist|20||0|0|0;flowrenderprocess|0|0|0|1|1"},
    {435, "节点摇摆", "point swing", "initgridlist|20||0|0|0;resultgridlist|20||0|0|0;extendlevel|0|1|0|3|1;densitylevel|0|1|0|3|1;isdebug|1|0|0|1|1"},
    {440, "超级变形特效", "super distortion", "initgridlist|20||0|0|0;resultgridlist|20||0|0|0;isdebug|1|0|0|1|1"},
    {443, "眨眼", "blink", "initgridlist|20||0|0|0;resultgridlist|20||0|0|0;blinkIntervalTime|6|3|0.5|10|0.1;eyeCloseTime|6|0.2|0.05|2|0.05;blinkSpeed|6|1|0.1|5|0.1;closureDegree|6|1|0|1|0.01;eyesNumber|0|2|1|2|1;lowerEyelidSport|1|0|0|1|1;eyelidWeights|6|0.5|0|1|0.01"},
    {445, "3D照片", "3D photo", "displacementMap|20||0|0|0;type|0|0|0|5|1;duration|6|3|0.5|10|0.1;scale|6|1|0|2|0.01;focus|6|0.5|0|1|0.01;enlarge|6|1|1|2|0.01;dilation|6|0|0|1|0.01;radio|0|0|0|1|1"},
    {294, "粒子", "particles", "texture|7||0|0|0;priticleimg|20||0|0|0;maskimg|10||0|0|0;duration|6|5|0|30|0.1;maxParticles|6|200|1|1000|1;particleLifespan|6|2|0|10|0.1;particleLifespanVariance|6|0.5|0|10|0.1;speed|6|100|0|500|1;speedVariance|6|30|0|500|1;angle|6|90|0|360|1;angleVariance|6|30|0|360|1;startParticleSize|6|20|1|200|1;startParticleSizeVariance|6|10|0|200|1;rotationStart|6|0|0|360|1;rotationStartVariance|6|0|0|360|1;rotationEnd|6|0|0|360|1;rotationEndVariance|6|0|0|360|1;particlesdiffusion|6|0|0|1|0.01;particlespadding|6|0|0|1|0.01;isfixparticlecolor|1|0|0|1|1"},
    {1600, "音频波", "audio wave", "config|20||0|0|0;wavefile|20||0|0|0;waveindex|0|0|0|100000|1"},
    {1601, "音频粒子", "audio particles", "config|20||0|0|0;wavefile|20||0|0|0;waveindex|0|0|0|100000|1;texture1|7||0|0|0;texture2|7||0|0|0"},
    {304, "运动模糊", "motion blur", "strength|6|0.5|0|1|0.01"},
    {802, "装饰图案", "vignette", "strength|6|0.5|0|1|0.01"},
    {211, "描边", "stroke", "b0color|4|0xFFFFFFFF|0|0|0;b0size|6|0|0|50|1"},
    {302, "蒙版羽化", "mask blur", "maskinputImg|10||0|0|0;strength|6|0|0|1|0.01;iter|6|1|0|10|1"},
    {1100, "调整", "adjust", "strength|6|1|0|1|0.01"},
    {402, "置换", "displacement", "noiseimg|20||0|0|0;offsetX|6|5|0|10|0.1|偏移X;offsetY|6|5|0|10|0.1|偏移Y;fromcenter|1|0|0|1|1|自中心;reverse|1|0|0|1|1|反转"},
    {421, "镜像", "mirror", "type|0|0|0|3|1;txt_modetype|0|0|0|3|1;strength|6|1|0|1|0.01"},
    {1103, "蒙版", "mask", "maskinputImg|10||0|0|0;strength|6|0|0|1|0.01;iter|6|1|0|10|1;isBgModel|1|0|0|1|1;fill|1|1|0|1|1"},
};

static void set_str(JNIEnv *env, jobject obj, jclass cls, const char *field, const char *value) {
    jstring s = jstr(env, value);
    (*env)->SetObjectField(env, obj, (*env)->GetFieldID(env, cls, field, "Ljava/lang/String;"), s);
    (*env)->DeleteLocalRef(env, s);
}

static jobject new_effect(JNIEnv *env, int type, const char *name, const char *name_en, jobjectArray params) {
    jclass cls = (*env)->FindClass(env, "com/valtara/time3d/render/GLSDKShaderEffect");
    jobject effect = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    (*env)->SetIntField(env, effect, (*env)->GetFieldID(env, cls, "type", "I"), type);
    set_str(env, effect, cls, "effectname", name);
    set_str(env, effect, cls, "effectname_en", name_en);
    set_str(env, effect, cls, "maskinfo", "");
    (*env)->SetObjectField(env, effect, (*env)->GetFieldID(env, cls, "shaderParamList",
                           "[Lcom/valtara/time3d/render/GLSDKShaderEffectParam;"), params);
    return effect;
}

static jobject builtin_effect(JNIEnv *env, int index) {
    jclass pcls = (*env)->FindClass(env, "com/valtara/time3d/render/GLSDKShaderEffectParam");
    jmethodID init = (*env)->GetMethodID(env, pcls, "<init>", "()V");
    char spec[2048];
    snprintf(spec, sizeof spec, "%s", EFFECTS[index].params);
    int count = 1;
    for (char *c = spec; *c; c++) count += *c == ';';
    jobjectArray params = (*env)->NewObjectArray(env, count, pcls, NULL);
    char *save = NULL, *item = strtok_r(spec, ";", &save);
    for (int i = 0; item && i < count; i++, item = strtok_r(NULL, ";", &save)) {
        char *f[7] = {0}, *p = item;
        for (int k = 0; k < 7; k++) { f[k] = p; p = strchr(p, '|'); if (!p) break; *p++ = 0; }
        jobject param = (*env)->NewObject(env, pcls, init);
        set_str(env, param, pcls, "name", f[0]);
        set_str(env, param, pcls, "lablename", f[6] ? f[6] : f[0]);
        set_str(env, param, pcls, "lablename_en", f[0]);
        set_str(env, param, pcls, "default_val_str", f[2] ? f[2] : "");
        set_str(env, param, pcls, "ticks", f[1] && atoi(f[1]) == 14 ? f[2] : "");
        int type = f[1] ? atoi(f[1]) : 0;
        (*env)->SetIntField(env, param, (*env)->GetFieldID(env, pcls, "type", "I"), type);
        (*env)->SetFloatField(env, param, (*env)->GetFieldID(env, pcls, "default_val", "F"),
                              f[2] && type != 4 ? (float) atof(f[2]) : 0);
        (*env)->SetFloatField(env, param, (*env)->GetFieldID(env, pcls, "min", "F"), f[3] ? (float) atof(f[3]) : 0);
        (*env)->SetFloatField(env, param, (*env)->GetFieldID(env, pcls, "max", "F"), f[4] ? (float) atof(f[4]) : 0);
        (*env)->SetFloatField(env, param, (*env)->GetFieldID(env, pcls, "step", "F"), f[5] ? (float) atof(f[5]) : 0);
        (*env)->SetObjectArrayElement(env, params, i, param);
        (*env)->DeleteLocalRef(env, param);
    }
    return new_effect(env, EFFECTS[index].type, EFFECTS[index].name, EFFECTS[index].name_en, params);
}

/* <root>/shader/<type>.json, else <root>/shader/<type>/config.json, read with org.json; NULL when
 * missing or not parsable. */
static jobject json_effect(JNIEnv *env, int type) {
    char path[1200];
    const char *sep = root_dir[0] && root_dir[strlen(root_dir) - 1] != '/' ? "/" : "";
    snprintf(path, sizeof path, "%s%sshader/%d.json", root_dir, sep, type);
    FILE *f = root_dir[0] ? fopen(path, "rb") : NULL;
    if (!f && root_dir[0]) { /* an effect zip unpacked into its own folder */
        snprintf(path, sizeof path, "%s%sshader/%d/config.json", root_dir, sep, type);
        f = fopen(path, "rb");
    }
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *data = malloc(size > 0 ? size : 1);
    size = (long) fread(data, 1, size > 0 ? size : 0, f);
    fclose(f);
    jbyteArray bytes = (*env)->NewByteArray(env, size);
    (*env)->SetByteArrayRegion(env, bytes, 0, size, (jbyte *) data);
    free(data);
    jclass scls = (*env)->FindClass(env, "java/lang/String");
    jstring text = (*env)->NewObject(env, scls, (*env)->GetMethodID(env, scls, "<init>", "([BLjava/lang/String;)V"),
                                     bytes, jstr(env, "UTF-8"));
    jclass ocls = (*env)->FindClass(env, "org/json/JSONObject");
    jobject json = (*env)->NewObject(env, ocls, (*env)->GetMethodID(env, ocls, "<init>", "(Ljava/lang/String;)V"), text);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    jmethodID optString = (*env)->GetMethodID(env, ocls, "optString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jmethodID optDouble = (*env)->GetMethodID(env, ocls, "optDouble", "(Ljava/lang/String;D)D");
    jmethodID optInt = (*env)->GetMethodID(env, ocls, "optInt", "(Ljava/lang/String;I)I");
    jmethodID optArray = (*env)->GetMethodID(env, ocls, "optJSONArray", "(Ljava/lang/String;)Lorg/json/JSONArray;");
    jclass acls = (*env)->FindClass(env, "org/json/JSONArray");
    jmethodID length = (*env)->GetMethodID(env, acls, "length", "()I");
    jmethodID optObject = (*env)->GetMethodID(env, acls, "optJSONObject", "(I)Lorg/json/JSONObject;");
    jclass pcls = (*env)->FindClass(env, "com/valtara/time3d/render/GLSDKShaderEffectParam");
    jmethodID init = (*env)->GetMethodID(env, pcls, "<init>", "()V");
    jobject list = (*env)->CallObjectMethod(env, json, optArray, jstr(env, "shaderParamList"));
    int count = list ? (*env)->CallIntMethod(env, list, length) : 0;
    jobjectArray params = (*env)->NewObjectArray(env, count, pcls, NULL);
    static const char *strs[] = {"name", "ticks", "snap", "default_val_str", "lablename", "lablename_en", "groupname"};
    static const char *floats[] = {"default_val", "min", "max", "step", "value"};
    for (int i = 0; i < count; i++) {
        jobject item = (*env)->CallObjectMethod(env, list, optObject, i);
        if (!item) continue;
        jobject param = (*env)->NewObject(env, pcls, init);
        for (int k = 0; k < 7; k++) {
            jstring key = jstr(env, strs[k]);
            jobject v = (*env)->CallObjectMethod(env, item, optString, key, jstr(env, ""));
            (*env)->SetObjectField(env, param, (*env)->GetFieldID(env, pcls, strs[k], "Ljava/lang/String;"), v);
        }
        for (int k = 0; k < 5; k++)
            (*env)->SetFloatField(env, param, (*env)->GetFieldID(env, pcls, floats[k], "F"),
                                  (float) (*env)->CallDoubleMethod(env, item, optDouble, jstr(env, floats[k]), 0.0));
        (*env)->SetIntField(env, param, (*env)->GetFieldID(env, pcls, "type", "I"),
                            (*env)->CallIntMethod(env, item, optInt, jstr(env, "type"), 0));
        (*env)->SetIntField(env, param, (*env)->GetFieldID(env, pcls, "ishidden", "I"),
                            (*env)->CallIntMethod(env, item, optInt, jstr(env, "ishidden"), 0));
        (*env)->SetObjectArrayElement(env, params, i, param);
    }
    char name[256], name_en[256];
    cstr(env, (*env)->CallObjectMethod(env, json, optString, jstr(env, "effectname"), jstr(env, "")), name, sizeof name);
    cstr(env, (*env)->CallObjectMethod(env, json, optString, jstr(env, "effectname_en"), jstr(env, "")), name_en, sizeof name_en);
    jobject effect = new_effect(env, type, name, name_en, params);
    jclass ecls = (*env)->GetObjectClass(env, effect);
    (*env)->SetObjectField(env, effect, (*env)->GetFieldID(env, ecls, "maskinfo", "Ljava/lang/String;"),
                           (*env)->CallObjectMethod(env, json, optString, jstr(env, "maskinfo"), jstr(env, "")));
    return effect;
}

GL(jobject, getShaderEffect)(JNIEnv *env, jclass clazz, jint type) {
    jobject effect = json_effect(env, type);
    if (effect) return effect;
    for (size_t i = 0; i < sizeof EFFECTS / sizeof EFFECTS[0]; i++)
        if (EFFECTS[i].type == type) return builtin_effect(env, (int) i);
    return NULL;
}

static Filter *filter(jint id, jlong handle) {
    for (int i = 0; i < n_filters; i++)
        if (filters[i].handle == handle && filters[i].ele == id) return &filters[i];
    return NULL;
}

GL(jlong, addColorFilter)(JNIEnv *env, jobject thiz, jint id, jint type, jobjectArray params) {
    if (!ele(id)) return 0;
    pthread_mutex_lock(&lock);
    GROW(filters, n_filters, cap_filters);
    Filter *f = &filters[n_filters++];
    f->handle = next_filter++;
    f->ele = id;
    f->type = type;
    f->enabled = 1;
    f->nparams = params ? (*env)->GetArrayLength(env, params) : 0;
    jlong handle = f->handle;
    pthread_mutex_unlock(&lock);
    return handle;
}

GL(void, updateColorFilterArgs)(JNIEnv *env, jobject thiz, jint id, jlong handle, jobjectArray params) {
    Filter *f = filter(id, handle);
    if (f) f->nparams = params ? (*env)->GetArrayLength(env, params) : 0;
}

GL(jint, isEnableFilter)(JNIEnv *env, jobject thiz, jint id, jlong handle, jboolean enable) {
    Filter *f = filter(id, handle);
    if (!f) return -1;
    f->enabled = enable;
    return 0;
}

GL(jint, removeColorFilter)(JNIEnv *env, jobject thiz, jint id, jlong handle) {
    Filter *f = filter(id, handle);
    if (!f) return -1;
    *f = filters[--n_filters];
    return 0;
}

GL(jstring, callFuncFilter)(JNIEnv *env, jobject thiz, jint id, jlong handle, jstring func, jstring args) {
    return jstr(env, filter(id, handle) ? "{}" : "");
}

/* ---- brush ------------------------------------------------------------------------------------ */

static Paint *paint_of(int id) {
    for (int i = 0; i < n_paints; i++) if (paints[i].ele == id) return &paints[i];
    GROW(paints, n_paints, cap_paints);
    Paint *p = &paints[n_paints++];
    memset(p, 0, sizeof *p);
    p->ele = id;
    p->radius = 30;
    p->color = 0xfff50d87;
    return p;
}

static void drop_strokes(Paint *p) {
    for (int i = 0; i < p->n; i++) free(p->strokes[i].pts);
    p->n = p->undone = 0;
}

/* the value of key in style, "key,value:key,value..." (PaintStyleParam.toString); 0 = not there */
static int style_value(const char *style, const char *key, char *out, size_t size) {
    size_t k = strlen(key);
    for (const char *s = style; s; s = strchr(s, ':') ? strchr(s, ':') + 1 : NULL) {
        if (strncmp(s, key, k) || s[k] != ',') continue;
        const char *v = s + k + 1, *end = strchr(v, ':');
        size_t n = end ? (size_t) (end - v) : strlen(v);
        if (n >= size) n = size - 1;
        memcpy(out, v, n);
        out[n] = 0;
        return 1;
    }
    return 0;
}

/* radius is the brush size the dialog's bar gives (0..100); color an ARGB int written as a float.
 * org 2 (the element's render handing on its mask) sets the background alone. */
static void apply_style(Paint *p, int org, const char *style) {
    char v[1024];
    if (org != 2 && style_value(style, "radius", v, sizeof v)) p->radius = (float) atof(v);
    if (org != 2 && style_value(style, "erasing", v, sizeof v)) p->erasing = atoi(v);
    if (org != 2 && style_value(style, "color", v, sizeof v)) p->color = (unsigned) (long long) atof(v);
    if (style_value(style, "bgimg", v, sizeof v) && strcmp(v, p->bg)) {
        drop_strokes(p); /* another background starts the mask over */
        snprintf(p->bg, sizeof p->bg, "%s", v);
    }
}

GL(void, setPaintBrush)(JNIEnv *env, jclass clazz, jint id, jint index, jint org, jstring style) {
    char s[4096];
    cstr(env, style, s, sizeof s);
    pthread_mutex_lock(&lock);
    apply_style(paint_of(id), org, s);
    pthread_mutex_unlock(&lock);
}

GL(void, paintLayerSetPaintBrush)(JNIEnv *env, jclass clazz, jint id, jint layer, jstring style) {
    Java_com_valtara_time3d_render_GLSDKInterface_setPaintBrush(env, clazz, id, layer, 0, style);
}

/* action 0 starts a stroke, 1 extends it, anything else ends it */
GL(void, paintStroke)(JNIEnv *env, jclass clazz, jint id, jint layer, jint action, jfloat x, jfloat y) {
    pthread_mutex_lock(&lock);
    Paint *p = paint_of(id);
    if (action == 0 || p->n == 0) {
        while (p->undone > 0) { /* a new stroke drops what was undone */
            free(p->strokes[--p->n].pts);
            p->undone--;
        }
        GROW(p->strokes, p->n, p->cap);
        Stroke *s = &p->strokes[p->n++];
        memset(s, 0, sizeof *s);
        s->radius = p->radius;
        s->erasing = p->erasing;
        s->color = p->color;
    }
    Stroke *s = &p->strokes[p->n - 1];
    if (action == 0 || action == 1) {
        GROW(s->pts, s->n, s->cap);
        s->pts[s->n++] = (Pt) {x, y};
    }
    pthread_mutex_unlock(&lock);
}

static void stamp(unsigned char *px, int w, int h, Pt c, float r, const unsigned char v[4]) {
    for (int y = (int) fmaxf(0, c.y - r); y <= (int) fminf(h - 1, c.y + r); y++)
        for (int x = (int) fmaxf(0, c.x - r); x <= (int) fminf(w - 1, c.x + r); x++)
            if ((x - c.x) * (x - c.x) + (y - c.y) * (y - c.y) <= r * r) memcpy(px + ((size_t) y * w + x) * 4, v, 4);
}

/* The strokes over the background mask, written to path. A point (0..1 of the view, y down)
 * lands on the mask's pixel (x * w, (1 - y) * h); the stroke's radius is size / 1000 of the
 * mask's width, as the paint view's circle is size / 1000 of the screen's. */
static int save_mask(Paint *p, const char *path) {
    int w, h;
    unsigned char *px = png_read(p->bg, &w, &h);
    if (!px) {
        float vw, vh;
        viewport(&vw, &vh);
        w = (int) vw;
        h = (int) vh;
        px = calloc((size_t) w * h, 4);
    }
    for (int i = 0; i < p->n - p->undone; i++) {
        Stroke *s = &p->strokes[i];
        unsigned char v[4] = {s->color >> 16, s->color >> 8, s->color, 255};
        if (s->erasing) memset(v, 0, 4);
        float r = s->radius * w / 1000;
        for (int k = 0; k < s->n; k++) {
            /* fill the segment from the previous point with stamps half a radius apart */
            Pt a = k ? s->pts[k - 1] : s->pts[k], b = s->pts[k];
            a = (Pt) {a.x * w, (1 - a.y) * h};
            b = (Pt) {b.x * w, (1 - b.y) * h};
            float len = hypotf(b.x - a.x, b.y - a.y), step = fmaxf(1, r / 2);
            for (float t = 0; t < len; t += step)
                stamp(px, w, h, (Pt) {a.x + (b.x - a.x) * t / len, a.y + (b.y - a.y) * t / len}, r, v);
            stamp(px, w, h, b, r, v);
        }
    }
    int rc = png_write(path, px, w, h);
    free(px);
    return rc;
}

/* func: clear | undo | redo | saveimg (param "saveimg,<png path>") */
GL(void, paintCallFunc)(JNIEnv *env, jclass clazz, jint id, jint org, jstring func, jstring param) {
    char fn[64], arg[1200];
    cstr(env, func, fn, sizeof fn);
    cstr(env, param, arg, sizeof arg);
    pthread_mutex_lock(&lock);
    Paint *p = paint_of(id);
    if (!strcmp(fn, "clear")) {
        drop_strokes(p);
    } else if (!strcmp(fn, "undo")) {
        if (p->undone < p->n) p->undone++;
    } else if (!strcmp(fn, "redo")) {
        if (p->undone > 0) p->undone--;
    } else if (!strcmp(fn, "saveimg")) {
        const char *path = strchr(arg, ',');
        path = path ? path + 1 : arg;
        if (save_mask(p, path) == 0) { /* the saved mask holds the strokes now: it is the new background */
            drop_strokes(p);
            snprintf(p->bg, sizeof p->bg, "%s", path);
        }
    }
    pthread_mutex_unlock(&lock);
}

/* how the mask blends on screen; the brush (erasing comes with its style) and the saved mask keep */
GL(void, paintMaskByAdd)(JNIEnv *env, jclass clazz, jint id, jboolean add) {}

GL(void, paintMaskShowOriginal)(JNIEnv *env, jclass clazz, jint id, jboolean show) {}

GL(void, paintMaskShowMask)(JNIEnv *env, jclass clazz, jint id, jboolean show) {}
