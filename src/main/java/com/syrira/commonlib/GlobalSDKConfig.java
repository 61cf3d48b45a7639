/*
 * Deprecated holder of WeChat and QQ app identifiers and keys, with extra WeChat pairs for other
 * build variants.
 */
package com.syrira.commonlib;

@Deprecated
public class GlobalSDKConfig {

    // 配置你的 微信ID 和 秘钥
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";

    // 配置你的 QQ的ID
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * These flags are non-final and mutable at runtime; nothing in this class reads them.
     */
    public static boolean IS_GOOGLE = false;
    public static boolean IS_JAVA = false;

    // google 包参数
    /*微信ID 秘钥*/
    public static final String WX_APP_GOOGLE_ID = "YOUR_WX_APP_GOOGLE_ID";
    public static final String WX_GOOGLE_SECRET = "YOUR_WX_GOOGLE_SECRET";

    public static final String WX_JAVA_APP_ID = "YOUR_WX_JAVA_APP_ID";
    public static final String WX_JAVA_SECRET = "YOUR_WX_JAVA_SECRET";
}
