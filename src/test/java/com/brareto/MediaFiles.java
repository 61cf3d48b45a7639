package com.brareto;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Media files for the tests of the media screens, made by the machine's ffmpeg program and made known to the device
 * (its players and its media store) as a phone would know them.
 */
public final class MediaFiles {

    /** Runs ffmpeg or ffprobe and returns its output. */
    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString().trim();
    }

    /** Makes {@code file} from ffmpeg's lavfi sources (a tone "sine=d=20", a picture "testsrc=s=160x120:d=4"). */
    public static File make(File file, String... sources) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error"));
        for (String source : sources) cmd.addAll(Arrays.asList("-f", "lavfi", "-i", source));
        cmd.addAll(Arrays.asList("-shortest", "-y", file.getPath()));
        run(cmd.toArray(new String[0]));
        know(file.getPath());
        return file;
    }

    /** What ffprobe reads of the file: duration, width, height, codec_name, sample_rate (first stream that has it). */
    public static Map<String, String> probe(String path) throws Exception {
        Map<String, String> info = new HashMap<>();
        for (String line : run("ffprobe", "-v", "error", "-show_entries",
                "format=duration,format_name:stream=codec_name,width,height,sample_rate", "-of", "default=nw=1", path).split("\n")) {
            String[] kv = line.split("=", 2);
            if (kv.length == 2 && !kv[1].equals("N/A")) info.putIfAbsent(kv[0], kv[1]);
        }
        return info;
    }

    public static float seconds(String path) throws Exception {
        return Float.parseFloat(probe(path).get("duration"));
    }

    /** Lets Robolectric's MediaPlayer read the length of any file that is there when a player opens it. */
    public static void players() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                Field path = DataSource.class.getDeclaredField("dataSource");
                path.setAccessible(true);
                String file = (String) path.get(source);
                return new File(file).exists() ? new ShadowMediaPlayer.MediaInfo(Math.round(seconds(file) * 1000), 0) : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Lets the players and Robolectric's MediaMetadataRetriever read the file's length and size (also under other names). */
    public static void know(String path, String... alsoAs) throws Exception {
        players();
        Map<String, String> info = probe(path);
        List<String> names = new ArrayList<>(Arrays.asList(alsoAs));
        names.add(path);
        for (String name : names) {
            DataSource source = DataSource.toDataSource(name);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(Math.round(Float.parseFloat(info.get("duration")) * 1000)));
            if (info.containsKey("width")) {
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, info.get("width"));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, info.get("height"));
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            }
        }
    }

    /** The content uri of the {@code n}th file (from 1) given to mediaStore. */
    public static Uri contentUri(File file, int n) {
        return ContentUris.withAppendedId(file.getName().endsWith(".mp4") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, n);
    }

    /** The device's media store (content://media) holding these files, audio or video by their extension. */
    public static void mediaStore(File... files) throws Exception {
        for (int i = 0; i < files.length; i++) know(files[i].getPath(), contentUri(files[i], i + 1).toString());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
                        MediaStore.MediaColumns.DURATION};
                MatrixCursor cursor = new MatrixCursor(columns);
                for (int i = 0; i < files.length; i++) {
                    boolean video = files[i].getName().endsWith(".mp4");
                    if (!uri.getPathSegments().contains(video ? "video" : "audio")
                            || uri.getPathSegments().size() > 3 && !uri.getLastPathSegment().equals(String.valueOf(i + 1))) continue;
                    Map<String, Object> row = new HashMap<>();
                    row.put(MediaStore.MediaColumns._ID, i + 1);
                    row.put(MediaStore.MediaColumns.DISPLAY_NAME, files[i].getName());
                    row.put(MediaStore.MediaColumns.DATA, files[i].getPath());
                    row.put(MediaStore.MediaColumns.MIME_TYPE, video ? "video/mp4" : "audio/mpeg");
                    row.put(MediaStore.MediaColumns.SIZE, files[i].length());
                    Object[] values = new Object[columns.length];
                    for (int c = 0; c < columns.length; c++) values[c] = row.get(columns[c]);
                    cursor.addRow(values);
                }
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** Runs the main looper until {@code done} holds, at most {@code seconds}; the app's work runs on other threads. */
    public static void await(BooleanSupplier done, int seconds) throws InterruptedException {
        Waits.until("media", seconds, 50, false, done::getAsBoolean);
        ShadowLooper.idleMainLooper();
    }
}
