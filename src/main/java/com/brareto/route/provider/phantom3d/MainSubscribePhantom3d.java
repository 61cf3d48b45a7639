/*
 * An ARouter provider contract that lets a caller open an element preview screen from a JSON path,
 * download assets, a draft id and a click type.
 */
package com.brareto.route.provider.phantom3d;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

public interface MainSubscribePhantom3d extends IProvider {
    void toElementPreviewActivity(Activity context, String jsonPath, ArrayList<String> downloadAssets, int draftId, int extraClickType);
}
