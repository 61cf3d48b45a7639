/*
 * Declares the resolution-list item binding: two CardView references from the
 * aidraw_item_make_resolution layout, the view model and SizeBean variables, and static factories
 * that inflate or bind that layout. The setters are abstract and left to a subclass, while the
 * getters return the protected fields those setters fill. The short inflate and bind forms pass
 * DataBindingUtil's default component to the longer ones.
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
import com.brareto.wallpaper_app.aidraw.bean.SizeBean;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;

public abstract class AidrawItemMakeResolutionBinding extends ViewDataBinding {
    /**
     * Stores the two card views handed in by the caller; the fields are final, so they point to
     * the same views for the life of the binding.
     */
    protected AidrawItemMakeResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvImageRoot, androidx.cardview.widget.CardView cvRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvImageRoot = cvImageRoot;
        this.cvRoot = cvRoot;
    }
    @NonNull
    public final androidx.cardview.widget.CardView cvImageRoot;
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    @Bindable
    protected MakeDetailViewModel mVm;

    @Bindable
    protected SizeBean mBean;

    public abstract void setVm(@Nullable MakeDetailViewModel vm);

    public abstract void setBean(@Nullable SizeBean bean);

    @Nullable
    public MakeDetailViewModel getVm() {
        return mVm;
    }

    @Nullable
    public SizeBean getBean() {
        return mBean;
    }

    @NonNull
    public static AidrawItemMakeResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new item view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AidrawItemMakeResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AidrawItemMakeResolutionBinding>inflateInternal(inflater, R.layout.aidraw_item_make_resolution, root, attachToRoot, component);
    }
    @NonNull
    public static AidrawItemMakeResolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AidrawItemMakeResolutionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return ViewDataBinding.<AidrawItemMakeResolutionBinding>inflateInternal(inflater, R.layout.aidraw_item_make_resolution, null, false, component);
    }
    public static AidrawItemMakeResolutionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AidrawItemMakeResolutionBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates a binding for a view already inflated from aidraw_item_make_resolution and casts
        // it to this type.
        return (AidrawItemMakeResolutionBinding)bind(component, view, R.layout.aidraw_item_make_resolution);
    }
}
