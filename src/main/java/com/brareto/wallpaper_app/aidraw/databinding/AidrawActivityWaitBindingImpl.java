/*
 * Resolves the views of aidraw_activity_wait into a 13-slot array and passes them, with the
 * included title bar binding, to the abstract binding's constructor. Two static tables tell
 * mapBindings where each view belongs: slot 0 is the root, slot 1 is the included
 * common_layout_titlebar, and slots 2 to 12 are the views with ids. The layout binds no variables,
 * so a rebind only clears mDirtyFlags and runs the title bar's pending bindings. Dirty state is a
 * bit mask guarded by synchronizing on this: bit 0 records a change reported by titleBar, and bit
 * 1 records a full invalidation.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.common.R;

public class AidrawActivityWaitBindingImpl extends AidrawActivityWaitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count, the same size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits under slot 0, the root view. Its binding goes into slot 1 and is
        // inflated from the common module's layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_layout_titlebar});
        // Each entry maps a view id to its slot. The aidraw module's R is written out in full
        // because the imported R belongs to the common module.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.rl_wait, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.llLoadingRoot, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.iv_wait, 4);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_wait_msg, 5);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_wait_des, 6);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_compose, 7);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_my, 8);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.rl_failed, 9);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.ll_failed_content, 10);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.iv_failed, 11);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_failed, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AidrawActivityWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree with the two tables and returns the filled slot array,
        // which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AidrawActivityWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the local field count and reserves observer slot 0 for
        // titleBar. The casts read slots by the table above; for example, ivFailed comes from slot
        // 11 and ivWait from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Registers titleBar as a child binding so that its changes and pending work are tracked
        // together with this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-invalidation flag. Plain assignment replaces any pending
                // bit 0, because the title bar itself is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included title bar is dirty, even if this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id even though nothing is stored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the title bar's observers on the same lifecycle as this
        // binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the observer slot that the constructor reserved for titleBar. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding TitleBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and returns true, which asks for a
        // rebind. Finer field ids are ignored.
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
            // The flags are cleared under the lock before the work starts, so a change that
            // arrives during the pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        // Running the title bar's pending bindings is the only binding work this layout has.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
