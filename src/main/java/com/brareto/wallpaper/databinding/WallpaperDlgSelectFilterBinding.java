/*
 * Declares the binding type for a layout with a close icon, two more image views, a title row, a
 * strength seek bar, a view pager and a tab strip, each kept in a final public field. It declares
 * no bindable variable, so the seek bar and pager are driven by whoever holds the binding, through
 * these fields. Instances come from the static inflate and bind factories, which look up the
 * binding for this layout id.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectFilterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFilterVisible;
    @NonNull
    public final ImageView ivNoFilter;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final SeekBar sbStrength;
    @NonNull
    public final ViewPager vpFilter;
    @NonNull
    public final XTabLayout xtbFilter;

    protected WallpaperDlgSelectFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , ImageView ivFilterVisible
        , ImageView ivNoFilter
        , LinearLayout llTitle
        , SeekBar sbStrength
        , ViewPager vpFilter
        , XTabLayout xtbFilter
    ) {
        // The subclass supplies the count of observed fields, which sizes the base class's
        // listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivFilterVisible = ivFilterVisible;
        this.ivNoFilter = ivNoFilter;
        this.llTitle = llTitle;
        this.sbStrength = sbStrength;
        this.vpFilter = vpFilter;
        this.xtbFilter = xtbFilter;
    }

    @NonNull
    public static WallpaperDlgSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates wallpaper_dlg_select_filter under root. With attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<WallpaperDlgSelectFilterBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_filter, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root to a view tree.
        return ViewDataBinding.<WallpaperDlgSelectFilterBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_filter, null, false, component);
    }
    public static WallpaperDlgSelectFilterBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from wallpaper_dlg_select_filter.
        return (WallpaperDlgSelectFilterBinding)bind(component, view, R.layout.wallpaper_dlg_select_filter);
    }
}
