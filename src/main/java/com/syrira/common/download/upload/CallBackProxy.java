/*
 * Builds the reflective Type used to parse a wrapped response. getType pairs a wrapper class with
 * a data type derived from the held CallBack. findNeedType and getMethodTypes read the wrapper
 * class from the concrete subclass's first generic argument. getClass and getGenericClass reduce a
 * Type to a Class, following the first bound of type variables.
 */
package com.syrira.common.download.upload;

import com.google.gson.internal.$Gson$Types;
import com.syrira.common.download.callback.CallBack;
import com.syrira.common.download.result.ApiResult;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Des:请求回调代理
 */
public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    /**
     * May be null; getType then falls back to ResponseBody as the data type.
     */
    private CallBack<R> mCallBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.mCallBack = callBack;
    }

    public CallBack getCallBack() {
        return mCallBack;
    }

    /**
     * 获取Call的泛型类型
     */
    public Type getType() {
        Type type = null;
        if (mCallBack != null) {
            Type typeModel;
            Type tempType = mCallBack.getRawType();
            // If the first type argument of the callback's raw type is a List or Map class, the
            // full callback type is kept so element generics survive; otherwise it is cut to the
            // class of its own first argument, or kept when already a plain class.
            if (List.class.isAssignableFrom(getClass(tempType, 0))
                    || Map.class.isAssignableFrom(getClass(tempType, 0))) {
                typeModel = mCallBack.getType();
            } else {
                typeModel = getClass(mCallBack.getType(), 0);
            }
            type = typeModel;
        }
        if (type == null) {
            type = ResponseBody.class;
        }
        Type needType = findNeedType(getClass());
        // Example: for a subclass declared with <ApiResult<User>, User> whose callback yields
        // User, needType is ApiResult<User>, its raw ApiResult is used, and the result is
        // ApiResult<User> with no owner.
        return $Gson$Types.newParameterizedTypeWithOwner(null, needType instanceof ParameterizedType
                ? ((ParameterizedType) needType).getRawType() : needType, type);
    }

    public static <R> Type findNeedType(Class<R> subscriber) {
        List<Type> types = getMethodTypes(subscriber);
        return types != null && !types.isEmpty() ? types.get(0)
                : RequestBody.class;
    }

    public static <T> List<Type> getMethodTypes(Class<T> subscriber) {
        List<Type> list = null;
        // Null when the superclass is not parameterized; each argument is followed by its own
        // arguments one level deep, so <ApiResult<User>, User> gives [ApiResult<User>, User,
        // User].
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

    public static Class getClass(Type type, int i) {
        if (type instanceof ParameterizedType) {
            return getGenericClass((ParameterizedType) type, i);
        } else if (type instanceof TypeVariable) {
            return (Class) getClass(((TypeVariable) type).getBounds()[0], 0);
        } else {
            return (Class) type;
        }
    }

    public static Class getGenericClass(ParameterizedType parameterizedType, int i) {
        Object genericClass = parameterizedType.getActualTypeArguments()[i];
        if (genericClass instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) genericClass).getRawType();
        } else if (genericClass instanceof GenericArrayType) {
            return (Class) ((GenericArrayType) genericClass).getGenericComponentType();
        } else {
            return genericClass instanceof TypeVariable ? (Class) getClass(((TypeVariable) genericClass).getBounds()[0], 0) : (Class) genericClass;
        }
    }
}
