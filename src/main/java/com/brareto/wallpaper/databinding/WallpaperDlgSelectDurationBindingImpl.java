/*
 * Binds a layout with a seek bar and a text label to a dialog object. The seek bar's maximum comes
 * from the length of the dialog's array of lengths, and its progress and the label text come from
 * the dialog's selected-length LiveData. Moving the seek bar writes the new progress back into
 * that LiveData. Three dirty bits drive rebinding: 0x1 when the observed LiveData emits, 0x2 when
 * setDialog swaps the dialog, and 0x4 for a full invalidate. executeBindings snapshots and clears
 * the bits under the lock, recomputes only what the set bits need and pushes the results to the
 * views.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperDlgSelectDurationBindingImpl extends WallpaperDlgSelectDurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 3 because slot 0 is the root, slot 1 the label and slot 2 the seek bar;
        // mapBindings finds those three through their layout tags rather than ids.
        sViewsWithIds.put(R.id.length1, 3);
        sViewsWithIds.put(R.id.length2, 4);
        sViewsWithIds.put(R.id.length3, 5);
        sViewsWithIds.put(R.id.length4, 6);
        sViewsWithIds.put(R.id.length5, 7);
        sViewsWithIds.put(R.id.post, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This is the two-way path from the seek bar back to the model. It reads the current progress
     * and stores it in the dialog's selected-length LiveData, doing nothing when either the dialog
     * or that LiveData is null. The stored value can then come back through
     * onChangeDialogVideoLengthSelect, which sets bit 0x1 so the label refreshes.
     */
    private androidx.databinding.InverseBindingListener sbLengthProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.videoLengthSelect.value
            //         is dialog.videoLengthSelect.setValue((int) callbackArg_0)
            int callbackArg_0 = sbLength.getProgress();
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.videoLengthSelect
            androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogVideoLengthSelect = null;
            // dialog
            com.brareto.wallpaper.ui.dialog.SelectDurationDialog dialog = mDialog;
            // dialog.videoLengthSelect != null
            boolean dialogVideoLengthSelectJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogVideoLengthSelect = dialog.getVideoLengthSelect();

                dialogVideoLengthSelectJavaLangObjectNull = (dialogVideoLengthSelect) != (null);
                if (dialogVideoLengthSelectJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread, which holds because seek bar
                    // callbacks arrive there.
                    dialogVideoLengthSelect.setValue(((int) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WallpaperDlgSelectDurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the label, the seek bar and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WallpaperDlgSelectDurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which updateLiveDataRegistration uses
        // for the selected-length LiveData.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.noober.background.view.BLTextView) bindings[8]
                , (android.widget.SeekBar) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tags the layout placed on the bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sbLength.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass also attaches the seek bar listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is needed because every mask tested in executeBindings includes it. A full
            // invalidate therefore recomputes all values and re-attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dialog is accepted. Any other id returns false so the caller knows the variable
        // was not set.
        if (BR.dialog == variableId) {
            setDialog((com.brareto.wallpaper.ui.dialog.SelectDurationDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.SelectDurationDialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read both the array length and the selected-length
            // LiveData from the new dialog.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the LiveData registered in executeBindings.
                return onChangeDialogVideoLengthSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogVideoLengthSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogVideoLengthSelect, int fieldId) {
        // LiveData changes are reported with BR._all. Any other field id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength = null;
        int dialogVideoLengthSelectValueInt1 = 0;
        java.lang.Integer dialogVideoLengthSelectValue = null;
        java.lang.Integer[] dialogVideoLengthArray = null;
        com.brareto.wallpaper.ui.dialog.SelectDurationDialog dialog = mDialog;
        java.lang.String dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogVideoLengthSelect = null;
        int dialogVideoLengthArrayInt1 = 0;
        int dialogVideoLengthSelectValueUnboxed = 0;
        int dialog1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                    // The maximum depends only on the dialog, so this is skipped when just the
                    // LiveData fired. For example, an array of 5 lengths gives a max of 4, while a
                    // null dialog or array leaves the length at 0 and gives -1.
                    if ((dirtyFlags & 0x6L) != 0) {

                            // read dialog.videoLengthArray.length - 1
                        if (dialog != null) {
                            // read dialog.videoLengthArray
                            dialogVideoLengthArray = dialog.getVideoLengthArray();
                        }


                            if (dialogVideoLengthArray != null) {
                                // read dialog.videoLengthArray.length
                                dialogVideoLengthArrayInt1 = dialogVideoLengthArray.length;
                            }
                            // read dialog.videoLengthArray.length - 1
                            dialog1 = (dialogVideoLengthArrayInt1) - (1);
                    }
                    if ((dirtyFlags & 0x7L) != 0) {

                            // read dialog.videoLengthSelect
                        if (dialog != null) {
                            // read dialog.videoLengthSelect
                            dialogVideoLengthSelect = dialog.getVideoLengthSelect();
                        }

                        // Moves observation slot 0 to the current LiveData, so replacing the
                        // dialog stops updates from the old one. A null value leaves the slot
                        // unobserved.
                        updateLiveDataRegistration(0, dialogVideoLengthSelect);


                            if (dialogVideoLengthSelect != null) {
                                // read dialog.videoLengthSelect.value
                                dialogVideoLengthSelectValue = dialogVideoLengthSelect.getValue();
                            }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.videoLengthSelect.value)
                            dialogVideoLengthSelectValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(dialogVideoLengthSelectValue);
                            // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.videoLengthSelect.value) + (3)
                            dialogVideoLengthSelectValueInt1 = (dialogVideoLengthSelectValueUnboxed) + (3);


                            // duration label prefix followed by the shown length
                                dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength = ("\u65f6\u957f(")
                                + (dialogVideoLengthSelectValueInt1);


                            // closing parenthesis
                        dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength1 = (dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength)
                                + (")");
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogVideoLengthSelectValueGetResourcesGetStringR1IdLength1);
            // Progress and label share mask 0x7, so they always refresh together.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbLength, dialogVideoLengthSelectValueUnboxed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.sbLength.setMax(dialog1);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidate, because the listener object never changes. The three
            // callback slots are null, and only the inverse listener is wired, which is what feeds
            // user drags back to the model.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLength, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, sbLengthProgressAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.videoLengthSelect
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
