/*
 * Holds typed references to the five views of the wallpaper_frg_material layout: a loading
 * progress bar, a multi-status container, a no-data text, a pull-to-refresh container and a
 * recycler list. It offers static ways to inflate that layout or to attach to a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component on to their siblings, which hand the layout id to ViewDataBinding. The subclass fills
 * the final view fields once, through the protected constructor.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout;
import com.brareto.wallpaper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WallpaperFrgMaterialBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar loading;
    @NonNull
    public final com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout msLayout;
    @NonNull
    public final android.widget.TextView noData;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMaterialList;


    /**
     * The subclass calls this after locating each view. _localFieldCount is the number of
     * observable slots the binding tracks, and it goes straight to ViewDataBinding.
     */
    protected WallpaperFrgMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar loading, MultipleStatusLayout msLayout, android.widget.TextView noData
        , SmartRefreshLayout refresh, RecyclerView rvMaterialList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.msLayout = msLayout;
        this.noData = noData;
        this.refresh = refresh;
        this.rvMaterialList = rvMaterialList;
    }


    @NonNull
    public static WallpaperFrgMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperFrgMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.wallpaper_frg_material and returns the binding
        // registered for that layout id. With attachToRoot true, the tree is also added to root.
        return ViewDataBinding.<WallpaperFrgMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_frg_material, root, attachToRoot, component);
    }


    @NonNull
    public static WallpaperFrgMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperFrgMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached tree, so the root's layout_
        // attributes are not turned into layout params.
        return ViewDataBinding.<WallpaperFrgMaterialBinding>inflateInternal(inflater, R.layout.wallpaper_frg_material, null, false, component);
    }


    @NonNull
    public static WallpaperFrgMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static WallpaperFrgMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a wallpaper_frg_material tree, since the binding is
        // created for that layout id.
        return (WallpaperFrgMaterialBinding)bind(component, view, R.layout.wallpaper_frg_material);
    }
}
