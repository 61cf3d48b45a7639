/*
 * Confirm-dialog binding that stores the four text properties and writes them into their TextViews
 * on the next rebind. Each setter records its value, sets its own dirty bit and requests a rebind.
 * executeBindings then copies and clears the flags under the lock. It updates only the TextViews
 * whose bit, or the 0x10 bit set by invalidateAll, is set. The same lock guards every read and
 * write of mDirtyFlags. A setter that races a rebind either lands in the current copy of the flags
 * or leaves its bit for the next pass.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgConfirmBindingImpl extends WallpaperDlgConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four TextViews are not in this map. They fill slots 1 to 4 and, like the root, have
        // their tags cleared in the constructor.
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.extLayer, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public WallpaperDlgConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, the four TextViews at 1 to 4, ll_bottom at 5 and extLayer at
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags the TextViews carried, which mapBindings used to place them in slots 1
        // to 4. From here on they are reached through fields.
        this.tvContent.setTag(null);
        this.tvLeftBtn.setTag(null);
        this.tvRightBtn.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits one bit above the four property bits, 0x1 to 0x8. Every mask in
                // executeBindings includes it, so this forces all four TextViews to be set.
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


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on BR ids. An unknown id returns false and changes nothing. A value for a
        // known id that is not a CharSequence makes the cast throw ClassCastException.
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
     * Stores the text, sets bit 0x1 so executeBindings refreshes tvTitle, notifies BR.titleStr
     * listeners, then requests a rebind. If it is called twice before the rebind, only the second
     * value reaches the view.
     */
    public void setTitleStr(@Nullable java.lang.CharSequence TitleStr) {
        this.mTitleStr = TitleStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleStr);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects tvLeftBtn in executeBindings.
     */
    public void setLeftBtnStr(@Nullable java.lang.CharSequence LeftBtnStr) {
        this.mLeftBtnStr = LeftBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftBtnStr);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects tvContent in executeBindings.
     */
    public void setContentStr(@Nullable java.lang.CharSequence ContentStr) {
        this.mContentStr = ContentStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.contentStr);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects tvRightBtn in executeBindings.
     */
    public void setRightBtnStr(@Nullable java.lang.CharSequence RightBtnStr) {
        this.mRightBtnStr = RightBtnStr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightBtnStr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so any bit a setter sets after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read outside the lock and passed to the adapter unchanged, including
        // null.
        java.lang.CharSequence titleStr = mTitleStr;
        java.lang.CharSequence leftBtnStr = mLeftBtnStr;
        java.lang.CharSequence contentStr = mContentStr;
        java.lang.CharSequence rightBtnStr = mRightBtnStr;

        // For example, after only setContentStr the flags are 0x4, and 0x4 & 0x14 is nonzero, so
        // only tvContent is set. After invalidateAll the flags are 0x10, which matches all four
        // masks.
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
}
