/*
 * Pairs a draft's description metadata with its data payload in two public fields.
 */
package com.brareto.data_persistence;

/**
 * 数据持久化实体增加描述类，描述写出的草稿的一些基本属性
 */
public class PersistenceData<T> {
    public DraftDescription draftDescription;
    public T data;

    public PersistenceData(DraftDescription draftDescription, T data) {
        this.draftDescription = draftDescription;
        this.data = data;
    }
}
