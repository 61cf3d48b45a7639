/*
 * Keeps the seek view of a double-type parameter row in step with a ParamXy. It observes the
 * param's index, an ObservableInt, and its value, an ObservableField of String. On each rebinding
 * pass it pushes both into the seek view through ViewBindsExtKt.setXY. Setting the param, or a
 * change in either observable, sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits, re-registers both observables against the current param and applies them.
 * Registry slots 0 and 1 must stay paired with cases 0 and 1 of onFieldChange.
 */
package com.brareto.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper.BR;
import com.brareto.wallpaper.R;
import com.brareto.wallpaper.extens.ParamXy;
import com.brareto.wallpaper.extens.ViewBindsExtKt;
import com.brareto.wallpaper.weight.SeekValueView;

public class WallpaperItemAnimEffectParamWithDoubleTypeBindingImpl extends WallpaperItemAnimEffectParamWithDoubleTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The seek view has no entry here. It takes slot 1 because the layout tags it for binding, and
    // the views with ids fill slots 2 to 5.
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.radioGroup, 3);
    sViewsWithIds.put(R.id.type1, 4);
    sViewsWithIds.put(R.id.type2, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // Dirty bits: 0x1 param.index, 0x2 param.value, 0x4 param, 0x8 full rebind.
  private long mDirtyFlags = -1L;

  public WallpaperItemAnimEffectParamWithDoubleTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root, the tagged seek view and the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WallpaperItemAnimEffectParamWithDoubleTypeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observable slots, one for param.index and one for param.value.
    super(bindingComponent, root, 2
        , (TextView) bindings[2]
        , (RadioGroup) bindings[3]
        , (SeekValueView) bindings[1]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Removes the binding tag from the seek view once it has been located.
    this.seek.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the full-rebind bit is enough, because any bit within 0xf makes
        // executeBindings recompute everything.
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
    if (BR.param == variableId) {
      setParam((ParamXy) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setParam(@Nullable ParamXy Param) {
    this.mParam = Param;
    synchronized(this) {
      // This is the param bit. The observed index and value are re-read from the new param on the
      // next pass.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.param);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the slots passed to updateRegistration below. Returning true makes the base
    // class schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeParamIndex((ObservableInt) object, fieldId);
      case 1 :
        return onChangeParamValue((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeParamIndex(ObservableInt ParamIndex, int fieldId) {
    // Only a whole-object change is acted on. Any other field id is ignored and leaves the binding
    // clean.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeParamValue(ObservableField<String> ParamValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt paramIndex = null;
    String paramValueGet = null;
    ObservableField<String> paramValue = null;
    ParamXy param = mParam;
    int paramValueIndex = 0;

    if ((dirtyFlags & 0xfL) != 0) {
                if (param != null) {
                    // read param.index
                    paramIndex = param.getIndex();
                    // read param.value
                    paramValue = param.getValue();
                }
                // Passing null unregisters the previous observable, so a null param drops the old
                // listeners.
                updateRegistration(0, paramIndex);
                updateRegistration(1, paramValue);

                if (paramIndex != null) {
                    // read param.index.get()
                    paramValueIndex = paramIndex.get();
                }
                if (paramValue != null) {
                    // read param.value.get()
                    paramValueGet = paramValue.get();
                }
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Example: a param with index 2 and value "0.5" calls setXY(seek, "0.5", 2). A null param
        // calls setXY(seek, null, 0).
        ViewBindsExtKt.setXY(this.seek, paramValueGet, paramValueIndex);
    }
  }
}
