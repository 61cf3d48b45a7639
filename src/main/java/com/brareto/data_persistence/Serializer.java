package com.brareto.data_persistence;

import java.io.File;

/**
 * 抽象出第三方序列化库的API以便的适配
 */
public interface Serializer {
    /*
    序列化
     */
    File serializeProcess(File targetFile, Object data);

    /*
    反序列化
     */
    <T> T deserializeProcess(File draftFile, Class<T> classType);
}
