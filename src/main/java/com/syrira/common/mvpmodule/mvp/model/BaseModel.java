package com.syrira.common.mvpmodule.mvp.model;

/**
 * The abstract data layer, responsible for the preparation of the
 * specific data required by the presenter.
 * <p>
 *     Example:
 *     <pre>
 *         interface HomeCategoryModel extends BaseModel {
 *             List&lt;Category&gt; getCategories();
 *        }
 *     </pre>
 * </p>
 */
public interface BaseModel {
}
