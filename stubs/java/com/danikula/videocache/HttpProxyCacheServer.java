package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served by a registry). It keeps the
 * caller's contract: getProxyUrl gives a URL the player can open, served from the local cache
 * once the file is there. The first call hands back the original URL and fills the cache in the
 * background (no local HTTP proxy is run).
 */
public class HttpProxyCacheServer {

    private final File cacheDir;

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File cached = new File(cacheDir, name(url));
        if (cached.exists()) return Uri.fromFile(cached).toString();
        new Thread(() -> download(url, cached), "video-cache").start();
        return url;
    }

    private static void download(String url, File target) {
        File part = new File(target.getPath() + ".download");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (Exception e) {
            part.delete();
            return;
        }
        part.renameTo(target);
    }

    private static String name(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return dot < 0 ? sb.toString() : sb + path.substring(dot);
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }
}
