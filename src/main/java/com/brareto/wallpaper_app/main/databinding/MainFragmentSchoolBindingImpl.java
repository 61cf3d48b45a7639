/*
 * Gives code typed access to an inflated fragment layout: a root LinearLayout, the btn_search
 * TextView and the ll_search LinearLayout, a ContentLoadingProgressBar, a TabLayout and a
 * ViewPager2. mapBindings collects six slots, with the root in slot 0 and the five ids after it in
 * sViewsWithIds order. The private constructor passes slots 1 to 5 to the parent class. Dirty
 * flags guarded by the instance lock record whether a rebind is pending.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

/**
 * Maps the views of R.layout.main_fragment_school to their fields.
 */
public class MainFragmentSchoolBindingImpl extends MainFragmentSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_search, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.tab, 4);
        // Five ids plus the root give the count 6 passed to mapBindings. btn_search, at
        // bindings[1], is the first view the parent constructor gets, and viewpager, at
        // bindings[5], is the last.
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainFragmentSchoolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainFragmentSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that guards their writes. They are nonzero right
            // after construction, since invalidateAll leaves 0x1, and zero once executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
