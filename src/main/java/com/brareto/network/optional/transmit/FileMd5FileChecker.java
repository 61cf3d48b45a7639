/*
 * Decides whether the destination file is unchanged by comparing its current MD5 with the one
 * stored for its absolute path in the network database. It returns true only when a record exists,
 * the file exists and the two hashes agree. Every other path inserts, refreshes or removes the
 * stored record and returns false.
 */
package com.brareto.network.optional.transmit;

import android.text.TextUtils;

import com.brareto.network.model.FileMd5;
import com.brareto.network.model.FileMd5Dao;
import com.brareto.network.optional.DatabaseHolder;
import com.brareto.utils_standard.util.EncryptUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 通过md5判断文件是否需要下载
 */
public class FileMd5FileChecker implements DownloadFileChecker {

    @Override
    public boolean check(String link, File destFile, Map<String, List<String>> headMap) {
        final FileMd5Dao fileMd5Dao = DatabaseHolder.getNetDatabase().getFileMd5Doa();
        FileMd5 fileMd5 = fileMd5Dao.getByFilePath(destFile.getAbsolutePath());
        // No record yet: one is inserted only when the file exists, so a missing file leaves the
        // database untouched.
        if (fileMd5 ==null) {
            fileMd5 = new FileMd5();
            fileMd5.filePath = destFile.getAbsolutePath();
            if (destFile.exists() && destFile.isFile()) {
                fileMd5.md5 = EncryptUtils.encryptMD5File2String(destFile);
                fileMd5.link = link;
                fileMd5Dao.insert(fileMd5);
            }
            return false;
        } else {
            if (destFile.exists() && destFile.isFile()) {
                final String targetMd5 = EncryptUtils.encryptMD5File2String(destFile);
                if (TextUtils.equals(fileMd5.md5, targetMd5)) {
                    return true;
                } else {
                    // Content changed since the last check: the new MD5 is stored, then control
                    // falls through to the final return false.
                    fileMd5.md5 = targetMd5;
                    fileMd5Dao.update(fileMd5);
                }
            } else {
                // A record exists but the path is gone or is a directory, so the stale record is
                // removed.
                fileMd5Dao.delete(fileMd5);
                return false;
            }
        }

        return false;
    }
}
