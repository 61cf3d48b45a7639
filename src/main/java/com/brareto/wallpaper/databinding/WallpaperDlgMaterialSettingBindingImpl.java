/*
 * Keeps swLoop and model.isLoop() in step in both directions. Changes are recorded as bits in
 * mDirtyFlags: 0x1 when the observed isLoop LiveData reports a change, 0x2 when setModel replaces
 * the model, and 0x4 from invalidateAll. requestRebind schedules executeBindings, which takes and
 * clears the bits under the lock. Any of the three bits re-reads the loop value and re-registers
 * the LiveData, while only 0x4 installs the inverse listener that writes user toggles back into
 * the model; the constructor's invalidateAll makes the first pass do both.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

/**
 * Binds the material setting panel: the loop switch follows model.isLoop in both directions.
 */
public class WallpaperDlgMaterialSettingBindingImpl extends WallpaperDlgMaterialSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the mapped array is the root; ivPost goes to slot 1 and swLoop to slot 2,
        // which the private constructor's casts rely on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPost, 1);
        sViewsWithIds.put(R.id.swLoop, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Writes the switch back into model.isLoop; a null model drops the change. */
    private androidx.databinding.InverseBindingListener swLoopCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel model = mModel;
            if (model != null) {
                model.isLoop().setValue(swLoop.isChecked());
            }
        }
    };

    public WallpaperDlgMaterialSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings fills: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgMaterialSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed slot, index 0, used for model.isLoop().
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so lookups of the binding from that view find this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already covers every binding:
            // executeBindings tests the 0x7 mask for the switch state and 0x4 for the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 makes the next pass register slot 0 to the new model's isLoop, which replaces
            // the old model's LiveData in that slot.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is model.isLoop, registered in executeBindings.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper.ui.dialog.MaterialSettingDialog.MaterialSettingViewModel model = mModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model yields a null LiveData, and registering null in slot 0 stops observing
            // any earlier isLoop.
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsLoop = model != null ? model.isLoop() : null;
            updateLiveDataRegistration(0, modelIsLoop);
            java.lang.Boolean loop = modelIsLoop != null ? modelIsLoop.getValue() : null;
            // safeUnbox turns null into false: with no model, or with isLoop holding null, the
            // switch shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(swLoop, androidx.databinding.ViewDataBinding.safeUnbox(loop));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only after invalidateAll, and the null argument means no extra
            // OnCheckedChangeListener is chained. Trace: the user checks the switch, onChange sets
            // isLoop to true, the LiveData change sets 0x1, and the rebind sets the switch to the
            // true value it already shows.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(swLoop, null, swLoopCheckedAttrChanged);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
