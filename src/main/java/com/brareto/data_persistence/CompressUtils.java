/*
 * Builds a draft zip in which the given files sit at the archive root and each asset is stored
 * under the asset folder, renamed to its MD5 key plus its original extension.
 */
package com.brareto.data_persistence;

import android.text.TextUtils;

import com.brareto.utils_standard.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

class CompressUtils {
    public static final String ASSET_FOLDER_NAME = "asset";

    /**
     * md5ToFile是以指定的md5为key,文件路径为value
     */
    public static void compressZip(File zipFile, List<File> files,
                                   Map<String, String> md5ToFile) throws IOException {
        // Any existing zip is deleted first, so the new entries do not join an older archive.
        FileUtils.delete(zipFile);
        ZipFile zip = new ZipFile(zipFile);
        zip.addFiles(files, new ZipParameters());
        for (Map.Entry<String, String> item : md5ToFile.entrySet()) {
            String md5 = item.getKey();
            String path = item.getValue();
            String ext = FileUtils.getFileExtension(path);
            if (TextUtils.isEmpty(ext)) {
                //保底处理
                ext = "stub";
            }
            // For example, key abc with path /x/v.mp4 becomes asset/abc.mp4, and a path with no
            // extension becomes asset/abc.stub.
            String name = String.format(Locale.getDefault(), "%s.%s", md5, ext);
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setFileNameInZip(ASSET_FOLDER_NAME + "/" + name);
            zip.addFile(path, zipParameters);
        }
        zip.close();
    }
}
