/*
 * Gives a typed binding for the effect-resource item layout, which exposes no views and no
 * variables, so callers reach just the root view through the inherited API. Its factories match
 * the other bindings: inflate overloads go to ViewDataBinding.inflateInternal with this layout id
 * and bind overloads to the inherited bind. The overloads without a component pass the default
 * component.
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
 * Binding for layout wallpaper_item_effect_res: no variables; it exposes no views.
 */
public abstract class WallpaperItemEffectResBinding extends ViewDataBinding {



    /**
     * Takes no view arguments because the layout maps none.
     */
    protected WallpaperItemEffectResBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static WallpaperItemEffectResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemEffectResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type only fixes the cast target; the layout id picks what is inflated.
        return ViewDataBinding.<WallpaperItemEffectResBinding>inflateInternal(inflater, R.layout.wallpaper_item_effect_res, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperItemEffectResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperItemEffectResBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return ViewDataBinding.<WallpaperItemEffectResBinding>inflateInternal(inflater, R.layout.wallpaper_item_effect_res, null, false, component);
    }

    public static WallpaperItemEffectResBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperItemEffectResBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding.
        return (WallpaperItemEffectResBinding)bind(component, view, R.layout.wallpaper_item_effect_res);
    }
}
