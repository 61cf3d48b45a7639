/*
 * Wires ConfigViewModel.showPainAlpha to the visibility of llAlpha. setModel or a LiveData change
 * sets bits in mDirtyFlags under the instance lock. executeBindings later snapshots and clears
 * those bits, re-reads the LiveData, re-registers it as local field 0 and pushes its value to
 * llAlpha. onFieldChange is the path back in: a change on field 0 sets bit 0x1, so another pass
 * runs.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgSelectPaintConfigBindingImpl extends WallpaperDlgSelectPaintConfigBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 (root) and 1 (llAlpha) are found by their binding tags and slots 2 to 8 by these
        // ids, giving the 9 slots requested below.
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.animName, 3);
        sViewsWithIds.put(R.id.mScrollView, 4);
        sViewsWithIds.put(R.id.paintStrength, 5);
        sViewsWithIds.put(R.id.paintAlpha, 6);
        sViewsWithIds.put(R.id.paintRadius, 7);
        sViewsWithIds.put(R.id.maskAlpha, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WallpaperDlgSelectPaintConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectPaintConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the showPainAlpha LiveData watched in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[8]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[6]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[7]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[5]
            );
        // Clears the tag that mapBindings used to find llAlpha.
        this.llAlpha.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because executeBindings tests the mask 0x7, which includes
                // it.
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
        if (BR.model == variableId) {
            // A value of another type throws ClassCastException here.
            setModel((com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog.ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog.ConfigViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model itself as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 always holds the model's showPainAlpha LiveData, registered in
                // executeBindings.
                return onChangeModelShowPainAlpha((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowPainAlpha(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowPainAlpha, int fieldId) {
        // LiveData changes arrive with BR._all; returning true makes the base class request a
        // rebind.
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
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that arrives
            // during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowPainAlpha = null;
        com.brareto.wallpaper.ui.dialog.SelectMaskConfigDialog.ConfigViewModel model = mModel;
        java.lang.Boolean modelShowPainAlphaGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.showPainAlpha
                    modelShowPainAlpha = model.getShowPainAlpha();
                }
                // Registering null when there is no model drops any LiveData watched before, so an
                // old model stops driving the row. LiveData is only observed once a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, modelShowPainAlpha);


                if (modelShowPainAlpha != null) {
                    // read model.showPainAlpha.getValue()
                    modelShowPainAlphaGetValue = modelShowPainAlpha.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setModel with showPainAlpha holding true, the flags are 0x2, the mask
            // matches and true is passed. With no model, null is passed.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.llAlpha, modelShowPainAlphaGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showPainAlpha
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
