/*
 * Drives the visibility of the layer-edit effect panel from two view models. It observes six
 * LiveData values: the current layer and the text-select and shape-select flags from the main view
 * model, and the pic-fix, 3D-photo and pic-remove states from the engine view model. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them, re-reads only the sources whose bits are set,
 * re-registers their observers and applies visibility to the affected views. Every bit update
 * holds the instance lock, so a change that arrives during a pass lands in the next pass.
 */
package com.brareto.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

/**
 * Holds the bound views that the superclass does not expose. These are binding slots 0 to 11,
 * except slot 3, which the superclass keeps as hsLayerEdit.
 */
public class WallpaperViewEffectBindingImpl extends WallpaperViewEffectBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the 42-entry bindings array. The IDs take slots 12 to 41,
     * after the twelve slots that hold views with binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llLayerEdit, 12);
        sViewsWithIds.put(R.id.menuAddMaterial, 13);
        sViewsWithIds.put(R.id.menuLoop, 14);
        sViewsWithIds.put(R.id.menuEditText, 15);
        sViewsWithIds.put(R.id.menuEditShape, 16);
        sViewsWithIds.put(R.id.menu_text_cl, 17);
        sViewsWithIds.put(R.id.menu_test, 18);
        sViewsWithIds.put(R.id.menu_anim, 19);
        sViewsWithIds.put(R.id.menu_3d, 20);
        sViewsWithIds.put(R.id.menu_matting_pic, 21);
        sViewsWithIds.put(R.id.menu_color_edit, 22);
        sViewsWithIds.put(R.id.menuKeyFrame, 23);
        sViewsWithIds.put(R.id.menuDistortion, 24);
        sViewsWithIds.put(R.id.menu_swing, 25);
        sViewsWithIds.put(R.id.menu_distortion_keyframe, 26);
        sViewsWithIds.put(R.id.menu_deformity_keyframe, 27);
        sViewsWithIds.put(R.id.menu_blend_type, 28);
        sViewsWithIds.put(R.id.menu_color_filter, 29);
        sViewsWithIds.put(R.id.menu_shape_mask, 30);
        sViewsWithIds.put(R.id.menuEditBound, 31);
        sViewsWithIds.put(R.id.menuPicRemove, 32);
        sViewsWithIds.put(R.id.menuPicFix, 33);
        sViewsWithIds.put(R.id.menu_filter, 34);
        sViewsWithIds.put(R.id.menu_alpha, 35);
        sViewsWithIds.put(R.id.menu_copy, 36);
        sViewsWithIds.put(R.id.menu_mirror_h, 37);
        sViewsWithIds.put(R.id.menu_mirror_v, 38);
        sViewsWithIds.put(R.id.menu_delete_layer_effects, 39);
        sViewsWithIds.put(R.id.menu_edit_fore, 40);
        sViewsWithIds.put(R.id.menu_delete_layer_fore, 41);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mCardRoot;
    /**
     * Shown only when the main view model's current layer value is null.
     */
    @NonNull
    private final android.widget.TextView mNoLayerText;
    /**
     * Shown only when showPicFix equals 2, while mPicFixLayout is shown for any non-zero value.
     */
    @NonNull
    private final android.widget.ImageView mPicFixIcon;
    @NonNull
    private final android.widget.LinearLayout mForegroundLayout;
    @NonNull
    private final android.widget.TextView mLightEffectsText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mTextSelectLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mShapeSelectLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPhoto3dLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPicRemoveLayout;
    @NonNull
    private final android.widget.ImageView mPicRemoveIcon;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPicFixLayout;

    /**
     * mapBindings walks root and fills 42 slots, placing the views that have IDs according to
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public WallpaperViewEffectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private WallpaperViewEffectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, which matches cases 0 to 5 in
        // onFieldChange. The remaining arguments pass the menu views from their slots to the
        // superclass.
        super(bindingComponent, root, 6
            , (android.widget.HorizontalScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the tag that the layout placed on each view so mapBindings could find it.
        // hsLayerEdit belongs to the superclass, but its tag is cleared here too.
        this.hsLayerEdit.setTag(null);
        this.mCardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardRoot.setTag(null);
        this.mNoLayerText = (android.widget.TextView) bindings[1];
        this.mNoLayerText.setTag(null);
        this.mPicFixIcon = (android.widget.ImageView) bindings[10];
        this.mPicFixIcon.setTag(null);
        this.mForegroundLayout = (android.widget.LinearLayout) bindings[11];
        this.mForegroundLayout.setTag(null);
        this.mLightEffectsText = (android.widget.TextView) bindings[2];
        this.mLightEffectsText.setTag(null);
        this.mTextSelectLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mTextSelectLayout.setTag(null);
        this.mShapeSelectLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mShapeSelectLayout.setTag(null);
        this.mPhoto3dLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mPhoto3dLayout.setTag(null);
        this.mPicRemoveLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mPicRemoveLayout.setTag(null);
        this.mPicRemoveIcon = (android.widget.ImageView) bindings[8];
        this.mPicRemoveIcon.setTag(null);
        this.mPicFixLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mPicFixLayout.setTag(null);
        // Links root back to this binding so that a later lookup on the root view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones initial value. Bit
                // 0x100 lies in every source mask that executeBindings tests (0x153, 0x141, 0x143,
                // 0x151, 0x1ac, 0x184, 0x188, 0x1a0), so this one bit forces a full pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, and executeBindings sets the field back to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id and returns false for any other id, so callers learn that the variable
        // is not in this layout. An object of the wrong type throws ClassCastException at the
        // cast.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((com.brareto.wallpaper.vm.WallpaperMainViewModel) variable);
        }
        else if (BR.engineViewModel == variableId) {
            setEngineViewModel((com.brareto.wallpaper.vm.WallpaperEngineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.brareto.wallpaper.vm.WallpaperMainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x40 makes executeBindings re-read curLayer and, through masks 0x141, 0x143 and
            // 0x151, every visibility that depends on the layer.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }
    @Override
    public void setEngineViewModel(@Nullable com.brareto.wallpaper.vm.WallpaperEngineViewModel EngineViewModel) {
        this.mEngineViewModel = EngineViewModel;
        synchronized(this) {
            // Bit 0x80 lies in 0x184, 0x188 and 0x1a0, so all three engine states are re-read and
            // re-observed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.engineViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration.
        // Returning true asks the base class to schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelCurLayer((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer>) object, fieldId);
            case 1 :
                return onChangeMainViewModelIsTextSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEngineViewModelShowPicFix((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeEngineViewModelPhoto3d((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMainViewModelIsShapeSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeEngineViewModelShowPicRemove((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelCurLayer(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> MainViewModelCurLayer, int fieldId) {
        // Only a whole-value change (BR._all) counts. Bit 0x1 lies in 0x153 and 0x141, so it
        // refreshes the four layer-driven views and rechecks the text and shape branches.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsTextSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsTextSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches the text layout through 0x143 but leaves the 0x141 views
                    // untouched.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelShowPicFix(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelShowPicFix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is tested only by 0x1ac and 0x184, so only the two pic-fix views are
                    // refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelPhoto3d(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelPhoto3d, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is tested only by 0x1ac and 0x188, which refresh the 3D-photo
                    // layout.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsShapeSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsShapeSelect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reaches the shape layout through 0x151 and also re-reads curLayer
                    // through 0x153.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelShowPicRemove(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelShowPicRemove, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is tested only by 0x1ac and 0x1a0, which refresh the pic-remove
                    // layout and icon.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and then clears the field under the lock. Bits that callbacks set
        // during this pass stay in mDirtyFlags and trigger another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each view model once, so a setter running at the same time cannot swap it partway
        // through the pass.
        com.brareto.wallpaper.vm.WallpaperMainViewModel mainViewModel = mMainViewModel;
        com.brareto.wallpaper.vm.WallpaperEngineViewModel engineViewModel = mEngineViewModel;
        // Defaults for sources that are skipped or null: every flag starts false, so the matching
        // view ends up hidden.
        boolean curLayerIsForeground = false;
        boolean curLayerIsLightEffects = false;
        boolean curLayerIsEffects = false;
        boolean isLayerNULL = false;
        boolean textSelectGet = false;
        boolean shapeSelectGet = false;
        boolean picFixIsTwo = false;
        boolean picFixNotZero = false;
        boolean photo3dNotZero = false;
        boolean picRemoveIsTwo = false;
        boolean picRemoveNotZero = false;
        com.brareto.wallpaper.inter.ILayer curLayerGet = null;
        com.brareto.wallpaper.inter.LayerType curLayerTypeGet = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> curLayer = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> showPicFix = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> photo3dGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> showPicRemove = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> textSelectGet1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> shapeSelectGet1 = null;
        java.lang.Boolean textSelectBoolean = null;
        java.lang.Boolean shapeSelectBoolean = null;

        // 0x153 covers invalidateAll, mainViewModel, curLayer, isTextSelect and isShapeSelect. The
        // text and shape results depend on the layer type, so any of these sources re-reads the
        // current layer.
        if ((dirtyFlags & 0x153L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.curLayer
                    curLayer = mainViewModel.getCurLayer();
                }
                // Registers the observer for slot 0, or drops it when curLayer is null, so later
                // curLayer changes reach onFieldChange.
                updateLiveDataRegistration(0, curLayer);

                if (curLayer != null) {
                    // read mainViewModel.curLayer.value
                    curLayerGet = curLayer.getValue();
                }

                if (curLayerGet != null) {
                    // read mainViewModel.curLayer.value.type
                    curLayerTypeGet = curLayerGet.getType();
                }
            // Only the 0x141 sources affect the Foreground and LightEffects checks. When the type
            // is null, both checks stay false.
            if ((dirtyFlags & 0x141L) != 0) {
                if (curLayerTypeGet != null) {
                    // read mainViewModel.curLayer.value.type.Foreground
                    curLayerIsForeground = (curLayerTypeGet) == (com.brareto.wallpaper.inter.LayerType.Foreground);
                    // read mainViewModel.curLayer.value.type.LightEffects
                    curLayerIsLightEffects = (curLayerTypeGet) == (com.brareto.wallpaper.inter.LayerType.LightEffects);
                }
            }
            // read mainViewModel.curLayer.value.type.Effects
            curLayerIsEffects = (curLayerTypeGet) == (com.brareto.wallpaper.inter.LayerType.Effects);
            // Picks the text branch. For example, dirty bit 0x2 with an Effects layer matches
            // 0x143 and sets local bit 0x400, which causes isTextSelect to be read below. A
            // non-Effects layer sets 0x200 instead, and isTextSelect is not read.
            if((dirtyFlags & 0x143L) != 0) {
                if(curLayerIsEffects) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Picks the shape branch in the same way: an Effects layer with a 0x151 bit sets
            // 0x1000, which causes isShapeSelect to be read, and any other layer sets 0x800.
            if((dirtyFlags & 0x151L) != 0) {
                if(curLayerIsEffects) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read mainViewModel.curLayer.value == null
            isLayerNULL = (dirtyFlags & 0x141L) != 0 && curLayerGet == null;
        }
        // 0x1ac groups invalidateAll, engineViewModel and the three engine LiveData bits. Each
        // inner block re-reads only its own source.
        if ((dirtyFlags & 0x1acL) != 0) {
            if ((dirtyFlags & 0x184L) != 0) {

                if (engineViewModel != null) {
                    // read engineViewModel.showPicFix
                    showPicFix = engineViewModel.getShowPicFix();
                }
                updateLiveDataRegistration(2, showPicFix);

                // read engineViewModel.showPicFix.value
                int picFixValue = androidx.databinding.ViewDataBinding.safeUnbox(showPicFix != null ? showPicFix.getValue() : null);
                // safeUnbox turns a null LiveData or a null value into 0, which hides both pic-fix
                // views. A value of 2 shows the layout and the icon, and a value of 1 shows only
                // the layout.
                picFixIsTwo = picFixValue == 2;
                picFixNotZero = picFixValue != 0;
            }
            // Photo3d is used only as zero or non-zero. A null value unboxes to 0 and hides the
            // 3D-photo layout.
            if ((dirtyFlags & 0x188L) != 0) {

                if (engineViewModel != null) {
                    // read engineViewModel.Photo3d
                    photo3dGet = engineViewModel.getPhoto3d();
                }
                updateLiveDataRegistration(3, photo3dGet);

                // read engineViewModel.Photo3d.value
                photo3dNotZero = androidx.databinding.ViewDataBinding.safeUnbox(photo3dGet != null ? photo3dGet.getValue() : null) != 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (engineViewModel != null) {
                    // read engineViewModel.showPicRemove
                    showPicRemove = engineViewModel.getShowPicRemove();
                }
                updateLiveDataRegistration(5, showPicRemove);

                // read engineViewModel.showPicRemove.value
                int picRemoveValue = androidx.databinding.ViewDataBinding.safeUnbox(showPicRemove != null ? showPicRemove.getValue() : null);
                // Uses the same mapping as pic-fix: 2 shows the icon and the layout, any other
                // non-zero value shows only the layout, and 0 or null shows neither.
                picRemoveIsTwo = picRemoveValue == 2;
                picRemoveNotZero = picRemoveValue != 0;
            }
        }
        // Runs only when an Effects layer met a text-related bit. Otherwise isTextSelect is not
        // read in this pass, and its slot-1 registration is left as it was.
        if ((dirtyFlags & 0x400L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.isTextSelect
                    textSelectGet1 = mainViewModel.isTextSelect();
                }
                updateLiveDataRegistration(1, textSelectGet1);

                if (textSelectGet1 != null) {
                    // read mainViewModel.isTextSelect.value
                    textSelectBoolean = textSelectGet1.getValue();
                }

                // A null Boolean value leaves textSelectGet false.
                if (textSelectBoolean != null) {
                    textSelectGet = textSelectBoolean;
                }
        }
        // Runs only when an Effects layer met a shape-related bit, and a null Boolean value leaves
        // shapeSelectGet false.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (mainViewModel != null) {
                    // read mainViewModel.isShapeSelect
                    shapeSelectGet1 = mainViewModel.isShapeSelect();
                }
                updateLiveDataRegistration(4, shapeSelectGet1);

                if (shapeSelectGet1 != null) {
                    // read mainViewModel.isShapeSelect.value
                    shapeSelectBoolean = shapeSelectGet1.getValue();
                }

                if (shapeSelectBoolean != null) {
                    shapeSelectGet = shapeSelectBoolean;
                }
        }
        // the text and shape menus are only shown for an effects layer
        long textSelectFlags = dirtyFlags & 0x143L;
        // textSelectGet can only be true if bit 0x400 was set, which already required an Effects
        // layer. This recheck keeps the result false on every other path.
        if (textSelectFlags == 0 || !curLayerIsEffects) {
            textSelectGet = false;
        }
        long shapeSelectFlags = dirtyFlags & 0x151L;
        // Applies the same guard to the shape result, so a stale true can never reach the shape
        // layout when the layer is not Effects.
        if (shapeSelectFlags == 0 || !curLayerIsEffects) {
            shapeSelectGet = false;
        }
        // Layer-driven views change only with the 0x141 sources. A null layer makes
        // curLayerIsEffects false, which hides the edit strip and shows mNoLayerText.
        if ((dirtyFlags & 0x141L) != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.hsLayerEdit, curLayerIsEffects);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mNoLayerText, isLayerNULL);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mForegroundLayout, curLayerIsForeground);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mLightEffectsText, curLayerIsLightEffects);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The engine-driven views use the show-or-gone helper, while the layer-driven views
            // above use the show-or-invisible helper.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mPicFixIcon, picFixIsTwo);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mPicFixLayout, picFixNotZero);
        }
        // Uses the mask saved above, so the text layout is updated whenever a 0x143 source
        // changed, including when it becomes hidden.
        if (textSelectFlags != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mTextSelectLayout, textSelectGet);
        }
        if (shapeSelectFlags != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mShapeSelectLayout, shapeSelectGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Refreshed only for the 0x188 sources, so a change to curLayer leaves this layout as
            // it is.
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mPhoto3dLayout, photo3dNotZero);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mPicRemoveLayout, picRemoveNotZero);
            com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mPicRemoveIcon, picRemoveIsTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
