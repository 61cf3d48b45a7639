/*
 * Caches OkHttp responses in memory and in files, keyed by an MD5 hash of the URL, the request
 * body and VERSION. saveOrUpdate keeps a response in a HashMap for lookup and in an ArrayList that
 * keeps insertion order, and adds its body length to cacheByteCount. A body too large for memory
 * goes straight to a file, and going over the memory budget moves the oldest half of the list to
 * files. get checks memory first, then the file named by the key, and moves small file hits back
 * into memory. The map, the list and the byte count are changed only while holding globalLock.
 */
package com.brareto.network.optional.cache;

import android.text.TextUtils;
import android.text.format.Formatter;

import com.brareto.utils_standard.util.EncryptUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.CipherSuite;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;
import okhttp3.internal.http.StatusLine;
import okhttp3.internal.platform.Platform;

import okio.Buffer;
import okio.ByteString;

public class HttpCache {

    public static final int    VERSION             = 1;
    /**
     * Memory budget of 5 * 1024 * 1024 = 5,242,880 body bytes; going over it starts trimming in
     * saveOrUpdate.
     */
    public static final long   MAX_MEMORY_CACHE    = 5 * 1024 * 1024;
    /**
     * Share of the memory entries, oldest first, that is moved to files once the budget is
     * exceeded.
     */
    public static final float TRIM_OVER_MEMORY     = 0.5f;
    /**
     * A body above MAX_MEMORY_CACHE * 0.01, about 52,428.8 bytes, bypasses memory and goes
     * straight to a file; get only promotes file hits below that size.
     */
    public static final float BIG_CACHE_RATIO      = 0.01f;

    /**
     * Names of the two timing lines in a cache file, built from the OkHttp platform prefix;
     * loadFileToResponse accepts only lines whose name matches exactly.
     */
    private static final String SENT_MILLIS     = Platform.get().getPrefix() + "-Sent-Millis";
    private static final String RECEIVED_MILLIS = Platform.get().getPrefix() + "-Received-Millis";

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built object.
     */
    private static volatile HttpCache instance;

    /**
     * Sum of the body lengths of the entries now in memory, compared against MAX_MEMORY_CACHE.
     */
    private long             cacheByteCount;
    /**
     * Hit and lookup counts, kept by get only to log the hit rate.
     */
    private       int        cacheHitCount;
    private       int        cacheReadCount;
    /**
     * Folder of cache files, one file per key, under the app cache directory by default.
     */
    private       File       cacheDir     = new File(Utils.getApp().getCacheDir(), "http_cache");
    /**
     * The map gives lookup by key and the list keeps insertion order, so trimming evicts the
     * oldest entries first; saveOrUpdate and trimming add and remove entries in both together.
     */
    private final Map<String, Entry> cacheMap   = new HashMap<>();
    private final List<Entry>        cacheList  = new ArrayList<>();
    private final static Object      globalLock = new Object();

    private HttpCache() {
    }

    /**
     * Creates the single shared instance on first use; the second null check inside the class lock
     * stops two racing threads from each creating one.
     */
    public static HttpCache getInstance() {
        if (instance == null) {
            synchronized (HttpCache.class) {
                if (instance == null) {
                    instance = new HttpCache();
                }
            }
        }
        return instance;
    }

    /**
     * Only later reads and writes use the new folder; files written under the old one are no
     * longer looked up.
     */
    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Hashes the URL, the body text and VERSION with MD5, so raising VERSION changes every key and
     * older files are not found. Requests without a body that have the same URL share a key. If
     * writing the body fails, the method returns null, and get then skips the file lookup.
     */
    private String genKey(String url, RequestBody body) {
        String key = null;
        if (body != null) {
            Buffer buffer = new Buffer();
            try {
                body.writeTo(buffer);
                key = buffer.getBuffer().toString();
                // toString cuts a long body to a summary starting "[size="; only such a body is
                // keyed by all its bytes, so the keys of the other bodies stay as they were.
                if (buffer.size() > 0 && key.startsWith("[size=")) {
                    key = buffer.readByteString().hex();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        // For a request without a body the hashed text is just the URL followed by 1.
        return EncryptUtils.encryptMD5ToString(url + (key == null ? "" : key) + VERSION);
    }

    /**
     * Replaces any entry stored under the same key and adds a cache-start-time header if the
     * response lacks one. The body length then decides whether the response stays in memory or is
     * written to a file.
     */
    public void saveOrUpdate(Request request, Response response) {
        if (request == null || response == null || response.body() == null) {
            return;
        }

        ResponseBody body = response.body();
        // Bodies of length 0 or of unknown length (-1) are not cached.
        if (body != null && body.contentLength() <= 0) {
            return;
        }

        String key = genKey(request.url().toString(), request.body());
        // Removes the old entry first so its bytes are not counted twice.
        synchronized (globalLock) {
            Entry  e   = cacheMap.get(key);
            if (e != null) {
                cacheByteCount -= calResponseLength(e.response.body());

                cacheMap.remove(key);
                cacheList.remove(e);
            }
        }

        // The stamp is added only once; a response that already has it, such as one read back from
        // a file, where headers are stored, keeps its first time.
        if (TextUtils.isEmpty(response.header("cache-start-time"))) {
            response = response.newBuilder().addHeader("cache-start-time", Long.toString(System.currentTimeMillis())).build();
        }

        Entry entry     = new Entry(request.url().toString(), key, response);
        long  newLength = calResponseLength(response.body());
        // Example: a 60,000-byte body exceeds 52,428.8, so it is only written to a file and never
        // counted in cacheByteCount.
        if (newLength > MAX_MEMORY_CACHE * BIG_CACHE_RATIO) {
            outCacheToDisk(entry.url, entry);
            LogUtils.d("httpCache big cache:" + Formatter.formatFileSize(Utils.getApp(), newLength) + " " + entry.url);
            return;
        }
        synchronized (globalLock) {
            cacheByteCount += calResponseLength(response.body());
            cacheMap.put(key, entry);
            cacheList.add(entry);
            if (cacheByteCount > MAX_MEMORY_CACHE) {
                Entry             evicted = null;
                long              size = 0;
                ListIterator<Entry> iterator = cacheList.listIterator();
                StringBuilder     sb = new StringBuilder();
                // Evicts the first ceil(n / 2) entries: with 5 entries i runs 0 to 2, moving 3;
                // with 4 it moves 2. With a single entry, the entry just added is evicted.
                for (int i = 0, n = cacheList.size(); i < n * TRIM_OVER_MEMORY; i++) {
                    evicted = iterator.next();
                    // Each evicted response is written to the file for its key before leaving
                    // memory, so get can still find it.
                    outCacheToDisk(evicted.url, evicted);
                    iterator.remove();
                    cacheMap.remove(evicted.key);
                    size += calResponseLength(evicted.response.body());
                    sb.append(evicted.url).append("\n");
                }
                // The evicted total is subtracted once, after the loop.
                cacheByteCount -= size;
                LogUtils.d("httpCache out disk:" + Formatter.formatFileSize(Utils.getApp(), size) + "\n" + sb);
            }
        }

        LogUtils.d("httpCache new cache:" + entry.url + "\ncount:" + cacheList.size() + ",size:" + Formatter.formatFileSize(Utils.getApp(), cacheByteCount));
    }


    /**
     * Looks the response up in memory first, then on disk. A small enough disk hit
     * is put back into the memory cache.
     *
     * @param request
     * @return
     */
    public Response get(Request request) {
        String   key = genKey(request.url().toString(), request.body());
        Entry    e;
        synchronized (globalLock) {
            e = cacheMap.get(key);
        }
        // ram records whether the answer came from memory; it sets the cache-from header and the
        // log text.
        Response res = e != null ? e.response : null;
        boolean  ram = res != null;
        // Files are read only on a memory miss and only when genKey produced a key.
        if (res == null && key != null) {
            FileUtils.createOrExistsDir(cacheDir);
            res = loadFileToResponse(new File(cacheDir, key));

            if (res != null) {
                Entry entry  = new Entry(request.url().toString(), key, res);
                long  newLen = calResponseLength(res.body());
                // A file hit is promoted only below 52,428.8 bytes and only if the total stays
                // under the budget; otherwise it is returned without being kept in memory.
                if (newLen < MAX_MEMORY_CACHE * BIG_CACHE_RATIO) {
                    synchronized (globalLock) {
                        if (cacheByteCount + newLen < MAX_MEMORY_CACHE) {
                            cacheMap.put(key, entry);
                            cacheList.remove(e);
                            cacheList.add(entry);
                            cacheByteCount += newLen;
                        }
                    }
                }
            }
        }

        cacheReadCount++;
        if (res != null) {
            cacheHitCount++;
        }
        final String data = res != null ? (ram ? " from memory" : " from disk") : "";
        LogUtils.d("httpCache hit:" + (res != null) + data + " rate:" + cacheHitCount * 100f / cacheReadCount + "%");

        // Returns a copy whose cache-from header is set to memory or disk, replacing any earlier
        // value; returns null on a miss.
        return res != null ? res.newBuilder().header("cache-from", ram ? "memory" : "disk").build() : res;
    }


    /**
     * Parses the file line by line in the order outCacheToDisk writes it; any exception deletes
     * the file and gives null, so a broken file is not read again.
     */
    private Response loadFileToResponse(File response) {
        if (!response.exists() || response.length() == 0) {
            return null;
        }

        try (FileReader fd = new FileReader(response);
             BufferedReader br = new BufferedReader(fd)) {
            Response.Builder builder = new Response.Builder();

            // request URL
            String url = br.readLine();
            // The stored request is rebuilt as a GET without a body, whatever the original method
            // was.
            builder.request(new Request.Builder().url(url).method("GET", null).build());

            // response code
            StatusLine statusLine = StatusLine.Companion.parse(br.readLine());
            builder.protocol(statusLine.protocol).code(statusLine.code).message(statusLine.message);

            // response header
            StringPair pair = new StringPair();
            String     line;
            // The do-while also consumes the blank line that ends the header block; readPair
            // clears the pair for that line and for lines without a colon, so those add nothing.
            do {
                line = br.readLine();
                readPair(line, pair);
                if (!TextUtils.isEmpty(pair.first) && !TextUtils.isEmpty(pair.second)) {
                    builder.addHeader(pair.first, pair.second);
                }
            } while (!TextUtils.isEmpty(line));

            // _SENT_MILLIS
            readPair(br.readLine(), pair);
            if (SENT_MILLIS.equals(pair.first) && !TextUtils.isEmpty(pair.second)) {
                // trim removes the space written after the colon.
                builder.sentRequestAtMillis(Long.parseLong(pair.second.trim()));
            }
            // _RECEIVED_MILLIS
            readPair(br.readLine(), pair);
            if (RECEIVED_MILLIS.equals(pair.first) && !TextUtils.isEmpty(pair.second)) {
                builder.receivedResponseAtMillis(Long.parseLong(pair.second.trim()));
            }

            // Handshake
            if (url.startsWith("https://")) {
                CipherSuite      cipherSuite      = CipherSuite.forJavaName(br.readLine());
                List<Certificate> peerCertificates  = readCertificateList(br);
                List<Certificate> localCertificates = readCertificateList(br);
                TlsVersion tlsVersion = TlsVersion.forJavaName(br.readLine());

                builder.handshake(Handshake.get(tlsVersion, cipherSuite, peerCertificates, localCertificates));
            }

            // Reads one line as the media type, then all remaining text as the body.
            String mediaType = br.readLine();
            StringBuilder bodyBuilder = new StringBuilder();
            char[]        chars       = new char[8192];
            int           read;
            while ((read = br.read(chars)) != -1) {
                bodyBuilder.append(chars, 0, read);
            }
            String body      = bodyBuilder.toString();
            // The body text is turned into bytes with the platform default charset, the same
            // charset FileWriter used to write it.
            builder.body(new MemoryResponseBody(MediaType.parse(mediaType), body.getBytes()));

            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.delete(response);
        }

        return null;
    }

    /**
     * Splits at the first colon: "X-A: b:c" gives "X-A" and " b:c", with the leading space kept.
     * Empty lines and lines without a colon set both parts to null.
     */
    private void readPair(String line, StringPair pair) {
        if (TextUtils.isEmpty(line)) {
            pair.first = null;
            pair.second = null;
            return;
        }

        int index = line.indexOf(':');
        if (index == -1) {
            pair.first = null;
            pair.second = null;
        } else {
            pair.first = line.substring(0, index);
            pair.second = line.substring(index + 1);
        }
    }

    /**
     * Reads a count line, then that many Base64 X.509 certificates. A count of -1 gives an empty
     * list, lines that fail Base64 decoding are skipped, and certificate parse errors are rethrown
     * as IOException.
     */
    private List<Certificate> readCertificateList(BufferedReader br) throws IOException {
        // certificate count
        int length = Integer.parseInt(br.readLine());
        if (length == -1) {
            return Collections.emptyList();
        }

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            List<Certificate>  result             = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                String certificateBase64 = br.readLine();
                Buffer bytes             = new Buffer();
                ByteString byteString = ByteString.decodeBase64(certificateBase64);
                if (byteString != null) {
                    bytes.write(byteString);
                    Certificate certificate = certificateFactory.generateCertificate(bytes.inputStream());
                    result.add(certificate);
                }
            }

            return result;
        } catch (CertificateException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Writes the response to the file for the entry key, overwriting any earlier file. The order
     * is URL, status line, headers, a blank line, sent and received times, the https handshake,
     * then media type and body. Write errors are only printed.
     */
    private void outCacheToDisk(String url, Entry entry) {
        FileUtils.createOrExistsDir(cacheDir);

        File     file     = new File(cacheDir, entry.key);
        Response response = entry.response;
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(url);
            writer.write("\n");
            // status code
            writer.write(StatusLine.Companion.get(response).toString());
            writer.write("\n");

            Headers headers = response.headers();

            // response headers
            for (int i = 0, size = headers.size(); i < size; i++) {
                writer.write(headers.name(i));
                writer.write(": ");
                writer.write(headers.value(i));
                writer.write("\n");
            }
            writer.write("\n");

            // _SENT_MILLIS
            writer.write(SENT_MILLIS);
            writer.write(": ");
            writer.write(Long.toString(response.sentRequestAtMillis()));
            writer.write("\n");
            // _RECEIVED_MILLIS
            writer.write(RECEIVED_MILLIS);
            writer.write(": ");
            writer.write(Long.toString(response.receivedResponseAtMillis()));
            writer.write("\n");

            // Handshake
            if (url.startsWith("https://")) {
                Handshake handshake = response.handshake();
                if (handshake != null) {
                    writer.write(handshake.cipherSuite().javaName());
                    writer.write("\n");

                    // Each list is written as its size on one line, then one Base64 encoded
                    // certificate per line, as readCertificateList expects.
                    writeCertList(writer, handshake.peerCertificates());
                    writeCertList(writer, handshake.localCertificates());
                    writer.write(handshake.tlsVersion().javaName());
                }
            }
            writer.write("\n");

            ResponseBody body = response.body();
            MediaType    type;
            // The body follows its media type only when both a type and a positive length exist.
            // The reader takes everything after the type line as the body.
            if (body != null && (type = body.contentType()) != null && body.contentLength() > 0) {
                writer.write(type.toString());
                writer.write("\n");
                writer.write(body.string());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Encoding failures are rethrown as IOException so the handler in outCacheToDisk catches them.
     */
    private void writeCertList(BufferedWriter writer, List<Certificate> certificates) throws IOException {
        try {
            writer.write(Integer.toString(certificates.size()));
            writer.write('\n');
            for (Certificate certificate : certificates) {
                writer.write(ByteString.of(certificate.getEncoded()).base64());
                writer.write('\n');
            }

        } catch (CertificateEncodingException e) {
            throw new IOException(e.getMessage());
        }
    }

    /**
     * Uses the declared content length; when it is -1, the whole body is read to count its bytes,
     * and if that read fails -1 is returned. A null body counts as 0.
     */
    private long calResponseLength(ResponseBody body) {
        long contentLength = body != null ? body.contentLength() : 0;
        if (contentLength == -1) {
            try {
                contentLength = body.bytes().length;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return contentLength;
    }

    /**
     * With toDisk true, each entry that has a URL, a key and a response is first written to its
     * file. In both cases memory is emptied and the byte count reset, while the hit-rate counters
     * are kept.
     */
    public void clearMemoryCache(boolean toDisk) {
        if (cacheList.isEmpty()) {
            return;
        }

        synchronized (globalLock) {
            if (toDisk) {
                for (Entry entry : cacheList) {
                    if (entry != null && !TextUtils.isEmpty(entry.url) && entry.response != null && !TextUtils.isEmpty(entry.key)) {
                        outCacheToDisk(entry.url, entry);
                    }
                }
            }
            LogUtils.d("memory clear " + Formatter.formatFileSize(Utils.getApp(), cacheByteCount));
            cacheByteCount = 0;
            cacheList.clear();
            cacheMap.clear();
        }
    }
}
