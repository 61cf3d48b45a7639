/*
 * Shows a CreateWord's label in one of two BLTextViews, depending on whether it is the lab
 * currently selected in the view model. mboundView1 is shown when vm.selectedLab holds a different
 * object and mboundView2 when it holds this exact bean, compared by reference, not by equals. The
 * binding observes vm.selectedLab at slot 0, so changing the selection in one row reruns the
 * comparison. Bits: 0x1 selection, 0x2 vm, 0x4 bean, 0x8 full refresh.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper_app.chat.BR;

public class ChatItemCreateLabBindingImpl extends ChatItemCreateLabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView1;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView2;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChatItemCreateLabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root and the two label views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatItemCreateLabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for vm.selectedLab.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.noober.background.view.BLTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both masks (0xf and 0xc), so the first pass sets the visibility
                // and the text.
                mDirtyFlags = 0x8L;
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
            if (BR.vm == variableId) {
                setVm((com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel) variable);
            }
            else if (BR.bean == variableId) {
                setBean((com.brareto.wallpaper_app.chat.bean.CreateWord) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 reruns only the visibility block (0xf). The label text does not depend on vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setBean(@Nullable com.brareto.wallpaper_app.chat.bean.CreateWord Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x4 is inside both masks, because the bean drives the label and the comparison.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedLab((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedLab(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord> VmSelectedLab, int fieldId) {
        // LiveData updates arrive as BR._all. Other field ids leave the flags alone.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel vm = mVm;
        com.brareto.wallpaper_app.chat.bean.CreateWord bean = mBean;

        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord> vmSelectedLab = null;
        java.lang.String beanLabel = null;
        com.brareto.wallpaper_app.chat.bean.CreateWord vmSelectedLabValue = null;
        boolean vmSelectedLabValueNotBean = false;
        boolean vmSelectedLabValueEqBean = false;

        // Any dirty bit reruns the comparison, since vm, the selection, the bean and a full
        // refresh can each change it.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.selectedLab
                    vmSelectedLab = vm.getSelectedLab();
                }
                // Re-registering on every pass follows the current vm's selectedLab and drops the
                // old one when vm becomes null.
                updateLiveDataRegistration(0, vmSelectedLab);


                // A null vm or an empty selection leaves the value null. It then equals the bean
                // only if the bean is also null, in which case mboundView2 is shown.
                if (vmSelectedLab != null) {
                    // read vm.selectedLab.getValue()
                    vmSelectedLabValue = vmSelectedLab.getValue();
                }


                // read vm.selectedLab.getValue() != bean
                vmSelectedLabValueNotBean = (vmSelectedLabValue) != (bean);
                // read vm.selectedLab.getValue() == bean
                vmSelectedLabValueEqBean = (vmSelectedLabValue) == (bean);
        }
        // The label is recomputed only on a bean change or a full refresh. A selection change
        // never rewrites the text.
        if ((dirtyFlags & 0xcL) != 0) {

                // read bean != null ? bean.label : null
                beanLabel = ((bean) != (null)) ? (bean.getLabel()) : (null);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The two booleans are always opposite, so exactly one of the two views is shown.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView1, vmSelectedLabValueNotBean);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, vmSelectedLabValueEqBean);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views hold the same label, so a selection change only switches which one is
            // visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.selectedLab
        flag 1 (0x2L): vm
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
