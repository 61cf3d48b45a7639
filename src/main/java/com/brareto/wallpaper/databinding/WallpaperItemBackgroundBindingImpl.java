/*
 * Marks one color swatch as selected or not by watching the view model's currentBackgroundColor
 * LiveData. When its value equals bean, the swatch image gets the wallpaper_dimen_2dp margin
 * resource and the root animates to scale 1.07. Otherwise the swatch gets wallpaper_dimen_0dp and
 * scale 1.0. Setting vm or bean, or a change in the LiveData, sets a dirty bit and requests a
 * rebind. executeBindings then takes the bits, re-registers the LiveData of the current vm, and
 * applies margin and scale together.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.brareto.architecture.extens.ViewBindsExtKt;
import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.vm.BackgroundViewModel;
import com.noober.background.view.BLImageView;

public class WallpaperItemBackgroundBindingImpl extends WallpaperItemBackgroundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, both views are found through binding tags: the root in slot 0 and the swatch
    // in slot 1.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // Dirty bits: 0x1 vm.currentBackgroundColor, 0x2 vm, 0x4 bean, 0x8 full rebind;
  // 0x10-0x80 record which margin branch was chosen.
  private long mDirtyFlags = -1L;

  public WallpaperItemBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WallpaperItemBackgroundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, used for the LiveData.
    super(bindingComponent, root, 1
        , (BLImageView) bindings[1]
        );
    this.colorItem.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (BR.vm == variableId) {
      setVm((BackgroundViewModel) variable);
    }
    else if (BR.bean == variableId) {
      setBean((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable BackgroundViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // This is the vm bit. The LiveData is re-read from the new vm on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  @Override
  public void setBean(int Bean) {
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
        // Slot 0 matches the updateLiveDataRegistration call in executeBindings. Returning true
        // schedules a rebind.
        return onChangeVmCurrentBackgroundColor((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCurrentBackgroundColor(MutableLiveData<Integer> VmCurrentBackgroundColor, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BackgroundViewModel vm = mVm;
    MutableLiveData<Integer> vmCurrentBackgroundColor = null;
    float scale = 0;
    int margin = 0;
    boolean beanSelected = false;
    int bean = mBean;

    if ((dirtyFlags & 0xfL) != 0) {
                // The selection test below uses safeUnbox, which turns a missing vm, LiveData or
                // value into 0, so bean 0 counts as selected before any color is set. A value of 5
                // with bean 5 is selected, but with bean 3 it is not.
                if (vm != null) {
                    // read vm.currentBackgroundColor
                    vmCurrentBackgroundColor = vm.getCurrentBackgroundColor();
                }
                // A null argument drops any earlier observer. LiveData updates arrive only while
                // the binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmCurrentBackgroundColor);

                // read vm.currentBackgroundColor.getValue() == bean
                beanSelected = ViewDataBinding.safeUnbox(vmCurrentBackgroundColor != null ? vmCurrentBackgroundColor.getValue() : null) == bean;
            // Records the chosen branch in the local copy only: 0x20 and 0x80 when selected, 0x10
            // and 0x40 otherwise.
            if((dirtyFlags & 0xfL) != 0) {
                if(beanSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // the selected color is shown slightly enlarged
                scale = beanSelected ? 1.07F : 1.0F;
    }
    // Each resource id is taken only if its branch bit was set above; otherwise it is 0.
    int marginNormal = (dirtyFlags & 0x10L) != 0 ? R.dimen.wallpaper_dimen_0dp : 0;
    int marginSelected = (dirtyFlags & 0x20L) != 0 ? R.dimen.wallpaper_dimen_2dp : 0;
    if ((dirtyFlags & 0xfL) != 0) {
        // Example: a selected swatch gets R.dimen.wallpaper_dimen_2dp. marginBind receives the
        // resource id, not a pixel size.
        margin = beanSelected ? marginSelected : marginNormal;
    }

    if ((dirtyFlags & 0xfL) != 0) {
        ViewBindsExtKt.marginBind(this.colorItem, margin);
        // Margin and scale are reapplied together on every pass, so a swatch never keeps a stale
        // look after the selection moves.
        ViewBindsExtKt.scaleAnim(this.mboundView0, scale);
    }
  }
}
