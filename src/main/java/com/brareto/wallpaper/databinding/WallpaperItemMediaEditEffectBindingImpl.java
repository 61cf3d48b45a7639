/*
 * Implements the effect item binding. It records which inputs changed in a dirty-bit mask, and
 * executeBindings refreshes only the views those inputs affect. The bits are 0x1 when the view
 * model's currentEffect LiveData changes, 0x8 for isDefaultParamValue, 0x10 for vm, 0x20 for bean
 * and 0x40 for full invalidation. Whether the current effect value is the same object as bean
 * drives two indicator views with opposite values. The bean's title fills the name text, and
 * isDefaultParamValue drives selectPoint. effectId and param are stored but set no bit.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;

public class WallpaperItemMediaEditEffectBindingImpl extends WallpaperItemMediaEditEffectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // circle and icon have no binding tag and are found by id into slots 5 and 6. Slots 0 to 4
    // hold the root, selectPoint, the two indicator views and name.
    sViewsWithIds.put(R.id.circle, 5);
    sViewsWithIds.put(R.id.icon, 6);
  }

  /**
   * Every bit stays set until invalidateAll in the constructor narrows the mask to 0x40.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View mboundView2;

  @NonNull
  private final android.view.View mboundView3;

  public WallpaperItemMediaEditEffectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array size of 7 covers indexes 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WallpaperItemMediaEditEffectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.name.setTag(null);
    this.selectPoint.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the views reflect the initial null or default values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is part of each mask, 0x71, 0x60 and 0x48, so a full invalidation refreshes every
        // bound view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.effectId == variableId) {
      // The (int) cast unboxes the value, so a null or non-Integer value throws instead of
      // returning false.
      setEffectId((int) variable);
    }
    else if (BR.param == variableId) {
      setParam((com.brareto.engine.avu.effect.AVUEffectParam) variable);
    }
    else if (BR.isDefaultParamValue == variableId) {
      setIsDefaultParamValue((java.lang.Boolean) variable);
    }
    else if (BR.vm == variableId) {
      setVm((com.brareto.wallpaper.vm.ColorEffectViewModel) variable);
    }
    else if (BR.bean == variableId) {
      setBean((com.brareto.wallpaper.bean.EffectListBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEffectId(int effectId) {
    // Only stores the id; no bit is set, no rebind is requested, and executeBindings does not read
    // it.
    this.mEffectId = effectId;
  }
  @Override
  public void setParam(@Nullable com.brareto.engine.avu.effect.AVUEffectParam Param) {
    // Only stores the param; it sets no bit and executeBindings does not read it.
    this.mParam = Param;
  }
  @Override
  public void setIsDefaultParamValue(@Nullable java.lang.Boolean IsDefaultParamValue) {
    this.mIsDefaultParamValue = IsDefaultParamValue;
    synchronized(this) {
      // 0x8 feeds the 0x48 mask that controls selectPoint.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isDefaultParamValue);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.brareto.wallpaper.vm.ColorEffectViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable com.brareto.wallpaper.bean.EffectListBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the currentEffect LiveData that executeBindings registers.
        return onChangeVmCurrentEffect((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.EffectListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCurrentEffect(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.EffectListBean> VmCurrentEffect, int fieldId) {
    // Only whole-value notifications (BR._all) set bit 0x1; any other field id reports no change.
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
    synchronized(this) {
      // Reading and clearing under the lock means a setter that runs during this pass leaves a new
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isDefaultParamValue = mIsDefaultParamValue;
    boolean notDefaultParamValue = false;
    com.brareto.wallpaper.vm.ColorEffectViewModel vm = mVm;
    boolean vmCurrentEffectBeanEqualsBean = false;
    boolean vmCurrentEffectBeanNotEqualsBean = false;
    androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.EffectListBean> vmCurrentEffect = null;
    com.brareto.wallpaper.bean.EffectListBean bean = mBean;
    java.lang.String beanTitle = null;
    com.brareto.wallpaper.bean.EffectListBean vmCurrentEffectValue = null;

    // 0x71 combines the vm, bean, LiveData and invalidation bits, and any of these can change
    // whether this item is the current effect.
    if ((dirtyFlags & 0x71L) != 0) {

        // read vm.currentEffect
        if (vm != null) {
          vmCurrentEffect = vm.getCurrentEffect();
        }
        // Registering null when vm is null drops any observer left on a previous view model's
        // LiveData.
        updateLiveDataRegistration(0, vmCurrentEffect);


        // read vm.currentEffect.getValue()
        if (vmCurrentEffect != null) {
          vmCurrentEffectValue = vmCurrentEffect.getValue();
        }


        // read vm.currentEffect.getValue() == bean
        vmCurrentEffectBeanEqualsBean = (vmCurrentEffectValue) == (bean);

        // read !(vm.currentEffect.getValue() == bean)
        vmCurrentEffectBeanNotEqualsBean = !(vmCurrentEffectBeanEqualsBean);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // read bean.title
        if (bean != null) {
          // A null bean leaves beanTitle null for setText.
          beanTitle = bean.getTitle();
        }
    }
    // safeUnbox turns null into false, so an unset flag counts as not default. For example, null
    // gives false, so notDefaultParamValue is true and selectPoint is shown.
    if ((dirtyFlags & 0x48L) != 0) {
        // read !(isDefaultParamValue)
        notDefaultParamValue = !ViewDataBinding.safeUnbox(isDefaultParamValue);
    }
    if ((dirtyFlags & 0x71L) != 0) {

        // The two indicators get opposite booleans: mboundView2 follows selection and mboundView3
        // follows its negation.
        com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mboundView2, vmCurrentEffectBeanEqualsBean);
        com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.mboundView3, vmCurrentEffectBeanNotEqualsBean);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Runs only for the bean or invalidation bits, so a selection change alone leaves the text
        // untouched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, beanTitle);
    }
    if ((dirtyFlags & 0x48L) != 0) {

        com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrInvisible(this.selectPoint, notDefaultParamValue);
    }
  }
}
