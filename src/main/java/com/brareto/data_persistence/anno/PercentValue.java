/*
 * Runtime field annotation carrying a required integer max and min, neither of which has a default
 * value.
 */
package com.brareto.data_persistence.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述：每一个字段上的注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PercentValue {
    int max();

    int min();
}
