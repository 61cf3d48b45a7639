/*
 * Implements the course detail binding, where only the download button depends on data: its
 * visibility is derived from the resource URL inside the model's resource LiveData. setModel and
 * the LiveData change callback set dirty bits and request a rebind. executeBindings then re-reads
 * the LiveData, re-registers its observer and passes the derived flag on. Every other view is
 * captured for callers to use directly and has no binding.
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
import com.brareto.wallpaper_app.main.vm.CourseDetailViewModel;

public class MainDialogCourseDetailBindingImpl extends MainDialogCourseDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These eight views have ids but no binding tags, so they are found by id and stored at
    // indices 2 to 9. Index 0 is the root and index 1 is the download button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.tab, 3);
    sViewsWithIds.put(R.id.closeBtn, 4);
    sViewsWithIds.put(R.id.infoLL, 5);
    sViewsWithIds.put(R.id.titleTv, 6);
    sViewsWithIds.put(R.id.contentTv, 7);
    sViewsWithIds.put(R.id.tabGroup, 8);
    sViewsWithIds.put(R.id.viewpager, 9);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = -1L;

  public MainDialogCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private MainDialogCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, slot 0, for model.resource. Only the download button and the root
    // had binding tags to clear.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[9]
        );
    this.downloadResBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls within the single mask 0x7, so a full refresh recomputes the button's
        // visibility.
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
    if (BR.model == variableId) {
      setModel((com.brareto.wallpaper_app.main.vm.CourseDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable CourseDetailViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x2 also falls within 0x7, so a new model re-reads its resource LiveData.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the resource LiveData registered in executeBindings, and no other slot exists.
    switch (localFieldId) {
      case 0 :
        return onChangeModelResource((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.main.bean.SchoolListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelResource(
      androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.main.bean.SchoolListBean> Model_resource,
      int fieldId) {
    // Only a whole-value change (BR._all) marks bit 0x1. Any other field id is ignored.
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
    // The flags are copied and cleared under the lock, so a change during the pass queues another
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.brareto.wallpaper_app.main.vm.CourseDetailViewModel model = mModel;
    androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.main.bean.SchoolListBean> modelResource = null;
    com.brareto.wallpaper_app.main.bean.SchoolListBean modelResourceGetValue = null;
    java.lang.String modelResourceGetValueResourceUrl = null;
    boolean modelResourceUrlNotEmpty = false;

    // 0x7 covers every bit, so any dirty state recomputes the whole chain from the model down to
    // the flag.
    if ((dirtyFlags & 0x7L) != 0) {



        if (model != null) {
          // read model.resource
          modelResource = model.getResource();
        }
        // Registered even when null, which keeps slot 0 pointed at the current model's LiveData.
        updateLiveDataRegistration(0, modelResource);
        if (modelResource != null) {
          // read model.resource.getValue()
          modelResourceGetValue = modelResource.getValue();
        }


        // read (model.resource.getValue() != null) ? model.resource.getValue().getResource_url() : null
        modelResourceGetValueResourceUrl = (((modelResourceGetValue) != (null)) ? (modelResourceGetValue.getResource_url()) : (null));


        // read !("").equals((model.resource.getValue() != null) ? model.resource.getValue().getResource_url() : null)
        modelResourceUrlNotEmpty = !("").equals(modelResourceGetValueResourceUrl);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // The flag is false only when the URL is exactly the empty string. Any other value gives
      // true, including a null URL that results from a missing model, LiveData or value.
      com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.downloadResBtn, modelResourceUrlNotEmpty);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model.resource
      flag 1 (0x2L): model
      flag 2 (0x4L): null
  flag mapping end*/
}
