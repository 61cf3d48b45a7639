/*
 * Resolves the mine-tasks layout's views into the base binding's fields and keeps the included
 * title bar binding in step with this one. The constructor maps the view tree into a four-slot
 * array, hands slots 1 to 3 to the base class and marks everything dirty. Invalidation, pending
 * checks, the lifecycle owner and binding runs are each forwarded to the title bar. Nothing in
 * this layout is set from variables, so executeBindings only clears the flags and runs the title
 * bar's bindings.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.common.R;

public class AidrawActivityMineTasksBindingImpl extends AidrawActivityMineTasksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the included title bar at 1, the views with ids after it
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout maps to slot 2 and rvMinePicContent to slot 3; these are the slots the
        // private constructor casts.
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.rvMinePicContent, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AidrawActivityMineTasksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array from the include table and id map
        // above, so the size must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AidrawActivityMineTasksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with the title bar watched as local field 0, matching
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker mapBindings used, and setRootTag then
        // stores this binding on root so a later bind of that view returns it.
        this.mboundView0.setTag(null);
        // Links the title bar to this binding so its rebind requests run through this one's
        // binding pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the all bit so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit, and assigning it replaces any finer bits, since a full pass
                // covers them.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated as well, so both refresh in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first; only when they are clear does the answer
            // depend on the title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the vm id is known here, and any other id returns false so the caller can report an
        // unknown variable. A value of another type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel vm) {
        // the layout reads nothing from it; it is kept for the screen's own use
        this.mVm = vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the included title bar observe with the same owner as this layout.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a notification that covers all properties of local field 0, the title bar, sets
        // 0x1. Returning true lets the base class schedule a rebind, and false ignores the change.
        if (localFieldId == 0 && fieldId == BR._all) {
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
            // Flags are cleared under the lock before any work, so a change during the run sets
            // new bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass, where setContainedBinding routes
        // them.
        executeBindingsOn(titleBar);
    }
    // dirty flags: 0x1 titleBar, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
