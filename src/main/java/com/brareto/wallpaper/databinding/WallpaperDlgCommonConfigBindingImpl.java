/*
 * Binds the common-config dialog layout. It finds twenty views once, gives nineteen of them to the
 * parent binding's fields and keeps the root LinearLayout for itself. The layout has no bindable
 * variables, so the dirty-flag cycle only sets one bit in invalidateAll and clears it in
 * executeBindings, and no view is ever touched. Construction runs mapBindings, then the superclass
 * constructor, then tags the root and calls invalidateAll, which schedules one rebind that does
 * nothing.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public class WallpaperDlgCommonConfigBindingImpl extends WallpaperDlgCommonConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no include tags to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so
        // these slots run from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.animName, 2);
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.post, 4);
        sViewsWithIds.put(R.id.mScrollView, 5);
        sViewsWithIds.put(R.id.revoke, 6);
        sViewsWithIds.put(R.id.remake, 7);
        sViewsWithIds.put(R.id.reset, 8);
        sViewsWithIds.put(R.id.tvMask, 9);
        sViewsWithIds.put(R.id.maskSwitch, 10);
        sViewsWithIds.put(R.id.paintSeek, 11);
        sViewsWithIds.put(R.id.maskTypeRg, 12);
        sViewsWithIds.put(R.id.maskType0, 13);
        sViewsWithIds.put(R.id.maskType1, 14);
        sViewsWithIds.put(R.id.btnFindEyes, 15);
        sViewsWithIds.put(R.id.effectParamsLl, 16);
        sViewsWithIds.put(R.id.sizeSeek, 17);
        sViewsWithIds.put(R.id.eyeSizeLL, 18);
        sViewsWithIds.put(R.id.eyeSizeSeek, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll at once narrows it to the single
     * bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public WallpaperDlgCommonConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 is the root at 0 plus the 19 ids registered above. It must cover
        // the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgCommonConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. The casts follow the parent's parameter
        // order, not slot order: animName is slot 2 but the first view argument, so each index
        // must match the id map above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Switch) bindings[10]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[12]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once its reference is held. setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduled rebind can take the lock itself in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued. Reading under the same lock as
            // invalidateAll and executeBindings keeps this check consistent with them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. There are no expressions to evaluate, so no view is updated.
            mDirtyFlags = 0;
        }
    }
}
