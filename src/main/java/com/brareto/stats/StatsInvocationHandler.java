/*
 * Turns calls on a Stats proxy interface into upload calls by reading the annotations on the
 * called method. NoParamEvent, SingleParamEvent and MultiParamEvent are checked in that order, and
 * the first one present decides the event kind, with its value as the event id. Methods with none
 * of them do nothing. Every event method returns null, so proxied methods should return void,
 * since a primitive return type would make the proxy throw NullPointerException on unboxing.
 */
package com.brareto.stats;

import com.brareto.stats.anno.FinalSingleParam;
import com.brareto.stats.anno.MultiParam;
import com.brareto.stats.anno.MultiParamEvent;
import com.brareto.stats.anno.NoParamEvent;
import com.brareto.stats.anno.SingleParamEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 处理代理方法！
 */
public class StatsInvocationHandler implements InvocationHandler {

    private final StatsEventUploader eventUploader;

    public StatsInvocationHandler(StatsEventUploader eventUploader) {
        this.eventUploader = eventUploader;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] parameterValues) throws Throwable {
        // Object methods are matched by name only, so any interface method named equals, hashCode
        // or toString also gets these constants and is not reported.
        if (method.getName().equals("equals")) {
            return false;
        } else if (method.getName().equals("hashCode")) {
            return 0;
        } else if (method.getName().equals("toString")) {
            return "";
        }
        //处理无参事件
        NoParamEvent noParamEvent = method.getAnnotation(NoParamEvent.class);
        if (noParamEvent != null) {
            reportNoParamEvent(noParamEvent.value());
            return null;
        }
        SingleParamEvent singleParamEvent = method.getAnnotation(SingleParamEvent.class);
        if (singleParamEvent != null) {
            reportSingleParamEvent(singleParamEvent.value(), method, parameterValues);
            return null;
        }
        MultiParamEvent multiParamEvent = method.getAnnotation(MultiParamEvent.class);
        if (multiParamEvent != null) {
            reportMultiParamEvent(multiParamEvent.value(), method, parameterValues);
        }
        return null;
    }

    /**
     * 上报无参数事件
     *
     * @param eventId the event id
     */
    private void reportNoParamEvent(String eventId) {
        eventUploader.uploadNoParam(eventId);
    }

    /**
     * 上报单参事件
     *
     * @param eventId         the event id
     * @param method          the method  you can find the {@link FinalSingleParam}
     * @param parameterValues the parameter values if {@link FinalSingleParam} == NULL
     */
    private void reportSingleParamEvent(String eventId, Method method, Object[] parameterValues) {
        FinalSingleParam finalSingleParam = method.getAnnotation(FinalSingleParam.class);
        String val = null;
        // Annotation values cannot be null, so when FinalSingleParam is present its value always
        // wins and the arguments are ignored.
        if (finalSingleParam != null) {
            val = finalSingleParam.value();
        }
        if (val == null && parameterValues != null && parameterValues.length > 0) {
            // Otherwise the first argument's toString is used, so an argument 5 sends "5"; with no
            // arguments or a null first argument the value is null.
            val = parameterValues[0] != null ? parameterValues[0].toString() : null;
        }
        eventUploader.uploadSingleParam(eventId, val);
    }


    /**
     * 上报多个参数的事件
     *
     * @param eventId         the event id
     * @param method          the method you must add the {@link MultiParam} to parameterValue
     * @param parameterValues the parameter values
     */
    private void reportMultiParamEvent(String eventId, Method method, Object[] parameterValues) {
        Map<String, Object> params = new HashMap<>();
        // parameterValues is null for a method without parameters, which uploads an empty map.
        if (parameterValues != null) {
            for (int i = 0; i < parameterValues.length; i++) {
                MultiParam annotation = null;
                // The first MultiParam found on parameter i supplies that argument's key.
                for (int j = 0; j < method.getParameterAnnotations()[i].length; j++) {
                    if (method.getParameterAnnotations()[i][j] instanceof MultiParam) {
                        annotation = (MultiParam) method.getParameterAnnotations()[i][j];
                        break;
                    }
                }
                if (annotation == null) {
                    // This exception leaves the proxy call and nothing is uploaded for the event.
                    throw new IllegalArgumentException("MultiParamEvent的注解方法但是参数 index:" + i + " 没有使用MultiParam注解");
                }
                // The raw argument object is stored, not its string form, and when two parameters
                // share a key only the later value remains.
                params.put(annotation.value(), parameterValues[i]);
            }
        }
        eventUploader.uploadMultiParam(eventId, params);
    }
}
