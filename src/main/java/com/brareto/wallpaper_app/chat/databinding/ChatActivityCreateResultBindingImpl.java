/*
 * Concrete binding for the create-result screen: it locates the layout's views, keeps the view
 * model's isCreating and titleInfo LiveData observed, and pushes their values into the waiting
 * overlay's visibility and the title text. Pending work is kept as bits in mDirtyFlags under the
 * object's lock. setVm, invalidateAll and LiveData callbacks set bits and request a rebind, and
 * executeBindings later takes and clears the bits and refreshes only the views whose inputs
 * changed. The constructor maps the views before calling invalidateAll, so the first pass writes
 * every bound view.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.BR;
import com.brareto.wallpaper_app.chat.R;

public class ChatActivityCreateResultBindingImpl extends ChatActivityCreateResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed; those views
        // are found through their tags, which the constructor clears after storing them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.lab, 5);
        sViewsWithIds.put(R.id.btnCopy, 6);
        sViewsWithIds.put(R.id.tvHint, 7);
        sViewsWithIds.put(R.id.tvResult, 8);
        sViewsWithIds.put(R.id.bottomMenu, 9);
        sViewsWithIds.put(R.id.btnEditLabel, 10);
        sViewsWithIds.put(R.id.btnRecreate, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ChatActivityCreateResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("unchecked")
    private ChatActivityCreateResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed sources: slot 0 for isCreating and slot 1 for titleInfo,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[6]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.flWaiting.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets flag 3 so that the first executeBindings runs both the overlay and the title
        // branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, which is part of both masks 0xd and 0xe, so a full invalidation
                // refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout declares; any other id returns false so the caller
        // knows it was not applied.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is in both masks, so a new model re-registers both LiveData sources and
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isCreating, 1 is
        // titleInfo, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCreating((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTitleInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsCreating(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsCreating, int fieldId) {
        // LiveData changes arrive as BR._all. Setting bit 0 marks only the overlay for refresh,
        // and returning true tells the base class the binding must be re-run.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo> VmTitleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 marks only the title for refresh; it is the titleInfo counterpart of
                    // the isCreating handler.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsCreatingGetValue = null;
        com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateResultViewModel vm = mVm;
        com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo vmTitleInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsCreating = null;
        java.lang.CharSequence vmTitleInfoTitle = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo> vmTitleInfo = null;

        // 0xf covers all four flags; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. For example, if only titleInfo changed (0x2), then 0x2 & 0xd
            // is 0, and isCreating is neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isCreating
                        vmIsCreating = vm.isCreating();
                    }
                    // Called even when vmIsCreating is null so that slot 0 always follows the
                    // current model, and a new model's LiveData replaces the old one in that slot.
                    updateLiveDataRegistration(0, vmIsCreating);


                    if (vmIsCreating != null) {
                        // read vm.isCreating.getValue()
                        vmIsCreatingGetValue = vmIsCreating.getValue();
                    }
            }
            // 0xe is bits 1, 2 and 3. A change to isCreating alone (0x1) gives 0x1 & 0xe = 0,
            // which skips the title work.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.titleInfo
                        vmTitleInfo = vm.getTitleInfo();
                    }
                    updateLiveDataRegistration(1, vmTitleInfo);


                    if (vmTitleInfo != null) {
                        // read vm.titleInfo.getValue()
                        vmTitleInfoGetValue = vmTitleInfo.getValue();
                    }


                    // Each link in the model, LiveData, value, title chain is null-checked, so a
                    // gap leaves the title null instead of throwing.
                    if (vmTitleInfoGetValue != null) {
                        // read vm.titleInfo.getValue().getTitle()
                        vmTitleInfoTitle = vmTitleInfoGetValue.getTitle();
                    }
            }
        }
        // Uses the same mask as the read above, so the overlay is written only when its inputs may
        // have changed; with no model it receives null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.flWaiting, vmIsCreatingGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title goes into mboundView1. It is null whenever any link in the chain was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isCreating
        flag 1 (0x2L): vm.titleInfo
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
