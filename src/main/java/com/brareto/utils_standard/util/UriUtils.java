package com.brareto.utils_standard.util;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class UriUtils {

    private UriUtils() {
    }

    /**
     * Copies what the uri points at into a new file of the app's cache directory; null on failure.
     */
    public static File copyUri2Cache(Uri uri) {
        if (uri == null) return null;
        File file = new File(Utils.getApp().getCacheDir(), "" + System.currentTimeMillis() + "_" + FileUtils.getFileName(uri.getLastPathSegment()));
        try {
            InputStream is = Utils.getApp().getContentResolver().openInputStream(uri);
            return FileIOUtils.writeFileFromIS(file, is) ? file : null;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
