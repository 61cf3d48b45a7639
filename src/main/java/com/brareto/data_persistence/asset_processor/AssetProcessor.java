package com.brareto.data_persistence.asset_processor;

import com.brareto.data_persistence.field_processor.ProcessedResult;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 资源文件处理器
 */
public interface AssetProcessor {

    /**
     * 导出资源文件
     *
     * @param resourceMap 需要返回的资源文件 Map
     * @return 处理后的结果, 处理者根据类型和注解自行判断
     */
    ProcessedResult exportProcessAsset(Field field, Object originInstance, Map<String, String> resourceMap, Map<Integer, String> id2Path) throws IllegalArgumentException;

    /**
     * 导入资源文件
     *
     * @param resourceMap 需要 Map 匹配资源文件
     * @return 处理后的结果, 处理者根据类型和注解自行判断
     */
    ProcessedResult importProcessAsset(Field field, Object keyInstance, Map<String, String> resourceMap, Map<Integer, String> id2Path) throws IllegalArgumentException;
}
