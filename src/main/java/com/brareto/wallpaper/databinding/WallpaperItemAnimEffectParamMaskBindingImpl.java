/*
 * Styles the button of a mask param row from two inputs: the view model's observable current
 * MaskMode and the row's own ParamMaskMode. Each setter sets its own dirty bit and schedules a
 * rebind. executeBindings reads curMode.curMode and registers it in observable slot 0, so that a
 * later set on it comes back through onFieldChange. It then reads mode.mode and hands both values
 * to ViewBindsExtKt.setMaskMode. The dirty mask is written under the object lock and is taken and
 * cleared in one step at the start of each pass.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamMaskMode;
import com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog;

public class WallpaperItemAnimEffectParamMaskBindingImpl extends WallpaperItemAnimEffectParamMaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only name is looked up by id. rlFlow at slot 0 and btn at slot 1 are filled by
        // mapBindings without an entry here.
        sViewsWithIds.put(R.id.name, 2);
    }

    public WallpaperItemAnimEffectParamMaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WallpaperItemAnimEffectParamMaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 is btn and 2 is name, matching the table above. The single local
        // field observes curMode.curMode.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btn.setTag(null);
        this.rlFlow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Any one of the four bits passes the 0xf tests in
                // executeBindings.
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
        // Unknown ids return false and leave both variables untouched.
        if (BR.curMode == variableId) {
            setCurMode((com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.MaskConfigViewModel) variable);
        }
        else if (BR.mode == variableId) {
            setMode((com.brareto.wallpaper.extens.ParamMaskMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCurMode(@Nullable SelectAnimEffectConfigDialog.MaskConfigViewModel CurMode) {
        this.mCurMode = CurMode;
        synchronized(this) {
            // Flag 0x2 marks a new view model. The observed field is re-registered from that model
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.curMode);
        super.requestRebind();
    }
    public void setMode(@Nullable ParamMaskMode Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Flag 0x4 marks a new ParamMaskMode. Its mode is read on each pass but never
            // observed, so a change inside the same object shows only after setMode or another
            // rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurModeCurMode((androidx.databinding.ObservableField<com.brareto.effectui.glview.MaskMode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurModeCurMode(androidx.databinding.ObservableField<com.brareto.effectui.glview.MaskMode> CurModeCurMode, int fieldId) {
        // ObservableField.set notifies with BR._all. A new current mask therefore sets 0x1 and
        // returns true, which schedules a rebind; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.effectui.glview.MaskMode curModeCurModeGet = null;
        com.brareto.effectui.glview.MaskMode curModeModeMode = null;
        com.brareto.wallpaper.ui.dialog.SelectAnimEffectConfigDialog.MaskConfigViewModel curMode = mCurMode;
        com.brareto.wallpaper.extens.ParamMaskMode mode = mMode;
        androidx.databinding.ObservableField<com.brareto.effectui.glview.MaskMode> curModeCurMode = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (curMode != null) {
                    // read curMode.curMode
                    curModeCurMode = curMode.getCurMode();
                }
                // Registering null when curMode or its field is absent removes the listener from
                // the previous field.
                updateRegistration(0, curModeCurMode);


                if (mode != null) {
                    // read mode.mode
                    curModeModeMode = mode.getMode();
                }


                if (curModeCurMode != null) {
                    // read curMode.curMode.get()
                    curModeCurModeGet = curModeCurMode.get();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: with curMode's field holding mask A and mode.getMode() returning mask B,
            // the pass calls setMaskMode(btn, A, B). After curMode.curMode.set(C), the next pass
            // calls setMaskMode(btn, C, B). A null curMode or mode passes null in its place.
            com.brareto.wallpaper.extens.ViewBindsExtKt.setMaskMode(this.btn, curModeCurModeGet, curModeModeMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): curMode.curMode
        flag 1 (0x2L): curMode
        flag 2 (0x4L): mode
        flag 3 (0x8L): null
    flag mapping end*/
}
