/*
 * Holds eighteen typed references to the views of the select-anim-config dialog layout, plus
 * static factories that inflate or bind that layout through Android data binding. The layout
 * declares no binding variables. These final fields are the only view access this class provides,
 * and the concrete subclass only fills them from the bindings array. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public abstract class WallpaperDlgSelectAnimConfigBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked NonNull. Each is assigned exactly once, in the
     * constructor below.
     */
    @NonNull
    public final android.widget.TextView animName;
    @NonNull
    public final android.widget.ImageView cancel;
    @NonNull
    public final android.widget.LinearLayout effectParamsLl;
    @NonNull
    public final android.widget.ImageView guide;
    @NonNull
    public final android.widget.ScrollView mScrollView;
    @NonNull
    public final android.widget.Switch maskSwitch;
    @NonNull
    public final android.widget.RadioButton maskType0;
    @NonNull
    public final android.widget.RadioButton maskType1;
    @NonNull
    public final android.widget.RadioGroup maskTypeRg;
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
    public final android.widget.TextView tvEditFlow;
    @NonNull
    public final android.widget.TextView tvFlow;
    @NonNull
    public final android.widget.TextView tvMask;
    /**
     * Parameters follow field-name order, and the subclass must pass its cast views in the same
     * order. Several parameters share a type, such as the ImageViews, so a swapped pair would
     * still compile but wire the wrong view.
     */
    protected WallpaperDlgSelectAnimConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView animName, android.widget.ImageView cancel, android.widget.LinearLayout effectParamsLl, android.widget.ImageView guide, android.widget.ScrollView mScrollView, android.widget.Switch maskSwitch, android.widget.RadioButton maskType0, android.widget.RadioButton maskType1, android.widget.RadioGroup maskTypeRg, com.brareto.wallpaper.weight.SeekValueView paintSeek, android.widget.ImageView post, android.widget.ImageView remake, android.widget.TextView reset, android.widget.ImageView revoke, android.widget.RelativeLayout rlFlow, android.widget.TextView tvEditFlow, android.widget.TextView tvFlow, android.widget.TextView tvMask) {
        // _localFieldCount sizes the table of observed fields. The subclass passes 0 because
        // nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);

        this.animName = animName;
        this.cancel = cancel;
        this.effectParamsLl = effectParamsLl;
        this.guide = guide;
        this.mScrollView = mScrollView;
        this.maskSwitch = maskSwitch;
        this.maskType0 = maskType0;
        this.maskType1 = maskType1;
        this.maskTypeRg = maskTypeRg;
        this.paintSeek = paintSeek;
        this.post = post;
        this.remake = remake;
        this.reset = reset;
        this.revoke = revoke;
        this.rlFlow = rlFlow;
        this.tvEditFlow = tvEditFlow;
        this.tvFlow = tvFlow;
        this.tvMask = tvMask;
    }
    @NonNull
    public static WallpaperDlgSelectAnimConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectAnimConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.wallpaper_dlg_select_anim_config, attaching to root only when
        // attachToRoot is true.
        return ViewDataBinding.<WallpaperDlgSelectAnimConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_anim_config, root, attachToRoot, component);
    }
    @NonNull
    public static WallpaperDlgSelectAnimConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperDlgSelectAnimConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no container layout params are applied to the root.
        return ViewDataBinding.<WallpaperDlgSelectAnimConfigBinding>inflateInternal(inflater, R.layout.wallpaper_dlg_select_anim_config, null, false, component);
    }
    public static WallpaperDlgSelectAnimConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WallpaperDlgSelectAnimConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view, which must be the root of this layout.
        return (WallpaperDlgSelectAnimConfigBinding)bind(component, view, R.layout.wallpaper_dlg_select_anim_config);
    }
}
