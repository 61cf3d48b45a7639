/*
 * Binds an AiChatTag to a chat_item_robot view: its title goes to tvTitle and its description to
 * tvContent, and viewHeadIcon gets no value here. The constructor maps four views, gives three to
 * the base class and schedules a first bind. setBean marks the tag dirty and asks for a rebind,
 * and executeBindings then clears the flags and writes both texts. The dirty flags are guarded by
 * the instance lock.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChatItemRobotBindingImpl extends ChatItemRobotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the views with ids after it in the order of the constructor
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.viewHeadIcon, 1);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.tvTitle, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.chat.R.id.tvContent, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatItemRobotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root at index 0 plus the three id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatItemRobotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable is tracked, so changes to fields inside an AiChatTag stay unseen until
        // setBean runs again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a bind right away, so a row shown without a tag has both texts set to null once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything, and setBean adds 0x1 for the tag.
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
        // Returns false for any id except BR.bean. An object of the wrong type throws
        // ClassCastException in the cast.
        if (com.brareto.wallpaper_app.chat.BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.chat.bean.AiChatTag) variable);
            return true;
        }
        return false;
    }

    public void setBean(@Nullable com.brareto.wallpaper_app.chat.bean.AiChatTag bean) {
        // The tag is stored before the flag is set. The bind reads mBean when it runs, so it uses
        // the last tag set before it.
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
            // The flags are cleared first, so a setBean that arrives mid-pass schedules a fresh
            // bind.
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.chat.bean.AiChatTag bean = mBean;
        // A null tag gives null text in both views. For example, title "A" with a null description
        // shows "A" and empty content.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bean != null ? bean.getTitle() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, bean != null ? bean.getDesc() : null);
    }
    // dirty flags: one bit a variable, the next one for all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
