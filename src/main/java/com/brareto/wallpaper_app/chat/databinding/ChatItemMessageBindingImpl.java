/*
 * Fills a chat_item_message row from a ChatMessage: the message content is copied to both tvLeft
 * and tvRight, and the other six views are only exposed. Construction maps nine views, passes
 * eight to the base class and schedules a first bind. setBean or setVariable stores the message,
 * sets the bean's dirty bit and requests a rebind, which later runs executeBindings. mDirtyFlags
 * records what is stale and is guarded by the instance lock.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatItemMessageBindingImpl extends ChatItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the views with ids after it in the order of the constructor
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.clLeft, 1);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.clLoading, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.clRight, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.ivCancel, 4);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.ivDisable, 5);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.ivLoading, 6);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.tvLeft, 7);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.tvRight, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root plus the eight id entries. The indexes in the map and in the
        // constructor's casts must change together, or views are misassigned or a
        // ClassCastException is thrown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, nothing inside the message is observed. A change to a ChatMessage
        // after setBean reaches the views only when setBean or invalidateAll runs again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a first bind even when no message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means everything is stale, and setBean adds 0x1 for the message.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from a setBean or invalidateAll until the next executeBindings clears
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.bean is accepted. A value of another type fails the cast with
        // ClassCastException, and any other id returns false so the caller knows the value was not
        // used.
        if (com.brareto.wallpaper_app.chat.BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.common.bean.ChatMessage) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable com.brareto.wallpaper_app.common.bean.ChatMessage bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brareto.wallpaper_app.chat.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before mBean is read, so a setBean that arrives during the pass
            // marks them again and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.common.bean.ChatMessage bean = mBean;
        // Both sides receive the same text. For example, content "hi" shows "hi" in tvLeft and in
        // tvRight, while a null message or null content gives null text in both.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeft, bean != null ? bean.getContent() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, bean != null ? bean.getContent() : null);
    }
    // dirty flags: one bit a variable, the next one for all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
