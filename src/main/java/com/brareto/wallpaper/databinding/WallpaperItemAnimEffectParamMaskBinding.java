/*
 * Holds typed references to the button text, name text and root RelativeLayout of the
 * wallpaper_item_anim_effect_param_mask layout. It also declares two bindable variables: a
 * MaskConfigViewModel from SelectAnimEffectConfigDialog and a ParamMaskMode. The subclass combines
 * the view model's observable current mask with the param's mask to style btn, so both setters
 * feed the same rebind. The static inflate and bind overloads work with or without
 * DataBindingUtil's default component.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamMaskMode;
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog;

public abstract class WallpaperItemAnimEffectParamMaskBinding extends ViewDataBinding {

    @NonNull
    public final TextView btn;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout rlFlow;
    // variables
    @Bindable
    protected com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.MaskConfigViewModel mCurMode;
    /**
     * Written by setMode in the subclass, which also marks it dirty and schedules a rebind.
     */
    @Bindable
    protected ParamMaskMode mMode;

    /**
     * The subclass passes a local field count of 1, which is used to observe curMode's current
     * mask field.
     */
    protected WallpaperItemAnimEffectParamMaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btn, TextView name, RelativeLayout rlFlow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.name = name;
        this.rlFlow = rlFlow;
    }

    //getters & setters

    public abstract void setCurMode(@Nullable SelectAnimEffectConfigDialog.MaskConfigViewModel curMode);
    /**
     * Returns null until setCurMode, or setVariable with BR.curMode, has stored a view model.
     */
    public SelectAnimEffectConfigDialog.MaskConfigViewModel getCurMode() {
        return mCurMode;
    }

    public abstract void setMode(@Nullable ParamMaskMode mode);
    /**
     * Returns null until setMode, or setVariable with BR.mode, has stored a value.
     */
    public ParamMaskMode getMode() {
        return mMode;
    }


    @NonNull
    public static WallpaperItemAnimEffectParamMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding registered for the mask layout. Because the constructor calls
        // invalidateAll, btn is styled on the first rebind, not during this call.
        return ViewDataBinding.<WallpaperItemAnimEffectParamMaskBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_mask, root, attachToRoot, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamMaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WallpaperItemAnimEffectParamMaskBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param_mask, null, false, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamMaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static WallpaperItemAnimEffectParamMaskBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a wallpaper_item_anim_effect_param_mask tree, since the binding
        // is created for that layout id.
        return (WallpaperItemAnimEffectParamMaskBinding)bind(component, view, R.layout.wallpaper_item_anim_effect_param_mask);
    }
}
