/*
 * Host services for AI replacement: the user id, the isBlack flag and a checkSave report.
 */
package com.brareto.route.provider.ai_replacement;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainFromAiReplacementProvider extends IProvider {
    Boolean isBlack();

    String getUserId();

    void checkSave(int isSave);

}
