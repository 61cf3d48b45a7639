/*
 * Binds one resolution-choice item: a size bean's text goes into a TextView, and the item's
 * selected look goes onto two CardViews. The setters for the view model and bean, and the observed
 * selected-size LiveData, each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under a lock and recomputes only the outputs whose inputs
 * changed. The card shows as selected only when the view model's current size is this item's bean
 * object, compared by reference.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

public class AidrawItemMakeResolutionBindingImpl extends AidrawItemMakeResolutionBinding  {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view through its
     * layout tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AidrawItemMakeResolutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of tagged views mapBindings collects, and indices 0 to 3 of the array
        // are what the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AidrawItemMakeResolutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields: only the selected-size LiveData, tracked as
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        // The binding tags are cleared once the views are mapped; the root instead gets the
        // binding's own tag from setRootTag.
        this.cvImageRoot.setTag(null);
        this.cvRoot.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so that the first pass computes every output.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 0x8 alone falls inside
                // both the 0xf and 0xc masks in executeBindings, so every output is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits the setters add before the next pass.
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
            setVm((com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.aidraw.bean.SizeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls only in the 0xf selection mask, so a new view model restyles the cards
            // but leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brareto.wallpaper_app.aidraw.bean.SizeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 lies in both the 0xf and 0xc masks, so a new bean refreshes both the card
            // styling and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the selected-size LiveData registered in executeBindings; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedSizeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedSizeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean> VmSelectedSizeBean, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true tells the base
        // class that a rebind is needed.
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
        // Flags are copied and zeroed under the same lock the setters use. A change that lands
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;
        com.brareto.wallpaper_app.aidraw.bean.SizeBean bean = mBean;
        java.lang.String beanDes = null;
        boolean BeanDesIsEmpty = false;
        int cardMargin = 0;
        int cardBackground = 0;
        int cardElevation = 0;
        float scale = 0f;
        java.lang.String beanView = null;
        com.brareto.wallpaper_app.aidraw.bean.SizeBean vmSelectedSizeBeanValue = null;
        boolean isSelected = false;
        java.lang.String beanViewBeanDes = null;
        java.lang.String resolutionText = null;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.SizeBean> vmSelectedSizeBean = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.selectedSizeBean
                    vmSelectedSizeBean = vm.getSelectedSizeBean();
                }
                // Registering again on each selection pass points slot 0 at whatever LiveData the
                // current view model holds. With a null view model, null is passed and nothing is
                // observed in that slot.
                updateLiveDataRegistration(0, vmSelectedSizeBean);


                if (vmSelectedSizeBean != null) {
                    // read vm.selectedSizeBean.getValue()
                    vmSelectedSizeBeanValue = vmSelectedSizeBean.getValue();
                }


                // selected when the view model's current size is this very item
                isSelected = vmSelectedSizeBeanValue == bean;
            if((dirtyFlags & 0xfL) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // These are resource ids, not pixel or color values, and the extension calls below
                // resolve them. A selected item gets the 2dp margin, 7dp elevation, the selected
                // color and scale 1.07; any other item gets 0dp, 0dp, the normal color and 1.0. If
                // the view model's value and the bean are both null, the reference test is true
                // and the item is styled as selected.
                cardMargin = ((isSelected) ? (R.dimen.aidraw_dimen_2dp) : (R.dimen.aidraw_dimen_0dp));
                cardBackground = ((isSelected) ? (R.color.aidraw_make_size_selected_color) : (R.color.aidraw_make_size_normal_color));
                cardElevation = ((isSelected) ? (R.dimen.aidraw_dimen_7dp) : (R.dimen.aidraw_dimen_0dp));
                scale = ((isSelected) ? (1.07F) : (1.0F));
        }

        // The text depends only on the bean, so this block needs bit 0x4 or 0x8; a change to the
        // view model or the LiveData skips it.
        if ((dirtyFlags & 0xcL) != 0) {



                if (bean != null) {
                    // read bean.des
                    beanDes = bean.getDes();
                }


                // read TextUtils.isEmpty(bean.des)
                BeanDesIsEmpty = android.text.TextUtils.isEmpty(beanDes);
            // Bits 0x2000 and 0x1000 record which text branch applies. The next block then reads
            // bean.view for either branch but builds the joined string only for a non-empty
            // description.
            if((dirtyFlags & 0xcL) != 0) {
                if(BeanDesIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x3000L) != 0) {

                if (bean != null) {
                    // read bean.view
                    beanView = bean.getView();
                }
                // Example: a view of "A" with a description of "B" gives "A\nB", a two-line label;
                // an empty or null description leaves just "A".
                if ((dirtyFlags & 0x1000L) != 0) {
                    beanViewBeanDes = beanView + "\n" + beanDes;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // TextUtils.isEmpty(bean.des) ? bean.view : bean.view + "\n" + bean.des
                resolutionText = ((BeanDesIsEmpty) ? (beanView) : (beanViewBeanDes));
        }
        // All four card calls run together whenever any input bit is set, so they always reflect
        // the latest isSelected.
        if ((dirtyFlags & 0xfL) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.cardBackgroundAnim(this.cvImageRoot, cardBackground);
            com.brareto.architecture.extens.ViewBindsExtKt.marginBind(this.cvImageRoot, cardMargin);
            com.brareto.architecture.extens.ViewBindsExtKt.cardElevationAnim(this.cvRoot, cardElevation);
            com.brareto.architecture.extens.ViewBindsExtKt.scaleAnim(this.cvRoot, scale);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, resolutionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
