/*
 * Declares the binding type for a layout with two image views, a tab strip and a view pager. Each
 * is exposed as a final public field set once by the subclass constructor. There are no bindable
 * variables, so callers only inflate or bind it and then work with the view fields directly.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectEffectMateriaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final ImageView post;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final XTabLayout xtbTag;

    protected WallpaperDlgSelectEffectMateriaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cancel
        , ImageView post
        , ViewPager viewPager
        , XTabLayout xtbTag
    ) {
        // This layout has no observable fields, so the subclass passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.post = post;
        this.viewPager = viewPager;
        this.xtbTag = xtbTag;
    }

    @NonNull
    public static WallpaperDlgSelectEffectMateriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any binding adapters registered with DataBindingUtil
        // apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectEffectMateriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates wallpaper_dlg_select_effect_materia; with attachToRoot true the new root is
        // added to root.
        return ViewDataBinding.<WallpaperDlgSelectEffectMateriaBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_effect_materia, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectEffectMateriaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectEffectMateriaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, attaching the returned root is left to the caller.
        return ViewDataBinding.<WallpaperDlgSelectEffectMateriaBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_effect_materia, null, false, component);
    }
    public static WallpaperDlgSelectEffectMateriaBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectEffectMateriaBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated view from this layout id; the cast assumes
        // the view came from it.
        return (WallpaperDlgSelectEffectMateriaBinding)bind(component, view, R.layout.wallpaper_dlg_select_effect_materia);
    }
}
