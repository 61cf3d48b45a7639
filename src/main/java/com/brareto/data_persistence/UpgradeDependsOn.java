package com.brareto.data_persistence;

/**
 * T is the draft type, and the argument holds the older-version draft.
 */
public interface UpgradeDependsOn<T> {
    /**
     * 手动处理diff逻辑
     *
     * @param oldDifferentVersion 包含旧版本草稿的引用
     */
    void onManualDiff(T oldDifferentVersion);
}
