/*
 * Concrete binding for main_fragment_school_list, which has no binding expressions or variables.
 * The constructor locates the five views and tags the root, and each rebind only clears the change
 * flag. Views 1 to 4 are found by id through sViewsWithIds, while slot 0 holds the root
 * MultipleStatusLayout.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;

public class MainFragmentSchoolListBindingImpl extends MainFragmentSchoolListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Capacity 5 equals the slot count given to mapBindings; slot 0 is absent because the root
        // is filled from its binding tag, not by id.
        sViewsWithIds = new SparseIntArray(5);
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.noData, 3);
        sViewsWithIds.put(R.id.loading, 4);
    }

    public MainFragmentSchoolListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainFragmentSchoolListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so there are no registrations for onFieldChange to report.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (com.brareto.architecture.widget.multiplestatus.MultipleStatusLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (com.brareto.wallpaper_app.common.ui.widget.IRecyclerView) bindings[2]
            );
        // Clears the root's binding tag once mapBindings has used it.
        this.msLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a pass is pending, since executeBindings has
                // nothing to write.
                mDirtyFlags = 0x1L;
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
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
