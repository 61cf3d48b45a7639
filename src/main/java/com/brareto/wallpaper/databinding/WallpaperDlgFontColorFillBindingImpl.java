/*
 * Builds the font color fill binding over an inflated view tree. A static table gives each view id
 * an array slot, mapBindings walks the tree once into that array, and the constructor casts the
 * slots into the inherited fields and tags the root. The layout binds no expressions, so the
 * dirty-flag cycle ends in an executeBindings that only clears the flag.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public class WallpaperDlgFontColorFillBindingImpl extends WallpaperDlgFontColorFillBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids use slots 1 to 6. mapBindings below is
        // therefore told 7 slots, the highest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_preview, 1);
        sViewsWithIds.put(R.id.et_color_value, 2);
        sViewsWithIds.put(R.id.presetColor, 3);
        sViewsWithIds.put(R.id.iv_color_type, 4);
        sViewsWithIds.put(R.id.iv_piece, 5);
        sViewsWithIds.put(R.id.iv_collect, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public WallpaperDlgFontColorFillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgFontColorFillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ivCollect
        // takes slot 6 (R.id.iv_collect) while ivColorType takes slot 4.
        super(bindingComponent, root, 0
            , (com.brareto.effectui.normalview.RectColorView) bindings[1]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (com.noober.background.view.BLImageView) bindings[6]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (com.noober.background.view.BLImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // This drops the root's plain view tag. setRootTag then records this binding on the root
        // so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // clear; requestRebind runs outside the lock. The initial value is all ones, and the
        // constructor's call narrows it to 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId and value, null included.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to zero makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
