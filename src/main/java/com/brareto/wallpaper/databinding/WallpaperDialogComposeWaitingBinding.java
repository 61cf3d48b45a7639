/*
 * Holds the five views of the compose-waiting dialog layout that have ids, plus one bindable
 * dialog variable. The subclass supplies setDialog, and getDialog reads the stored value. Each
 * inflate and bind overload without a component passes the default component to its deprecated
 * counterpart, which does the work through inflateInternal or bind.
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
 * Binding for layout wallpaper_dialog_compose_waiting: its variables dialog; it exposes imGif, ivCancel, ivError, tvDesc1, tvProgress.
 */
public abstract class WallpaperDialogComposeWaitingBinding extends ViewDataBinding {

    /**
     * The view fields are final and set once in the constructor; the subclass supplies them from
     * its bindings array.
     */
    @NonNull
    public final android.widget.ImageView imGif;
    @NonNull
    public final android.widget.ImageView ivCancel;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.TextView tvDesc1;
    @NonNull
    public final android.widget.TextView tvProgress;

    /**
     * Stays null until setDialog is called, so getDialog may return null.
     */
    @Bindable
    protected com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog mDialog;

    protected WallpaperDialogComposeWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imGif, android.widget.ImageView ivCancel, android.widget.ImageView ivError, android.widget.TextView tvDesc1, android.widget.TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imGif = imGif;
        this.ivCancel = ivCancel;
        this.ivError = ivError;
        this.tvDesc1 = tvDesc1;
        this.tvProgress = tvProgress;
    }

    /**
     * The subclass both stores the value and marks the binding dirty.
     */
    public abstract void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog dialog);

    @Nullable
    public com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller must add the returned root to a parent itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WallpaperDialogComposeWaitingBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_compose_waiting, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDialogComposeWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent gives the inflated root no layout params from a parent.
        return ViewDataBinding.<WallpaperDialogComposeWaitingBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_compose_waiting, null, false, component);
    }

    public static WallpaperDialogComposeWaitingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDialogComposeWaitingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts to this type; the view must come from wallpaper_dialog_compose_waiting.
        return (WallpaperDialogComposeWaitingBinding)bind(component, view, R.layout.wallpaper_dialog_compose_waiting);
    }
}
