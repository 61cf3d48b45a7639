/*
 * Implements the material item binding. Setters store the view model or bean, set a dirty bit and
 * request a rebind, and executeBindings later reads those bits to refresh the views. The view
 * model's currentMaterial LiveData is observed in local field slot 0, so a change of the current
 * material also marks the binding dirty through onFieldChange. The item counts as selected when
 * currentMaterial's value is the very same object as the bean, and that one result sets both the
 * card's margin resource and the root's scale. The dirty bits are 0x1 for a currentMaterial
 * change, 0x2 for vm, 0x4 for bean and 0x8 for full invalidation.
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

public class WallpaperItemMaterialBindingImpl extends WallpaperItemMaterialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views without a binding tag are found by id and placed at the given index of the bindings
    // array: img at 2 and ivNeedVip at 3. Index 0 is the root and index 1 is the card.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 2);
    sViewsWithIds.put(R.id.ivNeedVip, 3);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll in the
   * constructor narrows the mask to 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WallpaperItemMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's hierarchy into an array of 4 views, one slot for each index
    // used in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WallpaperItemMaterialBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    // Once the views are captured, the layout tags that were used to find them are cleared.
    this.cvImageRoot.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first binding pass, so the views reflect the initial null variables.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x8 alone satisfies the 0xf test in executeBindings and so
        // recomputes everything.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including one set by a LiveData change, means executeBindings has not
      // yet consumed it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, which shows the variable is not part of this layout; a value of
    // the wrong type throws ClassCastException at the cast.
    if (BR.vm == variableId) {
      setVm((com.brareto.wallpaper.ui.dialog.online_material.MaterialViewModel) variable);
    }
    else if (BR.bean == variableId) {
      setBean((com.brareto.wallpaper.bean.MaterialBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable com.brareto.wallpaper.ui.dialog.online_material.MaterialViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear that vm changed before the rebind is queued.
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setBean(@Nullable com.brareto.wallpaper.bean.MaterialBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; executeBindings registers it through
        // updateLiveDataRegistration(0, ...).
        return onChangeVmCurrentMaterial((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.MaterialBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCurrentMaterial(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.MaterialBean> VmCurrentMaterial, int fieldId) {
    // Only BR._all notifications set bit 0x1 and return true; any other field id reports no
    // change.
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
    // Taking and clearing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit for the next pass, so the update is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brareto.wallpaper.ui.dialog.online_material.MaterialViewModel vm = mVm;
    com.brareto.wallpaper.bean.MaterialBean bean = mBean;
    int beanMarginSelected = 0;
    float vmCurrentMaterialBeanEqualsBeanFloat00 = 0;
    androidx.lifecycle.MutableLiveData<com.brareto.wallpaper.bean.MaterialBean> vmCurrentMaterial = null;
    com.brareto.wallpaper.bean.MaterialBean vmCurrentMaterialValue = null;
    int beanMarginDefault = 0;
    boolean vmCurrentMaterialBeanEqualsBean = false;

    if ((dirtyFlags & 0xfL) != 0) {


        if (vm != null) {
          // read vm.currentMaterial
          vmCurrentMaterial = vm.getCurrentMaterial();
        }
        // Called even with null, so that replacing or removing the view model drops the observer
        // on the previous LiveData.
        updateLiveDataRegistration(0, vmCurrentMaterial);


        if (vmCurrentMaterial != null) {
          // read vm.currentMaterial.getValue()
          vmCurrentMaterialValue = vmCurrentMaterial.getValue();
        }


        // read vm.currentMaterial.getValue() == bean
        vmCurrentMaterialBeanEqualsBean = (vmCurrentMaterialValue) == (bean);
        if((dirtyFlags & 0xfL) != 0) {
          if(vmCurrentMaterialBeanEqualsBean) {
                // These bits exist only in the local copy and pick which dimension id is read:
                // 0x20 and 0x80 when selected, 0x10 and 0x40 otherwise.
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
        }


        // read vm.currentMaterial.getValue() == bean ? 1.07f : 1f
        vmCurrentMaterialBeanEqualsBeanFloat00 = ((vmCurrentMaterialBeanEqualsBean) ? (1.07f) : (1f));
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // read R.dimen.wallpaper_dimen_0dp
        beanMarginDefault = R.dimen.wallpaper_dimen_0dp;
    }
    if ((dirtyFlags & 0x80L) != 0) {

        // read R.dimen.wallpaper_dimen_1dp
        beanMarginSelected = R.dimen.wallpaper_dimen_1dp;
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // read vm.currentMaterial.getValue() == bean ? beanMarginSelected : beanMarginDefault
        beanMarginSelected = ((vmCurrentMaterialBeanEqualsBean) ? (beanMarginSelected) : (beanMarginDefault));
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Both views are updated together whenever any of the four input bits was set.
        com.brareto.architecture.extens.ViewBindsExtKt.marginBind(this.cvImageRoot, beanMarginSelected);
        com.brareto.architecture.extens.ViewBindsExtKt.scaleAnim(this.mboundView0, vmCurrentMaterialBeanEqualsBeanFloat00);
    }
  }
}
