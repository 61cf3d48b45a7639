/*
 * Implements the confirm dialog binding. Each of the four text setters stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then copies whichever texts are dirty into
 * the title, content and button TextViews. No observable objects are tracked, so updates come only
 * from the setters or from invalidateAll. The bottom LinearLayout is looked up but never bound.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.BR;
import com.brareto.wallpaper_app.main.R;

public class MainDialogConfirmBindingImpl extends MainDialogConfirmBinding {

  /**
   * This layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // ll_bottom has no binding tag, so it is found by id and stored at index 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_bottom, 5);
  }

  // views
  @NonNull
  private final com.noober.background.view.BLConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public MainDialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainDialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields because the variables are plain CharSequences, not LiveData or
    // observables; this is why onFieldChange always returns false. The slots map as: 5 is
    // llBottom, 2 the content, 3 the left button, 4 the right button and 1 the title.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (com.noober.background.view.BLConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContent.setTag(null);
    this.tvLeftBtn.setTag(null);
    this.tvRightBtn.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone matches all four masks in executeBindings, so every text view is rewritten.
        mDirtyFlags = 0x10L;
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
    // Unknown ids leave everything unchanged and return false.
    boolean variableSet = true;
    if (BR.titleStr == variableId) {
      setTitleStr((java.lang.CharSequence) variable);
    }
    else if (BR.leftBtnStr == variableId) {
      setLeftBtnStr((java.lang.CharSequence) variable);
    }
    else if (BR.contentStr == variableId) {
      setContentStr((java.lang.CharSequence) variable);
    }
    else if (BR.rightBtnStr == variableId) {
      setRightBtnStr((java.lang.CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleStr(@Nullable CharSequence TitleStr) {
    this.mTitleStr = TitleStr;
    synchronized(this) {
      // Bit 0x1 appears only in mask 0x11, so this setter refreshes only tvTitle.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleStr);
    super.requestRebind();
  }

  @Override
  public void setLeftBtnStr(@Nullable CharSequence LeftBtnStr) {
    this.mLeftBtnStr = LeftBtnStr;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.leftBtnStr);
    super.requestRebind();
  }

  @Override
  public void setContentStr(@Nullable CharSequence ContentStr) {
    this.mContentStr = ContentStr;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.contentStr);
    super.requestRebind();
  }

  @Override
  public void setRightBtnStr(@Nullable CharSequence RightBtnStr) {
    this.mRightBtnStr = RightBtnStr;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.rightBtnStr);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change notification can dirty this binding.
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setter called during the pass sets a new
    // bit and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence titleStr = mTitleStr;
    java.lang.CharSequence leftBtnStr = mLeftBtnStr;
    java.lang.CharSequence contentStr = mContentStr;
    java.lang.CharSequence rightBtnStr = mRightBtnStr;

    if ((dirtyFlags & 0x11L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleStr);
    }
    // Example: after setLeftBtnStr alone the flags are 0x2. Then 0x2 & 0x12 = 0x2 updates
    // tvLeftBtn, while 0x2 & 0x11, 0x14 and 0x18 are all 0, so the other views keep their text.
    if ((dirtyFlags & 0x12L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeftBtn, leftBtnStr);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, contentStr);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightBtn, rightBtnStr);
    }
  }
  /* flag mapping
      flag 0 (0x1L): titleStr
      flag 1 (0x2L): leftBtnStr
      flag 2 (0x4L): contentStr
      flag 3 (0x8L): rightBtnStr
      flag 4 (0x10L): null
  flag mapping end*/
}
