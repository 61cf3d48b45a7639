/*
 * Binds an art-type item: the bean's preview image URL is loaded into an ImageView, its title goes
 * to a TextView, and a background view is shown only when that URL is non-empty. The two cards and
 * the title color move to a selected or a normal look. setVm, setBean and the observed
 * selected-art-type LiveData set bits in mDirtyFlags, and executeBindings takes and clears them,
 * updating only the affected outputs. An item counts as selected when the view model's current art
 * type is this very bean object.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

public class AidrawItemMakeTypeBindingImpl extends AidrawItemMakeTypeBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.noober.background.view.BLView mboundView2;

    public AidrawItemMakeTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: index 0 is the ConstraintLayout root, 1 is cvRoot, 2 the
        // background view, 3 cvImageRoot, 4 ivImg and 5 tvName, as the private constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AidrawItemMakeTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the selected-art-type LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.cvImageRoot.setTag(null);
        this.cvRoot.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.noober.background.view.BLView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls in both the 0xf selection mask and the 0xc bean mask, so a full
                // refresh redoes the image, the text and the styling.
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
            setVm((com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean) variable);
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
            // Bit 0x2 reaches only the selection outputs, so the image and title stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new bean reloads the content and re-evaluates
            // selection.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedArtTypeBean((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedArtTypeBean(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean> VmSelectedArtTypeBean, int fieldId) {
        // A whole-object change (BR._all) sets bit 0x1, which only the selection block reads.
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
            // Takes and resets the flags under the lock, so bits set during this pass schedule a
            // new pass rather than vanish.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;
        float scale = 0f;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean> vmSelectedArtTypeBean = null;
        com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean vmSelectedArtTypeBeanValue = null;
        boolean isSelected = false;
        java.lang.String beanTitle = null;
        int textColor = 0;
        java.lang.String beanPreImg = null;
        boolean BeanPreImgIsNotEmpty = false;
        int cardMargin = 0;
        int cardElevation = 0;
        com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean bean = mBean;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.selectedArtTypeBean
                    vmSelectedArtTypeBean = vm.getSelectedArtTypeBean();
                }
                // Re-registered on each selection pass so that slot 0 follows the LiveData of the
                // current view model; a null view model leaves nothing observed.
                updateLiveDataRegistration(0, vmSelectedArtTypeBean);


                if (vmSelectedArtTypeBean != null) {
                    // read vm.selectedArtTypeBean.getValue()
                    vmSelectedArtTypeBeanValue = vmSelectedArtTypeBean.getValue();
                }


                // selected when the view model's current art type is this very item
                isSelected = vmSelectedArtTypeBeanValue == bean;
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


                // These are resource ids, resolved by the extension calls. Selected gives scale
                // 1.07, the selected text color, a 2dp margin and 7dp elevation; otherwise the
                // item gets 1.0, the normal text color and 0dp for both. If there is neither a
                // selected value nor a bean, null == null makes the item look selected.
                scale = ((isSelected) ? (1.07F) : (1.0F));
                textColor = ((isSelected) ? (R.color.aidraw_make_type_selected_text_color) : (R.color.aidraw_make_type_normal_text_color));
                cardMargin = ((isSelected) ? (R.dimen.aidraw_dimen_2dp) : (R.dimen.aidraw_dimen_0dp));
                cardElevation = ((isSelected) ? (R.dimen.aidraw_dimen_7dp) : (R.dimen.aidraw_dimen_0dp));
        }

        // Only the bean or full-refresh bits reach here, so a selection change alone does not
        // reload the image.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean both strings stay null: the image loader receives null, the
                // background view is hidden and the title is given null text.
                if (bean != null) {
                    // read bean.preImg
                    beanPreImg = bean.getPreImg();
                    // read bean.title
                    beanTitle = bean.getTitle();
                }


                // read !TextUtils.isEmpty(bean.preImg)
                BeanPreImgIsNotEmpty = !android.text.TextUtils.isEmpty(beanPreImg);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: a preImg of "" or null passes false to bindVisibilityByShowOrGone, while
            // any non-empty URL passes true.
            com.brareto.wallpaper_app.common.utils.ViewBindExtKt.loadImageUrlToView(this.ivImg, beanPreImg);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, BeanPreImgIsNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanTitle);
        }
        // The margin goes on the inner image card, while scale and elevation go on the outer card;
        // all four calls run on any input bit.
        if ((dirtyFlags & 0xfL) != 0) {

            com.brareto.architecture.extens.ViewBindsExtKt.marginBind(this.cvImageRoot, cardMargin);
            com.brareto.architecture.extens.ViewBindsExtKt.scaleAnim(this.cvRoot, scale);
            com.brareto.architecture.extens.ViewBindsExtKt.cardElevationAnim(this.cvRoot, cardElevation);
            com.brareto.architecture.extens.ViewBindsExtKt.textColorAnim(this.tvName, textColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
