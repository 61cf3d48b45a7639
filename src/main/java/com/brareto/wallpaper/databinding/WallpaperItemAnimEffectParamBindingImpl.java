/*
 * Keeps the seek view of a param row in step with the observable string value of a ParamXy.
 * setParam marks the variable dirty and schedules a rebind. executeBindings then reads
 * param.value, registers it in observable slot 0 so that later changes arrive through
 * onFieldChange, and pushes the string to ViewBindsExtKt.setValue. The dirty mask is the shared
 * state: writers OR bits into it under the object lock, and executeBindings takes and clears it in
 * one locked step before doing any work.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamXy;

public class WallpaperItemAnimEffectParamBindingImpl extends WallpaperItemAnimEffectParamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views are looked up by id. Slots 0 and 1, the root and seek, are filled
        // by mapBindings without an entry here.
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.mSwitch, 3);
    }

    public WallpaperItemAnimEffectParamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WallpaperItemAnimEffectParamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Switch) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (com.brareto.wallpaper.weight.SeekValueView) bindings[1]
            );
        // root and seek are the views mapBindings found without ids. Their tags are cleared, and
        // setRootTag then associates this binding with the root.
        this.root.setTag(null);
        this.seek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. executeBindings tests the mask 0x7, so any single
                // bit is enough to rerun the value read.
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
        // Any other variable id leaves the binding unchanged and makes the method return false.
        if (BR.param == variableId) {
            setParam((com.brareto.wallpaper.extens.ParamXy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParam(@Nullable ParamXy Param) {
        this.mParam = Param;
        synchronized(this) {
            // 0x2 marks the param itself as changed. notifyPropertyChanged informs this binding's
            // listeners of BR.param, and requestRebind defers the view update to the next rebind
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.param);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable registered by updateRegistration(0, ...) in
                // executeBindings, so the object here is param.value.
                return onChangeParamValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParamValue(androidx.databinding.ObservableField<java.lang.String> Param, int fieldId) {
        // ObservableField.set notifies with BR._all. A new value therefore sets 0x1 and returns
        // true, which makes ViewDataBinding schedule a rebind; other field ids are ignored.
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
            // The flags are copied and zeroed together, so changes that arrive while the views
            // update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParamValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> ParamValue = null;
        com.brareto.wallpaper.extens.ParamXy Param = mParam;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Param != null) {
                    // read Param.value
                    ParamValue = Param.getValue();
                }
                // Registering even when ParamValue is null drops the listener on a previous
                // param's field, so a replaced param no longer triggers rebinds.
                updateRegistration(0, ParamValue);


                if (ParamValue != null) {
                    // read Param.value.get()
                    androidxDatabindingViewDataBindingSafeUnboxParamValueGet = ParamValue.get();
                }
        }
        // Example: setParam(p) with p.value holding "0.5" sets 0x2, and the pass calls
        // setValue(seek, "0.5"). A later p.value.set("0.8") sets 0x1, and the next pass sends
        // "0.8". A null param or value sends null.
        if ((dirtyFlags & 0x7L) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.setValue(this.seek, androidxDatabindingViewDataBindingSafeUnboxParamValueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): param.value
        flag 1 (0x2L): param
        flag 2 (0x4L): null
    flag mapping end*/
}
