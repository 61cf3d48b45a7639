/*
 * Binds the fast-message dialog layout: a top container, a close icon and a list, looked up once
 * when the binding is made. The layout declares no variables, so setVariable refuses every id,
 * onFieldChange ignores all changes and executeBindings only clears the dirty flags. The binding
 * therefore serves as typed view access, and its pass does no view work.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatDialogFastMessageBindingImpl extends ChatDialogFastMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the views with ids after it in the order of the constructor
        sViewsWithIds = new android.util.SparseIntArray();
        // clTop, ivClose and rvFastMessage go to slots 1, 2 and 3, the order in which the
        // constructor casts them.
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.clTop, 1);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.ivClose, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.rvFastMessage, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatDialogFastMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three views with ids. No include table is used, since
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatDialogFastMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are registered for this binding.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared after mapping, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the all bit so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the all bit here, as no variable bits sit below it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // No variable is declared, so any id returns false.
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound from data, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }


    }
    // dirty flags: one bit a variable, the next one for all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
