/*
 * Concrete binding for one debug page. The constructor builds a seven-slot array of views by id,
 * casts slots 1 to 6 into the list and five text views the base expects, registers this binding on
 * the root and requests a first rebind. The binding keeps no other state than the dirty flag,
 * which it changes only under its own lock.
 */
package com.brareto.engine.avu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brareto.engine.avu.R;

/**
 * Slot 0 is the root; the views come by id through sViewsWithIds. Nothing is bound, so a rebind
 * only clears the dirty flag.
 */
public class AvuEngineDebugMenuLayoutBindingImpl extends AvuEngineDebugMenuLayoutBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.vAddBtn, 3);
        sViewsWithIds.put(R.id.vBackBtn, 4);
        sViewsWithIds.put(R.id.vCloseBtn, 5);
        sViewsWithIds.put(R.id.vRefreshBtn, 6);
    }

    /**
     * The value -1 starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public AvuEngineDebugMenuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, then the six views at the indexes given in sViewsWithIds,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AvuEngineDebugMenuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout binds no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
