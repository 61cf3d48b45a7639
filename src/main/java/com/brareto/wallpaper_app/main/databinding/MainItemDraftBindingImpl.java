/*
 * Keeps a draft row in step with its DraftListBean and the HomeMakeViewModel. It shows name and
 * createTime, switches the selector between checked and unchecked drawables, and passes the view
 * model's edit flag to the more and selector images. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then copies the bits and recomputes only
 * the outputs whose inputs changed. Two LiveData slots are tracked: 0 for vm.selectedDraftList and
 * 1 for vm.isEdit. Each is re-registered when its bit, vm or a full refresh is pending.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainItemDraftBindingImpl extends MainItemDraftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvCoverRoot, 5);
        // Only the card and cover image are found by id. The constructor reads selector, duration,
        // title and more from slots 1 to 4, and slot 0 is the root.
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainItemDraftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, four views with bound values and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainItemDraftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots that updateLiveDataRegistration uses below.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.selector.setTag(null);
        // Tags on the root and the four bound views are cleared once those views are held.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // first pass computes every output.
                mDirtyFlags = 0x10L;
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
        // An unknown id leaves variableSet false, telling the caller the variable does not belong
        // to this layout. A value of the wrong type fails at the cast.
        if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.main.bean.DraftListBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.main.vm.HomeMakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.brareto.wallpaper_app.main.bean.DraftListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 marks item: it feeds the texts (mask 0x14) and the selected-list check (mask
            // 0x1d), but not visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setVm(@Nullable com.brareto.wallpaper_app.main.vm.HomeMakeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks vm: it reaches both the selection block (0x1d) and the visibility block
            // (0x1a), where both LiveData slots are re-registered against the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the selected list, 1
        // for the edit flag.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedDraftList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>>) object, fieldId);
            case 1 :
                return onChangeVmIsEdit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedDraftList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>> VmSelectedDraftList, int fieldId) {
        // Only a whole-value change (BR._all) counts. Returning true tells the base class to
        // schedule a rebind for bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEdit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEdit, int fieldId) {
        // Works the same way for isEdit, marking bit 0x2, which only the visibility block (mask
        // 0x1a) reads.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps this pass consistent even if a setter runs meanwhile; that
        // setter's flags wait for the next pass.
        com.brareto.wallpaper_app.main.bean.DraftListBean item = mItem;
        com.brareto.wallpaper_app.main.vm.HomeMakeViewModel vm = mVm;
        java.lang.String itemCreateTime = null;
        java.lang.String itemName = null;
        java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean> vmSelectedDraftListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.brareto.wallpaper_app.main.bean.DraftListBean>> vmSelectedDraftList = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsEdit = null;
        android.graphics.drawable.Drawable selectorViewSelectedItemVmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItemSelectorAndroidDrawableMainMakeDraftCheckSelectorAndroidDrawableMainMakeDraftUncheck = null;
        java.lang.Boolean vmIsEditGetValue = null;
        boolean vmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItem = false;
        boolean vmIsEditNotVmIsEditGetValue = false;

        // 0x14 means item or full refresh. Then name and createTime are read, or they stay null
        // for a null item.
        if ((dirtyFlags & 0x14L) != 0) {

                if (item != null) {
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.name
                    itemName = item.getName();
                }
        }

        // 0x1f guards both view-model blocks, so neither LiveData is touched when no input bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d: a change to the selected list, item, vm or a full refresh can each change
            // whether the item counts as selected.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (vm != null) {
                    // read vm.selectedDraftList
                    vmSelectedDraftList = vm.getSelectedDraftList();
                }
                // Points slot 0 at the current LiveData, replacing any earlier one. With a null vm
                // this passes null and the slot stops observing. LiveData observation also needs a
                // lifecycle owner set on the binding.
                updateLiveDataRegistration(0, vmSelectedDraftList);

                if (vmSelectedDraftList != null) {
                    // read vm.selectedDraftList.getValue()
                    vmSelectedDraftListGetValue = vmSelectedDraftList.getValue();
                }

                // A null vm, LiveData or list leaves the flag false, so the row shows the
                // unchecked drawable. contains compares with equals, so a different instance equal
                // to item also counts as selected.
                if (vmSelectedDraftListGetValue != null) {
                    // read vm.selectedDraftList.getValue().contains(item)
                    vmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItem = vmSelectedDraftListGetValue.contains(item);
                }
                if((dirtyFlags & 0x1dL) != 0) {
                    if(vmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItem) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read vm.selectedDraftList.getValue().contains(item) ? @drawable/main_make_draft_check : @drawable/main_make_draft_uncheck
                selectorViewSelectedItemVmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItemSelectorAndroidDrawableMainMakeDraftCheckSelectorAndroidDrawableMainMakeDraftUncheck = ((vmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItem) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(selector.getContext(), R.drawable.main_make_draft_check)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(selector.getContext(), R.drawable.main_make_draft_uncheck)));
            }
            // 0x1a means the edit flag, vm or a full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.isEdit
                    vmIsEdit = vm.isEdit();
                }
                updateLiveDataRegistration(1, vmIsEdit);

                // safeUnbox below turns a null value into false. With no value, more receives true
                // and selector receives the null Boolean itself.
                if (vmIsEdit != null) {
                    // read vm.isEdit.getValue()
                    vmIsEditGetValue = vmIsEdit.getValue();
                }

                // read !vm.isEdit.getValue()
                vmIsEditNotVmIsEditGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsEditGetValue);
            }
        }
        // more receives the negated flag and selector the raw Boolean, which may be null; the two
        // helpers decide how each value maps to visibility.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.more, vmIsEditNotVmIsEditGetValue);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.selector, vmIsEditGetValue);
        }
        // The drawable is reassigned only when a selection input changed, so toggling edit mode
        // alone does not reload it.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selector, selectorViewSelectedItemVmSelectedDraftListGetValueDraftJavaUtilArrayListVmSelectedDraftListGetValueSelectedItemSelectorAndroidDrawableMainMakeDraftCheckSelectorAndroidDrawableMainMakeDraftUncheck);
        }
        // Texts update on item or full refresh. Example: setVm alone leaves dirty bits 0x8, and
        // 0x8 & 0x14 is 0, so the texts stay as they are.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedDraftList
        flag 1 (0x2L): vm.isEdit
        flag 2 (0x4L): item
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): item not in vm.selectedDraftList
        flag 6 (0x40L): item in vm.selectedDraftList
    flag mapping end*/
}
