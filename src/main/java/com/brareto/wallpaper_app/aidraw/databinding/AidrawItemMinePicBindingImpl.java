/*
 * Binds one task entry (a MineTasksViewModel.LocalPicResultJobBean) onto a card row. The row shows
 * a title, a status icon and a wait text, and toggles an inner container. Three dirty bits in
 * mDirtyFlags track what changed: 0x1 when the observed timeLeft LiveData fires, 0x2 when setItem
 * runs, and 0x4 from invalidateAll. Each of these calls requestRebind. executeBindings later takes
 * a snapshot of the bits and clears them under the object lock. It then recomputes only the views
 * those bits affect, re-registering the timeLeft observer in local field slot 0 on every pass.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.aidraw.R;

public class AidrawItemMinePicBindingImpl extends AidrawItemMinePicBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to slots 5 to 9 of the bindings array.
        // Slots 0 to 4 hold the root, the inner container, the wait icon, the title and the wait
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvImgContent, 5);
        sViewsWithIds.put(R.id.ivImg, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public AidrawItemMinePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array, matching the highest slot
        // index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AidrawItemMinePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which executeBindings uses for
        // item.timeLeft.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivWaitIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWaitText.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x7 and 0x6 masks, so a full invalidate recomputes every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (BR.item == variableId) {
            setItem((com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel.LocalPicResultJobBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel.LocalPicResultJobBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 marks an item change, which falls under the 0x6 mask and so refreshes icon,
            // visibility and title as well as the wait text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the timeLeft LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeItemTimeLeft((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTimeLeft(androidx.lifecycle.MutableLiveData<java.lang.Long> ItemTimeLeft, int fieldId) {
        // Only a change reported for the whole value (BR._all) sets bit 0x1. Any other field id
        // returns false and triggers no rebind.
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
            // Copying and clearing under the lock means a change arriving during the rest of this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.aidraw.vm.MineTasksViewModel.LocalPicResultJobBean item = mItem;
        android.graphics.drawable.Drawable itemWorkStatusInt2MineIcon = null;
        java.lang.String itemTimeLeftStr = null;
        boolean itemWorkStatusStr1 = false;
        boolean itemWorkStatusStr2 = false;
        boolean itemWorkStatusStr1Tmp = false;
        com.brareto.wallpaper_app.aidraw.bean.TaskInfoBean itemBean = null;
        java.lang.String itemWorkStatusStr = null;
        java.lang.Long itemTimeLeftValue = null;
        java.lang.String itemBeanText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> itemTimeLeft = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                // read item.bean
                itemBean = item.getBean();
                // read item.timeLeft
                itemTimeLeft = item.getTimeLeft();
            }
            // Runs on every pass, so switching items moves the observer to the new item's
            // timeLeft. A null item passes null and drops the observer.
            updateLiveDataRegistration(0, itemTimeLeft);


            if (itemBean != null) {
                // read item.bean.workStatus
                itemWorkStatusStr = itemBean.getWorkStatus();
            }
            if (itemTimeLeft != null) {
                // read item.timeLeft.getValue()
                itemTimeLeftValue = itemTimeLeft.getValue();
            }


            // The 0x6 mask leaves out 0x1. A timeLeft tick on its own therefore skips status, icon
            // and title and only refreshes the wait text.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read ("1").equals(item.bean.workStatus)
                    itemWorkStatusStr1 = ("1").equals(itemWorkStatusStr);
                    // read ("-1").equals(item.bean.workStatus)
                    itemWorkStatusStr2 = ("-1").equals(itemWorkStatusStr);
                if((dirtyFlags &0x6L) != 0) {
                    if(itemWorkStatusStr2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read !itemWorkStatusStr1
                    itemWorkStatusStr1Tmp = !itemWorkStatusStr1;
                    // read itemWorkStatusStr2 ? @drawable/aidraw_icon_failed : @drawable/aidraw_icon_mine_wait
                    itemWorkStatusInt2MineIcon = AppCompatResources.getDrawable(ivWaitIcon.getContext(), (itemWorkStatusStr2) ? (R.drawable.aidraw_icon_failed) : (R.drawable.aidraw_icon_mine_wait));
            }
            // The wait text depends on both the status and the current timeLeft value, so it is
            // recomputed for any of the three bits.
            if (item != null) {
                // read item.getTimeLeftStr(itemWorkStatusStr, itemTimeLeftValue)
                itemTimeLeftStr = item.getTimeLeftStr(itemWorkStatusStr, itemTimeLeftValue);
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (itemBean != null) {
                    // read itemBean.text
                    itemBeanText = itemBean.getText();
                }
            }
        }
        // View writes are grouped by the same masks, so each view is touched only when its inputs
        // may have changed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWaitIcon, itemWorkStatusInt2MineIcon);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView1, itemWorkStatusStr1Tmp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemBeanText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaitText, itemTimeLeftStr);
        }
    }

}
