/*
 * Binds the pay_activity_bill layout, whose only bound part is the included title bar; none of its
 * own views get expressions. Construction maps the view tree into an eight-slot array, hands the
 * typed views to the parent, then marks everything dirty so a first rebind is scheduled. Dirty
 * state lives in mDirtyFlags under the instance lock. Each rebind clears that state and forwards
 * to the title bar binding, and calls for pending state, invalidation and the lifecycle owner are
 * passed to that nested binding as well.
 */
package com.brareto.wallpaper_app.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.R;
import com.brareto.wallpaper_app.pay.BR;

public class PayActivityBillBindingImpl extends PayActivityBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, 1 is the included title bar, and 2 to 7
        // are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar layout is included under slot 0's view, and its binding is stored at index
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_layout_titlebar});
        // Views found by id instead of by binding tag, each mapped to its slot in the array that
        // mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.ms_layout, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.refresh, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.rv, 4);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.noData, 5);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.error, 6);
        sViewsWithIds.put(com.brareto.wallpaper_app.pay.R.id.loading, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PayActivityBillBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array, so the private constructor can cast
        // each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PayActivityBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observable slot, which onFieldChange case 0 treats as title bar
        // changes.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[7]
            , (com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.brareto.wallpaper_app.common.ui.widget.IRecyclerView) bindings[4]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Schedules the first rebind. The initial all-ones value of mDirtyFlags is overwritten
        // here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. Assigning instead of OR-ing drops any narrower
                // flag already set.
                mDirtyFlags = 0x2L;
        }
        // Makes the title bar also rebind fully on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the title bar still counts, since executeBindings forwards to it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar binding observes with the same lifecycle as this
        // one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding TitleBar, int fieldId) {
        // Only a whole-object change on the title bar sets flag 0x1. Any other field id is ignored
        // and returns false, so no rebind is asked for.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested call, so a change that arrives during it sets
            // new flags for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
