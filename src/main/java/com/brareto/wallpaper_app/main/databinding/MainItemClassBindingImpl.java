/*
 * Fills the name and content text views of main_item_class from a SchoolListBean. setItem stores
 * the item, sets dirty flag 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * then copies and clears the flags under the lock. If either flag was set, it reads title and
 * content from the item and writes them to tvName and tvContent. A null item leaves both strings
 * null, so both texts are set to null.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainItemClassBindingImpl extends MainItemClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_cover, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        // Slots 3 to 5 are the id-mapped views. The constructor reads tvName from slot 1 and
        // tvContent from slot 2, and slot 0 is the root.
        sViewsWithIds.put(R.id.tabGroup, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainItemClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, the two text views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainItemClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the root and both text views are cleared once those views are held in fields.
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the texts reflect whatever item is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing in. The 0x3 check in executeBindings treats 0x1 and
                // 0x2 alike, so dropping a pending 0x1 changes nothing.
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
        if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.main.bean.SchoolListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brareto.wallpaper_app.main.bean.SchoolListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR happens under the same lock executeBindings uses to read and clear the flags,
            // so this bit is not lost to a concurrent copy.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that item changed; requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.item);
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
            // Copy and clear in one locked step: a flag set after this point survives for the next
            // pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.bean.SchoolListBean item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;

        // 0x3 means item or full refresh; with neither set, nothing is read or written. Example:
        // after setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both texts update.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
