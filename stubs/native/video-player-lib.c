/*
 * Stand-in for libvideo-player-lib, the FFmpeg-based player behind com.brareto.FFMediaPlayer
 * (loaded by its System.loadLibrary("video-player-lib")). It does the work with the machine's
 * ffprobe / ffmpeg programs (Debian package ffmpeg):
 *  - setDataSource + parepare read the duration and frame size with ffprobe;
 *  - seek(ms) decodes the frame at that time to RGBA with ffmpeg, draws it on the Surface given
 *    by setSurface (lockCanvas / unlockCanvasAndPost), hands it to FFMediaPlayer.onFrame and then
 *    answers with FFMediaPlayer.onSeekCallback (onSeekError(-1) when nothing was decoded);
 *  - start is accepted (the engine seeks frame by frame), release frees the player.
 * Natives the code never reaches (track selection, getRGBAData, forward, seek_file) are left out.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <stdint.h>
#include <string.h>

typedef struct {
    char path[2048];
    char quoted[4200];
    long duration_ms;
    int width, height;
    jobject surface;
} Player;

#define FN(ret, name) JNIEXPORT ret JNICALL Java_com_brareto_FFMediaPlayer_##name

/* path in single quotes for the shell, each ' written as '\'' */
static void quote(const char *in, char *out, size_t size) {
    size_t n = 0;
    out[n++] = '\'';
    for (; *in && n + 5 < size; in++) {
        if (*in == '\'') { memcpy(out + n, "'\\''", 4); n += 4; }
        else out[n++] = *in;
    }
    out[n++] = '\'';
    out[n] = 0;
}

static void probe(Player *p) {
    char cmd[4400];
    snprintf(cmd, sizeof cmd, "ffprobe -v error -select_streams v:0 -show_entries stream=width,height:format=duration "
             "-of default=noprint_wrappers=1 %s 2>/dev/null", p->quoted);
    FILE *f = popen(cmd, "r");
    if (!f) return;
    char line[256];
    while (fgets(line, sizeof line, f)) {
        if (!strncmp(line, "width=", 6)) p->width = atoi(line + 6);
        else if (!strncmp(line, "height=", 7)) p->height = atoi(line + 7);
        else if (!strncmp(line, "duration=", 9)) p->duration_ms = (long) (atof(line + 9) * 1000);
    }
    pclose(f);
}

FN(jlong, native_1createEx)(JNIEnv *env, jclass clazz, jboolean hevc) {
    return (jlong) (intptr_t) calloc(1, sizeof(Player));
}

FN(jint, native_1release)(JNIEnv *env, jclass clazz, jlong h) {
    Player *p = (Player *) (intptr_t) h;
    if (!p) return -1;
    if (p->surface) (*env)->DeleteGlobalRef(env, p->surface);
    free(p);
    return 0;
}

FN(jint, native_1setDataSource)(JNIEnv *env, jclass clazz, jlong h, jstring path) {
    Player *p = (Player *) (intptr_t) h;
    if (!p || !path) return -1;
    const char *c = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(p->path, sizeof p->path, "%s", c);
    (*env)->ReleaseStringUTFChars(env, path, c);
    quote(p->path, p->quoted, sizeof p->quoted);
    p->width = p->height = 0;
    p->duration_ms = 0;
    return 0;
}

FN(jint, native_1setSurface)(JNIEnv *env, jclass clazz, jlong h, jobject surface) {
    Player *p = (Player *) (intptr_t) h;
    if (!p) return -1;
    if (p->surface) (*env)->DeleteGlobalRef(env, p->surface);
    p->surface = surface ? (*env)->NewGlobalRef(env, surface) : NULL;
    return 0;
}

FN(jint, native_1parepare)(JNIEnv *env, jclass clazz, jlong h) {
    Player *p = (Player *) (intptr_t) h;
    if (!p) return -1;
    probe(p);
    return p->width > 0 && p->height > 0 ? 0 : -1;
}

FN(jint, native_1start)(JNIEnv *env, jclass clazz, jlong h) { return h ? 0 : -1; }

FN(jlong, native_1getDuration)(JNIEnv *env, jclass clazz, jlong h) {
    Player *p = (Player *) (intptr_t) h;
    return p ? p->duration_ms : 0;
}

FN(jstring, native_1GetFFmpegVersion)(JNIEnv *env, jclass clazz) {
    char line[256] = "";
    FILE *f = popen("ffmpeg -version 2>/dev/null", "r");
    if (f) {
        if (!fgets(line, sizeof line, f)) line[0] = 0;
        pclose(f);
    }
    line[strcspn(line, "\n")] = 0;
    return (*env)->NewStringUTF(env, line);
}

/* The RGBA frame as an Android bitmap on the surface, when there is one. */
static void draw_on_surface(JNIEnv *env, jobject surface, const unsigned char *rgba, int w, int h) {
    jclass scls = (*env)->GetObjectClass(env, surface);
    jobject canvas = (*env)->CallObjectMethod(env, surface,
        (*env)->GetMethodID(env, scls, "lockCanvas", "(Landroid/graphics/Rect;)Landroid/graphics/Canvas;"), NULL);
    if ((*env)->ExceptionCheck(env) || !canvas) { (*env)->ExceptionClear(env); return; }
    jintArray colors = (*env)->NewIntArray(env, w * h);
    jint *argb = malloc((size_t) w * h * sizeof(jint));
    for (long i = 0; i < (long) w * h; i++)
        argb[i] = rgba[i * 4 + 3] << 24 | rgba[i * 4] << 16 | rgba[i * 4 + 1] << 8 | rgba[i * 4 + 2];
    (*env)->SetIntArrayRegion(env, colors, 0, w * h, argb);
    free(argb);
    jclass bcls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jclass ccls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject config = (*env)->GetStaticObjectField(env, ccls,
        (*env)->GetStaticFieldID(env, ccls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jobject bitmap = (*env)->CallStaticObjectMethod(env, bcls, (*env)->GetStaticMethodID(env, bcls, "createBitmap",
        "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"), colors, w, h, config);
    jclass cvcls = (*env)->GetObjectClass(env, canvas);
    if (bitmap && !(*env)->ExceptionCheck(env))
        (*env)->CallVoidMethod(env, canvas, (*env)->GetMethodID(env, cvcls, "drawBitmap",
            "(Landroid/graphics/Bitmap;FFLandroid/graphics/Paint;)V"), bitmap, 0.0f, 0.0f, NULL);
    (*env)->ExceptionClear(env);
    (*env)->CallVoidMethod(env, surface,
        (*env)->GetMethodID(env, scls, "unlockCanvasAndPost", "(Landroid/graphics/Canvas;)V"), canvas);
    (*env)->ExceptionClear(env);
}

FN(jint, native_1seek)(JNIEnv *env, jclass clazz, jlong h, jlong time_ms) {
    Player *p = (Player *) (intptr_t) h;
    jmethodID on_error = (*env)->GetStaticMethodID(env, clazz, "onSeekError", "(I)V");
    if (!p || p->width <= 0 || p->height <= 0) {
        (*env)->CallStaticVoidMethod(env, clazz, on_error, -1);
        return -1;
    }
    char cmd[4600];
    snprintf(cmd, sizeof cmd, "ffmpeg -v error -ss %.3f -i %s -frames:v 1 -f rawvideo -pix_fmt rgba - 2>/dev/null",
             time_ms / 1000.0, p->quoted);
    size_t size = (size_t) p->width * p->height * 4, got = 0;
    unsigned char *rgba = malloc(size);
    FILE *f = popen(cmd, "r");
    if (f) {
        size_t n;
        while (got < size && (n = fread(rgba + got, 1, size - got, f)) > 0) got += n;
        pclose(f);
    }
    if (got < size) {
        free(rgba);
        (*env)->CallStaticVoidMethod(env, clazz, on_error, -1);
        return -1;
    }
    if (p->surface) draw_on_surface(env, p->surface, rgba, p->width, p->height);
    jbyteArray bytes = (*env)->NewByteArray(env, (jsize) size);
    (*env)->SetByteArrayRegion(env, bytes, 0, (jsize) size, (jbyte *) rgba);
    free(rgba);
    (*env)->CallStaticVoidMethod(env, clazz, (*env)->GetStaticMethodID(env, clazz, "onFrame", "([BIII)V"),
                                 bytes, p->width, p->height, 0);
    (*env)->CallStaticVoidMethod(env, clazz, (*env)->GetStaticMethodID(env, clazz, "onSeekCallback", "()V"));
    return 0;
}
