/*
 * An ARouter provider contract through which a caller reports a compose event for a file path and
 * an event type.
 */
package com.brareto.route.provider.time_remap;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeTimeRemapProvider extends IProvider {

    void composeEvent(Context context, String filePath, String eventType);
}
