package com.brareto.network.config;

/**
 * A header name with either a fixed value or one fetched on demand.
 */
public class HeaderParam {

    private final String name;
    private String staticValue;
    private DynamicValue<String> dynamicValue;

    public HeaderParam(String name, String value) {
        this.name = name;
        this.staticValue = value;
    }

    public HeaderParam(String name, DynamicValue<String> value) {
        this.name = name;
        this.dynamicValue = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        // A non-null static value wins; otherwise the dynamic source, if any, is asked on every call.
        return staticValue != null || dynamicValue == null ? staticValue : dynamicValue.getValue();
    }
}
