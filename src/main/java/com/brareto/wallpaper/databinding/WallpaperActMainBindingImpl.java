/*
 * Keeps the wallpaper editor's main screen in step with two view models. It holds the screen's
 * views, observes LiveData values and one ObservableField, and turns them into visibility, image,
 * drawable and text updates. Each observed value owns one bit in mDirtyFlags: the change callbacks
 * and the two view-model setters set bits under the object lock and ask for a rebind.
 * executeBindings later takes and clears the bits and touches only the views whose inputs changed,
 * reading some inputs only when earlier values in an and-chain make them matter. The included
 * effect-menu binding gets both view models and the lifecycle owner, and its pending work is run
 * at the end of each pass.
 */
package com.brareto.wallpaper.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ViewBindsExtKt;
import com.brareto.wallpaper.inter.ILayer;
import com.brareto.wallpaper.inter.LayerType;
import com.brareto.wallpaper.vm.WallpaperEngineViewModel;
import com.brareto.wallpaper.vm.WallpaperMainViewModel;

public class WallpaperActMainBindingImpl extends WallpaperActMainBinding {

    /**
     * Include table sized for all 95 binding slots that mapBindings fills; only one slot hosts an
     * included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(95);
        // The container in slot 21 hosts the wallpaper_view_effect layout, and its binding object
        // lands in slot 25, which the constructor casts to WallpaperViewEffectBinding for
        // menuEffect.
        sIncludes.setIncludes(21, 
            new String[] {"wallpaper_view_effect"},
            new int[] {25},
            new int[] {R.layout.wallpaper_view_effect});
        // Places views that have an id but no bound expression into slots 26 through 94; with the
        // expression-bound slots 0 to 25 this covers every index the constructor casts from, so an
        // id added to the layout needs a slot here and a matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu_top, 26);
        sViewsWithIds.put(R.id.iv_back, 27);
        sViewsWithIds.put(R.id.menu_layer, 28);
        sViewsWithIds.put(R.id.ivHelp, 29);
        sViewsWithIds.put(R.id.iv_draft, 30);
        sViewsWithIds.put(R.id.resolutionTextView, 31);
        sViewsWithIds.put(R.id.bt_compose, 32);
        sViewsWithIds.put(R.id.tvMask, 33);
        sViewsWithIds.put(R.id.maskSwitch, 34);
        sViewsWithIds.put(R.id.reset, 35);
        sViewsWithIds.put(R.id.tvMaskCrop, 36);
        sViewsWithIds.put(R.id.maskSwitchCrop, 37);
        sViewsWithIds.put(R.id.btn_paint_reset, 38);
        sViewsWithIds.put(R.id.tvCanvas, 39);
        sViewsWithIds.put(R.id.switchCanvas, 40);
        sViewsWithIds.put(R.id.canvasTip, 41);
        sViewsWithIds.put(R.id.btnResetKeyFrame, 42);
        sViewsWithIds.put(R.id.fl_preview, 43);
        sViewsWithIds.put(R.id.viewBg, 44);
        sViewsWithIds.put(R.id.fl_surfaceview, 45);
        sViewsWithIds.put(R.id.avuPreviewView, 46);
        sViewsWithIds.put(R.id.wallpaperBoundView, 47);
        sViewsWithIds.put(R.id.flCvEdit0, 48);
        sViewsWithIds.put(R.id.cvEditBackground, 49);
        sViewsWithIds.put(R.id.cvEdit0, 50);
        sViewsWithIds.put(R.id.paintTouchView0, 51);
        sViewsWithIds.put(R.id.flCvEdit, 52);
        sViewsWithIds.put(R.id.paintTouchView, 53);
        sViewsWithIds.put(R.id.shapeMaskBoundView, 54);
        sViewsWithIds.put(R.id.groupView, 55);
        sViewsWithIds.put(R.id.flEffectViewRoot, 56);
        sViewsWithIds.put(R.id.flEffectViewRootPreViewSize, 57);
        sViewsWithIds.put(R.id.imWaterMask, 58);
        sViewsWithIds.put(R.id.closeWaterMask, 59);
        sViewsWithIds.put(R.id.fullscreenTouchView, 60);
        sViewsWithIds.put(R.id.paintCircleView, 61);
        sViewsWithIds.put(R.id.magnifierDrawView, 62);
        sViewsWithIds.put(R.id.newMagnifierView, 63);
        sViewsWithIds.put(R.id.btnBack, 64);
        sViewsWithIds.put(R.id.btnRedo, 65);
        sViewsWithIds.put(R.id.revoke, 66);
        sViewsWithIds.put(R.id.remake, 67);
        sViewsWithIds.put(R.id.llPaint, 68);
        sViewsWithIds.put(R.id.sbPaintSize, 69);
        sViewsWithIds.put(R.id.sw_paint_or_eraser, 70);
        sViewsWithIds.put(R.id.paint, 71);
        sViewsWithIds.put(R.id.eraser, 72);
        sViewsWithIds.put(R.id.paintConfig, 73);
        sViewsWithIds.put(R.id.sbMaterialAlpha, 74);
        sViewsWithIds.put(R.id.ll_layer, 75);
        sViewsWithIds.put(R.id.layer_light_image, 76);
        sViewsWithIds.put(R.id.layer_light_num, 77);
        sViewsWithIds.put(R.id.rv_layer, 78);
        sViewsWithIds.put(R.id.wallpaper_appcompatimageview, 79);
        sViewsWithIds.put(R.id.menuLayout, 80);
        sViewsWithIds.put(R.id.menu_add_layer, 81);
        sViewsWithIds.put(R.id.menu_add_text, 82);
        sViewsWithIds.put(R.id.menu_style, 83);
        sViewsWithIds.put(R.id.menu_particle, 84);
        sViewsWithIds.put(R.id.menuMaterial, 85);
        sViewsWithIds.put(R.id.menu_color_edit, 86);
        sViewsWithIds.put(R.id.menu_filter, 87);
        sViewsWithIds.put(R.id.menu_audio, 88);
        sViewsWithIds.put(R.id.menu_add_shape, 89);
        sViewsWithIds.put(R.id.menu_light, 90);
        sViewsWithIds.put(R.id.menuBackground, 91);
        sViewsWithIds.put(R.id.menuRadio, 92);
        sViewsWithIds.put(R.id.menuDuration, 93);
        sViewsWithIds.put(R.id.flMenuRoot, 94);
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll overwrites this with bit 24 alone.
     * Bits 0 to 21 belong to observed values, 22 and 23 to the engine and main view models, and 24
     * to a full refresh. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views in slots 2 through 17 that have no id are reachable only through these fields; each is
     * driven by one value in executeBindings, while mboundView0, the root, only has its tag
     * cleared.
     */
    @NonNull
    private final com.noober.background.view.BLView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.view.View mboundView17;

    /**
     * mapBindings walks the inflated root once and returns the 95-entry array laid out by
     * sIncludes and sViewsWithIds. The private constructor then casts each entry into a field of
     * the parent binding.
     */
    public WallpaperActMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
    }
    private WallpaperActMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 22 is the count of local observable slots, ids 0 to 21, which onFieldChange routes by
        // number. Each cast must match the view type at that index in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 22
            , (com.brareto.engine.avu.widget.AVUPreviewContainerView) bindings[46]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[65]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (com.brareto.wallpaper.widget.matting.CutoutView) bindings[50]
            , (android.widget.ImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[72]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[43]
            , (com.brareto.effectui.glview.PreviewTouchView) bindings[45]
            , (com.brareto.wallpaper.widget.FullscreenTouchView) bindings[60]
            , (android.widget.FrameLayout) bindings[24]
            , (com.brareto.effectui.glview.GroupView) bindings[55]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (com.noober.background.view.BLTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[68]
            , (android.view.View) bindings[7]
            , (com.brareto.effectui.glview.MagnifierView) bindings[62]
            , (android.widget.Switch) bindings[34]
            , (android.widget.Switch) bindings[37]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[93]
            , (com.brareto.wallpaper.databinding.WallpaperViewEffectBinding) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[87]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[83]
            , (com.brareto.wallpaper.weight.MagnifierViewByView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (com.brareto.wallpaper.weight.PaintCircleView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (com.brareto.wallpaper.widget.native_paint.PaintTouchView) bindings[53]
            , (com.brareto.wallpaper.widget.native_paint.PaintTouchView0) bindings[51]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (android.widget.TextView) bindings[35]
            , (com.noober.background.view.BLTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.recyclerview.widget.RecyclerView) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.SeekBar) bindings[74]
            , (android.widget.SeekBar) bindings[69]
            , (com.brareto.wallpaper.widget.ShapeMaskBoundView) bindings[54]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Switch) bindings[70]
            , (android.widget.Switch) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[79]
            , (com.brareto.wallpaper.widget.WallpaperBoundView) bindings[47]
            );
        // Views captured for bound expressions have their tags reset to null once they are held in
        // fields; the same reset follows for each mboundView assignment below.
        this.btnPlay.setTag(null);
        this.flMenuTop.setTag(null);
        this.groupFl.setTag(null);
        this.heightView.setTag(null);
        this.ivOpenMenu.setTag(null);
        this.layerEffectsAngle.setTag(null);
        this.layerLight.setTag(null);
        this.layerLimitTv.setTag(null);
        this.llBtn.setTag(null);
        this.llMenuBottom.setTag(null);
        this.loadingEmptyView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Ties the included effect binding to this one as its container before the first
        // invalidation.
        setContainedBinding(this.menuEffect);
        this.menuEffectFL.setTag(null);
        this.playProgress.setTag(null);
        this.rvLayerEffects.setTag(null);
        this.showCurLayer.setTag(null);
        this.tip.setTag(null);
        // The root is tagged with this binding, and invalidateAll then schedules the first full
        // pass that fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: bit 24 is part of every mask tested in executeBindings, so it
        // alone makes each block run and any bits set earlier add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // The included binding is invalidated too, so its own views refresh during the same
        // rebind.
        menuEffect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's bits are checked first and the included binding's state second, so
        // pending work in either one makes the answer true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuEffect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the engine and main view-model ids are accepted and return true. Any other id
        // changes nothing and returns false. A value of the wrong class for a known id fails at
        // the cast.
        boolean variableSet = true;
        if (BR.engineViewModel == variableId) {
            setEngineViewModel((com.brareto.wallpaper.vm.WallpaperEngineViewModel) variable);
        }
        else if (BR.mainViewModel == variableId) {
            setMainViewModel((com.brareto.wallpaper.vm.WallpaperMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEngineViewModel(@Nullable com.brareto.wallpaper.vm.WallpaperEngineViewModel EngineViewModel) {
        // The field is written before the bit is set, so the next executeBindings, which reads
        // mEngineViewModel after taking its snapshot, sees the new model. Bit 22 sits in every
        // mask that reads engine values, so all of them are read again and their observers
        // re-registered.
        this.mEngineViewModel = EngineViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.engineViewModel);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.brareto.wallpaper.vm.WallpaperMainViewModel MainViewModel) {
        // Bit 23 is part of every mask that reads a main-model value, so replacing the model
        // re-reads each of them and moves each observer registration to the new model's fields.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner, so the LiveData it observes follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        menuEffect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEngineViewModelIsAutoSaving((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelEditMaterialAlpha((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainViewModelTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainViewModelCurLayer((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer>) object, fieldId);
            case 4 :
                return onChangeMainViewModelShowLayerEffect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMainViewModelShowTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEngineViewModelPlayBtn((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeEngineViewModelLayerLimit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeMainViewModelIsScalePreview((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeEngineViewModelShowLayerLimitTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeEngineViewModelLayerCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeMainViewModelIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeMainViewModelEditCropStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeMainViewModelIsScalePreview1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeMainViewModelShowMaskMenu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeMainViewModelKeyframeEditStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeMainViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeMainViewModelShowLightLayer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeMainViewModelShowCurLayer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeMainViewModelShowLayer((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeMenuEffect((com.brareto.wallpaper.databinding.WallpaperViewEffectBinding) object, fieldId);
            case 21 :
                return onChangeMainViewModelEditStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with fieldId BR._all. Any other field id is ignored and
     * returns false, so no rebind follows. Every handler below has the same shape and differs only
     * in the bit it sets.
     */
    private boolean onChangeEngineViewModelIsAutoSaving(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EngineViewModelIsAutoSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEditMaterialAlpha(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelEditMaterialAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelTip(androidx.lifecycle.MutableLiveData<java.lang.String> MainViewModelTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass read the current layer's type again and re-evaluate the two
     * type-driven visibilities.
     */
    private boolean onChangeMainViewModelCurLayer(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.inter.ILayer> MainViewModelCurLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowLayerEffect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowLayerEffect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelPlayBtn(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelPlayBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelLayerLimit(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelLayerLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is registered only during passes in which showLayer turned out true. Its bit 0x100
     * feeds the groupFl chain and, through the wider mask, the layer-effect views.
     */
    private boolean onChangeMainViewModelIsScalePreview(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsScalePreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelShowLayerLimitTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EngineViewModelShowLayerLimitTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEngineViewModelLayerCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> EngineViewModelLayerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEditCropStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelEditCropStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 observes the same isScalePreview LiveData as slot 8. Its bit 0x2000 reaches the top
     * and bottom menu visibilities and the layer-limit chain.
     */
    private boolean onChangeMainViewModelIsScalePreview1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsScalePreview1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowMaskMenu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowMaskMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelKeyframeEditStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelKeyframeEditStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowLightLayer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowLightLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only ObservableField slot, and its change also arrives as BR._all. Bit 0x40000
     * makes the pass pick the show-current or show-all drawable again.
     */
    private boolean onChangeMainViewModelShowCurLayer(androidx.databinding.ObservableField<java.lang.Boolean> MainViewModelShowCurLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelShowLayer(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelShowLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A true result here still schedules a rebind of this binding whenever the included binding
     * reports a change in this slot.
     */
    private boolean onChangeMenuEffect(com.brareto.wallpaper.databinding.WallpaperViewEffectBinding MenuEffect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEditStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> MainViewModelEditStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. Changes that arrive while the pass runs
        // set fresh bits for the next pass instead of being lost. The derived bits above 24 are
        // ORed only into this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model is read once per pass. With a null model every LiveData reference stays
        // null, and safeUnbox turns missing Booleans into false and missing Integers into 0, so
        // the views fall back to those defaults.
        WallpaperEngineViewModel engineViewModel = mEngineViewModel;
        WallpaperMainViewModel mainViewModel = mMainViewModel;
        boolean isAutoSaving = false;
        int playBtnValue = 0;
        boolean editMaterialAlphaValue = false;
        String tipValue = null;
        boolean isEffect = false;
        boolean isLight = false;
        Boolean showTipValue = null;
        MutableLiveData<Boolean> isVip = null;
        Boolean isVipValue = null;
        boolean notVip = false;
        boolean isCropEditing = false;
        Boolean scalePreviewValue = null;
        boolean notScalePreview = false;
        boolean isKeyframeEditing = false;
        Boolean isLoadingValue = null;
        Boolean showLightLayerValue = null;
        Drawable showCurLayerDrawable = null;
        boolean showLayerValue = false;
        boolean isEditing = false;

        // The engine-only block covers autosave (bit 0) and the play button (bit 6), and it also
        // runs when the engine model is replaced (bit 22) or everything is refreshed (bit 24).
        if ((dirtyFlags & 0x1400041L) != 0) {
            if ((dirtyFlags & 0x1400001L) != 0) {
                MutableLiveData<Boolean> engineViewModelIsAutoSaving = null;
                if (engineViewModel != null) {
                    engineViewModelIsAutoSaving = engineViewModel.isAutoSaving();
                }
                // Points slot 0's observer at this LiveData, or clears it when the LiveData is
                // null, so later autosave changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, engineViewModelIsAutoSaving);
                isAutoSaving = ViewDataBinding.safeUnbox(engineViewModelIsAutoSaving != null ? engineViewModelIsAutoSaving.getValue() : null);
            }
            if ((dirtyFlags & 0x1400040L) != 0) {
                MutableLiveData<Integer> engineViewModelPlayBtn = null;
                if (engineViewModel != null) {
                    engineViewModelPlayBtn = engineViewModel.getPlayBtn();
                }
                updateLiveDataRegistration(6, engineViewModelPlayBtn);
                // A missing play value unboxes to 0 and is still handed to setImage for btnPlay.
                playBtnValue = ViewDataBinding.safeUnbox(engineViewModelPlayBtn != null ? engineViewModelPlayBtn.getValue() : null);
            }
        }
        // The main-model block leaves out bits 0, 6 and 20, which nothing inside it reads. It
        // includes bit 22 because the layer-limit chain also needs engine values.
        if ((dirtyFlags & 0x1efffbeL) != 0) {
            if ((dirtyFlags & 0x1800002L) != 0) {
                MutableLiveData<Boolean> editMaterialAlpha = null;
                if (mainViewModel != null) {
                    editMaterialAlpha = mainViewModel.getEditMaterialAlpha();
                }
                updateLiveDataRegistration(1, editMaterialAlpha);
                // With no LiveData or no value, mboundView9 is driven with false.
                editMaterialAlphaValue = ViewDataBinding.safeUnbox(editMaterialAlpha != null ? editMaterialAlpha.getValue() : null);
            }
            if ((dirtyFlags & 0x1800004L) != 0) {
                MutableLiveData<String> tips = null;
                if (mainViewModel != null) {
                    tips = mainViewModel.getTip();
                }
                updateLiveDataRegistration(2, tips);
                // tipValue stays null when there is no LiveData, and that null is passed straight
                // to setText for the tip view.
                if (tips != null) {
                    tipValue = tips.getValue();
                }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                MutableLiveData<ILayer> curLayer = null;
                if (mainViewModel != null) {
                    curLayer = mainViewModel.getCurLayer();
                }
                updateLiveDataRegistration(3, curLayer);
                ILayer curLayerValue = null;
                if (curLayer != null) {
                    curLayerValue = curLayer.getValue();
                }
                LayerType curLayerType = null;
                if (curLayerValue != null) {
                    curLayerType = curLayerValue.getType();
                }
                // A null LiveData, layer or type leaves both flags false. Only LightEffects sets
                // isLight and only Effects sets isEffect, so an Effects layer shows ivOpenMenu
                // while mboundView17 stays off.
                isLight = curLayerType == LayerType.LightEffects;
                isEffect = curLayerType == LayerType.Effects;
            }
            if ((dirtyFlags & 0x1800020L) != 0) {
                MutableLiveData<Boolean> showTip = null;
                if (mainViewModel != null) {
                    showTip = mainViewModel.getShowTip();
                }
                updateLiveDataRegistration(5, showTip);
                if (showTip != null) {
                    showTipValue = showTip.getValue();
                }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                if (mainViewModel != null) {
                    isVip = mainViewModel.isVip();
                }
                updateLiveDataRegistration(11, isVip);
                if (isVip != null) {
                    isVipValue = isVip.getValue();
                }
                // A missing isVip value unboxes to false, so notVip becomes true and mboundView6
                // is shown for that case.
                notVip = !ViewDataBinding.safeUnbox(isVipValue);
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                MutableLiveData<Integer> editCropStatus = null;
                if (mainViewModel != null) {
                    editCropStatus = mainViewModel.getEditCropStatus();
                }
                updateLiveDataRegistration(12, editCropStatus);
                // Only a status of exactly 1 counts as crop editing; 0, 2 or a missing value
                // (unboxed to 0) leave mboundView4 off.
                isCropEditing = ViewDataBinding.safeUnbox(editCropStatus != null ? editCropStatus.getValue() : null) == 1;
            }
            // This mask gathers every input of the layer-limit tip: layerLimit (7),
            // showLayerLimitTip (9), layerCount (10), isVip (11), isScalePreview (13) and both
            // models. Reading scale preview first lets the pass decide whether the engine's tip
            // flag needs reading at all.
            if ((dirtyFlags & 0x1c02e80L) != 0) {
                MutableLiveData<Boolean> scalePreview = null;
                if (mainViewModel != null) {
                    scalePreview = mainViewModel.isScalePreview();
                }
                updateLiveDataRegistration(13, scalePreview);
                if (scalePreview != null) {
                    scalePreviewValue = scalePreview.getValue();
                }
                notScalePreview = !ViewDataBinding.safeUnbox(scalePreviewValue);
                // bits above the field flags only live in this pass and pick the dependent values still to read
                dirtyFlags |= notScalePreview ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                MutableLiveData<Integer> keyframeEditStatus = null;
                if (mainViewModel != null) {
                    keyframeEditStatus = mainViewModel.getKeyframeEditStatus();
                }
                updateLiveDataRegistration(15, keyframeEditStatus);
                // As with crop status, only a keyframe status of exactly 1 shows mboundView5.
                isKeyframeEditing = ViewDataBinding.safeUnbox(keyframeEditStatus != null ? keyframeEditStatus.getValue() : null) == 1;
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                MutableLiveData<Boolean> isLoading = null;
                if (mainViewModel != null) {
                    isLoading = mainViewModel.isLoading();
                }
                updateLiveDataRegistration(16, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                MutableLiveData<Boolean> showLightLayer = null;
                if (mainViewModel != null) {
                    showLightLayer = mainViewModel.getShowLightLayer();
                }
                updateLiveDataRegistration(17, showLightLayer);
                if (showLightLayer != null) {
                    showLightLayerValue = showLightLayer.getValue();
                }
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                ObservableField<Boolean> showCurLayerField = null;
                if (mainViewModel != null) {
                    showCurLayerField = mainViewModel.getShowCurLayer();
                }
                updateRegistration(18, showCurLayerField);
                // A null field or value gives false, which selects the show-all drawable. Both
                // drawables are loaded through showCurLayer's own context. The derived bits raised
                // here are not tested later in the pass.
                boolean showCurrentOnly = ViewDataBinding.safeUnbox(showCurLayerField != null ? showCurLayerField.get() : null);
                dirtyFlags |= showCurrentOnly ? 0x10000000000L : 0x8000000000L;
                showCurLayerDrawable = showCurrentOnly ? AppCompatResources.getDrawable(this.showCurLayer.getContext(), R.drawable.wallpaper_paint_mask_show_cur) : AppCompatResources.getDrawable(this.showCurLayer.getContext(), R.drawable.wallpaper_paint_mask_show_all);
            }
            // showLayer is the first operand of two chains. For the groupFl chain (bits 8, 19 and
            // the models) it raises 0x40000000 when true, asking for a scale-preview read. For the
            // layer-effect chain (which also has bit 4) it raises 0x400000000, asking for
            // showLayerEffect. A false showLayer raises the alternate bits, so neither read
            // happens.
            if ((dirtyFlags & 0x1880110L) != 0) {
                MutableLiveData<Boolean> showLayer = null;
                if (mainViewModel != null) {
                    showLayer = mainViewModel.getShowLayer();
                }
                updateLiveDataRegistration(19, showLayer);
                showLayerValue = ViewDataBinding.safeUnbox(showLayer != null ? showLayer.getValue() : null);
                if ((dirtyFlags & 0x1880100L) != 0) {
                    dirtyFlags |= showLayerValue ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x1880110L) != 0) {
                    dirtyFlags |= showLayerValue ? 0x400000000L : 0x200000000L;
                }
            }
            // Only an edit status of 1 counts as editing. When it does, 0x10000000 asks for the
            // showMaskMenu read further down; otherwise that value is skipped.
            if ((dirtyFlags & 0x1a04000L) != 0) {
                MutableLiveData<Integer> editStatus = null;
                if (mainViewModel != null) {
                    editStatus = mainViewModel.getEditStatus();
                }
                updateLiveDataRegistration(21, editStatus);
                isEditing = ViewDataBinding.safeUnbox(editStatus != null ? editStatus.getValue() : null) == 1;
                dirtyFlags |= isEditing ? 0x10000000L : 0x8000000L;
            }
        }

        // showLayerEffect is read only when showLayer was true in this pass. Otherwise it stays
        // false and slot 4's registration is left as it was.
        boolean showLayerEffectValue = false;
        if ((dirtyFlags & 0x400000000L) != 0) {
            MutableLiveData<Boolean> showLayerEffect = null;
            if (mainViewModel != null) {
                showLayerEffect = mainViewModel.getShowLayerEffect();
            }
            updateLiveDataRegistration(4, showLayerEffect);
            showLayerEffectValue = ViewDataBinding.safeUnbox(showLayerEffect != null ? showLayerEffect.getValue() : null);
        }
        MutableLiveData<Boolean> scalePreviewByLayer = null;
        Boolean scalePreviewByLayerValue = null;
        boolean notScalePreviewByLayer = false;
        // Slot 8 is read only when showLayer is true. Its negation becomes the last operand of the
        // groupFl chain.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (mainViewModel != null) {
                scalePreviewByLayer = mainViewModel.isScalePreview();
            }
            updateLiveDataRegistration(8, scalePreviewByLayer);
            if (scalePreviewByLayer != null) {
                scalePreviewByLayerValue = scalePreviewByLayer.getValue();
            }
            notScalePreviewByLayer = !ViewDataBinding.safeUnbox(scalePreviewByLayerValue);
        }
        boolean showLayerLimitTip = false;
        // The engine's showLayerLimitTip is read only when scale preview is off. For example, with
        // scale preview on, bit 26 is absent and the value stays false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            MutableLiveData<Boolean> layerLimitTips = null;
            if (engineViewModel != null) {
                layerLimitTips = engineViewModel.getShowLayerLimitTip();
            }
            updateLiveDataRegistration(9, layerLimitTips);
            showLayerLimitTip = ViewDataBinding.safeUnbox(layerLimitTips != null ? layerLimitTips.getValue() : null);
        }
        boolean showMaskMenu = false;
        // showMaskMenu is read only when the edit status is 1.
        if ((dirtyFlags & 0x10000000L) != 0) {
            MutableLiveData<Boolean> mainViewModelShowMaskMenu = null;
            if (mainViewModel != null) {
                mainViewModelShowMaskMenu = mainViewModel.getShowMaskMenu();
            }
            updateLiveDataRegistration(14, mainViewModelShowMaskMenu);
            showMaskMenu = ViewDataBinding.safeUnbox(mainViewModelShowMaskMenu != null ? mainViewModelShowMaskMenu.getValue() : null);
        }

        // Finishes showLayerLimitTip = notScalePreview && showLayerLimitTip, and makes it false
        // when the limit group is not dirty. When it survives, 0x4000000000 asks for a fresh isVip
        // read before the next operand.
        if ((dirtyFlags & 0x1c02e80L) != 0) {
            if (!notScalePreview) {
                showLayerLimitTip = false;
            }
            dirtyFlags |= showLayerLimitTip ? 0x4000000000L : 0x2000000000L;
        } else {
            showLayerLimitTip = false;
        }
        // showMaskMenu ends as editing && showMaskMenu and is false when its group is not dirty,
        // so llBtn shows only with edit status 1 and the flag set.
        if ((dirtyFlags & 0x1a04000L) == 0 || !isEditing) {
            showMaskMenu = false;
        }
        // groupFl and mboundView15 need showLayer true and scale preview off. This must be
        // computed before notScalePreviewByLayer is reused and possibly cleared for the
        // layer-effect chain below, or the group would inherit the effect chain's answer.
        boolean showGroup = (dirtyFlags & 0x1880100L) != 0 && showLayerValue ? notScalePreviewByLayer : false;
        // Finishes showLayerEffectValue = showLayer && showLayerEffect. When it is true,
        // 0x100000000 asks for scale preview to be read for the effect views.
        if ((dirtyFlags & 0x1880110L) != 0) {
            if (!showLayerValue) {
                showLayerEffectValue = false;
            }
            dirtyFlags |= showLayerEffectValue ? 0x100000000L : 0x80000000L;
        } else {
            showLayerEffectValue = false;
        }
        // Reads slot 8 again for the effect chain. If the LiveData is missing, the value captured
        // earlier in this pass is used instead.
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (mainViewModel != null) {
                scalePreviewByLayer = mainViewModel.isScalePreview();
            }
            updateLiveDataRegistration(8, scalePreviewByLayer);
            notScalePreviewByLayer = !ViewDataBinding.safeUnbox(scalePreviewByLayer != null ? scalePreviewByLayer.getValue() : scalePreviewByLayerValue);
        }
        // Reads isVip again only when the limit tip has survived so far, falling back to
        // isVipValue from earlier in the pass when there is no LiveData.
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (mainViewModel != null) {
                isVip = mainViewModel.isVip();
            }
            updateLiveDataRegistration(11, isVip);
            notVip = !ViewDataBinding.safeUnbox(isVip != null ? isVip.getValue() : isVipValue);
        }
        // Leaves notScalePreviewByLayer as showLayer && showLayerEffect && !isScalePreview. For
        // example, showLayer true, showLayerEffect false gives false, so layerEffectsAngle and
        // rvLayerEffects are hidden.
        if ((dirtyFlags & 0x1880110L) == 0 || !showLayerEffectValue) {
            notScalePreviewByLayer = false;
        }
        boolean showLimitTipForFree = false;
        // showLimitTipForFree = showLayerLimitTip && notVip. When it is true, 0x1000000000 asks
        // for the layer count and limit to be read.
        if ((dirtyFlags & 0x1c02e80L) != 0) {
            showLimitTipForFree = showLayerLimitTip ? notVip : false;
            dirtyFlags |= showLimitTipForFree ? 0x1000000000L : 0x800000000L;
        }
        boolean layerLimitReached = false;
        if ((dirtyFlags & 0x1000000000L) != 0) {
            MutableLiveData<Integer> engineViewModelLayerLimit = null;
            MutableLiveData<Integer> layerCount = null;
            if (engineViewModel != null) {
                engineViewModelLayerLimit = engineViewModel.getLayerLimit();
                layerCount = engineViewModel.getLayerCount();
            }
            updateLiveDataRegistration(7, engineViewModelLayerLimit);
            updateLiveDataRegistration(10, layerCount);
            Integer layerLimitGetValue = engineViewModelLayerLimit != null ? engineViewModelLayerLimit.getValue() : null;
            Integer layerCountGetValue = layerCount != null ? layerCount.getValue() : null;
            // Both values are unboxed before comparing, so missing values count as 0. Count 5
            // against limit 5 counts as reached, and two missing values give 0 >= 0, also reached,
            // while count 4 against limit 5 does not.
            layerLimitReached = ViewDataBinding.safeUnbox(layerCountGetValue) >= ViewDataBinding.safeUnbox(layerLimitGetValue);
        }
        // layerLimitTv shows only when scale preview is off, the engine's tip flag is on, the user
        // is not VIP and the layer count is at or above the limit; a VIP user never sees it.
        boolean showLayerLimit = (dirtyFlags & 0x1c02e80L) != 0 && showLimitTipForFree ? layerLimitReached : false;

        // From here on each view is written only when a bit for one of its inputs, its model, or
        // the full refresh is set in this pass's snapshot.
        if ((dirtyFlags & 0x1400040L) != 0) {
            ViewBindsExtKt.setImage(this.btnPlay, playBtnValue);
        }
        // Tests bit 13 rather than the wider limit mask, so these five views react only to scale
        // preview, a main-model swap or a full refresh. heightView gets the raw Boolean, which may
        // be null, while the other four get its negation.
        if ((dirtyFlags & 0x1802000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.flMenuTop, notScalePreview);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.heightView, scalePreviewValue);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.llMenuBottom, notScalePreview);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.menuEffect.getRoot(), notScalePreview);
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.playProgress, notScalePreview);
        }
        // Both views share the showGroup result and pass true as the third argument to the
        // animated variant.
        if ((dirtyFlags & 0x1880100L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrInvisibleWithAnim(this.groupFl, showGroup, true);
            ViewBindsExtKt.bindVisibilityByShowOrInvisibleWithAnim(this.mboundView15, showGroup, true);
        }
        // Both visibilities come from the current layer's type, so a layer change updates the pair
        // together.
        if ((dirtyFlags & 0x1800008L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.ivOpenMenu, isEffect);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mboundView17, isLight);
        }
        // Uses the final value of the three-part effect chain computed above.
        if ((dirtyFlags & 0x1880110L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.layerEffectsAngle, notScalePreviewByLayer);
            ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.rvLayerEffects, notScalePreviewByLayer);
        }
        if ((dirtyFlags & 0x1820000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.layerLight, showLightLayerValue);
        }
        // The layer-limit view is written whenever any input of its chain changed, including
        // count, limit and VIP state.
        if ((dirtyFlags & 0x1c02e80L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.layerLimitTv, showLayerLimit);
        }
        if ((dirtyFlags & 0x1a04000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.llBtn, showMaskMenu);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            // isLoadingValue may be null when there is no LiveData and is passed on as is.
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.loadingEmptyView, isLoadingValue);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, isAutoSaving);
        }
        // The mask holds only the edit-status bit and the model bits, so showMaskMenu changes do
        // not rewrite mboundView3.
        if ((dirtyFlags & 0x1a00000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView3, isEditing);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView4, isCropEditing);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView5, isKeyframeEditing);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView6, notVip);
        }
        if ((dirtyFlags & 0x1800002L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView9, editMaterialAlphaValue);
        }
        // The view models are handed to the included binding only when they were replaced or on a
        // full refresh, and its setters mark its own bits.
        if ((dirtyFlags & 0x1400000L) != 0) {
            this.menuEffect.setEngineViewModel(engineViewModel);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            this.menuEffect.setMainViewModel(mainViewModel);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.showCurLayer, showCurLayerDrawable);
        }
        // Visibility follows showTip and text follows tip. They use separate bits, so either one
        // updates without the other.
        if ((dirtyFlags & 0x1800020L) != 0) {
            ViewBindsExtKt.bindVisibilityByShowOrGone(this.tip, showTipValue);
        }
        if ((dirtyFlags & 0x1800004L) != 0) {
            TextViewBindingAdapter.setText(this.tip, tipValue);
        }
        // The included binding's pending work runs inside this pass, after it has received the
        // view models, so its views are refreshed in the same rebind.
        executeBindingsOn(menuEffect);
    }
    // dirty flag mapping
    // flag 0 (0x1L): engineViewModel.isAutoSaving
    // flag 1 (0x2L): mainViewModel.editMaterialAlpha
    // flag 2 (0x4L): mainViewModel.tip
    // flag 3 (0x8L): mainViewModel.curLayer
    // flag 4 (0x10L): mainViewModel.showLayerEffect
    // flag 5 (0x20L): mainViewModel.showTip
    // flag 6 (0x40L): engineViewModel.playBtn
    // flag 7 (0x80L): engineViewModel.layerLimit
    // flag 8 (0x100L): mainViewModel.isScalePreview
    // flag 9 (0x200L): engineViewModel.showLayerLimitTip
    // flag 10 (0x400L): engineViewModel.layerCount
    // flag 11 (0x800L): mainViewModel.isVip
    // flag 12 (0x1000L): mainViewModel.editCropStatus
    // flag 13 (0x2000L): mainViewModel.isScalePreview
    // flag 14 (0x4000L): mainViewModel.showMaskMenu
    // flag 15 (0x8000L): mainViewModel.keyframeEditStatus
    // flag 16 (0x10000L): mainViewModel.isLoading
    // flag 17 (0x20000L): mainViewModel.showLightLayer
    // flag 18 (0x40000L): mainViewModel.showCurLayer
    // flag 19 (0x80000L): mainViewModel.showLayer
    // flag 20 (0x100000L): menuEffect
    // flag 21 (0x200000L): mainViewModel.editStatus
    // flag mapping end
}
