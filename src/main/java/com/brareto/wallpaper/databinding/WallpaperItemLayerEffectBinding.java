/*
 * Declares the view fields and the bean variable for one effect row, and offers static inflate and
 * bind factories. Each factory ends up using the wallpaper_item_layer_effect layout. A subclass
 * supplies the views through the protected constructor and implements setBean, which stores the
 * IWallpaperEffect. getBean just returns the stored field.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.inter.IWallpaperEffect;

public abstract class WallpaperItemLayerEffectBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setBean and is null until one is set.
     */
    @Bindable
    protected IWallpaperEffect mBean;



    public final ImageView ivChangeLayer;

    public final ImageView ivDelete;

    public final ImageView ivIcon;

    public final ImageView ivVisible;

    public final TextView name;



    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected WallpaperItemLayerEffectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChangeLayer
        , ImageView ivDelete
        , ImageView ivIcon
        , ImageView ivVisible
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChangeLayer = ivChangeLayer;
        this.ivDelete = ivDelete;
        this.ivIcon = ivIcon;
        this.ivVisible = ivVisible;
        this.name = name;
    }

    public abstract void setBean(@Nullable IWallpaperEffect Bean);
    @Nullable
    public IWallpaperEffect getBean() {
        return mBean;
    }

    @NonNull
    public static WallpaperItemLayerEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemLayerEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the new view is not added to root. root then only supplies
        // layout parameters.
        return ViewDataBinding.<WallpaperItemLayerEffectBinding>inflateInternal(inflater, R.layout.wallpaper_item_layer_effect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WallpaperItemLayerEffectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemLayerEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the returned root carries no layout parameters from a
        // container.
        return ViewDataBinding.<WallpaperItemLayerEffectBinding>inflateInternal(inflater, R.layout.wallpaper_item_layer_effect, null, false, bindingComponent);
    }
    @NonNull
    public static WallpaperItemLayerEffectBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemLayerEffectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WallpaperItemLayerEffectBinding)bind(bindingComponent, view, R.layout.wallpaper_item_layer_effect);
    }
}
