/*
 * Runtime field annotation marking a file resource: canEmpty lets a missing file pass, and
 * storageType picks the storage directory by id.
 */
package com.brareto.data_persistence.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 资源文件处理
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FileAsset {

    /**
     * 是否可以为空
     */
    boolean canEmpty() default false;

    int storageType() default 0;
}
