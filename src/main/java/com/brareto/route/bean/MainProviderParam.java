/*
 * Serializable request object passed between the main app and modules: the constructor sets only
 * funcType, an int such as the TYPE_GET_* codes 1 to 4, and the four payload fields stay null
 * until filled.
 */
package com.brareto.route.bean;

import java.io.Serializable;

/**
 * 与主工程交互的参数
 */
public class MainProviderParam implements Serializable {

    public static final int TYPE_GET_VIDEO = 1;
    public static final int TYPE_GET_MUSIC = 2;
    public static final int TYPE_GET_SCREEN_BG = 3;
    public static final int TYPE_GET_PIC = 4;

    public int funcType;

    public ModuleVideo videoInfo;

    public ModuleMusiic musicInfo;

    public ModuleBackground backgroundInfo;

    public ModulePic picInfo;

    public MainProviderParam(int funcType) {
        this.funcType = funcType;
    }
}
