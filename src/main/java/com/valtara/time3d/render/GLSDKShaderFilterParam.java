/*
 * Pairs a filter parameter name with its value, which is kept as a string.
 */
package com.valtara.time3d.render;

public class GLSDKShaderFilterParam {
    public String name;
    public String paramval;

    public GLSDKShaderFilterParam(String name, String value) {
        this.name = name;
        this.paramval = value;
    }
}
