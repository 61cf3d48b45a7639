/*
 * Exposes the cancel and post image views and the rvColor list of the select-background dialog
 * layout, plus static factories that inflate or bind that layout through Android data binding. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call inflateInternal or bind with R.layout.wallpaper_dlg_select_background.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cancel;
    @NonNull
    public final ImageView post;
    @NonNull
    public final RecyclerView rvColor;
    /**
     * Stores each view once into its final field. The caller supplies them in cancel, post,
     * rvColor order.
     */
    protected WallpaperDlgSelectBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancel, ImageView post, RecyclerView rvColor) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cancel = cancel;
        this.post = post;
        this.rvColor = rvColor;
    }
    @NonNull
    public static WallpaperDlgSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the background layout into root when attachToRoot is true, and returns the
        // binding tied to the inflated root.
        return ViewDataBinding.<WallpaperDlgSelectBackgroundBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_background, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so root layout params are not resolved
        // against a container.
        return ViewDataBinding.<WallpaperDlgSelectBackgroundBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_background, null, false, component);
    }
    public static WallpaperDlgSelectBackgroundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the background layout for the cast to this type to succeed.
        return (WallpaperDlgSelectBackgroundBinding)bind(component, view, R.layout.wallpaper_dlg_select_background);
    }
}
