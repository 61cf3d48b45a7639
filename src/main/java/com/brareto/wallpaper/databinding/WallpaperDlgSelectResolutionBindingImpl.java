/*
 * Binds a SelectResolutionDialog to the resolution dialog layout. Three integer LiveData
 * selections (fpsSelect, videoLengthSelect, radioSelect) drive three seek bars and four labels,
 * and moving a seek bar writes its progress back into the matching LiveData. A long of dirty bits
 * records what changed: each LiveData, the dialog itself, or a full invalidation. executeBindings
 * reads and clears it under the object lock, then recomputes only the groups whose bits are set.
 * setDialog and the LiveData callbacks only set bits and request a rebind, so views change later
 * in executeBindings.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.SelectResolutionDialog;

public class WallpaperDlgSelectResolutionBindingImpl extends WallpaperDlgSelectResolutionBinding  {

    /**
     * There are no included layouts, so mapBindings needs only the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 8 to 29 come from this
        // table; slots 0 to 7 are views that carry binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.saveDraft, 9);
        sViewsWithIds.put(R.id.tv_video, 10);
        sViewsWithIds.put(R.id.tv_gif, 11);
        sViewsWithIds.put(R.id.resolution1, 12);
        sViewsWithIds.put(R.id.resolution2, 13);
        sViewsWithIds.put(R.id.resolution3, 14);
        sViewsWithIds.put(R.id.resolution4, 15);
        sViewsWithIds.put(R.id.fps24, 16);
        sViewsWithIds.put(R.id.fps25, 17);
        sViewsWithIds.put(R.id.fps30, 18);
        sViewsWithIds.put(R.id.fps50, 19);
        sViewsWithIds.put(R.id.fps60, 20);
        sViewsWithIds.put(R.id.length1, 21);
        sViewsWithIds.put(R.id.length2, 22);
        sViewsWithIds.put(R.id.length3, 23);
        sViewsWithIds.put(R.id.length4, 24);
        sViewsWithIds.put(R.id.length5, 25);
        sViewsWithIds.put(R.id.tv_execute, 26);
        sViewsWithIds.put(R.id.flResolution720, 27);
        sViewsWithIds.put(R.id.flResolution1080, 28);
        sViewsWithIds.put(R.id.flResolution2000, 29);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * These bound views have no id. Slot 1 shows the resolution tip, 3 the frame-rate label, 4 the
     * frame-rate tip and 6 the length label, and they are reachable only through these fields.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private InverseBindingListener sbFpsandroidProgressAttrChanged = new InverseBindingListener() {
        // Runs after the fps seek bar's progress changes and copies that progress into
        // dialog.fpsSelect. It reads mDialog at call time, and when the dialog or its LiveData is
        // null the move is simply not stored.
        @Override
        public void onChange() {
            // Inverse of dialog.fpsSelect.getValue()
            //         is dialog.fpsSelect.setValue((int) callbackArg_0)
            int callbackArg_0 = sbFps.getProgress();
            // localize variables for thread safety
            // dialog.fpsSelect
            MutableLiveData<Integer> dialogFpsSelect = null;
            // dialog
            SelectResolutionDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogFpsSelect = dialog.getFpsSelect();

                // dialog.fpsSelect != null
                boolean dialogFpsSelectJavaLangObjectNull = (dialogFpsSelect) != (null);
                if (dialogFpsSelectJavaLangObjectNull) {




                    // setValue notifies observers on the calling thread, which sets bit 0x1
                    // through onFieldChange and schedules a pass that sets the same progress back
                    // on the bar.
                    dialogFpsSelect.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the length seek bar. Progress runs from 0 to videoLengthArray.length - 1
     * and is stored unchanged; only the label adds 3 to it.
     */
    private InverseBindingListener sbLengthandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.videoLengthSelect.getValue()
            //         is dialog.videoLengthSelect.setValue((int) callbackArg_0)
            int callbackArg_0 = sbLength.getProgress();
            // localize variables for thread safety
            // dialog.videoLengthSelect
            MutableLiveData<Integer> dialogVideoLengthSelect = null;
            // dialog
            SelectResolutionDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogVideoLengthSelect = dialog.getVideoLengthSelect();

                // dialog.videoLengthSelect != null
                boolean dialogVideoLengthSelectJavaLangObjectNull = (dialogVideoLengthSelect) != (null);
                if (dialogVideoLengthSelectJavaLangObjectNull) {




                    dialogVideoLengthSelect.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The strength seek bar writes into radioSelect. executeBindings uses that value as an index
     * into resolutionTips, and the bar's range comes from resolutionArray's length.
     */
    private InverseBindingListener sbStrengthandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.radioSelect.getValue()
            //         is dialog.radioSelect.setValue((int) callbackArg_0)
            int callbackArg_0 = sbStrength.getProgress();
            // localize variables for thread safety
            // dialog.radioSelect
            MutableLiveData<Integer> dialogRadioSelect = null;
            // dialog
            SelectResolutionDialog dialog = mDialog;
            // dialog != null
            boolean dialogJavaLangObjectNull = false;



            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {


                dialogRadioSelect = dialog.getRadioSelect();

                // dialog.radioSelect != null
                boolean dialogRadioSelectJavaLangObjectNull = (dialogRadioSelect) != (null);
                if (dialogRadioSelectJavaLangObjectNull) {




                    dialogRadioSelect.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 30 is the size of the bindings array, giving one slot for each index 0 to 29 used in the
     * private constructor.
     */
    public WallpaperDlgSelectResolutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the base constructor's parameter order. The 3 is the
     * number of watched LiveData fields, which are slots 0, 1 and 2 in onFieldChange.
     */
    private WallpaperDlgSelectResolutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.SeekBar) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sbFps.setTag(null);
        this.sbLength.setTag(null);
        this.sbStrength.setTag(null);
        // Attaches this binding to the root so a later lookup on the same view returns it.
        setRootTag(root);
        // Requests the first full pass, which fills every view and attaches the seek-bar
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x10, so this
                // one bit selects every group, the listener setup among them.
                mDirtyFlags = 0x10L;
        }
        // Schedules a pass rather than binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable exists here; any other id leaves the binding unchanged and
        // returns false.
        if (BR.dialog == variableId) {
            setDialog((com.brareto.wallpaper.ui.dialog.SelectResolutionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.SelectResolutionDialog Dialog) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new dialog.
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x8 is part of every recompute mask, so all dialog-derived values are re-read.
            // The listener setup, guarded by 0x10 alone, does not run again.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's bindable dialog property.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is fps, 1 is length and
        // 2 is radio. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogFpsSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDialogVideoLengthSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDialogRadioSelect((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogFpsSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogFpsSelect, int fieldId) {
        // LiveData changes arrive with BR._all, so every value change sets bit 0x1; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogVideoLengthSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogVideoLengthSelect, int fieldId) {
        // Same as the fps case, but sets bit 0x2 for the length selection.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogRadioSelect(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogRadioSelect, int fieldId) {
        // Same again, setting bit 0x4 for the resolution selection.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a change that arrives during this pass
        // sets fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String dialogVideoLengthSelectGetValueJavaLangStringMEnable3 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogFpsSelect = null;
        java.lang.Integer dialogFpsSelectGetValueUnbox = null;
        java.lang.Integer dialogRadioSelectGetValue = null;
        // Read once, so every dialog-derived value in this pass comes from the same reference.
        com.brareto.wallpaper.ui.dialog.SelectResolutionDialog dialog = mDialog;
        java.lang.String[] dialogVideoFpsTips = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogRadioSelect = null;
        java.lang.Integer dialogVideoLengthSelectGetValue = null;
        java.lang.Integer[] dialogVideoFpsArray = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dialogVideoLengthSelect = null;
        com.brareto.engine.avu.engine.AVUCanvasConfig.Resolution[] dialogResolutionArray = null;
        java.lang.Integer[] dialogVideoLengthArray = null;
        java.lang.String[] dialogResolutionTips = null;
        java.lang.StringBuilder mEnable$ = null;
        java.lang.Integer dialogVideoLengthSelectGetValueInt3 = null;
        java.lang.String dialogVideoFpsTipsDialogFpsSelectGetValueJavaLangString = null;
        int dialogVideoFpsArrayLength = 0;
        int dialogResolutionArrayLength = 0;
        int dialogVideoLengthArrayLength = 0;
        java.lang.String dialogResolutionTipsDialogRadioSelectGetValueUnboxJavaLangString = null;
        java.lang.Integer dialogVideoLengthSelectGetValueInt = null;
        java.lang.StringBuilder fps = null;
        int dialogFpsSelectGetValueUnboxInt = 0;
        java.lang.StringBuilder mEnable = null;
        java.lang.StringBuilder fpsOne = null;
        java.lang.Integer dialogVideoFpsArrayDialogFpsSelectGetValueUnboxInt = null;
        java.lang.Integer dialogRadioSelectGetValueUnbox = null;
        int dialogRadioSelectGetValueUnboxInt = 0;
        int dialogVideoFpsArrayLengthSubtractOne = 0;
        int dialogVideoLengthSelectGetValueUnboxInt = 0;
        int dialogResolutionArrayLengthSubtractOne = 0;
        java.lang.StringBuilder mEnableOne = null;
        int dialogVideoLengthArrayLengthSubtractOne = 0;
        java.lang.StringBuilder mEnableSelect = null;
        java.lang.Integer dialogFpsSelectGetValue = null;
        java.lang.String dialogVideoLengthArrayDialogVideoLengthSelectGetValueJavaLangStringMEnable2 = null;
        java.lang.String dialogVideoFpsArrayDialogFpsSelectGetValueJavaLangStringFps = null;

        // 0x1f is the union of all five bits, so nothing is computed when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers fpsSelect, the dialog and full invalidation. For example, after only
            // fpsSelect changes dirtyFlags is 0x1, so this group and the frame-rate views update
            // while the length and resolution views stay as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (dialog != null) {
                        // read dialog.videoFpsTips
                        dialogVideoFpsTips = dialog.getVideoFpsTips();
                        // read dialog.videoFpsArray
                        dialogVideoFpsArray = dialog.getVideoFpsArray();
                        // read dialog.fpsSelect
                        dialogFpsSelect = dialog.getFpsSelect();
                    }


                    // Moves the slot-0 observer to the current LiveData; passing null when there
                    // is no dialog stops observing the previous one.
                    updateLiveDataRegistration(0, dialogFpsSelect);


                // The bar's range depends only on the array, so it is recomputed just on a dialog
                // change or full invalidation.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (dialogVideoFpsArray != null) {
                        // read dialog.videoFpsArray.length
                        dialogVideoFpsArrayLength = dialogVideoFpsArray.length;
                    }
                    // read dialog.videoFpsArray.length - 1
                    dialogVideoFpsArrayLengthSubtractOne = (dialogVideoFpsArrayLength) - (1);
                }
                if (dialogFpsSelect != null) {
                    // read dialog.fpsSelect.getValue()
                    dialogFpsSelectGetValue = dialogFpsSelect.getValue();
                }


                    // read dialog.fpsSelect.getValue()
                    dialogFpsSelectGetValueUnbox = dialogFpsSelectGetValue;

                // read safeUnbox(dialog.fpsSelect.getValue())
                dialogFpsSelectGetValueUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogFpsSelectGetValueUnbox);
                    // A null selection unboxes to 0, which picks the first entry. getFromArray
                    // returns null rather than throwing when the index lies outside the array.
                    if (dialogVideoFpsArray != null) {
                        // read dialog.videoFpsArray[safeUnbox(dialog.fpsSelect.getValue())]
                        dialogVideoFpsArrayDialogFpsSelectGetValueUnboxInt = getFromArray(dialogVideoFpsArray, dialogFpsSelectGetValueUnboxInt);
                    }
                    // The tip uses the same index as the fps value. The label that follows wraps
                    // the value in the literal prefix and ")": videoFpsArray {24, 30} with
                    // selection 1 gives the prefix followed by "30)".
                    if (dialogVideoFpsTips != null) {
                        // read dialog.videoFpsTips[safeUnbox(dialog.fpsSelect.getValue())]
                        dialogVideoFpsTipsDialogFpsSelectGetValueJavaLangString = getFromArray(dialogVideoFpsTips, dialogFpsSelectGetValueUnboxInt);
                    }
                // read "帧率("
                fps = (new StringBuilder("帧率("));
                // read "帧率(" + dialog.videoFpsArray[safeUnbox(dialog.fpsSelect.getValue())]
                fpsOne = (fps.append(dialogVideoFpsArrayDialogFpsSelectGetValueUnboxInt));
                // read "帧率(" + dialog.videoFpsArray[safeUnbox(dialog.fpsSelect.getValue())] + ")"
                mEnable$ = (fpsOne.append(")"));
                // read "帧率(" + dialog.videoFpsArray[safeUnbox(dialog.fpsSelect.getValue())] + ")"
                dialogVideoFpsArrayDialogFpsSelectGetValueJavaLangStringFps = (mEnable$).toString();
            }
            // 0x1c covers radioSelect, the dialog and full invalidation, the only inputs of the
            // resolution tip and the strength progress.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (dialog != null) {
                        // read dialog.resolutionTips
                        dialogResolutionTips = dialog.getResolutionTips();
                        // read dialog.radioSelect
                        dialogRadioSelect = dialog.getRadioSelect();
                    }


                    // Slot 2 must match case 2 in onFieldChange.
                    updateLiveDataRegistration(2, dialogRadioSelect);
                if (dialogRadioSelect != null) {
                    // read dialog.radioSelect.getValue()
                    dialogRadioSelectGetValue = dialogRadioSelect.getValue();
                }


                    // read dialog.radioSelect.getValue()
                    dialogRadioSelectGetValueUnbox = dialogRadioSelectGetValue;

                // read safeUnbox(dialog.radioSelect.getValue())
                dialogRadioSelectGetValueUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogRadioSelectGetValueUnbox);
                    // A null radioSelect value selects index 0. An index outside resolutionTips
                    // yields null from getFromArray, and the tip text is then set to null.
                    if (dialogResolutionTips != null) {
                        // read dialog.resolutionTips[safeUnbox(dialog.radioSelect.getValue())]
                        dialogResolutionTipsDialogRadioSelectGetValueUnboxJavaLangString = getFromArray(dialogResolutionTips, dialogRadioSelectGetValueUnboxInt);
                    }


            }
            // The seek-bar maxima depend only on the dialog's arrays, so a selection change alone
            // never recomputes them.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (dialog != null) {
                        // read dialog.videoLengthArray
                        dialogVideoLengthArray = dialog.getVideoLengthArray();
                        // read dialog.resolutionArray
                        dialogResolutionArray = dialog.getResolutionArray();
                    }
                    // A null array leaves its length at 0.
                    if (dialogVideoLengthArray != null) {
                        // read dialog.videoLengthArray.length
                        dialogVideoLengthArrayLength = dialogVideoLengthArray.length;
                    }
                    if (dialogResolutionArray != null) {
                        // read dialog.resolutionArray.length
                        dialogResolutionArrayLength = dialogResolutionArray.length;
                    }
                    // read dialog.videoLengthArray.length - 1
                    dialogVideoLengthArrayLengthSubtractOne = (dialogVideoLengthArrayLength) - (1);
                    // read dialog.resolutionArray.length - 1
                    dialogResolutionArrayLengthSubtractOne = (dialogResolutionArrayLength) - (1);


            }
            // 0x1a covers videoLengthSelect, the dialog and full invalidation. The label shows 3
            // plus the selection rather than an array entry: a selection of 2 gives the prefix
            // followed by "5)", and a null selection gives "3)".
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (dialog != null) {
                        // read dialog.videoLengthSelect
                        dialogVideoLengthSelect = dialog.getVideoLengthSelect();
                    }


                    // Slot 1 must match case 1 in onFieldChange.
                    updateLiveDataRegistration(1, dialogVideoLengthSelect);
                if (dialogVideoLengthSelect != null) {
                    // read dialog.videoLengthSelect.getValue()
                    dialogVideoLengthSelectGetValue = dialogVideoLengthSelect.getValue();
                }


                    // read dialog.videoLengthSelect.getValue()
                    dialogVideoLengthSelectGetValueInt = dialogVideoLengthSelectGetValue;

                // read safeUnbox(dialog.videoLengthSelect.getValue())
                dialogVideoLengthSelectGetValueUnboxInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogVideoLengthSelectGetValueInt);
                    // read 3 + safeUnbox(dialog.videoLengthSelect.getValue())
                    dialogVideoLengthSelectGetValueInt3 = (3) + (dialogVideoLengthSelectGetValueUnboxInt);
                // read "时长("
                mEnableSelect = (new StringBuilder("时长("));
                // read (3 + safeUnbox(dialog.videoLengthSelect.getValue())) + ""
                dialogVideoLengthSelectGetValueJavaLangStringMEnable3 = (dialogVideoLengthSelectGetValueInt3) + ("");
                // read "时长(" + (3 + safeUnbox(dialog.videoLengthSelect.getValue()))
                mEnable = (mEnableSelect.append(dialogVideoLengthSelectGetValueJavaLangStringMEnable3));
                // read "时长(" + (3 + safeUnbox(dialog.videoLengthSelect.getValue())) + ")"
                mEnableOne = (mEnable.append(")"));
                // read "时长(" + (3 + safeUnbox(dialog.videoLengthSelect.getValue())) + ")"
                dialogVideoLengthArrayDialogVideoLengthSelectGetValueJavaLangStringMEnable2 = (mEnableOne.toString());
            }
        }
        // View writes use the same masks as the computations above, so a view is written only when
        // its values were recomputed in this pass.
        if ((0x1cL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dialogResolutionTipsDialogRadioSelectGetValueUnboxJavaLangString);
            // A null selection moves the bar to 0.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbStrength, dialogRadioSelectGetValueUnboxInt);
        }
        if ((0x19L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogVideoFpsArrayDialogFpsSelectGetValueJavaLangStringFps);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dialogVideoFpsTipsDialogFpsSelectGetValueJavaLangString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbFps, dialogFpsSelectGetValueUnboxInt);
        }
        if ((0x1aL & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dialogVideoLengthArrayDialogVideoLengthSelectGetValueJavaLangStringMEnable2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbLength, dialogVideoLengthSelectGetValueUnboxInt);
        }
        // Each max is the array length minus one, so every progress value the user can reach is a
        // valid index into the matching array.
        if ((0x18L & dirtyFlags) != 0) {

            this.sbFps.setMax(dialogVideoFpsArrayLengthSubtractOne);
            this.sbLength.setMax(dialogVideoLengthArrayLengthSubtractOne);
            this.sbStrength.setMax(dialogResolutionArrayLengthSubtractOne);
        }
        // Listeners are attached only on a full invalidation (construction or invalidateAll). A
        // dialog swap does not need them reattached, because they read mDialog each time they
        // fire.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbFps, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, null, null, sbFpsandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbLength, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, null, null, sbLengthandroidProgressAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbStrength, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, null, null, sbStrengthandroidProgressAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.fpsSelect
        flag 1 (0x2L): dialog.videoLengthSelect
        flag 2 (0x4L): dialog.radioSelect
        flag 3 (0x8L): dialog
        flag 4 (0x10L): null
    flag mapping end*/
}
