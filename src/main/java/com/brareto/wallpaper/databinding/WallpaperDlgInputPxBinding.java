/*
 * Holds the three views of the input dialog layout that have ids: an edit field for the move step
 * and two text buttons. The binding has no variables, and all inflate and bind overloads go
 * through inflateInternal or bind with a component. Overloads without a component use the default
 * one.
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
 * Binding for layout wallpaper_dlg_input_px: no variables; it exposes btnCancel, btnPost, etMoveStep.
 */
public abstract class WallpaperDlgInputPxBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnPost;
    /**
     * Editable; a caller reads its text through this field.
     */
    @NonNull
    public final android.widget.EditText etMoveStep;


    /**
     * The subclass passes the views in parameter order: cancel, post, then the edit field.
     */
    protected WallpaperDlgInputPxBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnCancel, android.widget.TextView btnPost, android.widget.EditText etMoveStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnPost = btnPost;
        this.etMoveStep = etMoveStep;
    }

    @NonNull
    public static WallpaperDlgInputPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgInputPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated root to root.
        return ViewDataBinding.<WallpaperDlgInputPxBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_input_px, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgInputPxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgInputPxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root is returned unattached.
        return ViewDataBinding.<WallpaperDlgInputPxBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_input_px, null, false, component);
    }

    public static WallpaperDlgInputPxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgInputPxBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts to this type; the view must come from wallpaper_dlg_input_px.
        return (WallpaperDlgInputPxBinding)bind(component, view, R.layout.wallpaper_dlg_input_px);
    }
}
