package com.syrira.common.download.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调: a subclass names the type it wants (CallBack<Foo>); getType is that type argument and
 * getRawType its class, which CallBackProxy uses to build the type the answer is parsed into.
 */
public abstract class CallBack<T> {

    private final Type type;

    protected CallBack() {
        Type superType = getClass().getGenericSuperclass();
        type = superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }

    public Type getType() {
        return type;
    }

    public Type getRawType() {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(Throwable e);
}
