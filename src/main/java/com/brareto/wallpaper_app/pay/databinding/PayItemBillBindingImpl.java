/*
 * Fills one bill row from a BillItemBean. setItem stores the bean, marks bit 0x1 and asks for a
 * rebind, and executeBindings later copies the amount, expire time and title into the three text
 * views. invalidateAll uses bit 0x2 instead, and either bit is enough for a pass to rewrite all
 * three texts.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayItemBillBindingImpl extends PayItemBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PayItemBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayItemBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from the tagged views: 1 is the title, 2 the time and 3 the amount. The 0
        // means no observable fields, so edits to the bean after setItem only show after another
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoinDetail.setTag(null);
        this.tvTime.setTag(null);
        this.tvTypeName.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.brareto.wallpaper_app.pay.BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.pay.bean.BillItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.wallpaper_app.pay.bean.BillItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bean is stored first so the pass triggered by this bit reads it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brareto.wallpaper_app.pay.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setItem that arrives during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemItemAmount = null;
        java.lang.String itemExpireTime = null;
        java.lang.String itemItemTitle = null;
        com.brareto.wallpaper_app.pay.bean.BillItemBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so the row's texts are set to null.
                if (item != null) {
                    itemItemAmount = item.getItem_amount();
                    itemExpireTime = item.getExpire_time();
                    itemItemTitle = item.getItem_title();
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so all three
        // views are written even though no item was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoinDetail, itemItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemExpireTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, itemItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
