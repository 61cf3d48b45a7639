/*
 * Sorts a path into unknown, audio or video by the prefix of its MIME type. Call initReflect first
 * so the platform lookup is used. Without it, or when it fails, getMediaFileType uses the file
 * extension alone.
 */
package com.brareto.simple_music_selector.util;

import android.webkit.MimeTypeMap;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells audio files from others by their media type: initReflect looks up the platform's hidden
 * android.media.MediaFile.getMimeTypeForFile; where the platform has none, the extension's type
 * from MimeTypeMap is taken.
 */
public class JudgeMultiMediaType {
    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    private Method getMimeTypeForFile;

    public void initReflect() {
        try {
            getMimeTypeForFile = Class.forName("android.media.MediaFile").getMethod("getMimeTypeForFile", String.class);
        } catch (Exception e) {
            getMimeTypeForFile = null;
        }
    }

    public int getMediaFileType(String path) {
        String mime = null;
        try {
            if (getMimeTypeForFile != null) {
                // The method is invoked with a null receiver, as for a static method. A thrown
                // exception or a null result leaves mime null, so the extension lookup below runs.
                mime = (String) getMimeTypeForFile.invoke(null, path);
            }
        } catch (Exception ignored) {
        }
        if (mime == null) {
            int dot = path.lastIndexOf('.');
            // Takes the text after the last dot, lower-cased with Locale.ROOT so the result does
            // not depend on the device language: "/music/Song.MP3" gives "mp3".
            String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        if (mime == null) {
            return FILE_TYPE_UNKNOWN;
        }
        // Only the type prefix counts: "audio/mpeg" gives FILE_TYPE_AUDIO, while "image/png" gives
        // FILE_TYPE_UNKNOWN.
        return mime.startsWith("audio/") ? FILE_TYPE_AUDIO : mime.startsWith("video/") ? FILE_TYPE_VIDEO : FILE_TYPE_UNKNOWN;
    }

    public boolean isAudioFile(int fileType) {
        return fileType == FILE_TYPE_AUDIO;
    }
}
