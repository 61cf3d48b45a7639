/*
 * Binds the etInput text two ways to the model.code LiveData. Forward, executeBindings reads code,
 * observes it as local field 0 and writes its value into etInput. Back, a text watcher added once
 * on full invalidation copies edited text into code, which in turn triggers a forward pass. Flag
 * bits: 0x1 for a code value change, 0x2 for a new model and 0x4 for full invalidation.
 * mDirtyFlags is read and changed under the lock on this.
 */
package com.brareto.wallpaper_app.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brareto.wallpaper_app.account.BR;
import com.brareto.wallpaper_app.account.R;
import com.brareto.wallpaper_app.account.vm.PreferentialViewModel;

public class AccountActivityPreferentialInputBindingImpl extends AccountActivityPreferentialInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // etInput is absent because it carries binding expressions; mapBindings puts it in slot 1 from
    // its layout tag, giving five slots with the root in slot 0.
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvPost, 4);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // writes the edited text of etInput back into model.code
  private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String inputText = TextViewBindingAdapter.getTextString(etInput);
      PreferentialViewModel model = mModel;
      if (model != null) {
        MutableLiveData<String> modelCode = model.getCode();
        if (modelCode != null) {
          modelCode.setValue(inputText);
        }
      }
    }
  };

  public AccountActivityPreferentialInputBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AccountActivityPreferentialInputBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observed field: the code LiveData kept in local slot 0.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tag mapBindings read, freeing the view tag.
    this.etInput.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 also gates the one-time text watcher install in executeBindings.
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
    // Returns false for any id other than BR.model so a caller can tell the variable was ignored.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.brareto.wallpaper_app.account.vm.PreferentialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PreferentialViewModel Model) {
    mModel = Model;
    synchronized(this) {
      // 0x2 marks the model as replaced, so the next pass re-reads code and moves the observer.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the code LiveData; other ids are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCode, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notice marks the text dirty and asks for a rebind.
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
      // Snapshot and clear under the lock; changes during the pass set new bits for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> modelCode = null;
    com.brareto.wallpaper_app.account.vm.PreferentialViewModel model = mModel;
    java.lang.String modelCodeGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // A null model leaves modelCode null, which unregisters the old observer below and writes
        // null text.
        if (model != null) {
          // read model.code
          modelCode = model.getCode();
        }
        // Observes the current model's code, so replacing the model switches which LiveData
        // triggers rebinds.
        updateLiveDataRegistration(0, modelCode);


        if (modelCode != null) {
          // read model.code.getValue()
          modelCodeGetValue = modelCode.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Runs for any bit in 0x7; TextViewBindingAdapter.setText does not rewrite text already
      // equal, which stops edits from looping back.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, modelCodeGetValue);
    }
    // Only full invalidation adds the watcher, so it is attached once on the first pass rather
    // than on every model or text change.
    if ((dirtyFlags & 0x4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
    }
  }
  /**
   * Overwritten with 0x4 by invalidateAll in the constructor, since field initializers run before
   * the constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
