/*
 * Marks fields that native code reads or writes; the marker is recorded in class files but not
 * visible at runtime.
 */
package com.valtara.time3d.render.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface  AccessedByNative {
}
