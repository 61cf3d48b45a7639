/*
 * Drives the create-history screen from its view model. The title and btnManager follow LiveData
 * held in vm.titleInfo, the two delete buttons and the delete label follow vm.deleteCount, and
 * editMenu follows vm.managerMode. onFieldChange and setVm set bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits, recomputes only the groups their masks
 * touch, re-registers the six observer slots on the current LiveData objects, and then writes the
 * views. invalidateAll sets 0x80, which every mask contains, forcing a full pass.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.BR;
import com.brareto.wallpaper_app.chat.R;

public class ChatActivityCreateHistoryBindingImpl extends ChatActivityCreateHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 6 to 9 hold views found only by id. Indexes 0 to 5 are the root, the title
        // TextView, btnManager, editMenu and the two delete buttons.
        sViewsWithIds.put(R.id.title_rl, 6);
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.rvHistory, 8);
        sViewsWithIds.put(R.id.btnSelectAll, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ChatActivityCreateHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the bindings array length for indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChatActivityCreateHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observer slots, 0 to 5, one for each LiveData handled in onFieldChange. Each cast
        // index must agree with sViewsWithIds, for example btnSelectAll at 9 and editMenu at 3.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Tags are cleared only on views that carry expressions; btnBack, btnSelectAll, rvHistory
        // and titleRl keep theirs.
        this.btnDeleteDisable.setTag(null);
        this.btnDeleteEnable.setTag(null);
        this.btnManager.setTag(null);
        this.editMenu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone reaches every branch of executeBindings, so earlier pending bits need
                // not be kept.
                mDirtyFlags = 0x80L;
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
        // Any variable id other than vm returns false.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHistoryViewMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHistoryViewMode Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 belongs to every mask, so a new view model re-reads deleteCount, titleInfo and
            // managerMode and moves all six observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot k sets bit 1 shifted left by k. Slot 1 is deleteCount, 3 is titleInfo and 4 is
        // managerMode. Slots 0, 2 and 5 are the text, visibility and color LiveData inside the
        // TitleBarInfo. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleInfoRightButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDeleteCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmTitleInfoShowRightTextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmTitleInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo>) object, fieldId);
            case 4 :
                return onChangeVmManagerMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmTitleInfoRightButtonColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleInfoRightButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleInfoRightButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDeleteCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmDeleteCount, int fieldId) {
        // Only whole-value changes of deleteCount set 0x2 and request a rebind; other field ids
        // are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfoShowRightTextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTitleInfoShowRightTextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfo(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo> VmTitleInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmManagerMode, int fieldId) {
        // 0x10 appears only in the 0xd0 group, so toggling managerMode re-reads and writes
        // editMenu and nothing else.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfoRightButtonColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTitleInfoRightButtonColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass leaves bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deleteButtonText = null;
        int safeUnboxVmTitleInfoRightButtonColorGetValue = 0;
        java.lang.String vmTitleInfoRightButtonTextGet = null;
        com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateHistoryViewMode vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmDeleteCount = null;
        java.lang.Integer vmTitleInfoRightButtonColorGetValue = null;
        java.lang.Boolean vmManagerModeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleInfoRightButtonText = null;
        int safeUnboxVmDeleteCountGetValue = 0;
        boolean vmDeleteCountIsZero = false;
        boolean vmDeleteCountIsPositive = false;
        java.lang.Integer vmDeleteCountGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo> vmTitleInfo = null;
        java.lang.CharSequence vmTitleInfoTitleGet = null;
        com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo vmTitleInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTitleInfoShowRightTextButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmManagerMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTitleInfoRightButtonColor = null;
        java.lang.Boolean vmTitleInfoShowRightTextButtonGetValue = null;

        // 0xff covers all eight bits, and the inner masks pick the groups. Example: a managerMode
        // change alone gives 0x10, which meets 0xd0 but not 0xc2 or 0xed, so only vm.managerMode
        // is read and only editMenu is written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 means full refresh, vm or deleteCount changed.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.deleteCount
                        vmDeleteCount = vm.getDeleteCount();
                    }
                    updateLiveDataRegistration(1, vmDeleteCount);


                    if (vmDeleteCount != null) {
                        // read vm.deleteCount.getValue()
                        vmDeleteCountGetValue = vmDeleteCount.getValue();
                    }


                    // read safeUnbox(vm.deleteCount.getValue())
                    safeUnboxVmDeleteCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDeleteCountGetValue);
                    // safeUnbox makes a null count 0, giving isZero true and isPositive false. A
                    // count of 3 gives false and true. A negative count makes both false.
                    vmDeleteCountIsZero = safeUnboxVmDeleteCountGetValue == 0;
                    // The label below joins the escaped literal prefix, the boxed count and a
                    // closing parenthesis. A count of 3 ends the text in "3)".
                    vmDeleteCountIsPositive = safeUnboxVmDeleteCountGetValue > 0;


                    // label of the delete button with the selected count
                    deleteButtonText = "\u5220\u9664(" + vmDeleteCountGetValue + ")";
            }
            // 0xed gathers every bit that needs titleInfo read: text, visibility, color,
            // titleInfo, vm and full refresh. It leaves out deleteCount and managerMode, so
            // changes to those skip this chain.
            if ((dirtyFlags & 0xedL) != 0) {

                    if (vm != null) {
                        // read vm.titleInfo
                        vmTitleInfo = vm.getTitleInfo();
                    }
                    // Slot 3 is re-pointed at the current titleInfo each time this group runs.
                    updateLiveDataRegistration(3, vmTitleInfo);


                    if (vmTitleInfo != null) {
                        // read vm.titleInfo.getValue()
                        vmTitleInfoGetValue = vmTitleInfo.getValue();
                    }


                    // 0xc9 recomputes the button text when rightButtonText, titleInfo, vm or the
                    // full-refresh bit is dirty.
                    if ((dirtyFlags & 0xc9L) != 0) {

                            if (vmTitleInfoGetValue != null) {
                                // read vm.titleInfo.getValue().rightButtonText
                                vmTitleInfoRightButtonText = vmTitleInfoGetValue.getRightButtonText();
                            }
                            // The nested LiveData comes from the current TitleBarInfo value, so
                            // slot 0 follows the new object when that value is replaced.
                            updateLiveDataRegistration(0, vmTitleInfoRightButtonText);


                            if (vmTitleInfoRightButtonText != null) {
                                // read vm.titleInfo.getValue().rightButtonText.getValue()
                                vmTitleInfoRightButtonTextGet = vmTitleInfoRightButtonText.getValue();
                            }
                    }
                    if ((dirtyFlags & 0xccL) != 0) {

                            if (vmTitleInfoGetValue != null) {
                                // read vm.titleInfo.getValue().showRightTextButton
                                vmTitleInfoShowRightTextButton = vmTitleInfoGetValue.getShowRightTextButton();
                            }
                            updateLiveDataRegistration(2, vmTitleInfoShowRightTextButton);


                            if (vmTitleInfoShowRightTextButton != null) {
                                // read vm.titleInfo.getValue().showRightTextButton.getValue()
                                vmTitleInfoShowRightTextButtonGetValue = vmTitleInfoShowRightTextButton.getValue();
                            }
                    }
                    // 0xe8 includes 0x20 because the color LiveData is observed in slot 5.
                    if ((dirtyFlags & 0xe8L) != 0) {

                            if (vmTitleInfoGetValue != null) {
                                // read vm.titleInfo.getValue().rightButtonColor
                                vmTitleInfoRightButtonColor = vmTitleInfoGetValue.getRightButtonColor();
                            }
                            // A null color, or a null anywhere earlier in the chain, reaches
                            // setTextColor as 0 through safeUnbox.
                            updateLiveDataRegistration(5, vmTitleInfoRightButtonColor);


                            if (vmTitleInfoRightButtonColor != null) {
                                // read vm.titleInfo.getValue().rightButtonColor.getValue()
                                vmTitleInfoRightButtonColorGetValue = vmTitleInfoRightButtonColor.getValue();
                            }


                            // read safeUnbox(vm.titleInfo.getValue().rightButtonColor.getValue())
                            safeUnboxVmTitleInfoRightButtonColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTitleInfoRightButtonColorGetValue);
                    }
                    // The title uses a plain getter, so 0xc8 has no bit of its own for it.
                    if ((dirtyFlags & 0xc8L) != 0) {

                            if (vmTitleInfoGetValue != null) {
                                // read vm.titleInfo.getValue().title
                                vmTitleInfoTitleGet = vmTitleInfoGetValue.getTitle();
                            }
                    }
            }
            // managerMode is read outside the titleInfo block because it comes straight from vm.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.managerMode
                        vmManagerMode = vm.getManagerMode();
                    }
                    updateLiveDataRegistration(4, vmManagerMode);


                    if (vmManagerMode != null) {
                        // read vm.managerMode.getValue()
                        vmManagerModeGetValue = vmManagerMode.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {

            // Both delete buttons and the label are written in one group from the same deleteCount
            // snapshot.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnDeleteDisable, vmDeleteCountIsZero);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnDeleteEnable, vmDeleteCountIsPositive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDeleteEnable, deleteButtonText);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            // btnManager's visibility is passed the raw Boolean, which is null when any link of
            // the titleInfo chain is null.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnManager, vmTitleInfoShowRightTextButtonGetValue);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnManager, vmTitleInfoRightButtonTextGet);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            this.btnManager.setTextColor(safeUnboxVmTitleInfoRightButtonColorGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // editMenu is passed the raw Boolean, which is null when vm or managerMode is null.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.editMenu, vmManagerModeGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // mboundView1 is the TextView taken from bindings[1].
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleInfoTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.titleInfo.rightButtonText
        flag 1 (0x2L): vm.deleteCount
        flag 2 (0x4L): vm.titleInfo.showRightTextButton
        flag 3 (0x8L): vm.titleInfo
        flag 4 (0x10L): vm.managerMode
        flag 5 (0x20L): vm.titleInfo.rightButtonColor
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
