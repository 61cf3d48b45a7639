/*
 * Keeps the matting-color dialog's views in step with a MattingColorViewModel. The model's
 * curIndex picks which of eight tool buttons is highlighted and whether the llSb row or the switch
 * is visible. Its mode picks which of two mode labels is highlighted and which unnamed views show.
 * Changes arrive through setModel, setVariable or the two observed fields; each sets bits in
 * mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views tied to them. Bit 0x1 stands for curIndex, 0x2 for mode, 0x4 for
 * the model itself and 0x8 for a full refresh.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

/**
 * Binding for a layout of 21 views: slots 16 to 20 are found by id through sViewsWithIds, the rest
 * through the layout's binding tags, and four of them are held only in this class's private
 * fields.
 */
public class WallpaperDlgSelectMattingColorBindingImpl extends WallpaperDlgSelectMattingColorBinding {

    /**
     * Null because the layout pulls in no included layouts that need a binding of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to the array slot mapBindings
        // should fill, so cancel, post, btn_color_pick, sb and tv_progress reach the superclass
        // constructor at slots 16 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 16);
        sViewsWithIds.put(R.id.post, 17);
        sViewsWithIds.put(R.id.btn_color_pick, 18);
        sViewsWithIds.put(R.id.sb, 19);
        sViewsWithIds.put(R.id.tv_progress, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views without a public field: slot 0 is the root layout, slot 2 follows mode 0, and slots 4
     * and 9 follow mode 1.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * mapBindings walks the view tree once and returns a 21-slot array, one entry per view named
     * by a binding tag or by the id table.
     */
    public WallpaperDlgSelectMattingColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectMattingColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the count of observed local fields, slot 0 for curIndex and slot 1 for mode,
        // then the public views in the superclass's parameter order. Each cast throws
        // ClassCastException if the layout's view type at that slot differs.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find these views, so each of them ends
        // up with a null tag.
        this.btnColorBlur.setTag(null);
        this.btnColorStrength.setTag(null);
        this.btnColorTrim.setTag(null);
        this.btnDefog.setTag(null);
        this.btnDefringe.setTag(null);
        this.btnFeather.setTag(null);
        this.btnInvert.setTag(null);
        this.btnThreshold.setTag(null);
        this.llSb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.modeNormal.setTag(null);
        this.modePro.setTag(null);
        this.switchValue.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it instead
        // of building another.
        setRootTag(root);
        // Schedules the first executeBindings so views are filled even before a model is set. With
        // no model, every read unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the single 0x8 bit falls inside both masks, 0xd and
                // 0xe, that executeBindings tests, so it alone forces every view to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including bits set by field changes whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id leaves state unchanged and returns
        // false.
        if (BR.model == variableId) {
            // A value of any other type throws ClassCastException here.
            setModel((com.brareto.wallpaper.ui.dialog.MattingColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.MattingColorViewModel Model) {
        // The field is written outside the lock; the dirty bit set next is what makes
        // executeBindings reread it.
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both masks, so a new model refreshes the curIndex views and the mode
            // views, and it re-registers both observers on the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Lets listeners of this binding see that the model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration or
        // updateLiveDataRegistration: 0 is curIndex, 1 is mode. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCurIndex(androidx.databinding.ObservableInt ModelCurIndex, int fieldId) {
        // Only a whole-value change (BR._all) marks curIndex dirty. Returning true tells the base
        // class to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMode, int fieldId) {
        // Same rule for mode, but bit 0x2 is covered only by mask 0xe, so just the mode views are
        // redone.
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
            // Takes and clears the flags in one locked step. A change that lands while this method
            // runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a whole pass works against one model even if setModel runs
        // meanwhile.
        com.brareto.wallpaper.ui.dialog.MattingColorViewModel model = mModel;
        // Each local starts as null, 0 or false. Each is filled only inside the mask block that
        // needs it and applied in the matching block at the end.
        android.graphics.drawable.Drawable btnFeatherAndroidDrawableWallpaperMattingFeather1ModelCurIndexBooleanRTrueFalseJavaLangObjectNullDrawableTop = null;
        boolean modelCurIndexInt1Resolved0 = false;
        int btnFeatherAndroidColorWallpaperColorF50d86BtnFeatherAndroidColor999999ModelCurIndexModelCurIndexInt10 = 0;
        boolean modelCurIndexInt7Resolved = false;
        androidx.databinding.ObservableInt modelCurIndex = null;
        boolean showSeezBar = false;
        boolean showSwitchValue = false;
        int modelCurIndexInt7JavaLangObjectNullBoolean = 0;
        android.graphics.drawable.Drawable btnDefringeAndroidDrawableWallpaperMattingDefringe1ModelCurIndexInt2Boolean = null;
        android.graphics.drawable.Drawable btnDefogAndroidDrawableWallpaperMattingDefog1ModelCurIndexInt7Boolean = null;
        android.graphics.drawable.Drawable btnInvertAndroidDrawableWallpaperMattingInvert1ModelCurIndexInt3Boolean = null;
        android.graphics.drawable.Drawable btnColorTrimAndroidDrawableWallpaperMattingAlpha1ModelCurIndexInt4Boolean = null;
        boolean modelModeValueInt1Resolved0 = false;
        java.lang.Integer modelModeValue = null;
        int modelModeValueInt1Int10 = 0;
        int modelCurIndexInt6JavaLangObjectNullBoolean0 = 0;
        android.graphics.drawable.Drawable btnColorStrengthAndroidDrawableWallpaperMattingColor1ModelCurIndexInt6Boolean = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMode = null;
        boolean modelModeValueInt0Resolved0 = false;
        int btnDefringeAndroidColorWallpaperColorF50d86BtnDefringeAndroidColor999999ModelCurIndexModelCurIndexInt20 = 0;
        boolean modelCurIndexInt0Resolved0 = false;
        int btnInvertAndroidColorWallpaperColorF50d86BtnInvertAndroidColor999999ModelCurIndexModelCurIndexInt30 = 0;
        android.graphics.drawable.Drawable btnThresholdAndroidDrawableWallpaperMattingThreshold1ModelCurIndexInt0Boolean = null;
        boolean modelCurIndexInt2Resolved = false;
        boolean modelCurIndexInt3Resolved = false;
        int modelCurIndexInt2Int2BlurColorJavaLangObjectNullBoolean = 0;
        int btnThresholdAndroidColorWallpaperColorF50d86BtnThresholdAndroidColor999999ModelCurIndexModelCurIndexInt00 = 0;
        int modelCurIndexInt4JavaLangObjectNullBoolean = 0;
        int modelModeValue1 = 0;
        android.graphics.drawable.Drawable btnColorBlurAndroidDrawableWallpaperMattingBlur1ModelCurIndexInt2Boolean = null;
        java.lang.Integer modelCurIndexInt0JavaLangObjectNullInt0 = 0;
        boolean modelCurIndexInt4Resolved = false;
        boolean modelCurIndexInt5Resolved = false;
        boolean modelCurIndexInt6Resolved = false;
        int modelModeValue0 = 0;

        // 0xf covers all four field bits; with none of them set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means curIndex, model or full refresh; a mode-only change skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null model leaves modelCurIndex null, which the reads below tolerate.
                if (model != null) {
                    // read model.curIndex
                    modelCurIndex = model.getCurIndex();
                }
                // Points listener slot 0 at the current ObservableInt, replacing a listener on an
                // earlier model's field; a null value leaves the slot without a listener.
                updateRegistration(0, modelCurIndex);
                 // read model.curIndex.get()
                modelCurIndexInt0JavaLangObjectNullInt0 = ViewDataBinding.safeUnbox(modelCurIndex != null ? modelCurIndex.get() : null);
                // read (model.curIndex.get()) == (1)
                modelCurIndexInt1Resolved0 = (modelCurIndexInt0JavaLangObjectNullInt0) == (1);
                // read (model.curIndex.get()) == (4)
                modelCurIndexInt4Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (4);
                // read (model.curIndex.get()) == (7)
                modelCurIndexInt7Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (7);
                // read (model.curIndex.get()) == (2)
                modelCurIndexInt2Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (2);
                // read (model.curIndex.get()) == (5)
                modelCurIndexInt5Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (5);
                // read (model.curIndex.get()) == (0)
                modelCurIndexInt0Resolved0 = (modelCurIndexInt0JavaLangObjectNullInt0) == (0);
                // read (model.curIndex.get()) == (3)
                modelCurIndexInt3Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (3);
                // read (model.curIndex.get()) == (6)
                modelCurIndexInt6Resolved = (modelCurIndexInt0JavaLangObjectNullInt0) == (6);
            // Each of these blocks records the outcome of one index test as branch bits in the
            // local dirtyFlags copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt1Resolved0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt4Resolved) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt7Resolved) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt2Resolved) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt5Resolved) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt0Resolved0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt3Resolved) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x400000000000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelCurIndexInt6Resolved) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }

                // For every tool button, the index it owns selects its first drawable and
                // wallpaper_color_f50d86, and any other index selects its second drawable and
                // wallpaper_999999. Threshold owns 0, feather 1, defringe 2, invert 3, color trim
                // 4, blur 5, color strength 6 and defog 7.
                if (modelCurIndexInt1Resolved0) {
                    btnFeatherAndroidDrawableWallpaperMattingFeather1ModelCurIndexBooleanRTrueFalseJavaLangObjectNullDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFeather.getContext(), R.drawable.wallpaper_matting_feather_1);
                }
                else {
                    btnFeatherAndroidDrawableWallpaperMattingFeather1ModelCurIndexBooleanRTrueFalseJavaLangObjectNullDrawableTop = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnFeather.getContext(), R.drawable.wallpaper_matting_feather_2);
                }
                if (modelCurIndexInt1Resolved0) {
                    // getColorFromResource resolves the color resource through the view's context
                    // and returns an ARGB int ready for setTextColor.
                    btnFeatherAndroidColorWallpaperColorF50d86BtnFeatherAndroidColor999999ModelCurIndexModelCurIndexInt10 = getColorFromResource(btnFeather, R.color.wallpaper_color_f50d86);
                }
                else {
                    btnFeatherAndroidColorWallpaperColorF50d86BtnFeatherAndroidColor999999ModelCurIndexModelCurIndexInt10 = getColorFromResource(btnFeather, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt4Resolved) {
                    btnColorTrimAndroidDrawableWallpaperMattingAlpha1ModelCurIndexInt4Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorTrim.getContext(), R.drawable.wallpaper_matting_alpha1);
                }
                else {
                    btnColorTrimAndroidDrawableWallpaperMattingAlpha1ModelCurIndexInt4Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorTrim.getContext(), R.drawable.wallpaper_matting_alpha2);
                }
                if (modelCurIndexInt4Resolved) {
                    modelCurIndexInt4JavaLangObjectNullBoolean = getColorFromResource(btnColorTrim, R.color.wallpaper_color_f50d86);
                }
                else {
                    modelCurIndexInt4JavaLangObjectNullBoolean = getColorFromResource(btnColorTrim, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt7Resolved) {
                    btnDefogAndroidDrawableWallpaperMattingDefog1ModelCurIndexInt7Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnDefog.getContext(), R.drawable.wallpaper_matting_defog1);
                }
                else {
                    btnDefogAndroidDrawableWallpaperMattingDefog1ModelCurIndexInt7Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnDefog.getContext(), R.drawable.wallpaper_matting_defog2);
                }
                if (modelCurIndexInt7Resolved) {
                    modelCurIndexInt7JavaLangObjectNullBoolean = getColorFromResource(btnDefog, R.color.wallpaper_color_f50d86);
                }
                else {
                    modelCurIndexInt7JavaLangObjectNullBoolean = getColorFromResource(btnDefog, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt2Resolved) {
                    btnDefringeAndroidDrawableWallpaperMattingDefringe1ModelCurIndexInt2Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnDefringe.getContext(), R.drawable.wallpaper_matting_defringe_1);
                }
                else {
                    btnDefringeAndroidDrawableWallpaperMattingDefringe1ModelCurIndexInt2Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnDefringe.getContext(), R.drawable.wallpaper_matting_defringe_2);
                }
                if (modelCurIndexInt2Resolved) {
                    btnDefringeAndroidColorWallpaperColorF50d86BtnDefringeAndroidColor999999ModelCurIndexModelCurIndexInt20 = getColorFromResource(btnDefringe, R.color.wallpaper_color_f50d86);
                }
                else {
                    btnDefringeAndroidColorWallpaperColorF50d86BtnDefringeAndroidColor999999ModelCurIndexModelCurIndexInt20 = getColorFromResource(btnDefringe, R.color.wallpaper_999999);
                }
                // Example: curIndex 5 makes only this test true, so blur gets blur1 and the accent
                // color, while the seven other buttons get their second drawable and
                // wallpaper_999999.
                if (modelCurIndexInt5Resolved) {
                    btnColorBlurAndroidDrawableWallpaperMattingBlur1ModelCurIndexInt2Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorBlur.getContext(), R.drawable.wallpaper_matting_blur1);
                }
                else {
                    btnColorBlurAndroidDrawableWallpaperMattingBlur1ModelCurIndexInt2Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorBlur.getContext(), R.drawable.wallpaper_matting_blur2);
                }
                if (modelCurIndexInt5Resolved) {
                    modelCurIndexInt2Int2BlurColorJavaLangObjectNullBoolean = getColorFromResource(btnColorBlur, R.color.wallpaper_color_f50d86);
                }
                else {
                    modelCurIndexInt2Int2BlurColorJavaLangObjectNullBoolean = getColorFromResource(btnColorBlur, R.color.wallpaper_999999);
                }
                // Index 0 also covers a null model or a null curIndex, since safeUnbox turns null
                // into 0, so threshold starts out highlighted.
                if (modelCurIndexInt0Resolved0) {
                    btnThresholdAndroidColorWallpaperColorF50d86BtnThresholdAndroidColor999999ModelCurIndexModelCurIndexInt00 = getColorFromResource(btnThreshold, R.color.wallpaper_color_f50d86);
                }
                else {
                    btnThresholdAndroidColorWallpaperColorF50d86BtnThresholdAndroidColor999999ModelCurIndexModelCurIndexInt00 = getColorFromResource(btnThreshold, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt0Resolved0) {
                    btnThresholdAndroidDrawableWallpaperMattingThreshold1ModelCurIndexInt0Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnThreshold.getContext(), R.drawable.wallpaper_matting_threshold_1);
                }
                else {
                    btnThresholdAndroidDrawableWallpaperMattingThreshold1ModelCurIndexInt0Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnThreshold.getContext(), R.drawable.wallpaper_matting_threshold_2);
                }
                if (modelCurIndexInt3Resolved) {
                    btnInvertAndroidColorWallpaperColorF50d86BtnInvertAndroidColor999999ModelCurIndexModelCurIndexInt30 = getColorFromResource(btnInvert, R.color.wallpaper_color_f50d86);
                }
                else {
                    btnInvertAndroidColorWallpaperColorF50d86BtnInvertAndroidColor999999ModelCurIndexModelCurIndexInt30 = getColorFromResource(btnInvert, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt3Resolved) {
                    btnInvertAndroidDrawableWallpaperMattingInvert1ModelCurIndexInt3Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnInvert.getContext(), R.drawable.wallpaper_matting_invert_1);
                }
                else {
                    btnInvertAndroidDrawableWallpaperMattingInvert1ModelCurIndexInt3Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnInvert.getContext(), R.drawable.wallpaper_matting_invert_2);
                }
                if (modelCurIndexInt6Resolved) {
                    modelCurIndexInt6JavaLangObjectNullBoolean0 = getColorFromResource(btnColorStrength, R.color.wallpaper_color_f50d86);
                }
                else {
                    modelCurIndexInt6JavaLangObjectNullBoolean0 = getColorFromResource(btnColorStrength, R.color.wallpaper_999999);
                }
                if (modelCurIndexInt6Resolved) {
                    btnColorStrengthAndroidDrawableWallpaperMattingColor1ModelCurIndexInt6Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorStrength.getContext(), R.drawable.wallpaper_matting_color1);
                }
                else {
                    btnColorStrengthAndroidDrawableWallpaperMattingColor1ModelCurIndexInt6Boolean = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnColorStrength.getContext(), R.drawable.wallpaper_matting_color2);
                }
            }
        }

        // 0xe means mode, model or full refresh, so a curIndex-only change leaves the mode views
        // alone.
        if (((dirtyFlags & 0xeL)) != 0) {
            if (model != null) {
                // read model.mode
                modelMode = model.getMode();
            }
            // Points listener slot 1 at the current LiveData. Data binding only observes LiveData
            // once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(1, modelMode);


            // getValue is null until the LiveData is first set; safeUnbox below maps that to 0,
            // which highlights modeNormal.
            if (modelMode != null) {
                // read model.mode.getValue()
                modelModeValue = modelMode.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(model.mode.getValue())
            modelModeValueInt1Int10 = androidx.databinding.ViewDataBinding.safeUnbox(modelModeValue);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(model.mode.getValue())) == (1)
            modelModeValueInt1Resolved0 = (modelModeValueInt1Int10) == (1);
            // read (androidx.databinding.ViewDataBinding.safeUnbox(model.mode.getValue())) == (0)
            modelModeValueInt0Resolved0 = (modelModeValueInt1Int10) == (0);
            // As above, the branch bits go only to the local copy.
            if((dirtyFlags & 0xeL) != 0) {
                if(modelModeValueInt1Resolved0) {
                        dirtyFlags |= 0x2000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(modelModeValueInt0Resolved0) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // Example: mode 1 colors modePro with wallpaper_bottom_dialog_center_title and
                // modeNormal with wallpaper_bottom_dialog_cancel. Mode 2, or any value other than
                // 0 and 1, gives both labels the cancel color.
                if (modelModeValueInt1Resolved0) {
                    modelModeValue1 = getColorFromResource(modePro, R.color.wallpaper_bottom_dialog_center_title);
                }
                else {
                    modelModeValue1 = getColorFromResource(modePro, R.color.wallpaper_bottom_dialog_cancel);
                }
                if (modelModeValueInt0Resolved0) {
                    modelModeValue0 = getColorFromResource(modeNormal, R.color.wallpaper_bottom_dialog_center_title);
                }
                else {
                    modelModeValue0 = getColorFromResource(modeNormal, R.color.wallpaper_bottom_dialog_cancel);
                }
        }

        // the seek bar serves every tool except defringe (2) and invert (3), which use the switch
        if ((dirtyFlags & 0xdL) != 0) {
            // Starts an OR chain with indices 0 and 1; the blocks below add 4, 5, 6 and 7 one at a
            // time. Each step sits behind the same mask, so when curIndex was not read every flag
            // stays false.
            showSeezBar = modelCurIndexInt0Resolved0 || modelCurIndexInt1Resolved0;
            // Example: curIndex 9, outside 0 to 7, fails every test, so both flags stay false and
            // all eight buttons show their second drawable and grey.
            showSwitchValue = modelCurIndexInt2Resolved || modelCurIndexInt3Resolved;
            if(showSeezBar) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            showSeezBar = showSeezBar || modelCurIndexInt4Resolved;
            if(showSeezBar) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            showSeezBar = showSeezBar || modelCurIndexInt5Resolved;
            if(showSeezBar) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            showSeezBar = showSeezBar || modelCurIndexInt6Resolved;
            if(showSeezBar) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            showSeezBar = showSeezBar || modelCurIndexInt7Resolved;
        }
        // Applies every curIndex result together. These setters run on each pass that hits this
        // mask, even when the value shown did not change.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnColorBlur, btnColorBlurAndroidDrawableWallpaperMattingBlur1ModelCurIndexInt2Boolean);
            this.btnColorBlur.setTextColor(modelCurIndexInt2Int2BlurColorJavaLangObjectNullBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnColorStrength, btnColorStrengthAndroidDrawableWallpaperMattingColor1ModelCurIndexInt6Boolean);
            this.btnColorStrength.setTextColor(modelCurIndexInt6JavaLangObjectNullBoolean0);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnColorTrim, btnColorTrimAndroidDrawableWallpaperMattingAlpha1ModelCurIndexInt4Boolean);
            this.btnColorTrim.setTextColor(modelCurIndexInt4JavaLangObjectNullBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnDefog, btnDefogAndroidDrawableWallpaperMattingDefog1ModelCurIndexInt7Boolean);
            this.btnDefog.setTextColor(modelCurIndexInt7JavaLangObjectNullBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnDefringe, btnDefringeAndroidDrawableWallpaperMattingDefringe1ModelCurIndexInt2Boolean);
            this.btnDefringe.setTextColor(btnDefringeAndroidColorWallpaperColorF50d86BtnDefringeAndroidColor999999ModelCurIndexModelCurIndexInt20);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnFeather, btnFeatherAndroidDrawableWallpaperMattingFeather1ModelCurIndexBooleanRTrueFalseJavaLangObjectNullDrawableTop);
            this.btnFeather.setTextColor(btnFeatherAndroidColorWallpaperColorF50d86BtnFeatherAndroidColor999999ModelCurIndexModelCurIndexInt10);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnInvert, btnInvertAndroidDrawableWallpaperMattingInvert1ModelCurIndexInt3Boolean);
            this.btnInvert.setTextColor(btnInvertAndroidColorWallpaperColorF50d86BtnInvertAndroidColor999999ModelCurIndexModelCurIndexInt30);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.btnThreshold, btnThresholdAndroidDrawableWallpaperMattingThreshold1ModelCurIndexInt0Boolean);
            this.btnThreshold.setTextColor(btnThresholdAndroidColorWallpaperColorF50d86BtnThresholdAndroidColor999999ModelCurIndexModelCurIndexInt00);

            // The two flags are never both true, since showSeezBar needs an index among 0, 1 and 4
            // to 7 and showSwitchValue needs 2 or 3.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.llSb, showSeezBar);

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.switchValue, showSwitchValue);
        }
        // mboundView2 follows mode 0, while mboundView4 and mboundView9 follow mode 1, so a mode
        // outside 0 and 1 passes false for all three.
        if ((dirtyFlags & 0xeL) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, modelModeValueInt0Resolved0);

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView4, modelModeValueInt1Resolved0);

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView9, modelModeValueInt1Resolved0);
            // Both label colors were picked above from the same unboxed mode value, so exactly one
            // label gets the title color only when mode is 0 or 1.
            this.modeNormal.setTextColor(modelModeValue0);
            this.modePro.setTextColor(modelModeValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
