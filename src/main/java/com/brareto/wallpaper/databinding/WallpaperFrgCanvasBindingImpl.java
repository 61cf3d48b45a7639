/*
 * Collects the root and the two id-bearing views of the inflated tree into a three-slot array and
 * gives slots 1 and 2 to the parent. A dirty flag under the instance lock is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings. executeBindings writes to no view.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brareto.wallpaper.R;

/**
 * Maps the views of R.layout.wallpaper_frg_canvas to their fields.
 */
public class WallpaperFrgCanvasBindingImpl extends WallpaperFrgCanvasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the two ids take 1 and 2, giving the 3 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratioGroup, 1);
        sViewsWithIds.put(R.id.rvColor, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperFrgCanvasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WallpaperFrgCanvasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // A root that is not a LinearLayout throws ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that later bind calls on the same view find it.
        setRootTag(root);
        // After this call the flag is 0x1, not the all-ones initial value, and a rebind has been
        // requested.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, so every id gets false.
        return false;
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
}
