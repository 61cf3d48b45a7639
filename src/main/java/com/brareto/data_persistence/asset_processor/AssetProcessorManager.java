/*
 * Runs each field of a bean through an ordered chain of asset processors: export swaps file
 * references for keys and fills a key-to-path map, and import uses that map to turn keys back into
 * paths. For each field the processors are tried in list order, and only the first successful
 * result is written into the field; if none succeeds, the field keeps its value. The storage id
 * table filled by registerStorage is handed to every processor call.
 */
package com.brareto.data_persistence.asset_processor;

import com.brareto.data_persistence.FieldUtils;
import com.brareto.data_persistence.field_processor.ProcessedResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：资源文件处理器管理
 */

public class AssetProcessorManager {

    private final Map<Integer, String> id2Path = new HashMap<>();
    private final List<AssetProcessor> assetProcessorList = new ArrayList<>();

    public AssetProcessorManager() {
        // The built-in local file processor starts the list, but addAssetProcessor inserts at the
        // front, so it ends up being tried last.
        assetProcessorList.add(new LocalFileAssetProcessor());
    }

    /**
     * 收集所有的资源文件并且将自己管理的资源文件用另外的形式替换（标记）
     *
     * @param object 需要处理的 Bean
     * @return 返回文件 map
     */
    public Map<String, String> exportProcessAsset(Object object) throws IllegalAccessException {
        Map<String, String> fileMap = new HashMap<>();
        FieldUtils.eachField(object, (obj, field, originInstance) -> handleExportOnFieldRead(obj, field, originInstance, fileMap));
        return fileMap;
    }

    private void handleExportOnFieldRead(Object object, Field field, Object fieldInstance, Map<String, String> fileMap) throws IllegalAccessException {
        for (AssetProcessor assetProcessor : assetProcessorList) {
            ProcessedResult result = assetProcessor.exportProcessAsset(field, fieldInstance, fileMap, id2Path);
            if (result.success) {
                // The result is written at once, before any other processor call, because a
                // processor may reuse one result object between calls.
                field.set(object, result.instance);
                break;
            }
        }
    }

    /**
     * 根据资源文件 map 设置资源文件
     *
     * @param object   需要处理的 Bean
     * @param fileMap 资源文件 map
     */
    public void importProcessAsset(Object object, Map<String, String> fileMap) throws IllegalAccessException {
        FieldUtils.eachField(object, (obj, field, keyInstance) -> handleImportOnFieldRead(obj, field, keyInstance, fileMap));
    }

    private void handleImportOnFieldRead(Object object, Field field, Object fieldInstance, Map<String, String> fileMap) throws IllegalAccessException {
        for (AssetProcessor assetProcessor : assetProcessorList) {
            ProcessedResult result = assetProcessor.importProcessAsset(field, fieldInstance, fileMap, id2Path);
            if (result.success) {
                field.set(object, result.instance);
                break;
            }
        }
    }

    public void addAssetProcessor(AssetProcessor assetProcessor) {
        if (assetProcessor == null) {
            return;
        }
        // Index 0 makes the newest processor win over all earlier ones, including the local file
        // one; a null processor is ignored.
        assetProcessorList.add(0, assetProcessor);
    }

    /**
     * A repeated id overwrites its path; FileAssetProcessor resolves id 0 to its default path
     * whatever is registered here.
     */
    public void registerStorage(int id, String path) {
        id2Path.put(id, path);
    }
}
