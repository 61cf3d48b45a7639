/*
 * Abstract binding for the keyframe curve layout: it holds a back button, a curve list and a
 * title, plus one bindable KeyFrameViewModel. The static inflate and bind methods load that layout
 * or wrap an existing view and return the binding, using the default binding component unless one
 * is given. The concrete subclass implements setModel and performs the actual updates.
 */
package com.brareto.wallpaper.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Subclasses decide how the model reaches the views; this class only stores the view references
 * and the model field.
 */
public abstract class WallpaperViewKeyframeCurveBinding extends androidx.databinding.ViewDataBinding {
    /**
     * @param _bindingComponent associated data binding component
     * @param _root root view hierarchy of the inflated layout.
     * @param _localFieldCount the number of local fields in the layout.
     */
    protected WallpaperViewKeyframeCurveBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView btnBackCurve, androidx.recyclerview.widget.RecyclerView rvCurve, android.widget.TextView tvTitle
) {
        // Each view argument is stored in a public final field, so callers reach the views
        // directly without searching the tree.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBackCurve = btnBackCurve;
        this.rvCurve = rvCurve;
        this.tvTitle = tvTitle;
    }

    public final android.widget.ImageView btnBackCurve;
    public final androidx.recyclerview.widget.RecyclerView rvCurve;
    public final android.widget.TextView tvTitle;
    @Bindable
    protected com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel mModel;

    // variable getters
    public com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel getModel() {
        return mModel;
    }

    /**
     * Convenience overload that fills in the default binding component.
     */
    @Nullable
    public static WallpaperViewKeyframeCurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static WallpaperViewKeyframeCurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates the keyframe curve layout and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return androidx.databinding.ViewDataBinding.<WallpaperViewKeyframeCurveBinding>inflateInternal(inflater, com.brareto.wallpaper.R.layout.wallpaper_view_keyframe_curve, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static WallpaperViewKeyframeCurveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static WallpaperViewKeyframeCurveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<WallpaperViewKeyframeCurveBinding>inflateInternal(inflater, com.brareto.wallpaper.R.layout.wallpaper_view_keyframe_curve, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated; the view must be the root of the keyframe curve
     * layout.
     */
    @Nullable
    public static WallpaperViewKeyframeCurveBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static WallpaperViewKeyframeCurveBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast assumes the view was built from this layout; a view from any other layout
        // yields a different binding class.
        return (WallpaperViewKeyframeCurveBinding)bind(bindingComponent, view, com.brareto.wallpaper.R.layout.wallpaper_view_keyframe_curve);
    }

    /**
     * The subclass stores the model and triggers a rebind; null clears it.
     */
    public abstract void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel Model);
}
