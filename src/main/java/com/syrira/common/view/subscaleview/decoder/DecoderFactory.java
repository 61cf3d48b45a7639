/*
 * Produces a new decoder of type T on each make call, surfacing reflection failures as checked
 * exceptions.
 */
package com.syrira.common.view.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {

    /**
     * 创建新的解码器实例并返回它。
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
