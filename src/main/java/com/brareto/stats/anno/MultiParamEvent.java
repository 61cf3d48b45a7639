/*
 * Runtime-visible marker for methods, carrying one string value that code can read back by
 * reflection.
 */
package com.brareto.stats.anno;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MultiParamEvent {
    String value();
}
