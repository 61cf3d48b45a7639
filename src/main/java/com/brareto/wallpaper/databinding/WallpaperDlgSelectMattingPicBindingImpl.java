/*
 * Binds a MattingPicViewModel to a dialog with five category buttons, giving the button that
 * matches the model's segment a highlighted icon and color. Changes reach the views through a
 * dirty-flag word. setModel, invalidateAll and change callbacks from the model's segment
 * ObservableField each set a bit and request a rebind. executeBindings then clears the word and
 * repaints all five buttons. The segment field is registered again on every binding pass, so the
 * listener follows whichever field the current model returns.
 */
package com.brareto.wallpaper.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brareto.engine.avu.effect.imgcut.ActionSegment;
import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.ui.dialog.MattingPicViewModel;

public class WallpaperDlgSelectMattingPicBindingImpl extends WallpaperDlgSelectMattingPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 6 to 8 in the nine-entry
        // bindings array; slot 0 is the root LinearLayout and slots 1 to 5 hold the tagged
        // TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.animName, 7);
        sViewsWithIds.put(R.id.post, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WallpaperDlgSelectMattingPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WallpaperDlgSelectMattingPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch; slot 0 is the model's segment
        // field, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views.
        this.btnAnimal.setTag(null);
        this.btnCustom.setTag(null);
        this.btnFood.setTag(null);
        this.btnHuman.setTag(null);
        this.btnLogo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the buttons are painted in their unselected look even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone lies inside the 0x7 mask that executeBindings
                // tests, so every button is redrawn.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a segment change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted, and a value of another type fails the cast with
        // ClassCastException. Other ids return false so the caller knows the variable was ignored.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper.ui.dialog.MattingPicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.brareto.wallpaper.ui.dialog.MattingPicViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks a new model; the segment listener moves to the new model's field only
            // when executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot is ignored.
                return onChangeModelSegment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSegment(androidx.databinding.ObservableField<java.lang.String> ModelSegment, int fieldId) {
        // ObservableField.set notifies with BR._all, so each new segment value sets bit 0x1 and
        // reports that a rebind is needed; other field ids are dropped.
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
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MattingPicViewModel model = mModel;
        ObservableField<java.lang.String> modelSegment = null;
        java.lang.String modelSegmentGet = null;
        boolean segmentIsLogo = false;
        boolean segmentIsHuman = false;
        boolean segmentIsFood = false;
        boolean segmentIsAnimal = false;
        boolean segmentIsCustom = false;
        Drawable logoDrawable = null;
        Drawable humanDrawable = null;
        Drawable foodDrawable = null;
        Drawable animalDrawable = null;
        Drawable customDrawable = null;
        int logoColor = 0;
        int humanColor = 0;
        int foodColor = 0;
        int animalColor = 0;
        int customColor = 0;

        // Any of the three trigger bits recomputes every button; there is no partial update per
        // button.
        if ((dirtyFlags & (0x7L)) != 0) {
            java.lang.String foodName = ActionSegment.SegmentFood.name();
            java.lang.String customName = ActionSegment.SegmentCommonImage.name();
            java.lang.String humanName = ActionSegment.SegmentHDBody.name();
            java.lang.String animalName = ActionSegment.SegmentAnimal.name();
            java.lang.String logoName = ActionSegment.SegmentLogo.name();

            if (model != null) {
                // read model.segment
                modelSegment = model.getSegment();
            }
            // Registering on each pass moves the listener to the current field, or drops it when
            // the model or its field is null.
            updateRegistration(0, modelSegment);

            // With a null model or field the value stays null, so no button matches and all five
            // show the unselected look.
            if (modelSegment != null) {
                // read model.segment.get()
                modelSegmentGet = modelSegment.get();
            }

            // the segment is compared by reference with the enum names
            segmentIsLogo = modelSegmentGet == logoName;
            segmentIsHuman = modelSegmentGet == humanName;
            segmentIsFood = modelSegmentGet == foodName;
            segmentIsAnimal = modelSegmentGet == animalName;
            segmentIsCustom = modelSegmentGet == customName;

            // These bits go only into the local copy and mark which variant each button uses;
            // mDirtyFlags was already cleared, so they do not carry over to later passes.
            if ((dirtyFlags & (0x7L)) != 0) {
                if (segmentIsLogo) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & (0x7L)) != 0) {
                if (segmentIsHuman) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & (0x7L)) != 0) {
                if (segmentIsFood) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & (0x7L)) != 0) {
                if (segmentIsAnimal) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & (0x7L)) != 0) {
                if (segmentIsCustom) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }

            // A selected button gets its _1 icon and the f50d86 color, and any other button gets
            // its _2 icon and 999999. For example, a segment holding the same String as
            // SegmentHDBody.name() selects only the human button and leaves the other four
            // unselected.
            logoDrawable = AppCompatResources.getDrawable(this.btnLogo.getContext(), segmentIsLogo ? R.drawable.wallpaper_matting_logo_1 : R.drawable.wallpaper_matting_logo_2);
            logoColor = getColorFromResource(btnLogo, segmentIsLogo ? R.color.wallpaper_color_f50d86 : R.color.wallpaper_999999);
            humanDrawable = AppCompatResources.getDrawable(this.btnHuman.getContext(), segmentIsHuman ? R.drawable.wallpaper_matting_human_1 : R.drawable.wallpaper_matting_human_2);
            humanColor = getColorFromResource(btnHuman, segmentIsHuman ? R.color.wallpaper_color_f50d86 : R.color.wallpaper_999999);
            foodDrawable = AppCompatResources.getDrawable(this.btnFood.getContext(), segmentIsFood ? R.drawable.wallpaper_matting_food_1 : R.drawable.wallpaper_matting_food_2);
            foodColor = getColorFromResource(btnFood, segmentIsFood ? R.color.wallpaper_color_f50d86 : R.color.wallpaper_999999);
            animalDrawable = AppCompatResources.getDrawable(this.btnAnimal.getContext(), segmentIsAnimal ? R.drawable.wallpaper_matting_animal_1 : R.drawable.wallpaper_matting_animal_2);
            animalColor = getColorFromResource(btnAnimal, segmentIsAnimal ? R.color.wallpaper_color_f50d86 : R.color.wallpaper_999999);
            customDrawable = AppCompatResources.getDrawable(this.btnCustom.getContext(), segmentIsCustom ? R.drawable.wallpaper_matting_custom_1 : R.drawable.wallpaper_matting_custom_2);
            customColor = getColorFromResource(btnCustom, segmentIsCustom ? R.color.wallpaper_color_f50d86 : R.color.wallpaper_999999);
        }

        // Colors and top drawables are set on all five buttons together, so a button that was
        // selected before is reset in the same pass.
        if ((dirtyFlags & (0x7L)) != 0) {
            btnAnimal.setTextColor(animalColor);
            TextViewBindingAdapter.setDrawableTop(this.btnAnimal, animalDrawable);
            this.btnCustom.setTextColor(customColor);
            TextViewBindingAdapter.setDrawableTop(this.btnCustom, customDrawable);
            this.btnFood.setTextColor(foodColor);
            TextViewBindingAdapter.setDrawableTop(this.btnFood, foodDrawable);
            btnHuman.setTextColor(humanColor);
            TextViewBindingAdapter.setDrawableTop(this.btnHuman, humanDrawable);
            btnLogo.setTextColor(logoColor);
            TextViewBindingAdapter.setDrawableTop(this.btnLogo, logoDrawable);
        }
    }
}
