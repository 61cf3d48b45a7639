/*
 * Shared base for file processors that resolves the FileAsset rule for a field and hands the work
 * to two subclass hooks. A field with no annotation is treated as canEmpty with storage id 0. For
 * such a field, any IllegalArgumentException from the hook is swallowed into an unsuccessful
 * result, so the manager moves on to the next processor; for an annotated field the exception
 * reaches the caller. On import the storage id is first turned into an asset directory string,
 * which is passed to the hook.
 */
package com.brareto.data_persistence.asset_processor;

import com.brareto.data_persistence.anno.FileAsset;
import com.brareto.data_persistence.field_processor.ProcessedResult;
import com.brareto.utils_standard.util.Utils;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * 描述：文件资源处理器（处理所有跟文件相关的资源）
 */

public abstract class FileAssetProcessor implements AssetProcessor {

    public static final int DEFAULT_ASSET_DIR_ID = 0;
    /**
     * Evaluated once when the class loads, from the app's external cache directory plus a draft
     * asset subfolder.
     */
    public static final String DEFAULT_ASSET_PATH = Utils.getApp().getExternalCacheDir() + File.separator + "draft asset";
    /**
     * Rule applied to unannotated fields: empty or missing files are allowed, and the default
     * directory is used.
     */
    private final FileAsset defaultFileAsset = new FileAsset() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return FileAsset.class;
        }

        @Override
        public boolean canEmpty() {
            return true;
        }

        @Override
        public int storageType() {
            return DEFAULT_ASSET_DIR_ID;
        }
    };

    @Override
    public ProcessedResult exportProcessAsset(Field field, Object originInstance, Map<String, String> resourceMap, Map<Integer, String> id2Path) throws IllegalArgumentException {
        FileAsset fileAsset = field.getAnnotation(FileAsset.class);
        if (fileAsset == null) {
            try {
                return exportFileProcessAsset(field, originInstance, resourceMap, defaultFileAsset);
            } catch (IllegalArgumentException ignore) {
            }
        } else {
            return exportFileProcessAsset(field, originInstance, resourceMap, fileAsset);
        }
        return new ProcessedResult();
    }

    protected abstract ProcessedResult exportFileProcessAsset(Field field, Object originInstance, Map<String, String> resourceMap, FileAsset fileAsset);

    @Override
    public ProcessedResult importProcessAsset(Field field, Object keyInstance, Map<String, String> resourceMap, Map<Integer, String> id2Path) throws IllegalArgumentException {
        FileAsset fileAsset = field.getAnnotation(FileAsset.class);
        if (fileAsset == null) {
            try {
                return importFileProcessAsset(field, keyInstance, resourceMap, parseAssetDir(defaultFileAsset, id2Path), defaultFileAsset);
            } catch (IllegalArgumentException ignore) {
            }
        } else {
            return importFileProcessAsset(field, keyInstance, resourceMap, parseAssetDir(fileAsset, id2Path), fileAsset);
        }
        return new ProcessedResult();
    }

    private String parseAssetDir(FileAsset fileAsset, Map<Integer, String> id2Path) {
        // Example: storageType 3 after registerStorage(3, "/x") gives "/x"; an unregistered 5, or
        // the id 0, gives DEFAULT_ASSET_PATH, even if id 0 was registered.
        if (fileAsset.storageType() == DEFAULT_ASSET_DIR_ID) {
            return DEFAULT_ASSET_PATH;
        } else {
            String path = id2Path.get(fileAsset.storageType());
            return path == null ? DEFAULT_ASSET_PATH : path;
        }
    }

    protected abstract ProcessedResult importFileProcessAsset(Field field, Object keyInstance, Map<String, String> resourceMap, String assetDir, FileAsset fileAsset);
}
