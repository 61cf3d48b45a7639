/*
 * Holds typed references to the name text, root row and spinner of the
 * wallpaper_item_anim_effect_param_drop layout. There are no bindable variables, so the binding
 * only spares the caller view lookups. The static inflate and bind overloads resolve that layout
 * id through ViewDataBinding, and those without a component use DataBindingUtil's default.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperItemAnimEffectParamDropBinding extends ViewDataBinding {

    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatSpinner spinner;

    /**
     * Receives the three views the subclass cast from its slot array. The local field count passed
     * is 0, because nothing in this layout is observed.
     */
    protected WallpaperItemAnimEffectParamDropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView name, LinearLayout root, AppCompatSpinner spinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.root = root;
        this.spinner = spinner;
    }



    @NonNull
    public static WallpaperItemAnimEffectParamDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding registered for the drop layout. With attachToRoot true, the row is
        // also added to root.
        return ViewDataBinding.<WallpaperItemAnimEffectParamDropBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_drop, root, attachToRoot, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamDropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // itself.
        return ViewDataBinding.<WallpaperItemAnimEffectParamDropBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_drop, null, false, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamDropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static WallpaperItemAnimEffectParamDropBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a wallpaper_item_anim_effect_param_drop tree, since the binding
        // is created for that layout id.
        return (WallpaperItemAnimEffectParamDropBinding)bind(component, view, R.layout.wallpaper_item_anim_effect_param_drop);
    }
}
