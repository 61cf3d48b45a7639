/*
 * Implements the binding for the make-model activity layout. mapBindings fills a six-slot array:
 * index 0 is the root LinearLayout and 1 to 5 are the views listed in sViewsWithIds, cast in the
 * constructor in that order. setInfo stores the single variable, info, marks dirty bit 0x1,
 * notifies observers of BR.info and asks for a rebind, while invalidateAll sets bit 0x2. No
 * expression reads info, so executeBindings only clears the flags.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

/**
 * The layout binds no expressions: the views are found by id, the variables are held for the code that reads them.
 */
public class AidrawActivityMakeModelNewBindingImpl extends AidrawActivityMakeModelNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots here must match the constructor's casts: 1 is the FrameLayout, 2 the Button, 3 the
        // TabLayout, 4 the RelativeLayout and 5 the ViewPager2.
        sViewsWithIds.put(R.id.header_button_left, 1);
        sViewsWithIds.put(R.id.header_button_right, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.title_rl, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AidrawActivityMakeModelNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AidrawActivityMakeModelNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag used while mapping; setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces the all-ones initial value, leaving only the invalidate
            // bit until executeBindings clears it.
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
        // Returns true only for BR.info; any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so hasPendingBindings stays true until
            // the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable local fields, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
