/*
 * Origin info for a template: os starts as "android", while date and the app version come from the
 * clock and AppUtils when the object is constructed. version stays null until set.
 */
package com.brareto.engine.avu.draft.bean;

import com.brareto.utils_standard.util.AppUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IOSSystem implements Serializable {
    public String os = "android";
    public String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    public String appVersionName = AppUtils.getAppVersionName();
    public String appVersionCode = AppUtils.getAppVersionCode() + "";
    public String version;
}
