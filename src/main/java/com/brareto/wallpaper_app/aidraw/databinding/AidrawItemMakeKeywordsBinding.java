/*
 * Declares the keyword-list item binding: the view model and Keyword bean it exposes, and static
 * factories that inflate or bind the aidraw_item_make_keywords layout. Setting either variable is
 * left to a subclass, while the getters return the stored fields. The short inflate and bind forms
 * pass DataBindingUtil's default component to the longer ones.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.bean.Keyword;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;

public abstract class AidrawItemMakeKeywordsBinding extends ViewDataBinding {
    /**
     * _localFieldCount is the number of observable fields the subclass watches; no view references
     * are passed in.
     */
    protected AidrawItemMakeKeywordsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Written by the subclass setters and read back through getVm and getBean.
     */
    @Bindable
    protected MakeDetailViewModel mVm;

    @Bindable
    protected Keyword mBean;

    public abstract void setVm(@Nullable MakeDetailViewModel vm);

    public abstract void setBean(@Nullable Keyword bean);

    @Nullable
    public MakeDetailViewModel getVm() {
        return mVm;
    }

    @Nullable
    public Keyword getBean() {
        return mBean;
    }

    @NonNull
    public static AidrawItemMakeKeywordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new item view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AidrawItemMakeKeywordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AidrawItemMakeKeywordsBinding>inflateInternal(inflater, R.layout.aidraw_item_make_keywords, root, attachToRoot, component);
    }
    @NonNull
    public static AidrawItemMakeKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AidrawItemMakeKeywordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root view.
        return ViewDataBinding.<AidrawItemMakeKeywordsBinding>inflateInternal(inflater, R.layout.aidraw_item_make_keywords, null, false, component);
    }
    public static AidrawItemMakeKeywordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AidrawItemMakeKeywordsBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates a binding for a view already inflated from aidraw_item_make_keywords and casts
        // it to this type.
        return (AidrawItemMakeKeywordsBinding)bind(component, view, R.layout.aidraw_item_make_keywords);
    }
}
