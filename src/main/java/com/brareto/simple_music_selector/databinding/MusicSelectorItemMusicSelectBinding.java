/*
 * Holds typed references to the four views of the first music item layout: a button, an image view
 * and two text views. Paired static factories take either a component or DataBindingUtil's
 * default, and every inflation goes through inflateInternal with this layout id; bind wraps a tree
 * inflated earlier. A subclass looks up the views and passes them to the protected constructor,
 * which stores them in final fields.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

/**
 * Binding for layout music_selector_item_music_select: no variables; it exposes btnMusicUse, ivMusicLogo, tvMusicDesc, tvMusicName.
 */
public abstract class MusicSelectorItemMusicSelectBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnMusicUse;
    @NonNull
    public final android.widget.ImageView ivMusicLogo;
    @NonNull
    public final android.widget.TextView tvMusicDesc;
    @NonNull
    public final android.widget.TextView tvMusicName;


    /**
     * Parameters come in field order, alphabetical by name; any subclass must pass the views in
     * this order.
     */
    protected MusicSelectorItemMusicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnMusicUse, android.widget.ImageView ivMusicLogo, android.widget.TextView tvMusicDesc, android.widget.TextView tvMusicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMusicUse = btnMusicUse;
        this.ivMusicLogo = ivMusicLogo;
        this.tvMusicDesc = tvMusicDesc;
        this.tvMusicName = tvMusicName;
    }

    @NonNull
    public static MusicSelectorItemMusicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component, which stays null unless the app set one on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorItemMusicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach this call; the layout id picks the binding type that
        // inflateInternal returns.
        return ViewDataBinding.<MusicSelectorItemMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_item_music_select, root, attachToRoot, component);
    }

    @NonNull
    public static MusicSelectorItemMusicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MusicSelectorItemMusicSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach means the root's layout parameters from the XML are not
        // applied, and the caller attaches the view.
        return ViewDataBinding.<MusicSelectorItemMusicSelectBinding>inflateInternal(inflater, R.layout.music_selector_item_music_select, null, false, component);
    }

    public static MusicSelectorItemMusicSelectBinding bind(@NonNull View view) {
        // Uses the default component by way of the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSelectorItemMusicSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this item layout; the cast depends on the lookup keyed by
        // this layout id.
        return (MusicSelectorItemMusicSelectBinding)bind(component, view, R.layout.music_selector_item_music_select);
    }
}
