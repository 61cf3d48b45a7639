/*
 * Binds one row of the group layer list to two variables, a GroupLayerAdapter model and an ILayer,
 * and to three LiveData values read from them: the layer's check state, the layer's bottom-clip
 * state and the model's selected layer. Each setter and each LiveData callback ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the view properties whose inputs changed. Bits 0x1, 0x2 and 0x4 mark
 * the three LiveData, 0x8 the model, 0x10 the layer and 0x20 a full invalidation. Every mask
 * tested in executeBindings is a union of these bits.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperItemGroupLayerBindingImpl extends WallpaperItemGroupLayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are found by id and placed in slots 9 and
        // 10 of the bindings array. Slots 0 to 8 are found from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardImage, 9);
        sViewsWithIds.put(R.id.image, 10);
    }

    public WallpaperItemGroupLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 11 to hold those slots. The private constructor then casts each slot
        // to its view type and hands it to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WallpaperItemGroupLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 used by onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.noober.background.view.BLImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the tagged views once they are mapped. cardImage and image
        // were found by id, so their tags are left alone.
        this.btnEditGroup.setTag(null);
        this.btnIsVisible.setTag(null);
        this.btnMove.setTag(null);
        this.check.setTag(null);
        this.clGroupItem.setTag(null);
        this.ivLayerClip.setTag(null);
        this.layerClipBottom.setTag(null);
        this.num.setTag(null);
        this.tagIsGroup.setTag(null);
        setRootTag(root);
        // Starts with every input marked dirty, so the first executeBindings fills every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // all recompute branches run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including an invalidation that has not been executed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than model or layer returns false, telling the caller the value
        // was not taken. The casts throw ClassCastException for objects of another type.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter) variable);
        }
        else if (BR.layer == variableId) {
            setLayer((com.brareto.wallpaper.inter.ILayer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 feeds every model-dependent branch, including re-pointing the selectLayer
            // observer at the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setLayer(@Nullable com.brareto.wallpaper.inter.ILayer Layer) {
        this.mLayer = Layer;
        synchronized(this) {
            // 0x10 feeds every layer-dependent branch, so the isCheck and isClipBtm observers move
            // to the new layer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.layer);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for layer.isCheck, 1 for
        // model.selectLayer and 2 for layer.isClipBtm. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayerIsCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelSelectLayer((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer>) object, fieldId);
            case 2 :
                return onChangeLayerIsClipBtm((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayerIsCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LayerIsCheck, int fieldId) {
        // Only a whole-object change marks the row dirty. Any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectLayer(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> ModelSelectLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayerIsClipBtm(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LayerIsClipBtm, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change racing with this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String layerEffectNum = null;
        android.graphics.drawable.Drawable layerCheckDrawable = null;
        boolean modelLayerIsMergeGroup = false;
        boolean numEditGroupVisible = false;
        com.brareto.wallpaper.widget.grouplayerview.GroupLayerAdapter model = mModel;
        java.lang.Boolean isClipBottom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> layerIsClipBtm = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> layerIsCheck = null;
        boolean isSelectedLayer = false;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> modelSelectLayer = null;
        com.brareto.wallpaper.inter.ILayer modelSelectLayerValue = null;
        boolean modelLayerIsClipLayer = false;
        int numEditGroupBgColor = 0;
        boolean layerCheckDrawableRule = false;
        int modelModelVisible = 0;
        boolean checkVisible = false;
        int modelFlagNum = 0;
        boolean numEditGroupBtnVisible = false;
        com.brareto.wallpaper.inter.ILayer layer = mLayer;

        // 0x3a covers a selectLayer change, the model, the layer and a full invalidation. These
        // are the inputs of the selected-row test below.
        if ((dirtyFlags & 0x3aL) != 0) {


                if (model != null) {
                    // read model.selectLayer
                    modelSelectLayer = model.getSelectLayer();
                }
            // Points observer slot 1 at the model's current selectLayer LiveData, or drops it when
            // the model is null. Later selection changes then arrive as bit 0x2.
            updateLiveDataRegistration(1, modelSelectLayer);


                if (modelSelectLayer != null) {
                    // read model.selectLayer.getValue()
                    modelSelectLayerValue = modelSelectLayer.getValue();
                }
            // Mode is read only when the model, the layer or everything changed. A selection
            // change alone (0x2) skips this read.
            if ((dirtyFlags & 0x38L) != 0) {


                if (model != null) {
                    // read model.mode
                    modelFlagNum = model.getMode();
                }


                // read model.mode == 1
                modelModelVisible = (((modelFlagNum) == (1)))?
                        (1):(0);
            // The visibility and move buttons show for any mode other than 1. With a null model,
            // modelFlagNum stays 0, so they show.
            if((dirtyFlags & 0x28L) != 0) {
                    if(modelFlagNum!=1) {
                            // read model.mode != 1
                            numEditGroupVisible = true;
                    }
            }

                // 0x80 records mode 1 and 0x40 any other mode. Only 0x80 lets the canMerge query
                // run further down.
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelModelVisible != 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // 0x31 is an isCheck change, the layer or a full invalidation.
        long dirtyFlagsMask0x31Lbool = dirtyFlags & 0x31L;
        if (dirtyFlagsMask0x31Lbool != 0) {
                if (layer != null) {
                    // read layer.isCheck
                    layerIsCheck = layer.isCheck();
                }
            // Moves observer slot 0 to the current layer's isCheck LiveData, or drops it for a
            // null layer.
            updateLiveDataRegistration(0, layerIsCheck);

            // read layer.isCheck.getValue(), a missing value counts as unchecked
            layerCheckDrawableRule = safeUnbox(layerIsCheck != null ? layerIsCheck.getValue() : null);
            if(dirtyFlagsMask0x31Lbool != 0) {
                        if(layerCheckDrawableRule) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
            }
            // Example: isCheck holding true picks the selected box drawable. false, or a null
            // layer, picks the unselected one.
            if (layerCheckDrawableRule) {
                layerCheckDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(check.getContext(), R.drawable.wallpaper_layer_check_box_selected);
            }
            else {
                layerCheckDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(check.getContext(), R.drawable.wallpaper_layer_check_box_unselect);
            }
        }
        long dirtyFlagsMask0x38Lnull = dirtyFlags & 0x38L;
        if (dirtyFlagsMask0x38Lnull != 0) {
                // effectCount receives the layer even when it is null. The number text stays null
                // when the model is null.
                if (model != null) {
                    // read model.effectCount(layer)
                    layerEffectNum = model.effectCount(layer);
                }
        }
        long dirtyFlagsMask0x30Lbool = dirtyFlags & 0x30L;
        if (dirtyFlagsMask0x30Lbool != 0) {
                if (layer != null) {
                    // read layer.clipLayer
                    modelLayerIsClipLayer = layer.isClipLayer();
                }
        }
        long dirtyFlagsMask0x34Lliveboolean = dirtyFlags & 0x34L;
        if (dirtyFlagsMask0x34Lliveboolean != 0) {
                if (layer != null) {
                    // read layer.clipBtm
                    layerIsClipBtm = layer.isClipBtm();
                }
            // Observer slot 2 follows the layer's isClipBtm. isClipBottom stays null when the
            // layer or its LiveData is null, and that null goes straight to the visibility binder
            // at the end.
            updateLiveDataRegistration(2, layerIsClipBtm);


                if (layerIsClipBtm != null) {
                    // read layer.clipBtm.getValue()
                    isClipBottom = layerIsClipBtm.getValue();
                }
        }
        long dirtyFlagsMask0x3aLbool = dirtyFlags & 0x3aL;
        if (dirtyFlagsMask0x3aLbool != 0) {
                // A null model leaves modelLayerIsMergeGroup false, which hides the group tag and
                // the edit-group button.
                if (model != null) {
                    // read model.isMergeGroup(layer)
                    modelLayerIsMergeGroup = model.isMergeGroup(layer);
                }
            if((dirtyFlagsMask0x3aLbool) != 0) {
                if(modelLayerIsMergeGroup) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read model.selectLayer.getValue() == layer
            isSelectedLayer = (modelSelectLayerValue) == (layer);
            if((dirtyFlags & 0x3aL) != 0) {
                if((isSelectedLayer)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Selection compares references, so only the very same ILayer instance as the model's
            // selected value highlights the row. A null selection with a null layer also counts as
            // selected.
            if(isSelectedLayer) {
                // Selected rows get the compose background colour and others transparent. The int
                // is turned into a ColorDrawable for clGroupItem below.
                numEditGroupBgColor = getColorFromResource(clGroupItem, R.color.wallpaper_top_menu_compose_background);
            }
            else {
                numEditGroupBgColor = getColorFromResource(clGroupItem, R.color.wallpaper_transparent);
            }
        }

        // 0x80 is set only when mode is 1 in this pass. In any other mode canMerge is not asked
        // and checkVisible stays false.
        if ((dirtyFlags & 0x80L) != 0) {


                if (model != null) {
                    // read model.canMerge(layer)
                    checkVisible = model.canMerge(layer);
                }
        }
        // From here on, isSelectedLayer means selected and also a merge group. Example: a selected
        // layer that is not a merge group ends with false and bit 0x4000.
        if((dirtyFlags&0x3aL) != 0) {
            // the edit-group button belongs only to the selected merge group
            if(!modelLayerIsMergeGroup) {
                isSelectedLayer = false;
            }
            if(isSelectedLayer) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        // the check box is only shown in mode 1
        if ((dirtyFlags & 0x38L) == 0 || modelModelVisible == 0) {
            checkVisible = false;
        }
        // The mode is read again here because the earlier read only ran under 0x38. This way a
        // pure selection change (0x2) on the selected merge group still gets a current mode.
        if ((dirtyFlags & 0x8000L) != 0) {

            // read model.mode != 1
            numEditGroupVisible = (model != null ? model.getMode() : modelFlagNum) != 1;
        }
        // numEditGroupBtnVisible stays false unless the row is the selected merge group. In that
        // case it follows the mode test, so in mode 1 the edit-group button is hidden.
        if ((dirtyFlags & 0x3aL) != 0 && isSelectedLayer) {
            numEditGroupBtnVisible = numEditGroupVisible;
        }
        // Example: in mode 1 with canMerge true the check box is shown. With canMerge false, or in
        // any other mode, it is hidden.
        if ((dirtyFlags & 0x38L) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.check, checkVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.num, layerEffectNum);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.tagIsGroup, modelLayerIsMergeGroup);
        }
        // These two buttons are refreshed only when the model changes or everything is
        // invalidated, because their only input is the model's mode.
        if ((dirtyFlags & 0x28L) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.btnIsVisible, numEditGroupVisible);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnMove, numEditGroupVisible);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.btnEditGroup, numEditGroupBtnVisible);
            // The background updates on every selection change, since 0x3a includes 0x2.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clGroupItem, androidx.databinding.adapters.Converters.convertColorToDrawable(numEditGroupBgColor));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.check, layerCheckDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.ivLayerClip, modelLayerIsClipLayer);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // isClipBottom is a nullable Boolean and is passed to the binder as is.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.layerClipBottom, isClipBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
