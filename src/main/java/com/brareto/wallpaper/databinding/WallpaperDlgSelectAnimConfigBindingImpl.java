/*
 * Fills the config dialog binding's view fields from the inflated tree, and does no further
 * binding work because the layout has no variables or expressions. mapBindings puts the root in
 * slot 0 and each id listed in sViewsWithIds in slots 1 to 18. The constructor then casts those
 * slots into the superclass fields. The dirty-flag methods keep the same protocol as the other
 * bindings, so a rebind request only clears the single flag.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.R;

public class WallpaperDlgSelectAnimConfigBindingImpl extends WallpaperDlgSelectAnimConfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be distinct and below the array size of 19 passed to mapBindings, or a
        // view would overwrite another or fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.rlFlow, 11);
        sViewsWithIds.put(R.id.tvFlow, 12);
        sViewsWithIds.put(R.id.tvEditFlow, 13);
        sViewsWithIds.put(R.id.paintSeek, 14);
        sViewsWithIds.put(R.id.maskTypeRg, 15);
        sViewsWithIds.put(R.id.maskType0, 16);
        sViewsWithIds.put(R.id.maskType1, 17);
        sViewsWithIds.put(R.id.effectParamsLl, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgSelectAnimConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in slot 0 plus the eighteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectAnimConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, animName
        // from slot 2 comes before cancel from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.Switch) bindings[10]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[15]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root tag is cleared, since no other view carries a binding expression.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. hasPendingBindings reports true until executeBindings
                // zeroes it.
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
        // Clears the pending flag without touching any view, because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
