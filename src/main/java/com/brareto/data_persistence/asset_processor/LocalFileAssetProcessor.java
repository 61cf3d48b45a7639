/*
 * Replaces local file references in a field with MD5-based keys on export and restores them on
 * import. Export accepts a path String, a File, a List of String or File, and arrays of either.
 * Each existing file gets the MD5 string EncryptUtils computes for it, resourceMap records key to
 * absolute path, and the field value becomes the key; File forms hold the key as a File named by
 * it. Import looks each key, or each File's name, up in resourceMap. One ProcessedResult is reset
 * and reused by every call, and file2KeyMap caches path to key for the lifetime of the instance.
 */
package com.brareto.data_persistence.asset_processor;

import com.brareto.data_persistence.anno.FileAsset;
import com.brareto.data_persistence.field_processor.ProcessedResult;
import com.brareto.utils_standard.util.EncryptUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件处理器
 */
class LocalFileAssetProcessor extends FileAssetProcessor {
    /**
     * 暂存单个结果的对象
     */
    private final ProcessedResult result = new ProcessedResult();
    /**
     * 用来缓存 file 对应的 key
     */
    private final Map<String, String> file2KeyMap = new HashMap<>();

    /**
     * Branches on the value's runtime type. Example: a String field "/data/a.png" naming an
     * existing file gets key k from the cache or from EncryptUtils; resourceMap gains k ->
     * "/data/a.png", and the result carries k with success true.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected ProcessedResult exportFileProcessAsset(Field field, Object originInstance, Map<String, String> resourceMap, FileAsset fileAsset) {
        // Reset first: the same result object was returned by the previous call and may still hold
        // its success flag and instance.
        result.success = false;
        result.instance = null;
        if (originInstance == null) {
            // A null value with canEmpty returns an unsuccessful result, so the manager leaves the
            // field null.
            if (fileAsset.canEmpty()) {
                return result;
            }
            throw new IllegalArgumentException("此资源字段不能为空:" + field);
        } else if (originInstance instanceof String) {
            String originValue = (String) originInstance;
            File file = new File(originValue);
            // A missing file or a directory is allowed only under canEmpty, and then the field
            // keeps its original path.
            if (!file.exists() || file.isDirectory()) {
                if (fileAsset.canEmpty()) {
                    return result;
                }
                throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
            }
            // A path seen before reuses its cached key without hashing the file again.
            String key = file2KeyMap.get(file.getAbsolutePath());
            if (key == null) {
                key = EncryptUtils.encryptMD5File2String(file.getAbsolutePath());
            }
            // Two paths with the same key share one resourceMap entry, and the later path
            // overwrites the earlier one.
            resourceMap.put(key, file.getAbsolutePath());
            file2KeyMap.put(file.getAbsolutePath(), key);
            result.success = true;
            result.instance = key;
        } else if (originInstance instanceof File) {
            File originValue = (File) originInstance;
            // Same existence rule as for a path string, applied to the File as given.
            if (!originValue.exists() || originValue.isDirectory()) {
                if (fileAsset.canEmpty()) {
                    return result;
                }
                throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
            }
            String key = file2KeyMap.get(originValue.getAbsolutePath());
            if (key == null) {
                key = EncryptUtils.encryptMD5File2String(originValue.getAbsolutePath());
            }
            resourceMap.put(key, originValue.getAbsolutePath());
            file2KeyMap.put(originValue.getAbsolutePath(), key);
            result.success = true;
            // The key is wrapped as a relative File so that import can recover it with getName.
            result.instance = new File(key);
        } else if (originInstance instanceof List) {
            List<?> originValue = (List<?>) originInstance;
            // The element type comes from the field's declared generics; a raw List, or any
            // element type other than String or File, leaves the result unsuccessful without
            // throwing.
            Type type = field.getGenericType();
            if (!(type instanceof ParameterizedType)) {
                return result;
            }
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (actualTypeArguments.length == 0) {
                return result;
            }
            if (actualTypeArguments[0] == String.class) {
                List<String> keyList = new ArrayList<>();
                for (String v : (List<String>) originValue) {
                    File file = v == null ? null : new File(v);
                    if (file == null || !file.exists() || file.isDirectory()) {
                        // One bad element fails the whole list under canEmpty, even though keys
                        // for earlier elements are already in resourceMap and file2KeyMap.
                        if (fileAsset.canEmpty()) {
                            return result;
                        }
                        throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
                    }
                    String key = file2KeyMap.get(file.getAbsolutePath());
                    if (key == null) {
                        key = EncryptUtils.encryptMD5File2String(file.getAbsolutePath());
                    }
                    resourceMap.put(key, file.getAbsolutePath());
                    file2KeyMap.put(file.getAbsolutePath(), key);
                    keyList.add(key);
                }
                result.success = true;
                result.instance = keyList;
            } else if (actualTypeArguments[0] == File.class) {
                List<File> keyList = new ArrayList<>();
                for (File file : (List<File>) originValue) {
                    if (!file.exists() || file.isDirectory()) {
                        if (fileAsset.canEmpty()) {
                            return result;
                        }
                        throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
                    }
                    String key = file2KeyMap.get(file.getAbsolutePath());
                    if (key == null) {
                        key = EncryptUtils.encryptMD5File2String(file.getAbsolutePath());
                    }
                    resourceMap.put(key, file.getAbsolutePath());
                    file2KeyMap.put(file.getAbsolutePath(), key);
                    // Each element becomes a File named by its key, matching what import reads
                    // back with getName.
                    keyList.add(new File(key));
                }
                result.success = true;
                result.instance = keyList;
            }
        } else if (field.getType().isArray()) {
            Class<?> componentType = field.getType().getComponentType();
            if (componentType == String.class) {
                String[] arr = (String[]) originInstance;
                String[] keyArr = new String[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    String originValue = arr[i];
                    File file = originValue == null ? null : new File(originValue);
                    if (file == null || !file.exists() || file.isDirectory()) {
                        if (fileAsset.canEmpty()) {
                            return result;
                        }
                        throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
                    }
                    String key = file2KeyMap.get(file.getAbsolutePath());
                    if (key == null) {
                        key = EncryptUtils.encryptMD5File2String(file.getAbsolutePath());
                    }
                    resourceMap.put(key, file.getAbsolutePath());
                    file2KeyMap.put(file.getAbsolutePath(), key);
                    keyArr[i] = key;
                }
                result.success = true;
                result.instance = keyArr;
            } else if (componentType == File.class) {
                File[] arr = (File[]) originInstance;
                File[] keyArr = new File[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    File originValue = arr[i];
                    // A null element counts as a missing file here.
                    if (originValue == null || !originValue.exists() || originValue.isDirectory()) {
                        if (fileAsset.canEmpty()) {
                            return result;
                        }
                        throw new IllegalArgumentException("资源不存在或者被识别为文件夹");
                    }
                    String key = file2KeyMap.get(originValue.getAbsolutePath());
                    if (key == null) {
                        key = EncryptUtils.encryptMD5File2String(originValue.getAbsolutePath());
                    }
                    resourceMap.put(key, originValue.getAbsolutePath());
                    file2KeyMap.put(originValue.getAbsolutePath(), key);
                    keyArr[i] = new File(key);
                }
                result.success = true;
                result.instance = keyArr;
            }
        } else {
            // Any other value type ends here, for example an Integer field; for an unannotated
            // field the base class catches this, so ordinary fields are skipped quietly.
            throw new IllegalArgumentException("不支持的文件资源类型");
        }
        return result;
    }

    /**
     * Reverses export by looking keys up in resourceMap; a key with no entry leaves the result
     * unsuccessful, so the field keeps its key.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected ProcessedResult importFileProcessAsset(Field field, Object keyInstance, Map<String, String> resourceMap, String assetDir, FileAsset fileAsset) {
        // Reset for the same reason as on export, since the result object is shared between calls.
        result.success = false;
        result.instance = null;
        if (keyInstance instanceof String) {
            String keyValue = (String) keyInstance;
            String pathValue = resourceMap.get(keyValue);
            if (pathValue != null) {
                result.success = true;
                // A String key is restored to the absolute path recorded on export.
                result.instance = pathValue;
            }
        } else if (keyInstance instanceof File) {
            File keyValue = (File) keyInstance;
            // Only the file name is looked up, so a key File still matches even if a parent
            // directory was added to it.
            String pathValue = resourceMap.get(keyValue.getName());
            if (pathValue != null) {
                result.success = true;
                result.instance = new File(pathValue);
            }
        } else if (keyInstance instanceof List) {
            List<?> keyValue = (List<?>) keyInstance;
            Type type = field.getGenericType();
            // As on export, a raw List or an element type other than String or File returns an
            // unsuccessful result.
            if (!(type instanceof ParameterizedType)) {
                return result;
            }
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (actualTypeArguments.length == 0) {
                return result;
            }
            if (actualTypeArguments[0] == String.class) {
                List<String> pathList = new ArrayList<>();
                for (String v : (List<String>) keyValue) {
                    String pathValue = resourceMap.get(v);
                    // One missing key fails the whole list, and the field keeps every key, none of
                    // them restored.
                    if (pathValue == null) {
                        return result;
                    }
                    pathList.add(pathValue);
                }
                result.success = true;
                result.instance = pathList;
            } else if (actualTypeArguments[0] == File.class) {
                List<File> padList = new ArrayList<>();
                for (File file : (List<File>) keyValue) {
                    String pathValue = resourceMap.get(file.getName());
                    if (pathValue == null) {
                        return result;
                    }
                    padList.add(new File(pathValue));
                }
                result.success = true;
                result.instance = padList;
            }
        } else if (field.getType().isArray()) {
            Class<?> componentType = field.getType().getComponentType();
            if (componentType == String.class) {
                String[] arr = (String[]) keyInstance;
                String[] pathArr = new String[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    String keyValue = arr[i];
                    // A null key also fails the whole array.
                    if (keyValue == null) {
                        return result;
                    }
                    // As with the list, one missing key fails the whole array.
                    String pathValue = resourceMap.get(keyValue);
                    if (pathValue == null) {
                        return result;
                    }
                    pathArr[i] = pathValue;
                }
                result.success = true;
                result.instance = pathArr;
            } else if (componentType == File.class) {
                File[] arr = (File[]) keyInstance;
                File[] padArr = new File[arr.length];
                for (int i = 0; i < arr.length; i++) {
                    // File elements are matched by name, as in the single File case.
                    String pathValue = resourceMap.get(arr[i].getName());
                    if (pathValue == null) {
                        return result;
                    }
                    padArr[i] = new File(pathValue);
                }
                result.success = true;
                result.instance = padArr;
            }
        }
        return result;
    }
}
