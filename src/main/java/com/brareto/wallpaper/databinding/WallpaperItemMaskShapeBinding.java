/*
 * Declares the three views of a mask-shape item: the item ConstraintLayout, an image and an edit
 * label. It has no bindable variables. Static inflate and bind factories tie it to the
 * wallpaper_item_mask_shape layout, and the protected constructor only stores the views the
 * subclass maps from that layout.
 */
package com.brareto.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class WallpaperItemMaskShapeBinding extends ViewDataBinding {

    /**
     * The layout's root view, which the subclass takes from slot 0 of its bindings array.
     */
    public final ConstraintLayout item;

    public final BLImageView ivImg;

    public final BLTextView tvEdit;



    /**
     * _localFieldCount is passed through to the base class. The subclass passes 0 because nothing
     * is observed.
     */
    protected WallpaperItemMaskShapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout item
        , BLImageView ivImg
        , BLTextView tvEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.ivImg = ivImg;
        this.tvEdit = tvEdit;
    }



    @NonNull
    public static WallpaperItemMaskShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemMaskShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the new view is not added to root. root then only supplies
        // layout parameters.
        return ViewDataBinding.<WallpaperItemMaskShapeBinding>inflateInternal(inflater, R.layout.wallpaper_item_mask_shape, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WallpaperItemMaskShapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemMaskShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root carries no container layout parameters until it is
        // added somewhere.
        return ViewDataBinding.<WallpaperItemMaskShapeBinding>inflateInternal(inflater, R.layout.wallpaper_item_mask_shape, null, false, bindingComponent);
    }
    @NonNull
    public static WallpaperItemMaskShapeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WallpaperItemMaskShapeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WallpaperItemMaskShapeBinding)bind(bindingComponent, view, R.layout.wallpaper_item_mask_shape);
    }
}
