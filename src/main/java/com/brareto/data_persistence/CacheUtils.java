/*
 * Keeps a JSON cache beside a draft archive that maps each extracted file's MD5 to its absolute
 * path, so a later import can skip unzipping. The cache file sits in the archive's parent
 * directory. It is named by the archive's content MD5, so a changed archive looks for a different
 * cache file. saveCache writes the map after a fresh extraction, and checkCache reads it back.
 */
package com.brareto.data_persistence;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brareto.utils_standard.util.EncryptUtils;
import com.brareto.utils_standard.util.FileIOUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 缓存管理工具类
 *
 * 缓存文件以草稿文件的md5命名,内容为:
 * {
 *     "md5:mp4":"path:mp4",
 *     "md5:jpg":"path:jpg",
 *     "md5:png":"path:png"
 * }
 */
public class CacheUtils {
    public static Map<String, String> saveCache(File draftFile, Map<String, String> md5ToFile) {
        File cache = getCacheFile(draftFile);
        // A failed write is only logged. The caller still gets its map back, and the next
        // checkCache finds no cache file and returns null.
        if (!FileIOUtils.writeFileFromBytesByStream(cache, new Gson().toJson(md5ToFile).getBytes())) {
            LogUtils.d("缓存写出失败");
        }
        return md5ToFile;
    }

    public static File getCacheFile(File draftFile) {
        // The archive is hashed in full on every call, so both saving and checking read the whole
        // draft file.
        String md5 = EncryptUtils.encryptMD5File2String(draftFile);
        return new File(draftFile.getParent(), md5);
    }

    public static Map<String, String> checkCache(File draftFile) {
        File cache = getCacheFile(draftFile);
        if (!FileUtils.isFile(cache)) {
            return null;
        }
        Map<String, String> result;
        try {
            String md5ToFileStr = FileIOUtils.readFile2String(cache);
            result = new Gson().fromJson(md5ToFileStr, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
        // Gson yields null for an empty or blank cache file, which is treated like a missing
        // cache.
        if (result == null) {
            return null;
        }
        // Every entry is re-hashed, and a single missing or changed file rejects the whole cache.
        for (Map.Entry<String, String> item : result.entrySet()) {
            File file = new File(item.getValue());
            boolean exists = FileUtils.isFile(file);
            String md5 = EncryptUtils.encryptMD5File2String(file);
            if (!exists || !TextUtils.equals(md5, item.getKey())) {
                //文件不存在或者MD5不一致,缓存失效
                return null;
            }
        }
        return result;
    }
}
