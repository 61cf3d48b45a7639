/*
 * Reads audio entries from MediaStore in the constructor, optionally keeping only those whose
 * DISPLAY_NAME contains a given text, newest-modified first. Each row becomes a MusicInfo with its
 * path, duration, size, artist and album. The query runs once and eagerly. getMusicList hands back
 * that same list, and getMusicUriById builds a content URI from a row id against the same
 * collection. The static loadDirMusic instead builds MusicInfo entries straight from the files in
 * a directory, without MediaStore.
 */
package com.brareto.simple_music_selector.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.brareto.simple_music_selector.model.MusicInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 本地音乐加载器
 */
public class LocalMusicLoader {

    /**
     * Filled only by the constructor; getMusicList returns this same instance, so changes a caller
     * makes show up here too.
     */
    private List<MusicInfo> musicList = new ArrayList<>();

    private Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /**
     * Only these columns are fetched; their indices are looked up by name after the query.
     */
    private String[] projection = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.MIME_TYPE,
    };

    private String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC";

    /**
     * 指定查找的音频文件的文件名，主要是为了支持模糊搜索
     *
     * @param findName 默认是全量匹配
     */
    public LocalMusicLoader(ContentResolver resolver, String findName) {
        // A non-empty findName becomes "display_name like ?" with the argument "%findName%". For
        // example, "rain" matches "Rain.mp3", since SQLite's LIKE ignores ASCII case. A "%" or "_"
        // in findName also acts as a wildcard. A null or empty findName passes no filter and
        // returns all audio.
        Cursor cursor = resolver.query(contentUri, projection,
                TextUtils.isEmpty(findName) ? null : String.format(Locale.getDefault(), "%s like ?", MediaStore.Audio.AudioColumns.DISPLAY_NAME),
                TextUtils.isEmpty(findName) ? null : new String[]{"%" + findName + "%"}, sortOrder);

        // A null cursor or an empty result leaves musicList empty; the failure is only logged.
        if (cursor == null) {
            Log.d("LocalMusicLoader", "Line(" + 42 + "  )" + "   Music Loader cursor == null.");
        } else if (!cursor.moveToFirst()) {
            Log.d("LocalMusicLoader", "Line(" + 44 + "  )" + "   Music Loader cursor.moveToFirst() returns false.");
        } else {
            // An exception inside the loop stops reading but keeps the rows already added, and the
            // cursor is still closed in finally.
            try {
                int fileNameIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
                int coverIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM);
                int idIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                int durationIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE);
                int artistIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                int pathIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA);
                int typeIndex = cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE);
                do {
                    String fileName = cursor.getString(fileNameIndex);
                    String cover = cursor.getString(coverIndex);
                    long id = cursor.getLong(idIndex);//这里使用cont.getLong，因为该 id 可能超过 int 范围，
                    // The cast to long comes before the multiplication, so large values do not
                    // overflow int; for example, 185000 becomes 185,000,000.
                    long duration = (long) cursor.getInt(durationIndex) * 1000;
                    long size = cursor.getLong(sizeIndex);
                    String artist = cursor.getString(artistIndex);
                    String path = cursor.getString(pathIndex);
                    String mime_type = cursor.getString(typeIndex);

                    MusicInfo music = new MusicInfo(id, fileName);
                    music.setImagePath(cover);
                    music.setDuration(duration);
                    music.setSize(size);
                    music.setArtist(artist);
                    music.setFileUrl(path);
                    // The same DATA path fills fileUrl, exoplayerPath and filePath.
                    music.setExoplayerPath(path);
                    music.setMimeType(1);
                    // Trim in 0 and trim out equal to the duration cover the whole track.
                    music.setTrimIn(0);
                    music.setTrimOut(duration);
                    music.setFilePath(path);

                    musicList.add(music);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 默认查找全部音频文件
     */
    public LocalMusicLoader(ContentResolver resolver) {
        // Passing null for findName skips the LIKE filter, so every audio row is loaded.
        this(resolver, null);
    }

    public List<MusicInfo> getMusicList() {
        return musicList;
    }

    public Uri getMusicUriById(long id) {
        // Appends the id as the last path segment of the external audio URI; for example, id 42
        // gives ".../audio/media/42".
        return ContentUris.withAppendedId(contentUri, id);
    }

    /**
     * 加载本地音乐文件夹
     */
    public static List<MusicInfo> loadDirMusic(File dir) {
        List<MusicInfo> musicList = new ArrayList<>();
        // A missing directory gives an empty list, not null.
        if (!dir.exists()) {
            return musicList;
        }
        File[] musics = dir.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and an empty
        // list comes back then too.
        if (musics == null) {
            return musicList;
        }
        for (int i = 0; i < musics.length; i++) {
            // Every entry is converted in listFiles order, with no filtering by type;
            // subdirectories are included.
            MusicInfo musicInfo = transMusicInfo(musics[i].getAbsolutePath());
            musicList.add(musicInfo);
        }
        return musicList;
    }

    /**
     * 通过文件 路径 获取 音频信息
     *
     * @param filePath 文件路径
     * @return MusicInfo
     */
    private static MusicInfo transMusicInfo(String filePath) {
        // Returns null for an empty path or a missing file; otherwise only the title (the file
        // name with its extension), an empty artist and the absolute path are set.
        MusicInfo musicInfo = null;
        File targetFile = new File(filePath);
        if (!TextUtils.isEmpty(filePath) && targetFile.exists()) {
            musicInfo = new MusicInfo();
            musicInfo.setTitle(targetFile.getName());
            musicInfo.setArtist("");
            musicInfo.setFilePath(targetFile.getAbsolutePath());
        }
        return musicInfo;
    }

}
