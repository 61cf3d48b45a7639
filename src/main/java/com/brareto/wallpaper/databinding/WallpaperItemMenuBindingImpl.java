/*
 * Implements the menu item binding. setBean stores the entry, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then writes the entry's label into tvLabel and sets the visibility of
 * the image view mboundView1 from the entry's needVip function. invalidateAll uses bit 0x4, and
 * the mask 0x5 covers both bits. Nothing observable is registered, so only setBean and
 * invalidateAll lead to a refresh.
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

public class WallpaperItemMenuBindingImpl extends WallpaperItemMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ivIcon is found by id, at slot 3. The root, mboundView1 and tvLabel use binding tags at
    // slots 0, 1 and 2.
    sViewsWithIds.put(R.id.ivIcon, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  public WallpaperItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WallpaperItemMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no LiveData or observable is watched, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvLabel.setTag(null);
    setRootTag(root);
    // Relies on mDirtyFlags, which is declared at the bottom. Its initializer has already run
    // here, because field initializers run after super returns and before the constructor body.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites every bit with 0x4, which passes the 0x5 test in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Returns false for ids that are not in this layout; a value of the wrong type throws
    // ClassCastException.
    if (BR.bean == variableId) {
      setBean((com.brareto.wallpaper.WallpaperMenuViewModel.Menu) variable);
    }
    else if (BR.dialog == variableId) {
      setDialog((com.brareto.wallpaper.ui.dialog.menu.MenuDialog) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setBean(@Nullable com.brareto.wallpaper.WallpaperMenuViewModel.Menu Bean) {
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  public void setDialog(@Nullable com.brareto.wallpaper.ui.dialog.menu.MenuDialog Dialog) {
    // Only stores the dialog; no bit is set, no rebind is requested, and executeBindings does not
    // read it.
    this.mDialog = Dialog;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so a setBean during this pass is picked up by the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brareto.wallpaper.WallpaperMenuViewModel.Menu bean = mBean;
    java.lang.Boolean beanNeedVipInvoke = null;
    kotlin.jvm.functions.Function0<java.lang.Boolean> needVip = null;
    java.lang.String beanLabel = null;

    if ((dirtyFlags & 0x5L) != 0) {

        // A null bean leaves both label and needVip null.
        if (bean != null) {
          // read bean.getLabel()
          beanLabel = bean.getLabel();
          // read bean.needVip
          needVip = bean.getNeedVip();
        }


        // read bean.needVip.invoke()
        if (needVip != null) {
          // needVip is a Kotlin Function0, invoked on every pass that sees bit 0x1 or 0x4. With a
          // null bean or a null function, null reaches bindVisibilityByShowOrGone.
          beanNeedVipInvoke = needVip.invoke();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        com.brareto.wallpaper.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView1, beanNeedVipInvoke);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, beanLabel);
    }
  }
  /**
   * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x4;
   * hasPendingBindings reports true while any bit remains.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
