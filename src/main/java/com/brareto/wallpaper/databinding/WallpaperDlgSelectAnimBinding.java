/*
 * Declares the typed view fields and the layer variable for the select-anim dialog layout, plus
 * static factories that inflate or bind that layout through Android data binding. Each overload
 * without a component argument delegates to its twin using DataBindingUtil's default component.
 * setLayer is left abstract for the concrete subclass, which also fills the view fields.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brareto.wallpaper.R;
import com.noober.background.view.BLTextView;

public abstract class WallpaperDlgSelectAnimBinding extends ViewDataBinding {

    /**
     * Holds the layer last passed to setLayer. getLayer returns it as is, which is null before the
     * first call.
     */
    @Bindable
    protected com.brareto.wallpaper.inter.impl.EffectsLayerImpl mLayer;
    @NonNull
    public final ImageView cancel;
    @NonNull
    public final BLTextView tvEffectCount;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout xtbTag;
    /**
     * Each view argument is stored once into a final field. The subclass must pass them in this
     * exact parameter order.
     */
    protected WallpaperDlgSelectAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, BLTextView tvEffectCount, ViewPager viewPager, com.androidkun.xtablayout.XTabLayout xtbTag) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cancel = cancel;
        this.tvEffectCount = tvEffectCount;
        this.viewPager = viewPager;
        this.xtbTag = xtbTag;
    }
    /**
     * Abstract so the implementation can store the layer, mark it dirty and request a rebind in
     * one step.
     */
    public abstract void setLayer(@Nullable com.brareto.wallpaper.inter.impl.EffectsLayerImpl Layer);
    @Nullable
    public com.brareto.wallpaper.inter.impl.EffectsLayerImpl getLayer() { return mLayer; }
    @NonNull
    public static WallpaperDlgSelectAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.wallpaper_dlg_select_anim into root when attachToRoot
        // is true, and returns the binding attached to the inflated root.
        return ViewDataBinding.<WallpaperDlgSelectAnimBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_anim, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectAnimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so layout params of the root are not resolved
        // against a container.
        return ViewDataBinding.<WallpaperDlgSelectAnimBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_anim, null, false, component);
    }
    public static WallpaperDlgSelectAnimBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectAnimBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding for an already inflated view, which must be the root of this layout
        // for the cast to hold.
        return (WallpaperDlgSelectAnimBinding)bind(component, view, R.layout.wallpaper_dlg_select_anim);
    }
}
