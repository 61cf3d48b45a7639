/*
 * Concrete binding for the privacy dialog that copies four CharSequence values into four
 * TextViews. Each setter stores its value, sets one bit in mDirtyFlags, notifies property
 * listeners and requests a rebind. Later, executeBindings takes and clears the bits under the lock
 * and writes only the views whose own bit or the shared 0x10 bit is set. The constructor maps the
 * inflated views into five slots, passes four of them to the parent, and marks everything dirty so
 * that the first pass fills every view.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;

public class MainDialogPrivacyBindingImpl extends MainDialogPrivacyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a five-slot array from the views' binding tags. Both lookup tables are
     * null, so no view is found by id.
     */
    public MainDialogPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order fixes the mapping: 0 is the ConstraintLayout root, 1 the title, 2 the
     * content, 3 the left button and 4 the right button.
     */
    private MainDialogPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that were used to locate each view once mapping is done.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvLeftBtn.setTag(null);
        this.tvRightBtn.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so an invalidation rewrites
                // all four texts regardless of which values changed.
                mDirtyFlags = 0x10L;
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

    /**
     * An unknown id returns false and changes nothing. A non-CharSequence value throws
     * ClassCastException at the cast, while null passes and later clears the text.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titleStr == variableId) {
            setTitleStr((java.lang.CharSequence) variable);
        }
        else if (BR.leftBtnStr == variableId) {
            setLeftBtnStr((java.lang.CharSequence) variable);
        }
        else if (BR.contentStr == variableId) {
            setContentStr((java.lang.CharSequence) variable);
        }
        else if (BR.rightBtnStr == variableId) {
            setRightBtnStr((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before its bit is set, so the next pass reads the new value. Two calls
     * before one pass produce a single text update that uses the last value.
     */
    public void setTitleStr(@Nullable java.lang.CharSequence TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleStr);
        super.requestRebind();
    }
    public void setLeftBtnStr(@Nullable java.lang.CharSequence LeftBtnStr) {
        this.mLeftBtnStr = LeftBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftBtnStr);
        super.requestRebind();
    }
    public void setContentStr(@Nullable java.lang.CharSequence ContentStr) {
        this.mContentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentStr);
        super.requestRebind();
    }
    public void setRightBtnStr(@Nullable java.lang.CharSequence RightBtnStr) {
        this.mRightBtnStr = RightBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightBtnStr);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked here (the local field count is 0), so a field change never
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass therefore leaves its bit set for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence titleStr = mTitleStr;
        java.lang.CharSequence leftBtnStr = mLeftBtnStr;
        java.lang.CharSequence contentStr = mContentStr;
        java.lang.CharSequence rightBtnStr = mRightBtnStr;

        // Example: after only setContentStr, dirtyFlags is 0x4. Since 0x4 & 0x14 is non-zero,
        // tvContent is written, while 0x4 masked with 0x12, 0x18 or 0x11 gives zero, so the other
        // views are left alone.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentStr);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, leftBtnStr);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, rightBtnStr);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleStr
        flag 1 (0x2L): leftBtnStr
        flag 2 (0x4L): contentStr
        flag 3 (0x8L): rightBtnStr
        flag 4 (0x10L): null
    flag mapping end*/
}
