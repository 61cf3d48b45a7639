/*
 * Implements the privilege item binding. setBean stores the bean and sets bit 0x1, invalidateAll
 * sets bit 0x2, and each then requests a rebind. executeBindings reads the bean's title and
 * first-item flag and applies them to the name text and to the visibility of a separate view. No
 * observable fields are watched, so the item updates only when setBean or invalidateAll is called
 * again.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;

public class AccountItemPrivilegeBindingImpl extends AccountItemPrivilegeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is looked up by id, at slot 3. Slots 0 to 2 are the root, the first-item
        // view and the name, which carry layout-expression tags.
        sViewsWithIds.put(R.id.ivIcon, 3);
    }
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.view.View viewFirst;

    public AccountItemPrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccountItemPrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots: bean fields are read once per pass and not watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.viewFirst = (android.view.View) bindings[1];
        this.viewFirst.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overlaps the 0x3 mask, so the next pass rebinds both views.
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
        if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.common.provider.main.BannerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.brareto.wallpaper_app.common.provider.main.BannerBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every call returns
        // false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setBean during this pass triggers a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.common.provider.main.BannerBean bean = mBean;
        java.lang.String beanTitle = null;
        boolean beanIsFirst = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, beanIsFirst stays false and the title stays null, and both
                // defaults are passed on to the views.
                if (bean != null) {
                    // read bean.isFirst()
                    beanIsFirst = bean.isFirst();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The first-item view's visibility follows bean.isFirst() through
            // bindVisibilityByShowOrGone.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.viewFirst, beanIsFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanTitle);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
