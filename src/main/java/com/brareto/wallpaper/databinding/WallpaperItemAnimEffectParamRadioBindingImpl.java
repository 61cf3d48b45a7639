/*
 * Concrete binding for the radio parameter row. It locates the root linear layout, the label and
 * the radio group once, and it binds no variables, so each rebinding pass only clears its pending
 * flag.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.R;

public class WallpaperItemAnimEffectParamRadioBindingImpl extends WallpaperItemAnimEffectParamRadioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Values are slots in the array that mapBindings fills. Slot 0 is the root, so the two views
    // with ids take slots 1 and 2.
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.radioGroup, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public WallpaperItemAnimEffectParamRadioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the slot count: the root plus the two views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WallpaperItemAnimEffectParamRadioBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observable slots, because no field of this layout is watched.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RadioGroup) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that was used to find bound views during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass runs; hasPendingBindings reports true until it
    // does.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the single flag bit, and any nonzero value means a pass is pending.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound in this layout; only the pending state is cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
