/*
 * Exports an in-memory draft object to a zip and imports it back. Export runs the field
 * processors, collects assets through the asset processors, and writes a description file and the
 * serialized data. It then zips them with the assets. Import extracts the zip, or reuses the cache
 * when CacheUtils still validates it. It then deserializes the data and runs the same processors
 * in reverse with the MD5-to-path map. Both processor managers are instance state, so the
 * processors and storage paths added on one instance apply to its exports and imports.
 */
package com.brareto.data_persistence;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brareto.data_persistence.asset_processor.AssetProcessor;
import com.brareto.data_persistence.asset_processor.AssetProcessorManager;
import com.brareto.data_persistence.field_processor.FieldProcessor;
import com.brareto.data_persistence.field_processor.FieldProcessorManager;
import com.brareto.utils_standard.util.EncryptUtils;
import com.brareto.utils_standard.util.FileIOUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.LogUtils;
import com.brareto.utils_standard.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DataPersistence {
    public static final String DESCRIPTION_FILE_NAME = "draftDescription.json";
    //字段处理器管理
    private final FieldProcessorManager fieldProcessorManager = new FieldProcessorManager();
    //资源处理器管理
    private final AssetProcessorManager assetProcessorManager = new AssetProcessorManager();

    public DataPersistence() {
    }

    /**
     * Field processors run on data first. The asset processors then build the MD5-to-path map, and
     * serialization and zipping follow. Returns StatusCode.EXPORT_SUCCESS, or -1 when an
     * IOException, IllegalAccessException or IllegalArgumentException is caught. Other exceptions
     * propagate.
     */
    public <T> int export(String clientVersion, T data, Serializer serializer, File draftFile,
                          File draftZip) {
        try {
            long s = System.currentTimeMillis();
            //1.字段处理
            fieldProcessorManager.exportProcessField(data);
            long s1 = System.currentTimeMillis() - s;
            s = System.currentTimeMillis();
            //2.资源处理
            Map<String, String> md5ToFile = assetProcessorManager.exportProcessAsset(data);
            long s2 = System.currentTimeMillis() - s;
            s = System.currentTimeMillis();
            //3.序列化
            File draftDescription = saveDescriptionFile(clientVersion,
                    draftFile.getParentFile());
            // The description file and the serialized data both go into draftFile's parent
            // directory.
            File draftDataFile = serializer.serializeProcess(draftFile, data);
            long s3 = System.currentTimeMillis() - s;
            s = System.currentTimeMillis();
            // Only these two files go at the zip root. Assets are added separately from md5ToFile.
            List<File> list = new ArrayList<>();
            list.add(draftDescription);
            list.add(draftDataFile);
            //4.创建ZIP
            CompressUtils.compressZip(draftZip, list, md5ToFile);
            long s4 = System.currentTimeMillis() - s;
            LogUtils.d(String.format(Locale.getDefault(),
                    "草稿导出耗时:字段预处理%dms,资源检查处理%dms,序列化%dms,压缩%dms", s1, s2, s3, s4));
            return StatusCode.EXPORT_SUCCESS;
        } catch (IOException | IllegalAccessException | IllegalArgumentException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Description format version is fixed at 1. The write's boolean result is not checked, and the
     * File is returned either way.
     */
    private File saveDescriptionFile(String clientVersion, File parent) {
        DraftDescription description = new DraftDescription(1, clientVersion);
        File file = new File(parent, DESCRIPTION_FILE_NAME);
        FileIOUtils.writeFileFromBytesByStream(file, new Gson().toJson(description).getBytes());
        return file;
    }

    /**
     * 导入草稿
     *
     * @param targetClass 目标类,需要传递泛型
     * @param draftZip    草稿文件
     * @param serializer  序列化库的实现
     */
    public <T> T importData(Class<T> targetClass, String clientVersion, File draftZip, Serializer serializer) {
        //缓存机制
        /*
         * 缓存存于draftZip所在目录,以draftZip的md5为缓存文件的名字
         *
         * 缓存内容:json 记录每个解压文件的md5与路径
         * 验证方式:缓存文件存在,且其中每个文件都存在并且md5一致
         *
         */
        try {
            long s = System.currentTimeMillis();
            // A non-null map means every cached file still exists with its recorded MD5, so
            // extraction can be skipped.
            Map<String, String> md5ToFile = CacheUtils.checkCache(draftZip);
            // The extraction directory is a sibling named after the zip without its extension,
            // e.g. /drafts/d1.zip unpacks into /drafts/d1.
            File draftDir =
                    new File(draftZip.getParent(), FileUtils.getFileNameNoExtension(draftZip));
            // Storage id -1 is bound to the extraction directory on both the cached and uncached
            // paths, before any asset import runs.
            assetProcessorManager.registerStorage(-1, draftDir.getAbsolutePath());
            if (md5ToFile == null) {
                FileUtils.createOrExistsDir(draftDir);
                List<File> files = ZipUtils.unzipFile(draftZip, draftDir);
                // A null unzip result becomes an empty list, so the lookups below fail and the
                // method returns null.
                if (files == null) {
                    files = new ArrayList<>();
                }
                // The data entry is looked up by a file name equal to clientVersion, and the
                // description by its fixed name.
                File draftData = findFileForName(clientVersion, files);
                File draftDesc = findFileForName(DESCRIPTION_FILE_NAME, files);
                if (draftData == null || draftDesc == null) {
                    LogUtils.d("未找到草稿数据文件");
                    return null;
                }
                // Every extracted file is hashed, including the data and description files. Files
                // with identical content share one key, and only the last path is kept.
                md5ToFile = parseMd5File(files);
                T t = parseImport(targetClass, draftDesc, draftData, serializer, md5ToFile);
                // The cache is written only after parseImport returns. If a caught exception stops
                // the import, no cache is left, and the next import extracts again.
                CacheUtils.saveCache(draftZip, md5ToFile);
                LogUtils.d(String.format(Locale.getDefault(),
                        "无缓存导入草稿,耗时:%dms", (System.currentTimeMillis() - s)));
                return t;
            } else {
                List<File> files = new ArrayList<>();
                // The cached paths are the absolute paths stored by parseMd5File, so the file list
                // is rebuilt without reading the zip.
                for (Map.Entry<String, String> item : md5ToFile.entrySet()) {
                    files.add(new File(item.getValue()));
                }
                File draftData = findFileForName(clientVersion, files);
                File draftDesc = findFileForName(DESCRIPTION_FILE_NAME, files);
                if (draftData == null || draftDesc == null) {
                    LogUtils.d("未找到草稿数据文件");
                    return null;
                }
                T t = parseImport(targetClass, draftDesc, draftData, serializer, md5ToFile);
                LogUtils.d(String.format(Locale.getDefault(),
                        "使用缓存导入草稿,耗时:%dms", (System.currentTimeMillis() - s)));
                return t;
            }
        } catch (IOException | IllegalAccessException | IllegalArgumentException e) {
            // Caught failures yield null, the same result as a missing data or description file.
            e.printStackTrace();
            return null;
        }
    }

    private Map<String, String> parseMd5File(List<File> files) {
        Map<String, String> map = new HashMap<>();
        for (File file : files) {
            map.put(EncryptUtils.encryptMD5File2String(file), file.getAbsolutePath());
        }
        return map;
    }

    /**
     * Deserializes the data file, then runs the field processors and then the asset processors
     * with the MD5-to-path map.
     */
    private <T> T parseImport(Class<T> targetClass, File draftDesc, File draftData,
                              Serializer serializer, Map<String, String> md5ToFile)
            throws IllegalAccessException {
        String descStr = FileIOUtils.readFile2String(draftDesc);
        DraftDescription draftDescription = new Gson().fromJson(descStr, DraftDescription.class);
        T data = serializer.deserializeProcess(draftData, targetClass);
        fieldProcessorManager.importProcessField(data);
        assetProcessorManager.importProcessAsset(data, md5ToFile);
        return data;
    }

    /**
     * Returns the first file whose bare name equals name, or null. A null name never matches.
     */
    private File findFileForName(String name, List<File> files) {
        for (File file : files) {
            if (TextUtils.equals(name, file.getName())) {
                return file;
            }
        }
        return null;
    }

    private void parseData(File draftData, Serializer serializer) {
        PersistenceData<?> persistenceData = serializer.deserializeProcess(draftData
                , PersistenceData.class);
    }

    public void addFieldProcessor(FieldProcessor fieldProcessor) {
        this.fieldProcessorManager.addFieldProcessor(fieldProcessor);
    }

    public void addAssetProcessor(AssetProcessor assetProcessor) {
        this.assetProcessorManager.addAssetProcessor(assetProcessor);
    }

    /**
     * Id 0 is rejected. importData binds id -1 to its extraction directory on every import.
     */
    public void registerStoragePath(int storageId, String path) {
        if (storageId == 0) {
            throw new IllegalArgumentException("type和保留字段冲突");
        }
        this.assetProcessorManager.registerStorage(storageId, path);
    }
}
