/*
 * Declares the binding type for a layout with a name label, a container for parameter rows, two
 * image views and a reset label, each held in a final public field. Instances come from the
 * inflate and bind factories. There are no bindable variables, so any content in these views must
 * be set through the fields.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectEffectMaterialConfigBinding extends ViewDataBinding {
    @NonNull
    public final TextView animName;
    @NonNull
    public final LinearLayout effectParamsLl;
    @NonNull
    public final ImageView guide;
    @NonNull
    public final ImageView post;
    @NonNull
    public final TextView reset;

    protected WallpaperDlgSelectEffectMaterialConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView animName
        , LinearLayout effectParamsLl
        , ImageView guide
        , ImageView post
        , TextView reset
    ) {
        // Passes the observed-field count through; the subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.animName = animName;
        this.effectParamsLl = effectParamsLl;
        this.guide = guide;
        this.post = post;
        this.reset = reset;
    }

    @NonNull
    public static WallpaperDlgSelectEffectMaterialConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectEffectMaterialConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates wallpaper_dlg_select_effect_material_config and returns the binding created for
        // its root.
        return ViewDataBinding.<WallpaperDlgSelectEffectMaterialConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_effect_material_config, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectEffectMaterialConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectEffectMaterialConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root gets no parent layout params until the caller adds it to
        // a view tree.
        return ViewDataBinding.<WallpaperDlgSelectEffectMaterialConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_effect_material_config, null, false, component);
    }
    public static WallpaperDlgSelectEffectMaterialConfigBinding bind(@NonNull View view) {
        // For a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectEffectMaterialConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from this layout id.
        return (WallpaperDlgSelectEffectMaterialConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_effect_material_config);
    }
}
