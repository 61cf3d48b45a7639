/*
 * Binds the filter-selection dialog layout, which declares no variables, so this binding only
 * caches views and tracks a dirty flag. The public constructor has mapBindings walk the root view
 * into an eight-slot array. Slot 0 holds the root LinearLayout and slots 1 to 7 hold the views
 * listed in sViewsWithIds. The private constructor then casts those slots into the superclass
 * fields. invalidateAll sets the flag and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.R;

public class WallpaperDlgSelectFilterBindingImpl extends WallpaperDlgSelectFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; every slot number
        // must stay below the size 8 passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_filter_visible, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.iv_no_filter, 3);
        sViewsWithIds.put(R.id.xtb_filter, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.vp_filter, 6);
        sViewsWithIds.put(R.id.sb_strength, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgSelectFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so the first view
        // passed comes from slot 5; reordering either list hands a view to the wrong field or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.SeekBar) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.androidkun.xtablayout.XTabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and hasPendingBindings keeps reporting true until
                // executeBindings resets the flags to 0.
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
        boolean variableSet = true;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
