/*
 * Maps 13 view ids to slots 1 to 13 and has mapBindings fill a 14-slot array from the inflated
 * tree. The views are then passed to the parent in its alphabetical field order. A single dirty
 * flag, locked on the instance, is set by invalidateAll and cleared by executeBindings, which
 * writes nothing to any view.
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
public class WallpaperDlgSelectSwingConfigBindingImpl extends WallpaperDlgSelectSwingConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order below, not field order. Slot 0 is the root, hence the 14
        // slots requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.post, 3);
        sViewsWithIds.put(R.id.switchOpen, 4);
        sViewsWithIds.put(R.id.tvToVip, 5);
        sViewsWithIds.put(R.id.radioGroup, 6);
        sViewsWithIds.put(R.id.tvDeletePoint, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.redo, 9);
        sViewsWithIds.put(R.id.redoBar, 10);
        sViewsWithIds.put(R.id.llDebug, 11);
        sViewsWithIds.put(R.id.switchDebug, 12);
        sViewsWithIds.put(R.id.effectParamsLl, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgSelectSwingConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgSelectSwingConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks the slot of its id. For example, the first parameter back reads
        // bindings[8] because R.id.back was put at 8, and switchOpen reads bindings[4]. Changing
        // the table means changing these indexes too, and a view of another widget type at an id
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find it for slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all ones to 0x1 and a rebind
        // is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind lets ViewDataBinding schedule the pending bindings instead of running them
        // inside this call.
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
}
