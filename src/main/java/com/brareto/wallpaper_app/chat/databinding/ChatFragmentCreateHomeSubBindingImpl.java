/*
 * Binds the create-home sub-page layout, resolving a ContentLoadingProgressBar and a RecyclerView
 * into the base binding's fields. No variables are declared, so setVariable rejects every id,
 * onFieldChange ignores every change and executeBindings only clears the dirty flags. The binding
 * serves as typed view access, while showing the loader and filling the list happen elsewhere.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatFragmentCreateHomeSubBindingImpl extends ChatFragmentCreateHomeSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the views with ids after it in the order of the constructor
        sViewsWithIds = new android.util.SparseIntArray();
        // loading takes slot 1 and rv slot 2, the order the constructor casts them in.
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.loading, 1);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.rv, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatFragmentCreateHomeSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A three-slot array: the root at 0 and the two views with ids; sIncludes is null since
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatFragmentCreateHomeSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class no observed fields exist.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared, and setRootTag then stores this binding on the
        // root so binding the root again returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so one pass is scheduled after creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the all bit, as the layout has no variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only until the next pass resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // The layout declares no variables, so every id returns false.
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view takes its value from data.
            mDirtyFlags = 0;
        }


    }
    // dirty flags: one bit a variable, the next one for all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
