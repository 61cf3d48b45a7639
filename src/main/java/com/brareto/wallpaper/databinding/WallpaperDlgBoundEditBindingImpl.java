/*
 * Concrete binding for wallpaper_dlg_bound_edit that shows or hides btnChangeContent according to
 * the view model's isBoundChild LiveData. Calling setViewModel, or a change in that LiveData, sets
 * a bit in mDirtyFlags. setViewModel also requests a rebind. executeBindings then takes and clears
 * the flags under the lock, reads isBoundChild again, registers observation of that LiveData in
 * slot 0 and applies its value. The lock guards only the flag word.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgBoundEditBindingImpl extends WallpaperDlgBoundEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btnChangeContent has no entry here because slot 1 is filled from that view's binding
        // tag; the ids fill slots 2 to 6.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.btnPost, 3);
        sViewsWithIds.put(R.id.btnLL, 4);
        sViewsWithIds.put(R.id.btnChangeBound, 5);
        sViewsWithIds.put(R.id.tips, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgBoundEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7: the root in slot 0 plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgBoundEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which is used for isBoundChild.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find this view for slot 1.
        this.btnChangeContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside the 0x7 mask in executeBindings,
                // so isBoundChild is read again even when only this bit is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending, including bits set while an earlier
            // executeBindings was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. An object under that id
        // that is not a BoundEditViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog.BoundEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog.BoundEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the model reference itself as changed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel property changed, then schedules
        // the pass that applies it.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings for isBoundChild, so object is
                // that LiveData.
                return onChangeViewModelIsBoundChild((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBoundChild(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBoundChild, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id leaves the flags alone and
        // returns false, so no rebind is asked for.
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
        // Copying the flags and then zeroing them under the lock means a change that arrives
        // during the pass sets new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBoundChild = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBoundChild = null;
        com.brareto.wallpaper.ui.dialog.bound.BoundEditDialog.BoundEditViewModel viewModel = mViewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero, so the
        // block runs. Each defined flag lies inside 0x7, so any pending change runs it.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model, isBoundChild stays null.
                if (viewModel != null) {
                    // read viewModel.isBoundChild
                    viewModelIsBoundChild = viewModel.isBoundChild();
                }
                // Registers slot 0 on the current LiveData and replaces any earlier one. Passing
                // null drops observation, so a replaced or cleared model stops sending updates
                // from its old LiveData.
                updateLiveDataRegistration(0, viewModelIsBoundChild);


                // The value stays null when no model is set or the LiveData holds none; it is
                // passed on as a Boolean that may be null.
                if (viewModelIsBoundChild != null) {
                    // read viewModel.isBoundChild.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBoundChild = viewModelIsBoundChild.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This tests the same mask as above, so it runs whenever the read above ran.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnChangeContent, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBoundChild);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBoundChild
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
