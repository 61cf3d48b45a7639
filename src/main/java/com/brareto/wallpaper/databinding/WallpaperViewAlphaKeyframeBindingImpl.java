/*
 * Connects the wallpaper_view_alpha_keyframe root and its alphaView to a binding that accepts one
 * variable, the KeyFrameViewModel under BR.model. setModel only stores the model, so it sets no
 * dirty bit and asks for no rebind. executeBindings just clears the flag word that invalidateAll
 * sets, so no view is updated from the model here.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

/**
 * The layout binds no expressions: the views are found by id.
 */
public class WallpaperViewAlphaKeyframeBindingImpl extends WallpaperViewAlphaKeyframeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the alphaView id to slot 1, so mapBindings puts that view in bindings[1]; the
        // constructor casts it to SeekValueView, while slot 0 holds the root.
        sViewsWithIds.put(R.id.alphaView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperViewAlphaKeyframeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root plus the one id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WallpaperViewAlphaKeyframeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A matching id casts the object, so a value of another type throws ClassCastException;
        // null passes the cast and clears the model.
        if (com.brareto.wallpaper.BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel) variable);
            return true;
        }
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.keyframe.KeyFrameViewModel model) {
        // No dirty bit, notifyPropertyChanged or requestRebind follows, so setting the model
        // schedules no rebind.
        this.mModel = model;
    }
}
