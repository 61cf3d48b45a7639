/*
 * Binds an ExpDraft item to a card layout by writing its title, description, user name and user
 * image into four views. Setters record changes as bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then snapshots and clears those bits, and if the item bit or the
 * full-refresh bit is set it reads the item's getters and writes each view. The vm variable is
 * accepted and stored, but no view reads it.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainItemExpDraftBindingImpl extends MainItemExpDraftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expression; they sit at slots 5 and 6 and are
        // passed up as cover and cvCoverRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCoverRoot, 5);
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public MainItemExpDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots (0 to 6) hold the root, the four bound views and the two id-only views found
        // by mapBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainItemExpDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings used to locate the view; the same is done for each bound
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first executeBindings writes every view even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than vm or item returns false, which tells the caller that the variable is
        // not part of this layout.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.main.vm.HomeMakeViewModel) variable);
        }
        else if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.main.bean.ExpDraft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.main.vm.HomeMakeViewModel Vm) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setItem(@Nullable com.brareto.wallpaper_app.main.bean.ExpDraft Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: the constructor leaves 0x4, and setItem makes it 0x6; executeBindings then
            // sees it and clears it to 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside the lock means a setItem racing with this
            // method sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemUserName = null;
        java.lang.String itemDesc = null;
        com.brareto.wallpaper_app.main.bean.ExpDraft item = mItem;
        java.lang.String itemUserImage = null;

        // 0x6 is the item bit (0x2) plus the full-refresh bit (0x4), and the vm bit (0x1) is left
        // out. A null item leaves all four strings null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.user_name
                    itemUserName = item.getUser_name();
                    // read item.desc
                    itemDesc = item.getDesc();
                    // read item.user_image
                    itemUserImage = item.getUser_image();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.brareto.wallpaper_app.common.ext.ViewBindExtKt.setCircleImg(this.mboundView3, itemUserImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
