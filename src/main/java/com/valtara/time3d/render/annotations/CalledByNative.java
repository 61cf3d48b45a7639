/*
 * Marks methods that native code invokes, with an optional free-text value; the marker is kept in
 * class files only and is not visible at runtime.
 */
package com.valtara.time3d.render.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface CalledByNative {
    String value() default "";
}
