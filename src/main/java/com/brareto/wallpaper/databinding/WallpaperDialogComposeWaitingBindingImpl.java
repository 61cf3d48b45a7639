/*
 * Fills the five view fields of WallpaperDialogComposeWaitingBinding from a six-slot array that
 * mapBindings builds, with the root in slot 0. Setting the dialog stores it, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll uses bit 0x2. executeBindings only clears the bits.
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
public class WallpaperDialogComposeWaitingBindingImpl extends WallpaperDialogComposeWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this table, not the parent's parameter order: tv_progress is slot 1
        // but is the last constructor argument.
        sViewsWithIds.put(R.id.tv_progress, 1);
        sViewsWithIds.put(R.id.tv_desc_1, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.iv_error, 4);
        sViewsWithIds.put(R.id.im_gif, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDialogComposeWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is five ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WallpaperDialogComposeWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[5] (im_gif) goes to imGif, the first parameter. Reordering these casts
        // without the table mixes up the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the dialog id is accepted; any other id returns false. A value of another type
        // fails the cast.
        if (BR.dialog == variableId) {
            setDialog((com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.ComposeWaitingDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // The bit is set under the lock that executeBindings clears under, so a concurrent
            // clear cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the dialog, so binding only clears the bits.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
