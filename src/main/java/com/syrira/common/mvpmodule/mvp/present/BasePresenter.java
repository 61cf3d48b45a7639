package com.syrira.common.mvpmodule.mvp.present;

import com.syrira.common.mvpmodule.mvp.model.BaseModel;
import com.syrira.common.mvpmodule.mvp.view.BaseView;

/**
 * The abstract business layer, responsible for deciding
 * how to process business logic
 *
 * <p>Example
 *     <pre>{@code
 *     public class HomeCategoryPresenter extends BasePresenter&lt;HomeView, HomeCategoryModel&gt; {
 *        public void ifShowCategory() {
 *            // Calling the bindings with Model and view to implement the corresponding business logic
 *            if (mModel.getCategories() == null) {
 *                mView.setVisibity(false);
 *            } else {
 *                mView.setVisibity(true)
 *            }
 *        }
 *     }
 *     }</pre>
 *
 * </p>
 */
public class BasePresenter<V extends BaseView, M extends BaseModel> {
    /**
     * Both stay null until one of the setPresenter overloads is called.
     */
    public M mModel;
    public V mView;

    /**
     * Binding  the presenter + view + Mode
     * @param view reference of {@link BaseView}
     * @param model reference of {@link BaseModel}
     */
    public void setPresenter(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * Binding the presenter + view
     * @param view reference of {@link BaseView}
     */
    public void setPresenter(V view) {
        // mModel is left unchanged, so it stays null unless the two-argument form ran first.
        this.mView = view;
    }

}
