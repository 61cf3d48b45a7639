/*
 * Maps the color panel view tree into the parent's fields. The static table assigns each id a
 * slot, and mapBindings collects four views in one walk. The constructor then casts them, clears
 * the root's plain tag and attaches this binding to the root. With no variables or expressions, a
 * rebind only resets the dirty flag.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public class WallpaperDlgFontColorPannelBindingImpl extends WallpaperDlgFontColorPannelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the LinearLayout root and slots 1 to 3 hold the ids, which gives
        // mapBindings its 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_view, 1);
        sViewsWithIds.put(R.id.iv_collect, 2);
        sViewsWithIds.put(R.id.et_color_value, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgFontColorPannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgFontColorPannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: etColorValue comes from slot 3 and ivCollect
        // from slot 2.
        super(bindingComponent, root, 0
            , (com.brareto.effectui.normalview.ColorPickerViewV2) bindings[1]
            , (com.noober.background.view.BLEditText) bindings[3]
            , (com.noober.background.view.BLImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag stores this binding on the root after its plain tag is cleared, so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings share mDirtyFlags. The flag set
        // here keeps hasPendingBindings true until the rebind runs.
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
        // Nothing is stored; the result is true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work of a rebind is zeroing the flags, because no view property is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
