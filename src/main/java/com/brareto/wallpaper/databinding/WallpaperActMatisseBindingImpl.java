/*
 * Connects the views of the Matisse page layout to the fields of WallpaperActMatisseBinding and
 * tracks one model variable. The static id table gives each view with an id a slot. The public
 * constructor has mapBindings fill a slot array, with slot 0 holding the root, and the private
 * constructor casts each slot into the parent's fields. Setting the model or invalidating sets a
 * dirty bit and requests a rebind; executeBindings then only clears the bits.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

/**
 * The layout binds no expressions: the views are found by id, the variables are held for the code that reads them.
 */
public class WallpaperActMatisseBindingImpl extends WallpaperActMatisseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is a slot in the bindings array, and the private constructor reads the same
        // slots. Adding, removing or renumbering an id must change both places, or a cast there
        // fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adView, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.importDraft, 3);
        sViewsWithIds.put(R.id.importPSD, 4);
        sViewsWithIds.put(R.id.selectCanvas, 5);
        sViewsWithIds.put(R.id.selectPic, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tvCanvas, 8);
        sViewsWithIds.put(R.id.tvDraft, 9);
        sViewsWithIds.put(R.id.tvPsd, 10);
        sViewsWithIds.put(R.id.tvSelectAlbum, 11);
        sViewsWithIds.put(R.id.tvSelectPic, 12);
        sViewsWithIds.put(R.id.vpContent, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperActMatisseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: 13 ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WallpaperActMatisseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never gets one. Example:
        // slot 1 (adView) is cast to the FrameLayout passed first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (com.brareto.ui.widget.ScrollableViewPager) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, separate from the model's 0x1. Flags read 2 after
            // this and 3 after a later setModel.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the model id is accepted; any other id returns false. A value that is not a
        // MatisseViewModel fails the cast.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.vm.MatisseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper.vm.MatisseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings clears under, so a
            // concurrent clear cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
