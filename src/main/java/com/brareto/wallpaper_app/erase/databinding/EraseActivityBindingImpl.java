/*
 * Maps the layout's views into a 25-slot array, keeps them in the parent's public fields or in
 * private fields for views without ids, and keeps the screen in step with three Integer LiveData
 * values from EraseViewModel: mode, showMode and editMode. Changes are recorded as bits in
 * mDirtyFlags by setModel, invalidateAll or LiveData callbacks routed through onFieldChange, and
 * each requestRebind schedules executeBindings. That method takes and clears the bits under the
 * lock, re-reads only the affected values and pushes visibility, icons and text colours onto the
 * views. mode picks whether the paint or erase button looks selected, showMode shows or hides
 * ivResult and showOriImg, and editMode controls one frame and titleFl.
 */
package com.brareto.wallpaper_app.erase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.erase.BR;
import com.brareto.wallpaper_app.erase.R;

public class EraseActivityBindingImpl extends EraseActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to its slot in the bindings array used by the constructor. Slots 0 to 8 do not
   * appear here; they hold the root and the views that receive binding expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 9);
    sViewsWithIds.put(R.id.btnSave, 10);
    sViewsWithIds.put(R.id.touchView, 11);
    sViewsWithIds.put(R.id.previewView, 12);
    sViewsWithIds.put(R.id.ivOri, 13);
    sViewsWithIds.put(R.id.groupView, 14);
    sViewsWithIds.put(R.id.magnifierDrawView, 15);
    sViewsWithIds.put(R.id.paintCircleView, 16);
    sViewsWithIds.put(R.id.sbLL, 17);
    sViewsWithIds.put(R.id.sbPaintSize, 18);
    sViewsWithIds.put(R.id.bottomLL, 19);
    sViewsWithIds.put(R.id.btnClose, 20);
    sViewsWithIds.put(R.id.btnPost, 21);
    sViewsWithIds.put(R.id.switchPaint, 22);
    sViewsWithIds.put(R.id.switchErase, 23);
    sViewsWithIds.put(R.id.post, 24);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Views with no public field: slot 4 is shown or hidden by editMode, slots 5 and 6 are the paint
   * icon and label, and slots 7 and 8 are the erase icon and label.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;

  public EraseActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 covers slots 0 through 24, the highest slot being 24 for post in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private EraseActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed LiveData slots, matching localFieldId 0, 1 and 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (com.noober.background.view.BLLinearLayout) bindings[19]
        , (android.widget.ImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (com.noober.background.view.BLTextView) bindings[10]
        , (com.brareto.effectui.glview.GroupView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[2]
        , (com.brareto.effectui.glview.MagnifierView) bindings[15]
        , (com.brareto.wallpaper_app.erase.widget.PaintCircleView) bindings[16]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.SeekBar) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.FrameLayout) bindings[1]
        , (com.brareto.effectui.glview.PreviewTouchView) bindings[11]
        );
    // Tags on the mapped views are cleared once each view has been found and stored.
    this.ivResult.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.showOriImg.setTag(null);
    this.titleFl.setTag(null);
    // Stores this binding on the root so a later bind on the same view can return it.
    setRootTag(root);
    // Sets the full-invalidate bit so the first executeBindings writes every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies inside every mask used later (0x19, 0x1a, 0x1c, 0x1f), so all three sections
        // run. Overwriting the other bits loses nothing, because the full-invalidate bit already
        // covers them.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // No child bindings are kept, so any set bit alone means a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted and any other id returns false. A variable of the wrong
    // type fails the cast with a ClassCastException.
    if (BR.model == variableId) {
      setModel((com.brareto.wallpaper_app.erase.EraseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.brareto.wallpaper_app.erase.EraseViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 is inside all three section masks, so a new model makes executeBindings re-read mode,
      // showMode and editMode and re-register each LiveData.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
    // mode, 1 is showMode and 2 is editMode. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeModelShowMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelMode, int fieldId) {
    // Only a BR._all notification marks the mode bit. Any other fieldId returns false and leaves
    // the flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelShowMode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelEditMode, int fieldId) {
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
      // The bits are copied and cleared under the lock, so a change that arrives while this pass
      // runs sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelModeValueInt = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelMode = null;
    int modelEditModeValueInt = 0;
    int paintTextColor = 0;
    int modelShowModeValueInt = 0;
    java.lang.Integer modelModeValue = null;
    android.graphics.drawable.Drawable eraseIconDrawable = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelShowMode = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> modelEditMode = null;
    boolean modelEditModeValueBoolean = false;
    boolean modelEditModeValueBoolean1 = false;
    int eraseTextColor = 0;
    com.brareto.wallpaper_app.erase.EraseViewModel model = mModel;
    android.graphics.drawable.Drawable paintIconDrawable = null;
    boolean modelModeValueBoolean = false;
    java.lang.Integer modelEditModeValue = null;
    boolean modelModeValueBoolean1 = false;
    boolean modelShowModeValueBoolean = false;
    boolean modelShowModeValueBoolean1 = false;
    java.lang.Integer modelShowModeValue = null;

    // 0x1f is the union of all five bits, so nothing below is evaluated when the flags are empty.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is mode (0x1), model (0x8) or invalidate-all (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.mode
                    modelMode = model.getMode();
                }
                // Ties slot 0 to whatever LiveData is current, including null when there is no
                // model, so later changes to it arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, modelMode);


                if (modelMode != null) {
                    // read model.mode.getValue()
                    modelModeValue = modelMode.getValue();
                }


                // read safeUnbox(model.mode.getValue())
                modelModeValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelModeValue);


                // read safeUnbox(model.mode.getValue()) == 0
                modelModeValueBoolean = (modelModeValueInt) == (0);
                // read safeUnbox(model.mode.getValue()) == 1
                modelModeValueBoolean1 = (modelModeValueInt) == (1);
            // These branch bits go only into the local dirtyFlags copy. mDirtyFlags is not changed
            // by them.
            if((dirtyFlags & 0x19L) != 0) {
                if(modelModeValueBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(modelModeValueBoolean1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read safeUnbox(model.mode.getValue()) == 0 ? @color/erase_color_f50d86 : @color/erase_999999
                paintTextColor = ((modelModeValueBoolean) ? (getColorFromResource(mboundView6, R.color.erase_color_f50d86)) : (getColorFromResource(mboundView6, R.color.erase_999999)));
                // read safeUnbox(model.mode.getValue()) == 0 ? @drawable/erase_icon_paint_select : @drawable/erase_icon_paint_unselect
                paintIconDrawable = ((modelModeValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.erase_icon_paint_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.erase_icon_paint_unselect)));
                // read safeUnbox(model.mode.getValue()) == 1 ? @color/erase_color_f50d86 : @color/erase_999999
                eraseTextColor = ((modelModeValueBoolean1) ? (getColorFromResource(mboundView8, R.color.erase_color_f50d86)) : (getColorFromResource(mboundView8, R.color.erase_999999)));
                // read safeUnbox(model.mode.getValue()) == 1 ? @drawable/erase_icon_erase_select : @drawable/erase_icon_erase_unselect
                eraseIconDrawable = ((modelModeValueBoolean1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.erase_icon_erase_select)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.erase_icon_erase_unselect)));
            }
        // 0x1a is showMode (0x2), model or invalidate-all.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.showMode
                    modelShowMode = model.getShowMode();
                }
                updateLiveDataRegistration(1, modelShowMode);


                if (modelShowMode != null) {
                    // read model.showMode.getValue()
                    modelShowModeValue = modelShowMode.getValue();
                }


                // read safeUnbox(model.showMode.getValue())
                modelShowModeValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelShowModeValue);


                // read safeUnbox(model.showMode.getValue()) != -1
                modelShowModeValueBoolean = (modelShowModeValueInt) != (-1);
                // read safeUnbox(model.showMode.getValue()) == 1
                modelShowModeValueBoolean1 = (modelShowModeValueInt) == (1);
        }
        // 0x1c is editMode (0x4), model or invalidate-all.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.editMode
                    modelEditMode = model.getEditMode();
                }
                updateLiveDataRegistration(2, modelEditMode);


                if (modelEditMode != null) {
                    // read model.editMode.getValue()
                    modelEditModeValue = modelEditMode.getValue();
                }


                // read safeUnbox(model.editMode.getValue())
                modelEditModeValueInt = androidx.databinding.ViewDataBinding.safeUnbox(modelEditModeValue);


                // read safeUnbox(model.editMode.getValue()) == 1
                modelEditModeValueBoolean = (modelEditModeValueInt) == (1);
                // read safeUnbox(model.editMode.getValue()) == 0
                modelEditModeValueBoolean1 = (modelEditModeValueInt) == (0);
        }
    }
    // View writes use the same masks as the reads above, so a view is touched only when its source
    // value, the model or the whole binding was invalidated.
    if ((dirtyFlags & 0x1aL) != 0) {

        com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.ivResult, modelShowModeValueBoolean1);
        com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.showOriImg, modelShowModeValueBoolean);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView4, modelEditModeValueBoolean);
        // titleFl goes through the ShowOrInvisible helper, while the other three views use
        // ShowOrGone.
        com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.titleFl, modelEditModeValueBoolean1);
    }
    // Icons and text colours for both buttons are written together because all four come from the
    // single mode value.
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, paintIconDrawable);
        this.mboundView6.setTextColor(paintTextColor);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, eraseIconDrawable);
        this.mboundView8.setTextColor(eraseTextColor);
    }
  }
  // dirty flag: 0x1 model.mode, 0x2 model.showMode, 0x4 model.editMode, 0x8 model, 0x10 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
