/*
 * Declares the typed handle to the material setting panel, layout wallpaper_dlg_material_setting,
 * with the image view ivPost, the switch swLoop and one bindable model variable. Callers get an
 * instance from one of the inflate overloads, which inflate that layout, or from bind on a view of
 * that layout that is already inflated; the concrete subclass then fills the two view fields. The
 * model is kept in mModel and read back by getModel. It is written only through the subclass's
 * setModel, which also schedules the rebind that pushes the model's loop state into swLoop.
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
 * Binding for layout wallpaper_dlg_material_setting: its variables model; it exposes ivPost, swLoop.
 */
public abstract class WallpaperDlgMaterialSettingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivPost;
    @NonNull
    public final android.widget.Switch swLoop;

    /**
     * Written only by setModel in the subclass. While it is null, the next rebind shows swLoop
     * unchecked.
     */
    @Bindable
    protected com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel mModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches; the concrete class
     * passes 1, for the model's loop LiveData.
     */
    protected WallpaperDlgMaterialSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPost, android.widget.Switch swLoop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPost = ivPost;
        this.swLoop = swLoop;
    }

    /**
     * Implementations must store the model and request a rebind; the switch is not updated until
     * the pending bindings run.
     */
    public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel model);

    @Nullable
    public com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static WallpaperDlgMaterialSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params, and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMaterialSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgMaterialSettingBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_material_setting, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgMaterialSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from the XML are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgMaterialSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDlgMaterialSettingBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_material_setting, null, false, component);
    }

    public static WallpaperDlgMaterialSettingBinding bind(@NonNull View view) {
        // The view must be the root of an inflated wallpaper_dlg_material_setting layout for the
        // cast in the other overload to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgMaterialSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (WallpaperDlgMaterialSettingBinding)bind(component, view, R.layout.wallpaper_dlg_material_setting);
    }
}
