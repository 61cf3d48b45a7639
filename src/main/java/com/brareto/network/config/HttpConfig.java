/*
 * Runtime class annotation read by the ServiceAssembler constructor; members left at their
 * defaults are skipped, so Config defaults or template values stay in effect.
 */
package com.brareto.network.config;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.optional.FieldNameGuide;
import com.brareto.network.template.HttpTemplateConfig;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import okhttp3.Interceptor;

@AdvancedEnabled
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpConfig {

    // autoRetry and autoFitThread treat these as tri-state: ENABLED or DISABLED override, any
    // other value is ignored.
    int DISABLED = 0;
    int ENABLED = 1;
    int NOT_SET = -1;
    // Default of baseUrl.
    String STR_NOT_SET = "none";

    // The default class is instantiated too; an instantiation failure is ignored, not reported.
    Class<? extends HttpTemplateConfig> template() default HttpTemplateConfig.class;

    Class<? extends FieldNameGuide> configFieldNameGuide() default FieldNameGuide.class;

    // Each class needs a usable no-arg constructor, or ServiceAssembler throws
    // IllegalStateException.
    Class<? extends Interceptor>[] interceptors() default {};

    Class<? extends Interceptor>[] networkInterceptors() default {};

    int autoRetry() default NOT_SET;

    int autoFitThread() default NOT_SET;

    int environment() default NOT_SET;

    int connectionTimeout() default NOT_SET;

    int readTimeout() default NOT_SET;

    int writeTimeout() default NOT_SET;

    String baseUrl() default STR_NOT_SET;

}
