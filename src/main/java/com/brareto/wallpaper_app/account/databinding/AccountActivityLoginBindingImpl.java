/*
 * Keeps the ivAlreadyReading background in step with the vm.isReadProtocol LiveData. Flag bits:
 * 0x1 means the LiveData value changed, 0x2 that a new vm was set, and 0x4 a full invalidation;
 * 0x8 and 0x10 record which drawable branch was chosen. setVm and the LiveData callback set their
 * bit and trigger a rebind. executeBindings then re-reads the model, re-registers the observer on
 * the current LiveData as local field 0 and applies the drawable. mDirtyFlags is always read and
 * changed while holding the lock on this.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.LoginViewModel;

public class AccountActivityLoginBindingImpl extends AccountActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // iv_already_reading is absent because it carries a binding expression; mapBindings places it
    // in slot 1 from its layout tag, giving nine slots with the root in slot 0.
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.ll_login, 3);
    sViewsWithIds.put(R.id.rl_login_wechat, 4);
    sViewsWithIds.put(R.id.rl_login_qq, 5);
    sViewsWithIds.put(R.id.tv_email, 6);
    sViewsWithIds.put(R.id.ll_attention, 7);
    sViewsWithIds.put(R.id.tv_attention, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public AccountActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AccountActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field: the isReadProtocol LiveData kept in local slot 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the binding tag that mapBindings read, leaving the view tag free.
    this.ivAlreadyReading.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; any bit in 0x7 makes executeBindings recompute the
        // background.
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
    // Returns false for any id other than BR.vm so a caller can tell the variable was not
    // accepted.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.brareto.wallpaper_app.account.vm.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LoginViewModel Vm) {
    mVm = Vm;
    synchronized(this) {
      // 0x2 marks the model as replaced; notifyPropertyChanged informs listeners of BR.vm before
      // the rebind is scheduled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the LiveData registered in executeBindings; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmIsReadProtocol((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmIsReadProtocol(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsReadProtocol, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notice marks the value dirty and returns true to request a rebind; other
      // field ids change nothing.
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change arriving during the pass sets
      // fresh bits and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsReadProtocol = null;
    com.brareto.wallpaper_app.account.vm.LoginViewModel vm = mVm;
    android.graphics.drawable.Drawable vmIsReadProtocolAndroidxAppcompatContentResResourcesGetDrawableIvAlreadyReadingContextVmIsReadProtocolAccountLoginIcSuggestionSelectedAccountLoginIcSuggestionUnselect = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsReadProtocol = false;
    java.lang.Boolean vmIsReadProtocolGetValue = null;

    // Recomputes when the LiveData value changed, the vm changed or everything was invalidated.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.isReadProtocol
          vmIsReadProtocol = vm.isReadProtocol();
        }
        // Moves the observer to the current vm's LiveData; with a null vm the null argument drops
        // any earlier registration.
        updateLiveDataRegistration(0, vmIsReadProtocol);


        if (vmIsReadProtocol != null) {
          // read vm.isReadProtocol.getValue()
          vmIsReadProtocolGetValue = vmIsReadProtocol.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isReadProtocol.getValue())
        androidxDatabindingViewDataBindingSafeUnboxVmIsReadProtocol = androidx.databinding.ViewDataBinding.safeUnbox(vmIsReadProtocolGetValue);
      // Records the chosen branch in the local flag copy only: true adds 0x10, false adds 0x8.
      if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxVmIsReadProtocol) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }



      // Example: isReadProtocol holding true selects account_login_ic_suggestion_selected, while
      // false or null selects account_login_ic_suggestion_unselect; the view's own context
      // resolves the drawable.
      vmIsReadProtocolAndroidxAppcompatContentResResourcesGetDrawableIvAlreadyReadingContextVmIsReadProtocolAccountLoginIcSuggestionSelectedAccountLoginIcSuggestionUnselect = androidxDatabindingViewDataBindingSafeUnboxVmIsReadProtocol ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAlreadyReading.getContext(), R.drawable.account_login_ic_suggestion_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAlreadyReading.getContext(), R.drawable.account_login_ic_suggestion_unselect));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Same 0x7 test as above, so the background is applied exactly when the drawable was
      // recomputed.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivAlreadyReading, vmIsReadProtocolAndroidxAppcompatContentResResourcesGetDrawableIvAlreadyReadingContextVmIsReadProtocolAccountLoginIcSuggestionSelectedAccountLoginIcSuggestionUnselect);
    }
  }
  /**
   * Replaced by 0x4 when the constructor calls invalidateAll, after field initializers have run.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
