package com.brareto.wallpaper_app.wechat_entry;

/** This module has no data binding layouts. */
public class DataBinderMapperImpl extends com.brareto.architecture.DataBinderMapperImpl {
}
