/*
 * Runtime-retained parameter annotation holding one optional string, which is empty when the use
 * site omits it.
 */
package com.brareto.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonParam {
    /**
     * 此参数为对应json字符串的目标key
     */
    String value() default "";
}
