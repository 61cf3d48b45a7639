/*
 * Binds MakeDetailViewModel LiveData to the make-model screen: the description field and its
 * length counter, the maximum length and its label, and the compose card's color and elevation. A
 * two-way listener writes edited text back into the model. Setters and LiveData callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The compose card counts as ready only
 * when the description is non-empty and an art type and a size are both selected; these are read
 * lazily in that order. The included title bar binding is invalidated, checked and executed
 * alongside this one.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindsExtKt;
import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;
import com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean;
import com.brareto.wallpaper_app.aidraw.bean.SizeBean;
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel;

public class AidrawActivityMakeModelBindingImpl extends AidrawActivityMakeModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty binding slots: root at index 0, the title bar include at index 5, and the views
        // listed by id at 6 to 19. Indices 1 to 4 hold the expression-bound views etInput,
        // tvInputSize, tvInputMaxSize and cvCompose.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {5},
            new int[] {com.brareto.wallpaper_app.common.R.layout.common_layout_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv, 6);
        sViewsWithIds.put(R.id.clRoot, 7);
        sViewsWithIds.put(R.id.vDescBg, 8);
        sViewsWithIds.put(R.id.vInputBg, 9);
        sViewsWithIds.put(R.id.tvDescTitle, 10);
        sViewsWithIds.put(R.id.rvKeywords, 11);
        sViewsWithIds.put(R.id.spaceRandom, 12);
        sViewsWithIds.put(R.id.tvDelimiter, 13);
        sViewsWithIds.put(R.id.tvClean, 14);
        sViewsWithIds.put(R.id.tvTypeTitle, 15);
        sViewsWithIds.put(R.id.rvTypeContent, 16);
        sViewsWithIds.put(R.id.tvResolutionTitle, 17);
        sViewsWithIds.put(R.id.rvResolutionContent, 18);
        sViewsWithIds.put(R.id.vBottomHeight, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into vm.inputDesc
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // vm.inputDesc != null
            boolean vmInputDescJavaLangObjectNull = false;
            // vm.inputDesc
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputDesc = null;
            // vm
            com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;



            vmInputDescJavaLangObjectNull = (vm) != (null);
            if (vmInputDescJavaLangObjectNull) {




                vmInputDesc = vm.getInputDesc();
                vmInputDescJavaLangObjectNull = (vmInputDesc) != (null);
                if (vmInputDescJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, where text watcher callbacks
                    // arrive. The resulting rebind sets etInput's text again.
                    vmInputDesc.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * invalidateAll bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public AidrawActivityMakeModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once, filling the 20 slots using sIncludes for the
        // title bar and sViewsWithIds for the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AidrawActivityMakeModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are the observable slots dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Space) bindings[12]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (com.noober.background.view.BLView) bindings[8]
            , (com.noober.background.view.BLView) bindings[9]
            );
        // Clears the tags that located these views during mapping.
        this.cvCompose.setTag(null);
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding so its changes and pending state reach this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvInputMaxSize.setTag(null);
        this.tvInputSize.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x40 lies inside every mask that
                // executeBindings tests, so this bit alone forces a full refresh and also installs
                // the text watcher.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains, or while the title bar still has its own pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable; any other id returns false so the caller knows nothing was
        // applied.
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
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is inside masks 0x61, 0x7a and 0x62, so a new model makes the next pass re-read
            // every LiveData and re-register its observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes its own LiveData, so it needs the same owner to receive updates.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 maxInputSize, 1
        // inputDesc, 3 selectedArtTypeBean, 4 selectedSizeBean, and 2 for the title bar. A true
        // result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMaxInputSize((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmInputDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
            case 3 :
                return onChangeVmSelectedArtTypeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean>) object, fieldId);
            case 4 :
                return onChangeVmSelectedSizeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMaxInputSize(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMaxInputSize, int fieldId) {
        // LiveData changes arrive as BR._all and set bit 0x1; any other field id is ignored and
        // returns false. The four handlers below follow the same pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputDesc(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding TitleBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedArtTypeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean> VmSelectedArtTypeBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedSizeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean> VmSelectedSizeBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use, so a change arriving during this
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default (null, 0 or false) when the model or a LiveData is null.
        // With a null model, for example, the description counts as empty and the card binds its
        // incomplete state.
        MakeDetailViewModel vm = mVm;
        MutableLiveData<Integer> vmMaxInputSize1 = null;
        Integer vmMaxInputSize = null;
        int vmMaxInputSizeGetValue = 0;
        String vmMaxInputSizeToString = null;
        MutableLiveData<String> vmInputDesc = null;
        String vmInputDescValue = null;
        int vmInputDescValueLength = 0;
        String tvInputSizeJavaLangStringBuilderVmInputDescGetValueLength = null;
        boolean vmInputDescIsEmpty = false;
        MutableLiveData<ArtTypeBean> vmSelectedArtTypeBean1 = null;
        ArtTypeBean vmSelectedArtTypeBeanGetValue = null;
        boolean vmSelectedArtTypeBeanGetValueJavaLangObjectNull = false;
        boolean vmInputDescIsEmptyVmSele = false;
        MutableLiveData<SizeBean> vmSelectedSizeBean1 = null;
        SizeBean vmSelectedSizeBeanGetValue = null;
        boolean vmSelectedSizeBeanGetValueJavaLangObjectNull = false;
        boolean vmInputDescIsEmptyVmSele1 = false;
        int cvComposeBackgroundColor = 0;
        int cvComposeElevation = 0;

        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.maxInputSize
                    vmMaxInputSize1 = vm.getMaxInputSize();
                }
                // Slot 0 observes this LiveData, or drops the observer when it is null; later
                // changes reach onChangeVmMaxInputSize.
                updateLiveDataRegistration(0, vmMaxInputSize1);


                if (vmMaxInputSize1 != null) {
                    // read vm.maxInputSize.getValue()
                    vmMaxInputSize = vmMaxInputSize1.getValue();
                }


                // A null maximum unboxes to 0 for setMaxLength, while its string stays null and
                // leaves tvInputMaxSize without text.
                vmMaxInputSizeGetValue = ViewDataBinding.safeUnbox(vmMaxInputSize);
                if (vmMaxInputSize != null) {
                    // read vm.maxInputSize.getValue().toString()
                    vmMaxInputSizeToString = vmMaxInputSize.toString();
                }
            }
            if ((dirtyFlags & 0x7aL) != 0) {



                if (vm != null) {
                    // read vm.inputDesc
                    vmInputDesc = vm.getInputDesc();
                }
                updateLiveDataRegistration(1, vmInputDesc);


                if (vmInputDesc != null) {
                    // read vm.inputDesc.getValue()
                    vmInputDescValue = vmInputDesc.getValue();
                }
                // The counter text is rebuilt only for bits 0x2, 0x20 or 0x40. For "cat" it
                // becomes "3"; for a null value it becomes "0".
                if ((dirtyFlags & 0x62L) != 0) {





                        if (vmInputDescValue != null) {
                            // read vm.inputDesc.getValue().length()
                            vmInputDescValueLength = vmInputDescValue.length();
                        }


                        // read ("") + (vm.inputDesc.getValue().length())
                        tvInputSizeJavaLangStringBuilderVmInputDescGetValueLength = ("") + (vmInputDescValueLength);
                }


                // read TextUtils.isEmpty(vm.inputDesc.getValue())
                vmInputDescIsEmpty = TextUtils.isEmpty(vmInputDescValue);
                // Derived bits record the emptiness result: 0x4000 for empty, 0x2000 for
                // non-empty. Only 0x2000 leads to reading the art type.
                if ((dirtyFlags & 0x7aL) != 0) {
                    if (vmInputDescIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // The art type LiveData is read and registered only when the description is non-empty. An
        // empty description already decides the ready check, so the art type is not needed.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (vm != null) {
                    // read vm.selectedArtTypeBean
                    vmSelectedArtTypeBean1 = vm.getSelectedArtTypeBean();
                }
                updateLiveDataRegistration(3, vmSelectedArtTypeBean1);


                if (vmSelectedArtTypeBean1 != null) {
                    // read vm.selectedArtTypeBean.getValue()
                    vmSelectedArtTypeBeanGetValue = vmSelectedArtTypeBean1.getValue();
                }


                // read vm.selectedArtTypeBean.getValue() == null
                vmSelectedArtTypeBeanGetValueJavaLangObjectNull = (vmSelectedArtTypeBeanGetValue) == (null);
        }
        if ((dirtyFlags & 0x7aL) != 0) {



                // read TextUtils.isEmpty(vm.inputDesc.getValue()) ? true : vm.selectedArtTypeBean.getValue() == null
                vmInputDescIsEmptyVmSele = ((vmInputDescIsEmpty) ? (true) : (vmSelectedArtTypeBeanGetValueJavaLangObjectNull));
                if ((dirtyFlags & 0x7aL) != 0) {
                    // 0x80 means the description is present and an art type is selected; this is
                    // the only case in which the size is read next.
                    if (vmInputDescIsEmptyVmSele) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (vm != null) {
                    // read vm.selectedSizeBean
                    vmSelectedSizeBean1 = vm.getSelectedSizeBean();
                }
                updateLiveDataRegistration(4, vmSelectedSizeBean1);


                if (vmSelectedSizeBean1 != null) {
                    // read vm.selectedSizeBean.getValue()
                    vmSelectedSizeBeanGetValue = vmSelectedSizeBean1.getValue();
                }


                // read vm.selectedSizeBean.getValue() == null
                vmSelectedSizeBeanGetValueJavaLangObjectNull = (vmSelectedSizeBeanGetValue) == (null);
        }
        if ((dirtyFlags & 0x7aL) != 0) {



                // read (TextUtils.isEmpty(vm.inputDesc.getValue()) ? true : vm.selectedArtTypeBean.getValue() == null) ? true : vm.selectedSizeBean.getValue() == null
                vmInputDescIsEmptyVmSele1 = ((vmInputDescIsEmptyVmSele) ? (true) : (vmSelectedSizeBeanGetValueJavaLangObjectNull));
                if ((dirtyFlags & 0x7aL) != 0) {
                    if (vmInputDescIsEmptyVmSele1) {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                    }
                }
        }
        if ((dirtyFlags & 0x7aL) != 0) {
            // incomplete input: normal color and 2dp elevation, otherwise active color and 10dp elevation
            cvComposeBackgroundColor = ((vmInputDescIsEmptyVmSele1) ? (R.color.aidraw_make_compose_btn_normal_color) : (R.color.aidraw_make_compose_btn_active_color));
            cvComposeElevation = ((vmInputDescIsEmptyVmSele1) ? (R.dimen.aidraw_dimen_2dp) : (R.dimen.aidraw_dimen_10dp));
        }
        // batch finished
        if ((dirtyFlags & 0x7aL) != 0) {

            // Runs whenever any input to the ready check changed, even when the outcome matches
            // the previous pass.
            ViewBindsExtKt.cardBackgroundAnim(this.cvCompose, cvComposeBackgroundColor);
            ViewBindsExtKt.cardElevationAnim(this.cvCompose, cvComposeElevation);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The limit and its label both derive from maxInputSize and update together on bits
            // 0x1, 0x20 or 0x40.
            TextViewBindingAdapter.setMaxLength(this.etInput, vmMaxInputSizeGetValue);
            TextViewBindingAdapter.setText(this.tvInputMaxSize, vmMaxInputSizeToString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The model's text goes into etInput. This also runs after the inverse listener
            // updates the model, re-setting the same text.
            TextViewBindingAdapter.setText(this.etInput, vmInputDescValue);
            TextViewBindingAdapter.setText(this.tvInputSize, tvInputSizeJavaLangStringBuilderVmInputDescGetValueLength);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only when bit 0x40 is set, on the first pass and after each invalidateAll.
            // It carries only the inverse listener; the other three callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        // The included title bar runs its own pending bindings at the end of every pass.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): vm.maxInputSize
        flag 1 (0x2L): vm.inputDesc
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): vm.selectedArtTypeBean
        flag 4 (0x10L): vm.selectedSizeBean
        flag 5 (0x20L): vm
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): !(TextUtils.isEmpty(vm.inputDesc.getValue()) ? true : vm.selectedArtTypeBean.getValue() == null)
        flag 8 (0x100L): TextUtils.isEmpty(vm.inputDesc.getValue()) ? true : vm.selectedArtTypeBean.getValue() == null
        flag 9 (0x200L): input complete: active color
        flag 10 (0x400L): input incomplete: normal color
        flag 11 (0x800L): input complete: 10dp elevation
        flag 12 (0x1000L): input incomplete: 2dp elevation
        flag 13 (0x2000L): !TextUtils.isEmpty(vm.inputDesc.getValue())
        flag 14 (0x4000L): TextUtils.isEmpty(vm.inputDesc.getValue())
    flag mapping end*/
}
