/*
 * Gives typed access to the views of layout wallpaper_dlg_select_swing_config and the ways to
 * obtain a binding for them: inflate builds a new view tree, while bind attaches to a tree already
 * inflated. Each short overload adds DataBindingUtil's default component and forwards to an
 * overload that names the layout resource. Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that id. The constructor sets the
 * view fields once and they never change.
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
 * Binding for layout wallpaper_dlg_select_swing_config: no variables; it exposes back, cancel, effectParamsLl, llDebug, name, post, radioGroup, redo, redoBar, switchDebug, switchOpen, tvDeletePoint, tvToVip.
 */
public abstract class WallpaperDlgSelectSwingConfigBinding extends ViewDataBinding {

    /**
     * Every view field is public and final; the subclass fills each from the slot of the matching
     * id, so each field refers to the view carrying that id in the layout.
     */
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView cancel;
    @NonNull
    public final android.widget.LinearLayout effectParamsLl;
    @NonNull
    public final android.widget.LinearLayout llDebug;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.ImageView post;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.ImageView redo;
    @NonNull
    public final android.widget.LinearLayout redoBar;
    @NonNull
    public final android.widget.Switch switchDebug;
    @NonNull
    public final android.widget.Switch switchOpen;
    @NonNull
    public final android.widget.TextView tvDeletePoint;
    @NonNull
    public final android.widget.TextView tvToVip;


    /**
     * ViewDataBinding takes _localFieldCount as the number of local fields it may observe, and the
     * implementation in this document passes 0. The views must arrive in this parameter order,
     * which the subclass meets by reading the matching slot for each.
     */
    protected WallpaperDlgSelectSwingConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView back, android.widget.ImageView cancel, android.widget.LinearLayout effectParamsLl, android.widget.LinearLayout llDebug, android.widget.TextView name, android.widget.ImageView post, android.widget.RadioGroup radioGroup, android.widget.ImageView redo, android.widget.LinearLayout redoBar, android.widget.Switch switchDebug, android.widget.Switch switchOpen, android.widget.TextView tvDeletePoint, android.widget.TextView tvToVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cancel = cancel;
        this.effectParamsLl = effectParamsLl;
        this.llDebug = llDebug;
        this.name = name;
        this.post = post;
        this.radioGroup = radioGroup;
        this.redo = redo;
        this.redoBar = redoBar;
        this.switchDebug = switchDebug;
        this.switchOpen = switchOpen;
        this.tvDeletePoint = tvDeletePoint;
        this.tvToVip = tvToVip;
    }

    /**
     * With attachToRoot true the new tree is added to root. With false, root only supplies layout
     * params, and with a null root the tree gets none and the caller must attach it.
     */
    @NonNull
    public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object and handed to inflateInternal unchanged, together with
        // the layout id.
        return ViewDataBinding.<WallpaperDlgSelectSwingConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_swing_config, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgSelectSwingConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the new tree detached, so the caller adds
        // binding.getRoot() to a parent itself.
        return ViewDataBinding.<WallpaperDlgSelectSwingConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_swing_config, null, false, component);
    }

    /**
     * For a view tree that is already inflated; the default component is applied here just as in
     * the inflate overloads.
     */
    public static WallpaperDlgSelectSwingConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgSelectSwingConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind goes through DataBindingUtil, which returns the binding already
        // stored on the view, if one exists, instead of creating a second.
        return (WallpaperDlgSelectSwingConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_swing_config);
    }
}
