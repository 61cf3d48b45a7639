/*
 * Holds the views of layout wallpaper_frg_bound_list, a status layout, a refresh layout and a
 * list, and offers inflate and bind factories for them. Every factory funnels into an overload
 * that names the layout resource, with the shorter ones filling in DataBindingUtil's default
 * component. The constructor stores the views once.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

/**
 * Binding for layout wallpaper_frg_bound_list: no variables; it exposes msLayout, refresh, rvMaterialList.
 */
public abstract class WallpaperFrgBoundListBinding extends ViewDataBinding {

    /**
     * Typed as MultipleStatusLayout and SmartRefreshLayout, so the layout must use exactly these
     * widget classes at those ids or the subclass's casts fail.
     */
    @NonNull
    public final com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout msLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMaterialList;


    protected WallpaperFrgBoundListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout msLayout, com.scwang.smartrefresh.layout.SmartRefreshLayout refresh, androidx.recyclerview.widget.RecyclerView rvMaterialList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.msLayout = msLayout;
        this.refresh = refresh;
        this.rvMaterialList = rvMaterialList;
    }

    @NonNull
    public static WallpaperFrgBoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgBoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperFrgBoundListBinding>inflateInternal(inflater, R.layout.wallpaper_frg_bound_list, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperFrgBoundListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperFrgBoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and attachToRoot false, so the caller attaches binding.getRoot() itself.
        return ViewDataBinding.<WallpaperFrgBoundListBinding>inflateInternal(inflater, R.layout.wallpaper_frg_bound_list, null, false, component);
    }

    public static WallpaperFrgBoundListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperFrgBoundListBinding bind(@NonNull View view, @Nullable Object component) {
        // DataBindingUtil hands back the binding already stored on the view, if any, before this
        // cast.
        return (WallpaperFrgBoundListBinding)bind(component, view, R.layout.wallpaper_frg_bound_list);
    }
}
