/*
 * Declares the typed handle to one menu group row, layout wallpaper_dlg_menu_item, with the tag
 * label tvTag, the nested RecyclerView rvMenu and a bindable bean of type
 * WallpaperMenuViewModel.Tag. The inflate overloads inflate the row with or without a parent, and
 * bind wraps a row that is already inflated; the concrete subclass fills the two view fields.
 * setBean stores the tag, and the subclass's rebind copies its name into tvTag, while nothing here
 * fills rvMenu.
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
 * Binding for layout wallpaper_dlg_menu_item: no variables; it exposes rvMenu, tvTag.
 */
public abstract class WallpaperDlgMenuItemBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMenu;
    @NonNull
    public final android.widget.TextView tvTag;

    /**
     * Set through setBean. getBean returns the value last set, or null before any call.
     */
    @Bindable
    protected com.brareto.wallpaper.WallpaperMenuViewModel.Tag mBean;


    /**
     * The subclass passes its views in a different order from their slots: rvMenu comes from slot
     * 2 and tvTag from slot 1.
     */
    protected WallpaperDlgMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvMenu, android.widget.TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMenu = rvMenu;
        this.tvTag = tvTag;
    }

    /**
     * Implementations store the bean and schedule the rebind that writes its tag name into tvTag.
     */
    public abstract void setBean(@Nullable com.brareto.wallpaper.WallpaperMenuViewModel.Tag bean);

    @Nullable
    public com.brareto.wallpaper.WallpaperMenuViewModel.Tag getBean() {
        return mBean;
    }

    @NonNull
    public static WallpaperDlgMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the row is returned
        // without a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgMenuItemBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_menu_item, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false, so the row's root layout params from the XML are
        // not resolved.
        return ViewDataBinding.<WallpaperDlgMenuItemBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_menu_item, null, false, component);
    }

    public static WallpaperDlgMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a wallpaper_dlg_menu_item row for the cast to hold.
        return (WallpaperDlgMenuItemBinding)bind(component, view, R.layout.wallpaper_dlg_menu_item);
    }
}
