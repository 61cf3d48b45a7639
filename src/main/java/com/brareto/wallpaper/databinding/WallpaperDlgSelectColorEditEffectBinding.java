/*
 * Gives typed access to the views of the color effect editing dialog and declares no bindable
 * variables. Its static inflate and bind methods pass the wallpaper_dlg_select_color_edit_effect
 * layout id to ViewDataBinding. The library creates the matching concrete binding, whose
 * constructor fills these fields through the protected constructor. Component-free overloads fall
 * back to DataBindingUtil's default component.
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
 * Binding for layout wallpaper_dlg_select_color_edit_effect: no variables; it exposes cancel, post, reset, rvEffect, sb.
 */
public abstract class WallpaperDlgSelectColorEditEffectBinding extends ViewDataBinding {

    /**
     * Along with post, reset and rvEffect, this is final and non-null once construction ends, so
     * callers can add listeners straight after inflating.
     */
    @NonNull
    public final android.widget.ImageView cancel;
    @NonNull
    public final android.widget.ImageView post;
    @NonNull
    public final android.widget.TextView reset;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvEffect;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView sb;


    /**
     * Parameter order is fixed: a subclass must pass the views in exactly this order, or each one
     * lands in the wrong field.
     */
    protected WallpaperDlgSelectColorEditEffectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cancel, android.widget.ImageView post, android.widget.TextView reset, androidx.recyclerview.widget.RecyclerView rvEffect, com.brareto.wallpaper.weight.SeekValueView sb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.post = post;
        this.reset = reset;
        this.rvEffect = rvEffect;
        this.sb = sb;
    }

    @NonNull
    public static WallpaperDlgSelectColorEditEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorEditEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for a freshly inflated wallpaper_dlg_select_color_edit_effect tree;
        // component may be null.
        return ViewDataBinding.<WallpaperDlgSelectColorEditEffectBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color_edit_effect, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectColorEditEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached and the caller places it,
        // for example as dialog content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectColorEditEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgSelectColorEditEffectBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_color_edit_effect, null, false, component);
    }

    public static WallpaperDlgSelectColorEditEffectBinding bind(@NonNull View view) {
        // Wraps an existing view that must be the root of this layout, and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectColorEditEffectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the library maps this layout id to this binding type for the
        // view.
        return (WallpaperDlgSelectColorEditEffectBinding)bind(component, view, R.layout.wallpaper_dlg_select_color_edit_effect);
    }
}
