/*
 * Keeps a layer-panel layout in step with two view models: a GroupLayerViewModel supplies the
 * title, back icon, clip state, layer level and mode, and a WallpaperMainViewModel supplies the
 * current layer and the flags for showing the effect and light rows. Setters and LiveData
 * callbacks do no view work. They only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, reads only the LiveData that the set bits
 * touch, re-registers observers on them, and pushes the results into views. Bits 0–7 stand for the
 * eight observed LiveData slots, bits 8–9 for the two variables, bit 10 for a full refresh, and
 * bits 11–16 for branch outcomes within a single pass.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ViewBindsExtKt;

/**
 * Concrete binding whose view fields come from the abstract parent; all mutable state lives in
 * mModel, mWallpaperViewModel and mDirtyFlags.
 */
public class WallpaperViewGroupLayerBindingImpl extends WallpaperViewGroupLayerBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are mapped to fixed slots 14–26 of the
        // bindings array; slots 0–13 are filled from the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layerLL, 14);
        sViewsWithIds.put(R.id.cardImage, 15);
        sViewsWithIds.put(R.id.layer_light_image, 16);
        sViewsWithIds.put(R.id.layer_light_num, 17);
        sViewsWithIds.put(R.id.tagIsGroup, 18);
        sViewsWithIds.put(R.id.rvParent, 19);
        sViewsWithIds.put(R.id.rvLayer, 20);
        sViewsWithIds.put(R.id.btnMergePost, 21);
        sViewsWithIds.put(R.id.btnMergeCancel, 22);
        sViewsWithIds.put(R.id.btnDelete, 23);
        sViewsWithIds.put(R.id.btnToTop, 24);
        sViewsWithIds.put(R.id.btnToBottom, 25);
        sViewsWithIds.put(R.id.btnMerge, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings walks the inflated tree once and returns an array of 27 entries, indexes 0 to
     * 26, which the private constructor then unpacks.
     */
    public WallpaperViewGroupLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private WallpaperViewGroupLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, ids 0–7 as used by updateLiveDataRegistration
        // and onFieldChange. Each bindings index must match the view type of the parent parameter
        // in that position, or the cast throws or the wrong view is bound.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag the layout used to mark this view for mapBindings, so that tag does not
        // linger on the view after binding.
        this.btnClip.setTag(null);
        this.btnExitGroup.setTag(null);
        this.btnSplit.setTag(null);
        this.layerEffectsAngle.setTag(null);
        this.layerLight.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.rvLayerEffects.setTag(null);
        // Attaches this binding to the root view, so later lookups of the root's binding find this
        // object.
        setRootTag(root);
        // Sets bit 10, which every mask in executeBindings contains, so the first pass evaluates
        // every expression and registers every observer.
        invalidateAll();
    }

    /**
     * Assigning instead of OR-ing is enough here, because bit 10 alone already forces every branch
     * to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including one set by a LiveData callback after the last
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than model or wallpaperViewModel; a value of the wrong type
     * for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.widget.grouplayerview.GroupLayerViewModel) variable);
        }
        else if (BR.wallpaperViewModel == variableId) {
            setWallpaperViewModel((com.brareto.wallpaper.vm.WallpaperMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is part of every model-dependent mask, so every expression that reads the model is
     * recomputed on the next pass, including the mode and light-row expressions.
     */
    public void setModel(@Nullable com.brareto.wallpaper.widget.grouplayerview.GroupLayerViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in the masks for curLayer, showLayerEffect, showLightLayer and the mode block,
     * because the row visibilities there also depend on this model.
     */
    public void setWallpaperViewModel(@Nullable com.brareto.wallpaper.vm.WallpaperMainViewModel WallpaperViewModel) {
        this.mWallpaperViewModel = WallpaperViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.wallpaperViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings passed to updateLiveDataRegistration.
     * For example, a change to the LiveData registered in slot 3 (model.mode) lands in case 3.
     * Unknown slots return false and mark nothing dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLayerLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelBackIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeWallpaperViewModelCurLayer((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer>) object, fieldId);
            case 5 :
                return onChangeWallpaperViewModelShowLayerEffect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeModelIsClipLayer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeWallpaperViewModelShowLightLayer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler has the same shape. Only a BR._all notification, meaning the LiveData
     * value changed, sets that slot's bit and returns true. Any other field id is ignored.
     */
    private boolean onChangeModelLayerLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelLayerLevel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ModelTitleText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeModelBackIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelBackIcon, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeModelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMode, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeWallpaperViewModelCurLayer(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> WallpaperViewModelCurLayer, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeWallpaperViewModelShowLayerEffect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WallpaperViewModelShowLayerEffect, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeModelIsClipLayer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsClipLayer, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeWallpaperViewModelShowLightLayer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> WallpaperViewModelShowLightLayer, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Computes every bound value from the variables and their LiveData, then applies each one to
     * its views only if its mask overlaps the dirty bits of this pass. Conditions joined by && set
     * bits 0x1000 and 0x10000 so the second operand is read only when the first is true.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so a setter running mid-pass cannot mix old and
        // new models within one evaluation.
        com.brareto.wallpaper.widget.grouplayerview.GroupLayerViewModel model = mModel;
        com.brareto.wallpaper.vm.WallpaperMainViewModel wallpaperViewModel = mWallpaperViewModel;
        boolean modelLayerLevelGetValueGreaterThanZero = false;
        java.lang.String modelTitleTextGetValue = null;
        int modelBackIconGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMode = null;
        java.lang.Integer modelModeGetValue = null;
        boolean modelModeNotOne = false;
        boolean modelModeIsOne = false;
        boolean modelModeNotTwo = false;
        boolean modelModeIsTwo = false;
        android.graphics.drawable.Drawable btnClipDrawable = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> wallpaperViewModelCurLayer = null;
        com.brareto.wallpaper.inter.ILayer wallpaperViewModelCurLayerGetValue = null;
        com.brareto.wallpaper.inter.LayerType wallpaperViewModelCurLayerGetValueType = null;
        boolean curLayerIsLightEffects = false;
        java.lang.Boolean wallpaperViewModelShowLayerEffectGetValue = null;
        boolean wallpaperViewModelShowLightLayerGetValue = false;
        boolean modelModeIsZero = false;
        boolean curLayerNotLightEffects = false;

        // 0x75f covers every model-side bit plus bits 8–10. It also includes curLayer and
        // wallpaperViewModel, because the mode block below depends on them.
        if ((dirtyFlags & 0x75fL) != 0) {


            // 0x501 means layerLevel changed, the model changed, or a full refresh.
            if ((dirtyFlags & 0x501L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelLayerLevel = null;

                    if (model != null) {
                        // read model.layerLevel
                        modelLayerLevel = model.getLayerLevel();
                    }
                    // Moves the slot 0 observer onto the current LiveData; with a null model this
                    // passes null and no LiveData is observed in that slot.
                    updateLiveDataRegistration(0, modelLayerLevel);


                    // read ViewDataBinding.safeUnbox(model.layerLevel.getValue()) > 0
                    modelLayerLevelGetValueGreaterThanZero = ViewDataBinding.safeUnbox(modelLayerLevel != null ? modelLayerLevel.getValue() : null) > 0;
            }
            if ((dirtyFlags & 0x502L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> modelTitleText = null;

                    if (model != null) {
                        // read model.titleText
                        modelTitleText = model.getTitleText();
                    }
                    updateLiveDataRegistration(1, modelTitleText);


                    if (modelTitleText != null) {
                        // read model.titleText.getValue()
                        modelTitleTextGetValue = modelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelBackIcon = null;

                    if (model != null) {
                        // read model.backIcon
                        modelBackIcon = model.getBackIcon();
                    }
                    updateLiveDataRegistration(2, modelBackIcon);


                    // read ViewDataBinding.safeUnbox(model.backIcon.getValue())
                    modelBackIconGetValue = ViewDataBinding.safeUnbox(modelBackIcon != null ? modelBackIcon.getValue() : null);
            }
            // 0x718 groups mode with curLayer and both variables, because mboundView8's visibility
            // needs mode != 1 and the current layer's type.
            if ((dirtyFlags & 0x718L) != 0) {

                    if (model != null) {
                        // read model.mode
                        modelMode = model.getMode();
                    }
                    updateLiveDataRegistration(3, modelMode);


                    if (modelMode != null) {
                        // read model.mode.getValue()
                        modelModeGetValue = modelMode.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(model.mode.getValue())
                    int modelModeUnboxed = ViewDataBinding.safeUnbox(modelModeGetValue);


                    // read ViewDataBinding.safeUnbox(model.mode.getValue()) != 1
                    modelModeNotOne = modelModeUnboxed != 1;
                // Records which way mode != 1 went. Only bit 0x1000 (mode is not 1) leads to
                // reading curLayer later; with mode 1 that read is skipped.
                if((dirtyFlags & 0x718L) != 0) {
                    if(modelModeNotOne) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // 0x508 narrows to changes of mode or the model. A change to curLayer alone
                // recomputes only mboundView8 and leaves these four flags and their views alone.
                if ((dirtyFlags & 0x508L) != 0) {
                    modelModeIsOne = modelModeUnboxed == 1;
                    modelModeNotTwo = modelModeUnboxed != 2;
                    modelModeIsTwo = modelModeUnboxed == 2;
                }
            }
            // 0x540 means isClipLayer changed, the model changed, or a full refresh; a null flag
            // unboxes to false.
            if ((dirtyFlags & 0x540L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsClipLayer = null;

                    if (model != null) {
                        // read model.isClipLayer
                        modelIsClipLayer = model.isClipLayer();
                    }
                    updateLiveDataRegistration(6, modelIsClipLayer);


                    // read ViewDataBinding.safeUnbox(model.isClipLayer.getValue())
                    boolean modelIsClipLayerGetValue = ViewDataBinding.safeUnbox(modelIsClipLayer != null ? modelIsClipLayer.getValue() : null);
                if((dirtyFlags & 0x540L) != 0) {
                    if(modelIsClipLayerGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.isClipLayer ? wallpaper_group_layer_icon_cancel_clip : wallpaper_group_layer_icon_clip
                    btnClipDrawable = ((modelIsClipLayerGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnClip.getContext(), R.drawable.wallpaper_group_layer_icon_cancel_clip)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnClip.getContext(), R.drawable.wallpaper_group_layer_icon_clip)));
            }
        }


        // 0x7b8 covers the wallpaperViewModel-side bits plus mode and the model bit, because
        // layerLight's visibility also needs mode == 0.
        if ((dirtyFlags & 0x7b8L) != 0) {


            // 0x610 means curLayer changed, the wallpaperViewModel changed, or a full refresh.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (wallpaperViewModel != null) {
                        // read wallpaperViewModel.curLayer
                        wallpaperViewModelCurLayer = wallpaperViewModel.getCurLayer();
                    }
                    updateLiveDataRegistration(4, wallpaperViewModelCurLayer);


                    if (wallpaperViewModelCurLayer != null) {
                        // read wallpaperViewModel.curLayer.getValue()
                        wallpaperViewModelCurLayerGetValue = wallpaperViewModelCurLayer.getValue();
                    }


                    // If there is no current layer, the type stays null and the comparison below
                    // gives false, so mboundView6 is hidden.
                    if (wallpaperViewModelCurLayerGetValue != null) {
                        // read wallpaperViewModel.curLayer.getValue().type
                        wallpaperViewModelCurLayerGetValueType = wallpaperViewModelCurLayerGetValue.getType();
                    }


                    // read wallpaperViewModel.curLayer.getValue().type == LayerType.LightEffects
                    curLayerIsLightEffects = (wallpaperViewModelCurLayerGetValueType) == (com.brareto.wallpaper.inter.LayerType.LightEffects);
            }
            // The Boolean is passed on without unboxing, so a null value reaches
            // bindVisibilityByShowOrGone as null.
            if ((dirtyFlags & 0x620L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> wallpaperViewModelShowLayerEffect = null;

                    if (wallpaperViewModel != null) {
                        // read wallpaperViewModel.showLayerEffect
                        wallpaperViewModelShowLayerEffect = wallpaperViewModel.getShowLayerEffect();
                    }
                    updateLiveDataRegistration(5, wallpaperViewModelShowLayerEffect);


                    if (wallpaperViewModelShowLayerEffect != null) {
                        // read wallpaperViewModel.showLayerEffect.getValue()
                        wallpaperViewModelShowLayerEffectGetValue = wallpaperViewModelShowLayerEffect.getValue();
                    }
            }
            // 0x788 pairs showLightLayer with mode, because layerLight shows only when both
            // conditions hold.
            if ((dirtyFlags & 0x788L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> wallpaperViewModelShowLightLayer = null;

                    if (wallpaperViewModel != null) {
                        // read wallpaperViewModel.showLightLayer
                        wallpaperViewModelShowLightLayer = wallpaperViewModel.getShowLightLayer();
                    }
                    updateLiveDataRegistration(7, wallpaperViewModelShowLightLayer);


                    // read wallpaperViewModel.showLightLayer.getValue()
                    wallpaperViewModelShowLightLayerGetValue = ViewDataBinding.safeUnbox(wallpaperViewModelShowLightLayer != null ? wallpaperViewModelShowLightLayer.getValue() : null);
                // Bit 0x10000 (showLightLayer is true) is what lets the mode == 0 test below run;
                // when the flag is false, layerLight is hidden without reading mode.
                if((dirtyFlags & 0x788L) != 0) {
                    if(wallpaperViewModelShowLightLayerGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }

        // Reads mode a second time here because the mode block above may have been skipped in this
        // pass. For example, with showLightLayer true and mode 0 the result is true and layerLight
        // is shown; with mode 2 it is hidden.
        if((dirtyFlags & 0x10000L) != 0) {

                if (model != null) {
                    // read model.mode
                    modelMode = model.getMode();
                }
                updateLiveDataRegistration(3, modelMode);


                // read ViewDataBinding.safeUnbox(model.mode.getValue()) == 0
                modelModeIsZero = ViewDataBinding.safeUnbox(modelMode != null ? modelMode.getValue() : modelModeGetValue) == 0;
        }

        // Runs only when mode is not 1. It reuses the earlier curLayer LiveData if the
        // wallpaperViewModel is null.
        if((dirtyFlags & 0x1000L) != 0) {

                // read wallpaperViewModel.curLayer
                androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> wallpaperViewModelCurLayer1 = wallpaperViewModel != null ? wallpaperViewModel.getCurLayer() : wallpaperViewModelCurLayer;
                updateLiveDataRegistration(4, wallpaperViewModelCurLayer1);


                if (wallpaperViewModelCurLayer1 != null) {
                    // read wallpaperViewModel.curLayer.getValue()
                    wallpaperViewModelCurLayerGetValue = wallpaperViewModelCurLayer1.getValue();
                }


                // read wallpaperViewModel.curLayer.getValue().type != LayerType.LightEffects
                curLayerNotLightEffects = (wallpaperViewModelCurLayerGetValue != null ? wallpaperViewModelCurLayerGetValue.getType() : wallpaperViewModelCurLayerGetValueType) != com.brareto.wallpaper.inter.LayerType.LightEffects;
        }

        // model.mode != 1 && curLayer type != LightEffects
        boolean mboundView8Visible = (dirtyFlags & 0x718L) != 0 && modelModeNotOne && curLayerNotLightEffects;
        // showLightLayer && model.mode == 0
        boolean layerLightVisible = (dirtyFlags & 0x788L) != 0 && wallpaperViewModelShowLightLayerGetValue && modelModeIsZero;

        // batch finished
        if ((dirtyFlags & 0x540L) != 0) {
            // Runs whenever isClipLayer or the model changes, so btnClip's icon always matches the
            // current clip state.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnClip, btnClipDrawable);
        }
        if ((dirtyFlags & 0x504L) != 0) {
            // Passes the raw back-icon value from the model to the extension function; a null icon
            // reaches it as 0.
            ViewBindsExtKt.setImage(this.btnExitGroup, modelBackIconGetValue);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Visible only when the layer level is above 0; a level of 0, a negative level or a
            // null level hides btnSplit.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnSplit, modelLayerLevelGetValueGreaterThanZero);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The same value drives both the angle control and the effects list, so the two always
            // show and hide together.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.layerEffectsAngle, wallpaperViewModelShowLayerEffectGetValue);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.rvLayerEffects, wallpaperViewModelShowLayerEffectGetValue);
        }
        if ((dirtyFlags & 0x788L) != 0) {
            // layerLightVisible is true only if this pass saw showLightLayer true and mode 0.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.layerLight, layerLightVisible);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // These four rows split up the mode values. For example, with mode 1, mboundView7 and
            // mboundView4 show while mboundView1 and mboundView10 hide; with mode 2, mboundView1
            // and mboundView10 show and mboundView4 hides.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView1, modelModeIsTwo);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView10, modelModeNotOne);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView4, modelModeNotTwo);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView7, modelModeIsOne);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            // Both text views get the same title; which one is visible depends on the mode rules
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitleTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Shown only while the current layer's type is LightEffects.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView6, curLayerIsLightEffects);
        }
        if ((dirtyFlags & 0x718L) != 0) {
            // mboundView8 shows only when mode is not 1 and the current layer is not LightEffects.
            // For example, with mode 0 and a LightEffects layer it is hidden.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView8, mboundView8Visible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.layerLevel
        flag 1 (0x2L): model.titleText
        flag 2 (0x4L): model.backIcon
        flag 3 (0x8L): model.mode
        flag 4 (0x10L): wallpaperViewModel.curLayer
        flag 5 (0x20L): wallpaperViewModel.showLayerEffect
        flag 6 (0x40L): model.isClipLayer
        flag 7 (0x80L): wallpaperViewModel.showLightLayer
        flag 8 (0x100L): model
        flag 9 (0x200L): wallpaperViewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): model.mode != 1 is false
        flag 12 (0x1000L): model.mode != 1 is true
        flag 13 (0x2000L): model.isClipLayer is false
        flag 14 (0x4000L): model.isClipLayer is true
        flag 15 (0x8000L): wallpaperViewModel.showLightLayer is false
        flag 16 (0x10000L): wallpaperViewModel.showLightLayer is true
    flag mapping end*/
}
