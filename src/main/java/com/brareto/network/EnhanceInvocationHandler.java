/*
 * Dynamic-proxy handler that forwards each call on a service interface to a method on a generated
 * Retrofit service class. Methods with none of Route, ConstQuery, ConstField, ConstPath or JsonMap
 * go straight through with the same name and parameter types. Other calls go to the method named
 * with ENHANCE_METHOD_SUFFIX appended, with its argument list rebuilt in this order: an optional
 * JSON body, then ConstPath values, then the caller's remaining arguments, then Route, ConstQuery
 * and ConstField values. Annotation arrays are read as key/value pairs, and only each pair's value
 * at an odd index becomes an argument.
 */
package com.brareto.network;

import android.text.TextUtils;
import android.util.Pair;

import com.brareto.network.annotation.ConstField;
import com.brareto.network.annotation.ConstPath;
import com.brareto.network.annotation.ConstQuery;
import com.brareto.network.annotation.Constant;
import com.brareto.network.annotation.JsonMap;
import com.brareto.network.annotation.JsonParam;
import com.brareto.network.annotation.Route;
import com.brareto.network.optional.ExpectEncryptMapWrapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * <p>适配增强注解的代理处理</p>
 */
public final class EnhanceInvocationHandler implements InvocationHandler {

    /**
     * Retrofit-created instance of the generated class; every forwarded call is invoked on it.
     */
    private final Object realService;

    /**
     * Class searched by method name and exact parameter types to find the forwarding target.
     */
    private final Class<?> finalRealCla;

    public EnhanceInvocationHandler(Object realService, Class<?> finalRealCla) {
        this.realService = realService;
        this.finalRealCla = finalRealCla;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Route route = method.getAnnotation(Route.class);
        ConstQuery annoConstQuery = method.getAnnotation(ConstQuery.class);
        ConstField constField = method.getAnnotation(ConstField.class);
        ConstPath annoConstPath = method.getAnnotation(ConstPath.class);
        JsonMap jsonMap = method.getAnnotation(JsonMap.class);
        try {
            //api层回调转发
            if (route != null || annoConstQuery != null || constField != null || annoConstPath != null || jsonMap != null) {
                return useEnhance(method, annoConstPath, jsonMap, route, annoConstQuery, constField, args);
            }else {
                return useNoEnhance(method, args);
            }
        } catch (NoSuchMethodException | IllegalArgumentException e){
            e.printStackTrace();
            throw new IllegalStateException("Http库增强代理方法异常");
        }
    }

    private Object useEnhance(Method method, ConstPath annoConstPath, JsonMap jsonMap, Route route, ConstQuery annoConstQuery, ConstField constField, Object[] args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        //未被代理函数名
        String realMethodName = method.getName() + Constant.ENHANCE_METHOD_SUFFIX;

        //ConstPath常量值
        String[] pathValues;
        // Without ConstPath, an empty array makes both the path loop and its share of the length
        // contribute nothing.
        if (annoConstPath != null) {
            pathValues = annoConstPath.value();
        } else {
            pathValues = new String[0];
        }
        List<Class<?>> paramsCla = new ArrayList<>(Arrays.asList(method.getParameterTypes()));
        List<Object> paramsArgs = args != null ? new ArrayList<>(Arrays.asList(args)) : new ArrayList<>();

        //处理形参上@JsonParam的问题
        //分析函数实体形参列表
        List<Pair<Integer, Annotation>> jsonParamIndex = new ArrayList<>();
        // Records each parameter carrying @JsonParam with its index, in parameter order; the break
        // keeps one entry per parameter.
        for (int i = 0; i < method.getParameterAnnotations().length; i++) {
            Annotation[] item = method.getParameterAnnotations()[i];
            for (int j = 0; j < item.length; j++) {
                Annotation annotation = item[j];
                if (annotation.annotationType() == JsonParam.class) {
                    jsonParamIndex.add(Pair.create(i, annotation));
                    //规则仅在形参上区分
                    break;
                }
            }
        }

        //开始组装参数和参数类型
        //先一次性分配参数类型数组和参数数组
        int length = paramsCla.size() - jsonParamIndex.size();
        // Slots are the non-@JsonParam parameters, plus one body slot, one per ConstPath pair, two
        // for Route, and one per ConstQuery or ConstField pair. Example: three parameters with two
        // @JsonParam, plus @JsonMap, four ConstPath strings and Route, give 3-2+1+2+2 = 6.
        length += jsonMap != null ? 1 : 0;
        length += pathValues.length / 2;
        length += route != null ? 2 : 0;
        length += annoConstQuery != null ? annoConstQuery.value().length / 2 : 0;
        length += constField != null ? constField.value().length / 2 : 0;
        Class<?>[] paramCla = new Class<?>[length];
        Object[] paramArg = new Object[length];
        // Both cursors advance together and mark the next free slot in the type and value arrays.
        int typeCursor = 0, valueCursor = 0;

        int bodyAppendCount = 0;
        //JsonParams优先把处理最终结果放第一个
        if (jsonMap != null) {
            // All @JsonParam arguments merge into one map. A non-empty key stores the argument
            // whole, and an empty key spreads its contents in. Later keys overwrite earlier ones.
            Map<String, Object> jsonBody = new HashMap<>();
            List<Class<?>> cDelete = new ArrayList<>();
            List<Object> fDelete = new ArrayList<>();
            for (Pair<Integer, Annotation> element : jsonParamIndex) {
                //实形参整理
                cDelete.add(paramsCla.get(element.first));
                fDelete.add(paramsArgs.get(element.first));

                //填充jsonMap
                String key = ((JsonParam) element.second).value();
                Object value = args[element.first];
                if (TextUtils.isEmpty(key)) {
                    //读取里面所有内部参数名
                    if (value instanceof HashMap) {
                        Set<? extends Map.Entry<?, ?>> entries = ((HashMap<?, ?>) value).entrySet();
                        for (Map.Entry<?, ?> entry : entries) {
                            jsonBody.put(entry.getKey().toString(), entry.getValue());
                        }
                    } else {
                        // Any value that is not a HashMap, including other Map types, is flattened
                        // through its public fields from getFields; the argument must be non-null
                        // here.
                        Field[] fields = value.getClass().getFields();
                        for (Field field : fields) {
                            jsonBody.put(field.getName(), field.get(value));
                        }
                    }
                } else {
                    jsonBody.put(key, value);
                }
                bodyAppendCount++;
            }

            //形参列表删除无用参数
            for (int i = jsonParamIndex.size() - 1; i >= 0; i--) {
                int removeIndex = jsonParamIndex.get(i).first;
                paramsCla.remove(removeIndex);
                paramsArgs.remove(removeIndex);
            }

            // The wrapped merged map takes slot 0, typed as RequestBody.
            paramCla[0] = RequestBody.class;
            paramArg[0] = new ExpectEncryptMapWrapper(jsonBody);

            //指针直接指向下一次开始地
            typeCursor += 1;
            valueCursor += 1;
        }

        //追加ConstPath常量值
        for (int i = 0; i < pathValues.length / 2; i++) {
            paramCla[typeCursor] = String.class;
            paramArg[valueCursor] = pathValues[i * 2 + 1];
            typeCursor++;
            valueCursor++;
        }

        //追加其余直接形参列表
        int removedParamsNum = jsonParamIndex.size() > 0 ? jsonParamIndex.size() - 1 : 0;
        int preLength = paramsCla.size();
        // Remaining parameter types follow the path values. Every slot after them is typed String,
        // which covers the Route, ConstQuery and ConstField values filled in later.
        System.arraycopy(paramsCla.toArray(), 0, paramCla, typeCursor, preLength);
        for (int i = typeCursor + preLength; i < paramCla.length; i++) {
            paramCla[i] = String.class;
        }
        int afterLength = 0;
        // With null args nothing is copied, so argIndex starts right after the path values.
        if (args != null) {
            int removedArgNum = bodyAppendCount - (jsonParamIndex.size() > 0 ? 1 : 0);
            afterLength = paramsArgs.size();
            System.arraycopy(paramsArgs.toArray(), 0, paramArg, valueCursor, afterLength);
        }
        int argIndex = valueCursor + afterLength;

        //遍历尝试获取代理函数
        Method proxyMethod;
        try {
            // The exact type list is tried first, with RequestBody in slot 0 when JsonMap is
            // present.
            proxyMethod = finalRealCla.getMethod(realMethodName, paramCla);
        } catch (NoSuchMethodException e) {
            // If no method takes RequestBody first, retry with HashMap and pass the raw map out of
            // the wrapper; any other miss is rethrown.
            if (paramCla[0] == RequestBody.class) {
                paramCla[0] = HashMap.class;
                proxyMethod = finalRealCla.getMethod(realMethodName, paramCla);

                ExpectEncryptMapWrapper expectEncryptMapWrapper = (ExpectEncryptMapWrapper) paramArg[0];
                paramArg[0] = expectEncryptMapWrapper.getMap();
            } else {
                throw e;
            }
        }

        //内部添加注解数值至参数列表
        if (route != null) {
            paramArg[argIndex++] = route.m();
            paramArg[argIndex++] = route.a();
        }
        if (annoConstQuery != null) {
            String[] queryValues = annoConstQuery.value();
            // Only values at odd indices are passed, in declaration order; a trailing unpaired
            // entry is ignored by the integer division.
            for (int i = 0; i < queryValues.length / 2; i++) {
                paramArg[argIndex] = queryValues[i * 2 + 1];
                ++argIndex;
            }
        }
        if (constField != null) {
            String[] constFieldValues = constField.value();
            for (int i = 0; i < constFieldValues.length / 2; i++) {
                paramArg[argIndex] = constFieldValues[i * 2 + 1];
                ++argIndex;
            }
        }
        return proxyMethod.invoke(realService, paramArg);
    }

    /**
     * Arguments are passed unchanged to the same name and parameter types on the generated class.
     */
    private Object useNoEnhance(Method method, Object[] args) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        String realMethodName = method.getName();
        Class<?>[] types = method.getParameterTypes();
        return finalRealCla.getMethod(realMethodName, types).invoke(realService, args);
    }
}
