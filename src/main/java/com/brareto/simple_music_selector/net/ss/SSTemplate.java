/*
 * Builds the HTTP setup for the music API services that name this class in their HttpConfig
 * annotation. It picks a base URL, adds fixed client headers, then adds interceptors in this
 * order: the token interceptor, an optional body logger, and the cache interceptor. The base URL
 * comes from the SSVideoMainProvider route unless ApiCombine.isTestSSApi is true. In that case the
 * fixed release host is used.
 */
package com.brareto.simple_music_selector.net.ss;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brareto.network.Http;
import com.brareto.network.ServiceAssembler;
import com.brareto.network.config.HeaderParam;
import com.brareto.network.optional.HttpLoggingInterceptor;
import com.brareto.network.template.HttpTemplateConfig;
import com.brareto.network.template.MainCacheInterceptor;
import com.brareto.route.provider.ssvideo.SSVideoMainProvider;
import com.brareto.simple_music_selector.net.ApiCombine;
import com.brareto.utils_standard.util.AppUtils;
import com.brareto.utils_standard.util.MetaDataUtils;

import java.util.Locale;

public class SSTemplate implements HttpTemplateConfig {
    public static final int ENV_NOT_STE = -1;
    public static final int ENV_DEBUG = 1;
    public static final int ENV_RELEASE = 2;


    //生产环境
    private static final String HOST_RELEASE = "http://api.music-host.example/api/";
    private static final String HOST_DEBUG = "http://api_test.music-host.example/api/";


    @Override
    public void config(ServiceAssembler<?> serviceAssembler) {
        // The logger is always built at BODY level, but it is attached only when Http.getLogOut()
        // returns true.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        String url;
        if(!ApiCombine.isTestSSApi) {
            // Resolves the provider through the ARouter path and casts it, so that route must
            // yield an SSVideoMainProvider.
            SSVideoMainProvider providerFunc = (SSVideoMainProvider)ARouter.getInstance().build("/ssvideo_app/main_provider").navigation();
            url = providerFunc.getHttpBaseUrl();
        } else {
            url = HOST_RELEASE;
        }
        serviceAssembler
                .setBaseUrl(url)
                .addHeaderParam(new HeaderParam("Channel", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")))
                .addHeaderParam(new HeaderParam("VCode", Integer.toString(AppUtils.getAppVersionCode())))
                .addHeaderParam(new HeaderParam("VName", AppUtils.getAppVersionName()))
                .addHeaderParam(new HeaderParam("LanCode", Locale.getDefault().toString()))
                .addHeaderParam(new HeaderParam("OsCode", "Android"))
                .addHeaderParam(new HeaderParam("Content-Type","application/json"))
                .addInterceptor(new SSTokenInterceptor());
        if (Http.getLogOut()) {
            serviceAssembler.addInterceptor(httpLoggingInterceptor);
        }
        serviceAssembler.addInterceptor(new MainCacheInterceptor());

    }


}
