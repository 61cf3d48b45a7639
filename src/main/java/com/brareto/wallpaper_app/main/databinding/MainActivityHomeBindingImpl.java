/*
 * Connects the home screen layout to a HomeViewModel. The constructor maps eleven view slots into
 * fields, and setVm stores the model. executeBindings then turns the HomeTab held in the model's
 * curTab LiveData into the selected state of the five tab TextViews. Every change is recorded as a
 * bit in mDirtyFlags under the instance lock, and a rebind is requested. executeBindings takes and
 * clears those bits in one locked step, so a change that arrives during a pass sets a new bit and
 * causes a further pass.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

/**
 * Marks the tab of vm.curTab as selected.
 */
public class MainActivityHomeBindingImpl extends MainActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its slot in the bindings array. Slot 0 is the root LinearLayout, so the ten
        // ids take slots 1 to 10, which is why mapBindings below is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomContainer, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.llTabRoot, 3);
        sViewsWithIds.put(R.id.tvCaseTab, 4);
        sViewsWithIds.put(R.id.tvChatTab, 5);
        sViewsWithIds.put(R.id.tvMakeTab, 6);
        sViewsWithIds.put(R.id.tvMineTab, 7);
        sViewsWithIds.put(R.id.tvSchoolTab, 8);
        sViewsWithIds.put(R.id.vStatusBar, 9);
        sViewsWithIds.put(R.id.vpContent, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MainActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MainActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the curTab LiveData, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.brareto.ui.widget.ScrollableViewPager) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag stops it from being mistaken for a tagged view once setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass treats all expressions as
        // dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything, 0x2 for a new vm and 0x1 for a change of curTab.
                // The mask 0x7 in executeBindings therefore reacts to any of them.
                mDirtyFlags = 0x4L;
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
        // Only BR.vm is accepted, and a value of another type fails the cast. Any other id returns
        // false so the caller knows nothing was stored.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.main.vm.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.main.vm.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit without clearing others, so pending curTab or full-refresh work is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change of the watched LiveData arrives as local field 0 with BR._all.
                // Returning true tells the base class a rebind is needed, while any other field id
                // is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together means a change made while views are being
            // updated is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.main.vm.HomeViewModel vm = mVm;
        com.brareto.wallpaper_app.main.vm.HomeTab vmCurTabGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.curTab
                updateLiveDataRegistration(0, vm.getCurTab());
                vmCurTabGetValue = vm.getCurTab().getValue();
            }
            // Exactly one tab can match. For example, curTab MAKE selects only tvMakeTab, and a
            // null vm or null tab leaves all five unselected.
            this.tvChatTab.setSelected(vmCurTabGetValue == com.brareto.wallpaper_app.main.vm.HomeTab.CHAT);
            this.tvMakeTab.setSelected(vmCurTabGetValue == com.brareto.wallpaper_app.main.vm.HomeTab.MAKE);
            this.tvCaseTab.setSelected(vmCurTabGetValue == com.brareto.wallpaper_app.main.vm.HomeTab.CASE);
            this.tvSchoolTab.setSelected(vmCurTabGetValue == com.brareto.wallpaper_app.main.vm.HomeTab.SCHOOL);
            this.tvMineTab.setSelected(vmCurTabGetValue == com.brareto.wallpaper_app.main.vm.HomeTab.MINE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after field initializers
     * and narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
