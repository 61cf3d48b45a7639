/*
 * Fills the menu row's fields from a three-slot view array and shows the bean's tag name in tvTag.
 * setBean stores the bean, sets the single dirty bit, notifies BR.bean and requests a rebind.
 * executeBindings clears the bit and, when a bean is set, writes getTagName() into tvTag. The
 * constructor's invalidateAll schedules a first pass, in which a still-null bean leaves tvTag as
 * inflated.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

/**
 * The layout binds no expressions: the views are found by id.
 */
public class WallpaperDlgMenuItemBindingImpl extends WallpaperDlgMenuItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTag is slot 1 and rvMenu slot 2, and the private constructor casts them from those
        // slots.
        sViewsWithIds.put(R.id.tvTag, 1);
        sViewsWithIds.put(R.id.rvMenu, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so the bean is not observed: a change inside the same Tag object reaches
        // tvTag only after setBean or invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.bean is accepted; other ids return false, and a value that is not a Tag fails
        // the cast.
        if (com.brareto.wallpaper.BR.bean == variableId) {
            setBean((com.brareto.wallpaper.WallpaperMenuViewModel.Tag) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable com.brareto.wallpaper.WallpaperMenuViewModel.Tag bean) {
        this.mBean = bean;
        synchronized(this) {
            // This is the same bit invalidateAll sets, because the row has one kind of update: any
            // pending change rewrites tvTag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.brareto.wallpaper.BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The write is skipped when mBean is null. Example: in a reused row, set a bean named A,
        // then null, and tvTag still reads A.
        if (mBean != null) tvTag.setText(mBean.getTagName());
    }

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
