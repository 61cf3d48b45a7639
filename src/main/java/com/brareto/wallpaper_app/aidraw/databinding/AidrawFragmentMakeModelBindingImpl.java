/*
 * Binds the make-model screen's views to a MakeDetailViewModel. It observes four LiveData values
 * (max input length, description text, selected art type and selected size) and pushes them into
 * the edit field, two counters and the compose card. setVm, LiveData callbacks and invalidateAll
 * each set a bit in mDirtyFlags under a lock and schedule a rebind; executeBindings then takes and
 * clears those bits and refreshes only the views whose inputs changed. The compose card uses one
 * colour and elevation while the description is empty or no type or size is chosen, and another
 * once all three are set. Text typed into the input flows back into vm.inputDesc through an
 * inverse listener, which is attached on a full refresh.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

/**
 * Adds the root layout, the dirty-bit state and the inverse text listener to the view fields that
 * the constructor hands to AidrawFragmentMakeModelBinding.
 */
public class AidrawFragmentMakeModelBindingImpl extends AidrawFragmentMakeModelBinding  {

    /**
     * No included layouts are registered for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 hold the root and the views that carry binding expressions; these entries
        // place the remaining id-only views in slots 5 to 18, which is why mapBindings is asked
        // for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.clRoot, 6);
        sViewsWithIds.put(R.id.vDescBg, 7);
        sViewsWithIds.put(R.id.vInputBg, 8);
        sViewsWithIds.put(R.id.tvDescTitle, 9);
        sViewsWithIds.put(R.id.rvKeywords, 10);
        sViewsWithIds.put(R.id.spaceRandom, 11);
        sViewsWithIds.put(R.id.tvDelimiter, 12);
        sViewsWithIds.put(R.id.tvClean, 13);
        sViewsWithIds.put(R.id.tvTypeTitle, 14);
        sViewsWithIds.put(R.id.rvTypeContent, 15);
        sViewsWithIds.put(R.id.tvResolutionTitle, 16);
        sViewsWithIds.put(R.id.rvResolutionContent, 17);
        sViewsWithIds.put(R.id.vBottomHeight, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AidrawFragmentMakeModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 19-slot array: tagged views by their
        // tag index, and id-only views by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AidrawFragmentMakeModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching ids 0 to 3 in onFieldChange;
        // each cast takes its view from a fixed slot, e.g. bindings[6] is clRoot and bindings[4]
        // the compose card.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.brareto.wallpaper_app.aidraw.widget.NestRecyclerView) bindings[10]
            , (com.brareto.wallpaper_app.aidraw.widget.NestRecyclerView) bindings[17]
            , (com.brareto.wallpaper_app.aidraw.widget.NestRecyclerView) bindings[15]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[18]
            , (com.noober.background.view.BLView) bindings[7]
            , (com.noober.background.view.BLView) bindings[8]
            );
        // Removes the tags mapBindings used to locate the bound views, now that the views are held
        // in fields.
        this.cvCompose.setTag(null);
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInputMaxSize.setTag(null);
        this.tvInputSize.setTag(null);
        // Records this binding on the root view so later lookups from the root return it.
        setRootTag(root);
        // Marks a full refresh and schedules the first executeBindings, which also attaches the
        // input's text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not or-ed: 0x20 on its own is enough because every mask tested in
                // executeBindings (0x3f, 0x31, 0x3e, 0x32 and 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the derived bits 6 to 13 are set only
            // on executeBindings' local copy, never here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false so
        // the caller knows it was not handled.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel Vm) {
        // Bit 4 (0x10) is in every expression mask but not in the watcher's 0x20, so a new or null
        // view model re-reads all values without attaching the watcher again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property listeners on this binding that vm changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 max
        // input size, 1 description, 2 art type, 3 size; returning true makes the caller schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxInputSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmInputDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelectedArtTypeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean>) object, fieldId);
            case 3 :
                return onChangeVmSelectedSizeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxInputSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxInputSize, int fieldId) {
        // LiveData changes arrive with BR._all; bit 0x1 sends the next pass through the max-length
        // and max-size label updates only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputDesc, int fieldId) {
        // Bit 0x2 is in both 0x3e and 0x32, so a text change redoes the compose card state and the
        // two text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedArtTypeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean> VmSelectedArtTypeBean, int fieldId) {
        // Bit 0x4 reaches only mask 0x3e: the art type affects nothing but the compose card.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedSizeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean> VmSelectedSizeBean, int fieldId) {
        // Bit 0x8, like the art type bit, only feeds the compose card's enabled state through
        // 0x3e.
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
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so a change that arrives while
            // views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one view model even if setVm runs meanwhile.
        com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;
        // When vm or a LiveData is null, the values computed below come out as max length 0, null
        // texts and an empty description, which leaves the compose card disabled.
        int androidxDatabindingViewDataBindingSafeUnboxVmMaxInputSizeGetValue = 0;
        java.lang.String vmMaxInputSizeGetValueToString = null;
        java.lang.String vmInputDescValue = null;
        java.lang.String boxStringVmInputDescValueLength = null;
        boolean textUtilsIsEmptyVmInputDescValue = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 means the max-size LiveData, the view model or a full refresh changed.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmMaxInputSize = null;
                java.lang.Integer vmMaxInputSizeGetValue = null;

                if (vm != null) {
                    // read vm.maxInputSize
                    vmMaxInputSize = vm.getMaxInputSize();
                }
                // Points observer slot 0 at the current LiveData, so its later changes come back
                // to onFieldChange with id 0.
                updateLiveDataRegistration(0, vmMaxInputSize);


                if (vmMaxInputSize != null) {
                    // read vm.maxInputSize.getValue()
                    vmMaxInputSizeGetValue = vmMaxInputSize.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.maxInputSize.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMaxInputSizeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmMaxInputSizeGetValue);
                // A null max size gives safeUnbox's 0 for the length limit and leaves the max-size
                // label text null.
                if(vmMaxInputSizeGetValue != null) {
                    // read vm.maxInputSize.getValue().toString()
                    vmMaxInputSizeGetValueToString = vmMaxInputSizeGetValue.toString();
                }
            }

            // 0x3e covers the description, art type, size, vm and full-refresh bits; the
            // description is read on every compose-state change, not only on text changes.
            if ((dirtyFlags & 0x3eL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmInputDesc = null;

                if (vm != null) {
                    // read vm.inputDesc
                    vmInputDesc = vm.getInputDesc();
                }
                updateLiveDataRegistration(1, vmInputDesc);


                if (vmInputDesc != null) {
                    // read vm.inputDesc.getValue()
                    vmInputDescValue = vmInputDesc.getValue();
                }

                // The length label is built only when the description, vm or full bit is set; e.g.
                // "sunset" gives "6" and null gives "0".
                if((dirtyFlags & 0x32L) != 0) {
                    // read "" + vm.inputDesc.getValue().length(), 0 when there is no text
                    boxStringVmInputDescValueLength = "" + (vmInputDescValue != null ? vmInputDescValue.length() : 0);
                }


                // read TextUtils.isEmpty(vm.inputDesc.getValue())
                textUtilsIsEmptyVmInputDescValue = android.text.TextUtils.isEmpty(vmInputDescValue);
                // Bit 13 (empty) or bit 12 (has text) on the local copy decides below whether the
                // art type is read at all.
                if(textUtilsIsEmptyVmInputDescValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }

        boolean vmSelectedArtTypeBeanGetValueNull = false;

        // The art type is read and observed only when the description has text, mirroring the
        // short-circuit of the || below; with empty text its LiveData is not touched in this pass
        // and the flag stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
                androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean> vmSelectedArtTypeBean = null;
                com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean vmSelectedArtTypeBeanGetValue = null;

                if (vm != null) {
                    // read vm.selectedArtTypeBean
                    vmSelectedArtTypeBean = vm.getSelectedArtTypeBean();
                }
                updateLiveDataRegistration(2, vmSelectedArtTypeBean);


                if (vmSelectedArtTypeBean != null) {
                    // read vm.selectedArtTypeBean.getValue()
                    vmSelectedArtTypeBeanGetValue = vmSelectedArtTypeBean.getValue();
                }


                // read (vm.selectedArtTypeBean.getValue()) == (null)
                vmSelectedArtTypeBeanGetValueNull = (vmSelectedArtTypeBeanGetValue) == (null);
        }

        boolean textUtilsIsEmptyVmInputDescValueVmSelectedArtTypeBeanGetValueNull = false;

        // Bit 7 means the card is disabled without looking at the size; bit 6 means text and art
        // type are both present, so the size decides.
        if ((dirtyFlags & 0x3eL) != 0) {
            // read TextUtils.isEmpty(vm.inputDesc.getValue()) || ((vm.selectedArtTypeBean.getValue()) == (null))
            textUtilsIsEmptyVmInputDescValueVmSelectedArtTypeBeanGetValueNull = (textUtilsIsEmptyVmInputDescValue) || (vmSelectedArtTypeBeanGetValueNull);
            if(textUtilsIsEmptyVmInputDescValueVmSelectedArtTypeBeanGetValueNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

        boolean vmSelectedSizeBeanGetValueNull = false;

        // The size LiveData is read only on bit 6, that is with non-empty text and a chosen art
        // type.
        if ((dirtyFlags & 0x40L) != 0) {
                androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean> vmSelectedSizeBean = null;
                com.brareto.wallpaper_app.aidraw.bean.SizeBean vmSelectedSizeBeanGetValue = null;

                if (vm != null) {
                    // read vm.selectedSizeBean
                    vmSelectedSizeBean = vm.getSelectedSizeBean();
                }
                updateLiveDataRegistration(3, vmSelectedSizeBean);


                if (vmSelectedSizeBean != null) {
                    // read vm.selectedSizeBean.getValue()
                    vmSelectedSizeBeanGetValue = vmSelectedSizeBean.getValue();
                }


                // read (vm.selectedSizeBean.getValue()) == (null)
                vmSelectedSizeBeanGetValueNull = (vmSelectedSizeBeanGetValue) == (null);
        }

        // true while the compose button cannot be used yet
        boolean composeDisabled = false;

        if ((dirtyFlags & 0x3eL) != 0) {
            // E.g. text "cat" with an art type and a size chosen gives false; clearing the text,
            // or any null selection, gives true.
            composeDisabled = (textUtilsIsEmptyVmInputDescValueVmSelectedArtTypeBeanGetValueNull) || (vmSelectedSizeBeanGetValueNull);
            if(composeDisabled) {
                    // Disabled sets bits 9 and 11, which select the normal colour and 2dp
                    // elevation; enabled sets bits 8 and 10 for the active colour and 10dp.
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
        }

        // Each resource id is taken only when its bit is set and is 0 otherwise; the choice below
        // then uses the pair that matches composeDisabled.
        int composeNormalColor = ((dirtyFlags & 0x200L) != 0) ? R.color.aidraw_make_compose_btn_normal_color : 0;
        int composeNormalElevation = ((dirtyFlags & 0x800L) != 0) ? R.dimen.aidraw_dimen_2dp : 0;
        int composeActiveElevation = ((dirtyFlags & 0x400L) != 0) ? R.dimen.aidraw_dimen_10dp : 0;
        int composeActiveColor = ((dirtyFlags & 0x100L) != 0) ? R.color.aidraw_make_compose_btn_active_color : 0;
        int composeColor = 0;
        int composeElevation = 0;

        if ((dirtyFlags & 0x3eL) != 0) {
                // Both values are resource ids, e.g. the enabled state yields the active colour
                // and the 10dp dimension; they stay 0 when no compose-related bit is dirty.
                composeColor = composeDisabled ? composeNormalColor : composeActiveColor;
                composeElevation = composeDisabled ? composeNormalElevation : composeActiveElevation;
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // The card helpers receive resource ids rather than resolved colours or pixel sizes,
            // and are called only when the compose state may have changed.
            com.brareto.architecture.extens.ViewBindsExtKt.cardBackgroundAnim(this.cvCompose, composeColor);
            com.brareto.architecture.extens.ViewBindsExtKt.cardElevationAnim(this.cvCompose, composeElevation);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Limits the input to vm.maxInputSize characters (0 when null) and shows the same
            // number in tvInputMaxSize.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etInput, androidxDatabindingViewDataBindingSafeUnboxVmMaxInputSizeGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputMaxSize, vmMaxInputSizeGetValueToString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Pushes the vm text into the edit field and its length into tvInputSize; this also
            // runs after the inverse listener has written a user edit back into vm.inputDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, vmInputDescValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInputSize, boxStringVmInputDescValueLength);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full refresh attaches the watcher, and only with its after-text-changed
            // callback, which fires the inverse listener; setting a new vm does not attach it
            // again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of etInput: it reads the current text and stores it in
        // vm.inputDesc, whose observer then sets bit 0x2 for a rebind.
        @Override
        public void onChange() {
            // Inverse of vm.inputDesc.getValue(): writes the edited text back to vm.inputDesc
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // localize variables for thread safety
            // vm.inputDesc
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputDesc = null;
            // vm
            com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // With no view model or no inputDesc LiveData, the edit stays only in the view.
            if (vmJavaLangObjectNull) {


                vmInputDesc = vm.getInputDesc();

                if (vmInputDesc != null) {
                    // setValue notifies observers at once on the calling thread, and LiveData
                    // requires that to be the main thread.
                    vmInputDesc.setValue(((java.lang.String) (callbackArg0)));
                }
            }
    }
};
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 : vm.maxInputSize
        flag 1 : vm.inputDesc
        flag 2 : vm.selectedArtTypeBean
        flag 3 : vm.selectedSizeBean
        flag 4 : vm
        flag 5 : null
        flag 6 : !(TextUtils.isEmpty(vm.inputDesc.getValue()) || ((vm.selectedArtTypeBean.getValue()) == (null)))
        flag 7 : TextUtils.isEmpty(vm.inputDesc.getValue()) || ((vm.selectedArtTypeBean.getValue()) == (null))
        flag 8 : compose button enabled
        flag 9 : compose button disabled
        flag 10 : compose button enabled
        flag 11 : compose button disabled
        flag 12 : !TextUtils.isEmpty(vm.inputDesc.getValue())
        flag 13 : TextUtils.isEmpty(vm.inputDesc.getValue())
    flag mapping end*/
}
