package com.brareto.route.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * As an ARouter IProvider, an implementation also gets init(Context) when ARouter first creates
 * it.
 */
public interface DraftProvider extends IProvider {

    /**
     * 保存草稿
     * @param type 草稿的来源
     * @param draftSourceData  草稿原始数据
     * @param draftReplaceData  替换后的草稿数据
     * @return 草稿的ID
     */
    int saveDraft(int type, String draftSourceData, String draftReplaceData);

}
