/*
 * Walks an object graph by reflection and passes leaf fields to a callback. A field whose declared
 * type is primitive, String, File or Object is reported whole. So is a List or array whose element
 * type is one of these. Other field values, list elements and array elements are visited
 * recursively. Superclass fields are included only for classes annotated FieldMerge. No visited
 * set is kept, so the graph must be acyclic or the recursion never ends.
 */
package com.brareto.data_persistence;

import com.brareto.data_persistence.anno.FieldMerge;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FieldUtils {
    /**
     * 用于递归遍历对象的每一个字段,需要包含父类字段的类需要被标记为{@link com.brareto.data_persistence.anno.FieldMerge}
     *
     * @param data     需要被遍历的数据
     * @param callback 用于回调遍历到的有直接数据的字段
     */
    public static void eachField(Object data, OnFieldReadCallback callback) throws IllegalAccessException {
        if (data == null) {
            return;
        }
        Field[] fields;
        Class<?> dataClass = data.getClass();
        FieldMerge merge = dataClass.getAnnotation(FieldMerge.class);
        boolean needMerge = merge != null;
        // With FieldMerge, fields are gathered from the runtime class upward until Object,
        // subclass fields first. Without it, only the runtime class's own declared fields are
        // used.
        if (needMerge) {
            //需要合并处理
            List<Field> allField = new ArrayList<>();
            Class<?> tempClass = dataClass;
            while (tempClass != null && tempClass != Object.class) {
                Collections.addAll(allField, tempClass.getDeclaredFields());
                tempClass = tempClass.getSuperclass();
            }
            fields = new Field[allField.size()];
            allField.toArray(fields);
        } else {
            fields = dataClass.getDeclaredFields();
        }
        // Enum instances are skipped entirely, although their fields were already collected.
        if (dataClass.isEnum()) {
            return;
        }
        for (Field field : fields) {
            // Static and transient fields are never visited or reported.
            if (Modifier.isTransient(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object item = field.get(data);
            // Null values are skipped, so the callback always receives a non-null item.
            if (item == null) {
                continue;
            }
            // A List is handled only when the field's declared type is parameterized. A raw List,
            // or a List held in a field declared as Object, falls into no branch and is skipped.
            if (item instanceof List) {
                Type itemType = field.getGenericType();
                if (itemType instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) itemType;
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    if (parameterizedType.getActualTypeArguments().length == 0) {
                        //不包含泛型类型,无法处理
                        continue;
                    }
                    // Only the first type argument is checked. For example, List<String> is
                    // reported whole, while List<Foo> recurses into each element. A nested
                    // List<List<String>> is not a Class, so it also recurses.
                    Type argumentType = parameterizedType.getActualTypeArguments()[0];
                    if (isDirectReadType(argumentType)) {
                        //File,String或者基础类型
                        callback.onFieldRead(data, field, item);
                    } else {
                        //对象
                        for (Object listItem : (List<?>) item) {
                            eachField(listItem, callback);
                        }
                    }
                }
            } else if (field.getType().isArray()) {
                // String[] or int[] is reported whole. Other component types are cast to Object[]
                // and each element is walked.
                if (isDirectReadType(field.getType().getComponentType())) {
                    //File,String或者基础类型
                    callback.onFieldRead(data, field, item);
                } else {
                    //对象
                    for (Object sub : (Object[]) item) {
                        eachField(sub, callback);
                    }
                }
            } else if (isDirectReadType(field.getType())) {
                callback.onFieldRead(data, field, item);
            } else {
                eachField(item, callback);
            }
        }
    }

    /**
     * 判断该类型是否可以直接被反射获取到直接的值,判断依据:基础类型,String,File,Object
     *
     * @param fieldType 字段的类
     */
    private static boolean isDirectReadType(Type fieldType) {
        // Only raw Class objects qualify. Parameterized types, wildcards and type variables return
        // false.
        if (fieldType instanceof Class) {
            Class<?> fieldClass = (Class<?>) fieldType;
            return fieldClass.isPrimitive() || fieldClass == String.class
                    || fieldClass == File.class
                    || fieldClass == Object.class;
        }
        return false;
    }

    /**
     * Receives the owning object, the reflected field and that field's non-null value.
     */
    public interface OnFieldReadCallback {
        void onFieldRead(Object data, Field field, Object item) throws IllegalAccessException;
    }
}
