/*
 * Serializable picture payload with a source path, crop offsets cropX and cropY defaulting to 0,
 * and an ad flag.
 */
package com.brareto.route.bean;

import java.io.Serializable;

/**
 * 图片模块传递的参数
 */
public class ModulePic implements Serializable {

    /**
     * 资源路径
     */
    public String sourcePath;

    public int cropX = 0;
    public int cropY = 0;

    /**
     * 是否需要弹出广告
     */
    public boolean showAd;

}
