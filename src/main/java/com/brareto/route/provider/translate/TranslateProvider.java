/*
 * An ARouter provider that translates text from a source language to a target language and returns
 * the result directly as a TranslateResultBean.
 */
package com.brareto.route.provider.translate;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TranslateProvider extends IProvider {
    TranslateResultBean translate(String text, String fromLanguage, String toLanguage);
}
