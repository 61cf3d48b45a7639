/*
 * Runtime-retained method annotation with two required string members, both of which must be given
 * wherever it is used.
 */
package com.brareto.network.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /**
     * @return 实际请求的路径
     */
    String a();

    /**
     * @return 请求的方法
     */
    String m();
}
