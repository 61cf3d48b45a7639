/*
 * Concrete binding for export_main_activity that pushes ExportViewModel LiveData values into
 * views, with one dirty bit per source. Bits 0x1 to 0x10 stand for hasWaterMark, preUrl,
 * taskProgress, showSaveTip and taskState. Bit 0x20 is set when the model itself changes, and bit
 * 0x40 by invalidateAll. Observed changes and setModel set bits under a lock and request a rebind.
 * executeBindings then takes and clears the bits at once, re-reads and re-registers only the
 * LiveData whose group mask matches, and updates only the views fed by those values. Task state 1
 * shows the progress text and bar, and state 0 shows the save button.
 */
package com.brareto.wallpaper_app.export.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.export.BR;
import com.brareto.wallpaper_app.export.R;

public class ExportMainActivityBindingImpl extends ExportMainActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 6 hold views found through
        // layout binding tags, and slots 7 to 18 hold views found by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.btnBig, 9);
        sViewsWithIds.put(R.id.btnFeedback, 10);
        sViewsWithIds.put(R.id.btnHome, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.playerCard, 13);
        sViewsWithIds.put(R.id.im_close_water_mark, 14);
        sViewsWithIds.put(R.id.im_logo_water_mark, 15);
        sViewsWithIds.put(R.id.llAction, 16);
        sViewsWithIds.put(R.id.tvShare, 17);
        sViewsWithIds.put(R.id.adCard, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.noober.background.view.BLTextView mboundView6;

    public ExportMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, covering indices 0 to 18 used below and in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ExportMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields; it matches local field ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[17]
            );
        // Clears the binding tag markers that mapBindings used to locate these tagged views,
        // leaving the tags free for other use.
        this.clWatchMark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.noober.background.view.BLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.playerView.setTag(null);
        this.taskProgress.setTag(null);
        this.tvSaveVideo.setTag(null);
        // Associates this binding with the root view so that it can be looked up again from the
        // view.
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings runs every read and view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x40 is part of every group mask in executeBindings,
                // so this alone forces every group to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a change that arrived after the last pass, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id, so callers can tell that the variable does not
     * belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.export.vm.ExportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper_app.export.vm.ExportViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 belongs to every group mask (0x61 to 0x70), so a new model makes all five
            // LiveData re-read and moves their observers to the new model's instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; any other id is not
        // tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasWaterMark((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelPreUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTaskProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelShowSaveTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeModelTaskState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasWaterMark(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelHasWaterMark, int fieldId) {
        // Only a whole-value change (BR._all) marks the bit; returning true reports that this
        // binding is affected, and false ignores the notice.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPreUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelPreUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTaskProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTaskProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowSaveTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelShowSaveTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTaskState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelTaskState, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives mid-pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> modelPreUrl = null;
        java.lang.String modelPreUrlGetValue = null;
        boolean modelTaskStateIsSuccess = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTaskProgress = null;
        java.lang.Integer modelTaskProgressGetValue = null;
        int modelTaskProgressSafeUnbox = 0;
        boolean modelTaskStateIsRunning = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelHasWaterMark = null;
        java.lang.Boolean modelHasWaterMarkGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelShowSaveTip = null;
        java.lang.Boolean modelShowSaveTipGetValue = null;
        java.lang.String modelTaskProgressJavaLangStringAndPercentage = null;
        com.brareto.wallpaper_app.export.vm.ExportViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelTaskState = null;

        // 0x7f covers all seven flags, so with nothing dirty both the reads and the view updates
        // are skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the hasWaterMark bit 0x1 plus the model bit 0x20 and the invalidate bit
            // 0x40; each later mask pairs its own bit with the same two.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.hasWaterMark
                        modelHasWaterMark = model.getHasWaterMark();
                    }
                    // Slot 0 now observes this LiveData; a null here, as with no model, drops the
                    // observer from the previous one.
                    updateLiveDataRegistration(0, modelHasWaterMark);


                    if (modelHasWaterMark != null) {
                        // read model.hasWaterMark.getValue()
                        modelHasWaterMarkGetValue = modelHasWaterMark.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.preUrl
                        modelPreUrl = model.getPreUrl();
                    }
                    updateLiveDataRegistration(1, modelPreUrl);


                    if (modelPreUrl != null) {
                        // read model.preUrl.getValue()
                        modelPreUrlGetValue = modelPreUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.taskProgress
                        modelTaskProgress = model.getTaskProgress();
                    }
                    updateLiveDataRegistration(2, modelTaskProgress);


                    if (modelTaskProgress != null) {
                        // read model.taskProgress.getValue()
                        modelTaskProgressGetValue = modelTaskProgress.getValue();
                    }
                    // safeUnbox turns a null value into 0, so the bar gets an int even before any
                    // progress is posted.
                    modelTaskProgressSafeUnbox = ViewDataBinding.safeUnbox(modelTaskProgressGetValue);


                    // read (model.taskProgress.getValue()) + (" %")
                    modelTaskProgressJavaLangStringAndPercentage = modelTaskProgressGetValue + " %";
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.showSaveTip
                        modelShowSaveTip = model.getShowSaveTip();
                    }
                    updateLiveDataRegistration(3, modelShowSaveTip);


                    if (modelShowSaveTip != null) {
                        // read model.showSaveTip.getValue()
                        modelShowSaveTipGetValue = modelShowSaveTip.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.taskState
                        modelTaskState = model.getTaskState();
                    }
                    updateLiveDataRegistration(4, modelTaskState);


                    // read ViewDataBinding.safeUnbox(model.taskState.getValue()) == (0)
                    modelTaskStateIsSuccess = (ViewDataBinding.safeUnbox(modelTaskState != null ? modelTaskState.getValue() : null)) == (int) 0;
                    // read ViewDataBinding.safeUnbox(model.taskState.getValue()) == (1)
                    modelTaskStateIsRunning = (ViewDataBinding.safeUnbox(modelTaskState != null ? modelTaskState.getValue() : null)) == (int) 1;
            }
        }
        // Each view update reuses its source's read mask, so a view is touched only when the value
        // feeding it was re-read in this pass.
        if ((dirtyFlags & 0x61L) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.clWatchMark, modelHasWaterMarkGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The progress label and the bar share the running flag, so they are shown or hidden
            // together.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView4, modelTaskStateIsRunning);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.taskProgress, modelTaskStateIsRunning);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tvSaveVideo, modelTaskStateIsSuccess);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTaskProgressJavaLangStringAndPercentage);
            // Uses the unboxed int, so a missing value sets the bar to 0.
            this.taskProgress.setProgress(modelTaskProgressSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Unlike the other visibility bindings, this one uses the show-or-invisible helper for
            // the save-tip view.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mboundView6, modelShowSaveTipGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands the current preview URL to the player view each time preUrl or the model
            // changes; the value can be null before the model posts one.
            com.brareto.wallpaper.extens.ViewBindsExtKt.playVideo(this.playerView, modelPreUrlGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasWaterMark
        flag 1 (0x2L): model.preUrl
        flag 2 (0x4L): model.taskProgress
        flag 3 (0x8L): model.showSaveTip
        flag 4 (0x10L): model.taskState
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
