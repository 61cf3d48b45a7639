/*
 * Opens the material square from an Activity and returns the picked image through
 * OnSelectMaterialMediaListener; clear takes no arguments.
 */
package com.brareto.route.provider.chat_video;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainFromChatVideoProvider extends IProvider {
    void toMaterialSquareActivity(Activity activity, OnSelectMaterialMediaListener onSelectMaterialMediaListener);
    void clear();
}
