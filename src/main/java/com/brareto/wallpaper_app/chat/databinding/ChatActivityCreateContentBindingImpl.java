/*
 * Keeps the create-content screen's title bar in step with the view model. The TextView at
 * bindings[1] shows the title from vm.titleInfo, and btnRight takes its text, visibility and text
 * color from LiveData held inside that title info. Each LiveData change and each setVm call sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * re-reads only the values whose masks meet them, re-registers observers on the current LiveData
 * objects, and then writes the views. invalidateAll sets 0x20, which every mask in executeBindings
 * contains, so the first pass refreshes everything.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.chat.BR;
import com.brareto.wallpaper_app.chat.R;

public class ChatActivityCreateContentBindingImpl extends ChatActivityCreateContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions get ids here, each mapped to its index in the
        // bindings array. Indexes 3 to 8 come after 0 to 2, which the constructor reads as the
        // root, the title TextView and btnRight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.svContent, 5);
        sViewsWithIds.put(R.id.llContent, 6);
        sViewsWithIds.put(R.id.bottomMenu, 7);
        sViewsWithIds.put(R.id.post, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ChatActivityCreateContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, covering indexes 0 through 8 as read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatActivityCreateContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, 0 to 3, matching the ids given to
        // updateLiveDataRegistration and the cases in onFieldChange. Each index cast here must
        // agree with sViewsWithIds or the cast fails at runtime.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Tags are cleared only on the views that carry expressions, after mapBindings has already
        // located them.
        this.btnRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags is all ones at this point.
        // invalidateAll replaces that with the single full-refresh bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every branch of
                // executeBindings, so earlier pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings copies and zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new view model re-reads and
            // re-registers the whole titleInfo chain.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding's vm property are told first; the rebind is then scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 3 for titleInfo, and 0 to
        // 2 for the text, visibility and color LiveData inside its value. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTitleInfoRightButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmTitleInfoShowRightTextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTitleInfoRightButtonColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmTitleInfo((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTitleInfoRightButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> VmTitleInfoRightButtonText, int fieldId) {
        // Only whole-value notifications (BR._all) set the bit. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfoShowRightTextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmTitleInfoShowRightTextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitleInfoRightButtonColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmTitleInfoRightButtonColor, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTitleInfoRightButtonTextGet = null;
        int safeUnboxVmTitleInfoRightButtonColorGetValue = 0;
        com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTitleInfoRightButtonText = null;
        java.lang.Integer vmTitleInfoRightButtonColorGetValue = null;
        java.lang.Boolean vmTitleInfoShowRightTextButtonGetValue = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo> vmTitleInfo = null;
        java.lang.CharSequence vmTitleInfoTitleGet = null;
        com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo vmTitleInfoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmTitleInfoShowRightTextButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmTitleInfoRightButtonColor = null;

        // 0x3f covers all six bits, and the nested masks then narrow the work. Example: a change
        // only to rightButtonText gives 0x1, which meets 0x39 but not 0x3a, 0x3c or 0x38, so only
        // the button text is recomputed and written.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (vm != null) {
                // read vm.titleInfo
                vmTitleInfo = vm.getTitleInfo();
            }
            // Slot 3 is pointed at whatever titleInfo the current vm returns, so replacing the
            // view model or its LiveData moves the observer. When vm is null, null is passed.
            updateLiveDataRegistration(3, vmTitleInfo);


            // A null titleInfo or a null value leaves every later read null, so the views get null
            // text, a null visibility argument and color 0.
            if (vmTitleInfo != null) {
                // read vm.titleInfo.getValue()
                vmTitleInfoGetValue = vmTitleInfo.getValue();
            }


            // 0x39 means full refresh, vm, titleInfo or rightButtonText changed.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (vmTitleInfoGetValue != null) {
                        // read vm.titleInfo.getValue().rightButtonText
                        vmTitleInfoRightButtonText = vmTitleInfoGetValue.getRightButtonText();
                    }
                    // Slot 0 follows the rightButtonText LiveData of the current TitleBarInfo
                    // value, so replacing that value (bit 0x8) rewires this observer too.
                    updateLiveDataRegistration(0, vmTitleInfoRightButtonText);


                    if (vmTitleInfoRightButtonText != null) {
                        // read vm.titleInfo.getValue().rightButtonText.getValue()
                        vmTitleInfoRightButtonTextGet = vmTitleInfoRightButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (vmTitleInfoGetValue != null) {
                        // read vm.titleInfo.getValue().showRightTextButton
                        vmTitleInfoShowRightTextButton = vmTitleInfoGetValue.getShowRightTextButton();
                    }
                    updateLiveDataRegistration(1, vmTitleInfoShowRightTextButton);


                    if (vmTitleInfoShowRightTextButton != null) {
                        // read vm.titleInfo.getValue().showRightTextButton.getValue()
                        vmTitleInfoShowRightTextButtonGetValue = vmTitleInfoShowRightTextButton.getValue();
                    }
            }
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (vmTitleInfoGetValue != null) {
                        // read vm.titleInfo.getValue().rightButtonColor
                        vmTitleInfoRightButtonColor = vmTitleInfoGetValue.getRightButtonColor();
                    }
                    updateLiveDataRegistration(2, vmTitleInfoRightButtonColor);


                    if (vmTitleInfoRightButtonColor != null) {
                        // read vm.titleInfo.getValue().rightButtonColor.getValue()
                        vmTitleInfoRightButtonColorGetValue = vmTitleInfoRightButtonColor.getValue();
                    }


                    // read safeUnbox(vm.titleInfo.getValue().rightButtonColor.getValue())
                    safeUnboxVmTitleInfoRightButtonColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmTitleInfoRightButtonColorGetValue);
            }
            // The title is read through a plain getter, not LiveData. It refreshes only when
            // titleInfo, vm or the full-refresh bit is dirty.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vmTitleInfoGetValue != null) {
                        // read vm.titleInfo.getValue().title
                        vmTitleInfoTitleGet = vmTitleInfoGetValue.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3aL) != 0) {

            // Views are written only after all reads, each under the same mask as its read, so
            // every write uses a value computed in this pass.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnRight, vmTitleInfoShowRightTextButtonGetValue);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRight, vmTitleInfoRightButtonTextGet);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            this.btnRight.setTextColor(safeUnboxVmTitleInfoRightButtonColorGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mboundView1 is the TextView taken from bindings[1].
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTitleInfoTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.titleInfo.rightButtonText
        flag 1 (0x2L): vm.titleInfo.showRightTextButton
        flag 2 (0x4L): vm.titleInfo.rightButtonColor
        flag 3 (0x8L): vm.titleInfo
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
