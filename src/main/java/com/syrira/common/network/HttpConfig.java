/*
 * Collects the base URL and version strings in a builder and, on build, copies them into the
 * shared Global fields; the HttpConfig instance itself is discarded. RetrofitUtils reads
 * Global.BASE_URL only when it first creates its Retrofit, so build must run before the first
 * service is created.
 */
package com.syrira.common.network;

import com.syrira.common.Global;

public class HttpConfig {

    public static class ConfigBuilder {
        private String baseUrl;
        private String appVersionCode;
        private String appVersionName;

        public ConfigBuilder() {
            // Values that are never set stay empty strings rather than null.
            appVersionCode = "";
            appVersionName = "";
            baseUrl = "";
        }

        public ConfigBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ConfigBuilder setVersionName(String appVersionName) {
            this.appVersionName = appVersionName;
            return this;
        }

        public ConfigBuilder setVersionCode(int appVersionCode) {
            // An int code such as 12 is stored as the string "12".
            this.appVersionCode = Integer.toString(appVersionCode);
            return this;
        }

        public ConfigBuilder setVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
            return this;
        }

        public void build() {
            new HttpConfig(this);
        }
    }

    private HttpConfig(ConfigBuilder builder) {
        Global.BASE_URL = builder.baseUrl;
        Global.APP_VERSION_CODE = builder.appVersionCode;
        Global.APP_VERSION_NAME = builder.appVersionName;
    }


}
