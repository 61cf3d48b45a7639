/*
 * Does the same type construction as CallBackProxy, but the data type is a Type given at
 * construction rather than one derived from a callback. getType wraps it in the raw class of the
 * subclass's first generic argument. The data type defaults to ResponseBody and the wrapper to
 * RequestBody.
 */
package com.syrira.common.download.upload;

import com.google.gson.internal.$Gson$Types;
import com.syrira.common.download.result.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Des:请求回调代理
 */
public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getCallType() {
        return type;
    }

    public Type getType() {
        Type type = this.type;
        if (type == null) {
            type = null;
        }

        if (type == null) {
            type = ResponseBody.class;
        }
        // Example: an anonymous subclass with <ApiResult<List<User>>, List<User>> built with type
        // List<User> yields ApiResult<List<User>>.
        Type needType = findNeedType(getClass());
        return $Gson$Types.newParameterizedTypeWithOwner(null, needType instanceof ParameterizedType
                ? ((ParameterizedType) needType).getRawType() : needType, type);
    }

    public static <R> Type findNeedType(Class<R> subscriber) {
        List<Type> types = getMethodTypes(subscriber);
        return types != null && !types.isEmpty() ? types.get(0)
                : RequestBody.class;
    }

    /**
     * Lists the superclass's type arguments, each followed by its own arguments one level deep;
     * returns null when the superclass is not parameterized, which findNeedType treats like an
     * empty list.
     */
    public static <T> List<Type> getMethodTypes(Class<T> subscriber) {
        List<Type> list = null;
        Type type = subscriber.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            list = new ArrayList<>();
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type baseType : types) {
                list.add(baseType);
                if (baseType instanceof ParameterizedType) {
                    Collections.addAll(list, ((ParameterizedType) baseType).getActualTypeArguments());
                }
            }
        }
        return list;
    }


}
