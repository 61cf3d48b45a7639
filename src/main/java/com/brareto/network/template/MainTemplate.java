/*
 * Standard HttpTemplateConfig for the main API. It reads the app's version code and name by
 * reflection, picks a debug or release path, and sets up the ServiceAssembler with the base URL,
 * fixed URL parameters, static headers and a dynamic User-Token header. Interceptors are added in
 * this order: headers, environment path, logging when Http.getLogOut is true, the JSON status
 * cache, then encryption. Subclasses can override debugMode and getToken to change how the
 * environment is chosen and where the token comes from.
 */
package com.brareto.network.template;

import com.brareto.network.Http;
import com.brareto.network.ServiceAssembler;
import com.brareto.network.config.DynamicValue;
import com.brareto.network.config.HeaderInterceptor;
import com.brareto.network.config.HeaderParam;
import com.brareto.network.optional.HttpLoggingInterceptor;

import java.lang.reflect.Field;

import okhttp3.internal.platform.Platform;

public class MainTemplate implements HttpTemplateConfig {

    /**
     * -1 means no environment is set; debugMode treats it like ENV_DEBUG.
     */
    public static final int ENV_NOT_STE = -1;
    public static final int ENV_DEBUG = 1;
    public static final int ENV_RELEASE = 2;

    /**
     * The chosen path is not part of this base URL; EnvironmentInterceptor appends it to each
     * request.
     */
    private static final String HOST = "https://api.service.example/";
    private static final String DEBUG_PATH = "/dev/mobiapi.php";
    private static final String RELEASE_PATH = "/mobiapi.php";

    /**
     * Consulted only when Http.getDebugMode gives neither ENV_DEBUG nor ENV_RELEASE; any assembler
     * environment other than -1 or 1 counts as release.
     */
    protected boolean debugMode(ServiceAssembler<?> serviceAssembler) {
        return serviceAssembler.getEnvironment() == ENV_NOT_STE || serviceAssembler.getEnvironment() == ENV_DEBUG;
    }

    /**
     * The default yields an empty string for the User-Token header; override it to supply a real
     * token.
     */
    public DynamicValue<String> getToken() {
        return () -> "";
    }

    @Override
    public void config(ServiceAssembler<?> serviceAssembler) {
        String vCode = null;
        String vName = null;
        try
        {
            Field versionNameField;
            // Static fields are read with a null target; a missing class is ignored silently,
            // while other failures are printed, and both cases fall back to the defaults below.
            Class<?> clazz = Class.forName("com.syriRa.VCore.BuildConfig");
            Field versionCodeField = clazz.getField("VERSION_CODE");
            versionNameField = clazz.getField("VERSION_NAME");
            vCode = Integer.toString(versionCodeField.getInt(null));
            vName = (String) versionNameField.get(null);
        }
        catch (IllegalArgumentException | ClassNotFoundException | NoSuchFieldException | IllegalAccessException e)
        {
            if (e instanceof ClassNotFoundException == false)
                e.printStackTrace();
        }

        // Defaults are used when reflection did not produce a value.
        if (vCode == null)
            vCode = "300";
        if (vName == null)
            vName = "4.0.0";

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(boolean isEncrypt, String message) {
                String fromEntity;
                // Encrypted messages that are not JSON are decrypted with a freshly generated key,
                // only for readable log output; if decryption fails, the raw text is logged.
                if (isEncrypt == true) {
                    if (DataEncryptInterceptor.isJson(message)) {
                        fromEntity = message;
                    } else {
                        String key = DataEncryptInterceptor.genKey();
                        byte[] decryptBytes = EncryptUtil.decrypt(Base64.decode(message), key.getBytes());
                        if (decryptBytes != null) {
                            fromEntity = new String(decryptBytes);
                        } else {
                            fromEntity = message;
                        }
                    }
                } else {
                    fromEntity = message;
                }
                Platform.get().log(fromEntity, Platform.INFO, null);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        int envDebug = Http.getDebugMode();
        String envIntercept;
        // Http.getDebugMode takes priority over the assembler: a global ENV_RELEASE with assembler
        // environment -1 still gives RELEASE_PATH, while a global value other than 1 or 2 with
        // assembler environment -1 gives DEBUG_PATH.
        if (envDebug == ENV_DEBUG) {
            envIntercept = DEBUG_PATH;
        } else if (envDebug == ENV_RELEASE) {
            envIntercept = RELEASE_PATH;
        } else if (debugMode(serviceAssembler)) {
            envIntercept = DEBUG_PATH;
        } else {
            envIntercept = RELEASE_PATH;
        }

        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        // The token comes from a DynamicValue, so the header value is not fixed when config runs.
        headerInterceptor.changeHeader(new HeaderParam("User-Token", getToken()));

        serviceAssembler
            .setBaseUrl(HOST)
            .setUrlParam("v", "6")
            .setUrlParam("env", "prod")
            .addHeaderParam(new HeaderParam("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 5.1; en-US; rv:0.9.4)"))
            .addHeaderParam(new HeaderParam("Content-Type", "application/json"))
            .addHeaderParam(new HeaderParam("App-Key", "demo-app"))
            .addHeaderParam(new HeaderParam("Device", "android"))
            .addHeaderParam(new HeaderParam("App-Token", "APP_TOKEN_PLACEHOLDER"))
            .addHeaderParam(new HeaderParam("VCode", vCode))
            .addHeaderParam(new HeaderParam("VName", vName))
            .addInterceptor(headerInterceptor)
            .addInterceptor(new EnvironmentInterceptor(envIntercept))
        ;
        // Logging is added only when enabled, and always before the cache and encryption
        // interceptors.
        if (Http.getLogOut()) {
            serviceAssembler.addInterceptor(httpLoggingInterceptor);
        }
        //添加自带的拦截器
        serviceAssembler.addInterceptor(new MainCacheInterceptor());
        // Added last in this method, after the cache interceptor.
        serviceAssembler.addInterceptor(new DataEncryptInterceptor());
    }
}
