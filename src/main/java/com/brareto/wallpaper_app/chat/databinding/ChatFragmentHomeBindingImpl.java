/*
 * Binds the chat home fragment layout, resolving its chat list, a robot image, a list container
 * and a text view into the base binding's fields. The layout declares no variables, so setVariable
 * returns false for any id, field changes are ignored and executeBindings only clears the dirty
 * flags. All content on these views is therefore set by other code through the typed fields.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatFragmentHomeBindingImpl extends ChatFragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the views with ids after it in the order of the constructor
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_chat, viewImageRobot, viewListLayout and viewText take slots 1 to 4 in that order.
        // The constructor casts them to RecyclerView, AppCompatImageView, BLFrameLayout and
        // TextView.
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.rv_chat, 1);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.viewImageRobot, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.viewListLayout, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.viewText, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four views with ids. There is no include table, since
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.noober.background.view.BLFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared after mapping, and setRootTag then keeps this
        // binding on the root so a repeated bind finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the all bit so one pass is scheduled once the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for everything, since no variables add bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending just from invalidateAll until the next pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        // No variables are declared, so any id is refused with false.
        return false;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, since no view here depends on a variable.
            mDirtyFlags = 0;
        }


    }
    // dirty flags: one bit a variable, the next one for all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
