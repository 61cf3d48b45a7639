/* Stand-in for Matisse's Item (com.zhihu.matisse fork, not served): one media-store row the picker shows. */
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Item defines no equals here, so two Items for the same row compare unequal, unlike Matisse,
 * whose Item matches on id, mime type, uri, size and duration.
 */
public class Item {
    public final long id;
    public final String mimeType;
    public final String path;
    public final long size;
    public final long duration;
    private final Uri uri;

    public Item(long id, String mimeType, String path, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
        Uri base = isVideo() ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.uri = ContentUris.withAppendedId(base, id);
    }

    public static Item valueOf(Cursor cursor, boolean video) {
        int durationIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION);
        String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
        return new Item(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                mime != null ? mime : (video ? "video/mp4" : "image/jpeg"),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                video && durationIndex != -1 ? cursor.getLong(durationIndex) : 0);
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isVideo() {
        return mimeType.startsWith("video/");
    }

    public boolean isImage() {
        return mimeType.startsWith("image/");
    }
}
