/*
 * Copies values from a PreferentialViewModel's three LiveData fields (finalPrice, bean,
 * countDownString) into the TextViews of the preferential pay layout. A five-bit dirty mask,
 * guarded by synchronized(this), records what changed. setModel, invalidateAll and the LiveData
 * change callbacks each set a bit and request a rebind. executeBindings later takes and clears the
 * mask, re-reads only the affected LiveData, re-registers observers on it and writes the texts.
 * Bits 0x10 (full refresh) and 0x8 (new model) reach every section, while each of the three lower
 * bits reaches one section.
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

public class AccountActivityPreferentialPayBindingImpl extends AccountActivityPreferentialPayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have ids but no binding expressions are placed after the bound views, at indexes
    // 8 to 10 of the 11-slot bindings array.
    sViewsWithIds.put(R.id.ivBack, 8);
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.tvPost, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  public AccountActivityPreferentialPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills an 11-element array: indexes 0 to 7 hold views
    // with binding expressions, and indexes 8 to 10 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AccountActivityPreferentialPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the count of observed LiveData fields, matching local field ids 0 to 2 in
    // onFieldChange; bindings[3] is tvPayName, which has both an id and an expression.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvPayName.setTag(null);
    // setRootTag ties this binding to the root so later bind calls on the root find it;
    // invalidateAll then schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: 0x10 alone is enough because every section in
        // executeBindings tests a mask that includes it, and it also replaces the all-ones initial
        // value of mDirtyFlags.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings still has work to do.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any id other than BR.model, telling the caller this layout has no such
    // variable; a null value is still accepted and clears the model.
    if (BR.model == variableId) {
      setModel((com.brareto.wallpaper_app.account.vm.PreferentialViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.brareto.wallpaper_app.account.vm.PreferentialViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 appears in all three section masks (0x19, 0x1a, 0x1c), so a new model refreshes every
      // text and moves all three LiveData registrations to the new model's fields.
      mDirtyFlags |= 0x8L;
    }
    // notifyPropertyChanged serves observers of the binding's own bindable model property;
    // requestRebind then schedules executeBindings instead of running it immediately.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 is
    // finalPrice, 1 is bean and 2 is countDownString; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelFinalPrice((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
      case 1 :
        return onChangeModelBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.account.bean.PreferentialBean>) object, fieldId);
      case 2 :
        return onChangeModelCountDownString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelFinalPrice(androidx.lifecycle.MutableLiveData<java.lang.Float> ModelFinalPrice, int fieldId) {
    // Only BR._all, the whole-value change a LiveData reports, sets the bit; returning true makes
    // the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.account.bean.PreferentialBean> ModelBean, int fieldId) {
    // Same pattern with bit 0x2, which selects the bean section (mask 0x1a).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelCountDownString(androidx.lifecycle.MutableLiveData<java.lang.String> ModelCountDownString, int fieldId) {
    // Same pattern with bit 0x4, which selects the countdown section (mask 0x1c).
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and cleared under the lock, so a change arriving while this method runs
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelFinalPriceGetValueJavaLangStringValue = null;
    com.brareto.wallpaper_app.account.vm.PreferentialViewModel model = mModel;
    java.lang.String modelCountDownStringGetValue = null;
    java.lang.String modelBeanGetValueUid = null;
    java.lang.String modelBeanGetValueItemTitle = null;
    java.lang.String modelBeanGetValueItemPrice = null;
    java.lang.Float modelFinalPriceGetValue = null;
    com.brareto.wallpaper_app.account.bean.PreferentialBean modelBeanGetValue = null;
    java.lang.String modelFinalPriceGetValueJavaLangStringValueModelFinalPriceGetValueJavaLangStringValue = null;
    java.lang.String javaLangStringValueModelBeanGetValueItemDiscountGetValueJavaLangStringValue = null;
    java.lang.String modelBeanGetValueDiscount = null;
    androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.account.bean.PreferentialBean> modelBean = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelCountDownString = null;
    androidx.lifecycle.MutableLiveData<java.lang.Float> modelFinalPrice = null;

    // 0x1f covers all five bits; each nested block then tests its own mask.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Runs for a finalPrice change (0x1), a new model (0x8) or a full refresh (0x10). A
        // finalPrice change alone gives dirtyFlags 0x1: 0x1 & 0x19 is nonzero while 0x1 & 0x1a and
        // 0x1 & 0x1c are zero, so only mboundView6 is rewritten.
        if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                // read model.finalPrice
                modelFinalPrice = model.getFinalPrice();
            }
            // Called even when modelFinalPrice is null, so the observer registered on a previous
            // model's LiveData at id 0 is replaced or dropped.
            updateLiveDataRegistration(0, modelFinalPrice);


            // With a null model or null value the Float stays null and String.valueOf yields
            // "null", so the text becomes "null元"; a value of 12.5 gives "12.5元".
            if (modelFinalPrice != null) {
                // read model.finalPrice.getValue()
                modelFinalPriceGetValue = modelFinalPrice.getValue();
            }


            // read (model.finalPrice.getValue()) + ("元")
            modelFinalPriceGetValueJavaLangStringValueModelFinalPriceGetValueJavaLangStringValue = (java.lang.String.valueOf(modelFinalPriceGetValue)) + ("元");


            // read String.valueOf(model.finalPrice.getValue()) + "元"
            modelFinalPriceGetValueJavaLangStringValue = modelFinalPriceGetValueJavaLangStringValueModelFinalPriceGetValueJavaLangStringValue;
        }
        // Entered for a bean change (0x2), a new model or a full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.bean
                    modelBean = model.getBean();
                }
                updateLiveDataRegistration(1, modelBean);


                if (modelBean != null) {
                    // read model.bean.getValue()
                    modelBeanGetValue = modelBean.getValue();
                }


                // A discount of "5" becomes "-5元"; if the bean is null, all four strings stay
                // null, giving "-null元" for the discount and "null元" for the price.
                if (modelBeanGetValue != null) {
                    // read model.bean.getValue().uid
                    modelBeanGetValueUid = modelBeanGetValue.getUid();
                    // read model.bean.getValue().item_title
                    modelBeanGetValueItemTitle = modelBeanGetValue.getItem_title();
                    // read model.bean.getValue().discount
                    modelBeanGetValueDiscount = modelBeanGetValue.getDiscount();
                    // read model.bean.getValue().item_price
                    modelBeanGetValueItemPrice = modelBeanGetValue.getItem_price();
                }


                // read ("-") + (model.bean.getValue().discount)
                javaLangStringValueModelBeanGetValueItemDiscountGetValueJavaLangStringValue = ("-") + (modelBeanGetValueDiscount);


                // read (model.bean.getValue().item_price) + ("元")
                modelFinalPriceGetValueJavaLangStringValueModelFinalPriceGetValueJavaLangStringValue = (modelBeanGetValueItemPrice) + ("元");


                // read ("-") + (model.bean.getValue().discount) + ("元")
                javaLangStringValueModelBeanGetValueItemDiscountGetValueJavaLangStringValue = (javaLangStringValueModelBeanGetValueItemDiscountGetValueJavaLangStringValue) + ("元");
            }
        }
        // Entered for a countDownString change (0x4), a new model or a full refresh; the string is
        // shown without any formatting.
        if ((dirtyFlags & 0x1cL) != 0) {


            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.countDownString
                    modelCountDownString = model.getCountDownString();
                }
                updateLiveDataRegistration(2, modelCountDownString);


                if (modelCountDownString != null) {
                    // read model.countDownString.getValue()
                    modelCountDownStringGetValue = modelCountDownString.getValue();
                }
            }
        }
    }
    // Each write uses the same mask as the section that computed its value, so values left null by
    // a skipped section are never written; mboundView1 and mboundView2 both receive uid.
    if ((dirtyFlags & 0x1aL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelBeanGetValueUid);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelBeanGetValueUid);
        // mboundView4 gets item_price plus "元" because the bean section reuses the long
        // final-price variable; mboundView6 reads the copy taken at the end of the finalPrice
        // section instead.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelFinalPriceGetValueJavaLangStringValueModelFinalPriceGetValueJavaLangStringValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringValueModelBeanGetValueItemDiscountGetValueJavaLangStringValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayName, modelBeanGetValueItemTitle);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelFinalPriceGetValueJavaLangStringValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCountDownStringGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.finalPrice
      flag 1 (0x2L): model.bean
      flag 2 (0x4L): model.countDownString
      flag 3 (0x8L): model
      flag 4 (0x10L): null
    flag mapping end*/
}
