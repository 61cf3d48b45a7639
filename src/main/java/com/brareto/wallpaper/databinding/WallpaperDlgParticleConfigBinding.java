/*
 * Declares the typed handle to the particle configuration dialog layout
 * wallpaper_dlg_particle_config, giving direct references to its fourteen views with ids. These
 * are text views, image buttons, a mask switch, the custom SeekValueView paintSeek, two
 * RelativeLayout sections, the resource list rvRes and the effectParamsLl container. The inflate
 * overloads inflate the layout with or without a parent, and bind wraps one that is already
 * inflated; each returns the concrete subclass, which fills the fields. There are no bindable
 * variables, so every value, adapter and listener these views get is applied by callers through
 * the fields.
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
 * Binding for layout wallpaper_dlg_particle_config: no variables; it exposes animName, cancel, effectParamsLl, guide, maskSwitch, paintSeek, post, remake, reset, revoke, rlFlow, rlRes, rvRes, tvEditFlow.
 */
public abstract class WallpaperDlgParticleConfigBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView animName;
    @NonNull
    public final android.widget.ImageView cancel;
    @NonNull
    public final android.widget.LinearLayout effectParamsLl;
    @NonNull
    public final android.widget.ImageView guide;
    @NonNull
    public final android.widget.Switch maskSwitch;
    /**
     * Its type is a custom view from com.brareto.wallpaper.weight rather than a platform SeekBar.
     */
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView paintSeek;
    @NonNull
    public final android.widget.ImageView post;
    @NonNull
    public final android.widget.ImageView remake;
    @NonNull
    public final android.widget.TextView reset;
    @NonNull
    public final android.widget.ImageView revoke;
    @NonNull
    public final android.widget.RelativeLayout rlFlow;
    @NonNull
    public final android.widget.RelativeLayout rlRes;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRes;
    @NonNull
    public final android.widget.TextView tvEditFlow;


    /**
     * Arguments come in alphabetical field order, while the subclass picks each from its own slot,
     * for example cancel from slot 3 and effectParamsLl from slot 14; a slot change in the
     * subclass must keep this pairing intact.
     */
    protected WallpaperDlgParticleConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView animName, android.widget.ImageView cancel, android.widget.LinearLayout effectParamsLl, android.widget.ImageView guide, android.widget.Switch maskSwitch, com.brareto.wallpaper.weight.SeekValueView paintSeek, android.widget.ImageView post, android.widget.ImageView remake, android.widget.TextView reset, android.widget.ImageView revoke, android.widget.RelativeLayout rlFlow, android.widget.RelativeLayout rlRes, androidx.recyclerview.widget.RecyclerView rvRes, android.widget.TextView tvEditFlow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animName = animName;
        this.cancel = cancel;
        this.effectParamsLl = effectParamsLl;
        this.guide = guide;
        this.maskSwitch = maskSwitch;
        this.paintSeek = paintSeek;
        this.post = post;
        this.remake = remake;
        this.reset = reset;
        this.revoke = revoke;
        this.rlFlow = rlFlow;
        this.rlRes = rlRes;
        this.rvRes = rvRes;
        this.tvEditFlow = tvEditFlow;
    }

    @NonNull
    public static WallpaperDlgParticleConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // params, and the returned view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgParticleConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.wallpaper_dlg_particle_config and returns the binding
        // that the layout's root carries.
        return ViewDataBinding.<WallpaperDlgParticleConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_particle_config, root, attachToRoot, component);
    }

    @NonNull
    public static WallpaperDlgParticleConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WallpaperDlgParticleConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false, so the returned dialog content has no parent until a caller
        // attaches it.
        return ViewDataBinding.<WallpaperDlgParticleConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_particle_config, null, false, component);
    }

    public static WallpaperDlgParticleConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallpaperDlgParticleConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated wallpaper_dlg_particle_config layout.
        return (WallpaperDlgParticleConfigBinding)bind(component, view, R.layout.wallpaper_dlg_particle_config);
    }
}
