package com.brareto.network.optional;

import java.util.HashMap;
import java.util.Map;

/**
 * 字段名映射: a service names one in @HttpConfig(configFieldNameGuide) to rename response fields
 * (key: the server's name, a dotted path for nested ones; value: the client's name). This base
 * renames nothing.
 */
public class FieldNameGuide {

    public Map<String, String> getReplaceNameMap() {
        return new HashMap<>();
    }
}
