/*
 * Lets the handwriting feature ask the host for a square background picker, with the preview
 * returned through OnSelectBgListener.
 */
package com.brareto.route.provider.handwrite;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainSubscribeHandwriteProvider extends IProvider {
    void toSquareSelectBg(OnSelectBgListener onSelectBgListener);

    interface OnSelectBgListener{
        void onSelect(String preview);
    }
}
