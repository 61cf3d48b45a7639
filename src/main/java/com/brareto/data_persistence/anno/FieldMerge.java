/*
 * Runtime marker annotation with no members, allowed only on types, so reflection can detect it on
 * a class.
 */
package com.brareto.data_persistence.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)// 表明要在类上使用
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMerge {
}
