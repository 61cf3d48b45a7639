/*
 * Holds typed references to the switch, name text, root row and seek value view of the
 * wallpaper_item_anim_effect_param layout, plus a bindable ParamXy variable that the subclass
 * turns into the seek view's value. setParam is implemented by the subclass to store the variable
 * and schedule a rebind, and getParam returns whatever was last stored. The static inflate and
 * bind overloads without a component use DataBindingUtil's default. The other overloads pass
 * R.layout.wallpaper_item_anim_effect_param to ViewDataBinding.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamXy;
import com.brareto.wallpaper.weight.SeekValueView;

public abstract class WallpaperItemAnimEffectParamBinding extends ViewDataBinding {

    @NonNull
    public final Switch mSwitch;
    @NonNull
    public final TextView name;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final com.brareto.wallpaper.weight.SeekValueView seek;
    // variables
    @Bindable
    protected ParamXy mParam;

    /**
     * The subclass passes a local field count of 1 here: one slot for observing the param's value
     * field.
     */
    protected WallpaperItemAnimEffectParamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch mSwitch, TextView name, LinearLayout root, SeekValueView seek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mSwitch = mSwitch;
        this.name = name;
        this.root = root;
        this.seek = seek;
    }

    //getters & setters

    public abstract void setParam(@Nullable ParamXy params);
    /**
     * Returns null until setParam, or setVariable with BR.param, has stored a value.
     */
    public ParamXy getParam() {
        return mParam;
    }


    @NonNull
    public static WallpaperItemAnimEffectParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row and returns the binding registered for its layout id. Because the
        // constructor calls invalidateAll, the seek value is written on the first pending rebind,
        // not during this call.
        return ViewDataBinding.<WallpaperItemAnimEffectParamBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param, root, attachToRoot, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static WallpaperItemAnimEffectParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent and no attaching, so the caller adds the returned
        // root.
        return ViewDataBinding.<WallpaperItemAnimEffectParamBinding>inflateInternal(inflater, R.layout.wallpaper_item_anim_effect_param, null, false, component);
    }


    @NonNull
    public static WallpaperItemAnimEffectParamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    @NonNull
    public static WallpaperItemAnimEffectParamBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated row. view must be the root of a
        // wallpaper_item_anim_effect_param tree.
        return (WallpaperItemAnimEffectParamBinding)bind(component, view, R.layout.wallpaper_item_anim_effect_param);
    }
}
