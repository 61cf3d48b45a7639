/*
 * Binds one keyword chip: the Keyword bean's title goes into the text view, and the card
 * background and text colour show whether this bean is the same object as the view model's
 * selectedKeyword value. setVm, setBean and changes to selectedKeyword set bits in mDirtyFlags and
 * schedule a rebind. executeBindings takes those bits, redoes the selection style on any change
 * and redoes the title only when the bean or a full refresh is pending. Each chip observes
 * selectedKeyword in slot 0, so choosing another keyword restyles every bound chip.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

public class AidrawItemMakeKeywordsBindingImpl extends AidrawItemMakeKeywordsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: both bound views are found by their binding tags, hence 2 slots in
        // mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AidrawItemMakeKeywordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AidrawItemMakeKeywordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: vm.selectedKeyword in slot 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used below (0xf and 0xc), so a full refresh redoes the
                // style and the title.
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
        // Accepts the vm and bean ids; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.brareto.wallpaper_app.aidraw.bean.Keyword) variable);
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
            // Bit 0x2 is only in 0xf, so a new view model restyles the chip but leaves the title
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.brareto.wallpaper_app.aidraw.bean.Keyword Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is in both 0xf and 0xc: a new bean needs a new title and a new selection
            // check.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedKeyword((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.Keyword>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedKeyword(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.Keyword> VmSelectedKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A selection change only alters the style, through mask 0xf.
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
            // Takes and clears the pending bits together, so changes made during this pass trigger
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.aidraw.bean.Keyword> vmSelectedKeyword = null;
        com.brareto.wallpaper_app.aidraw.bean.Keyword bean = mBean;
        boolean beanEqualsVmSelectedKeywordGetValue = false;
        java.lang.String beanTitle = null;
        com.brareto.wallpaper_app.aidraw.bean.Keyword vmSelectedKeywordGetValue = null;
        int textColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                if (vm != null) {
                    // read vm.selectedKeyword
                    vmSelectedKeyword = vm.getSelectedKeyword();
                }
                // Points slot 0 at the current selectedKeyword LiveData, or at null when vm is
                // null, so later selections reach onFieldChange.
                updateLiveDataRegistration(0, vmSelectedKeyword);


                if (vmSelectedKeyword != null) {
                    // read vm.selectedKeyword.getValue()
                    vmSelectedKeywordGetValue = vmSelectedKeyword.getValue();
                }


                // read (bean) == (vm.selectedKeyword.getValue())
                beanEqualsVmSelectedKeywordGetValue = (bean) == (vmSelectedKeywordGetValue);
            if((dirtyFlags & 0xfL) != 0) {
                // Identity, not equals: the very object stored in selectedKeyword gets bit 5, the
                // selected background and black text, while an equal but distinct Keyword gets bit
                // 4, the normal background and white text; a null bean with no selection also
                // counts as selected.
                if(beanEqualsVmSelectedKeywordGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read ((bean) == (vm.selectedKeyword.getValue())) ? @color/aidraw_color_black : @color/aidraw_color_white
                textColor = getColorFromResource(mboundView1, beanEqualsVmSelectedKeywordGetValue ? R.color.aidraw_color_black : R.color.aidraw_color_white);
            // The title is read only when the bean or a full refresh is pending (0xc); a null bean
            // leaves the text null.
            if ((dirtyFlags & 0xcL) != 0) {

                if(bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
            }
        }

        int keywordNormalColor = ((dirtyFlags & 0x10L) != 0) ? R.color.aidraw_make_keyword_normal_color : 0;
        int keywordSelectedColor = ((dirtyFlags & 0x20L) != 0) ? R.color.aidraw_make_keyword_selected_color : 0;
        int keywordBackgroundColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Both choices are resource ids, taken from the bit (5 for selected, 4 for normal) set
            // above.
            keywordBackgroundColor = beanEqualsVmSelectedKeywordGetValue ? keywordSelectedColor : keywordNormalColor;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // The background animation gets a colour resource id, while setTextColor gets the
            // colour already resolved from the view's resources.
            com.brareto.architecture.extens.ViewBindsExtKt.cardBackgroundAnim(this.mboundView0, keywordBackgroundColor);
            this.mboundView1.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 : vm.selectedKeyword
        flag 1 : vm
        flag 2 : bean
        flag 3 : null
        flag 4 : (bean) != (vm.selectedKeyword.getValue())
        flag 5 : (bean) == (vm.selectedKeyword.getValue())
        flag 6 : (bean) != (vm.selectedKeyword.getValue())
        flag 7 : (bean) == (vm.selectedKeyword.getValue())
    flag mapping end*/
}
