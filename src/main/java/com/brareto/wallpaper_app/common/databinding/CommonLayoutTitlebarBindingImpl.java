/*
 * Keeps the title bar views in step with a TitleBarInfo: setInfo stores the object, and four of
 * its LiveData values plus its plain title are copied into the right button, the right image and
 * the header text. Each source has a bit in mDirtyFlags. setInfo, invalidateAll and the LiveData
 * change callbacks set bits and request a rebind. executeBindings later takes the bits, reads only
 * the sources whose masks match and writes only the affected view properties. The bits are shared
 * under synchronized(this), while the reads and view writes run outside the lock on a snapshot.
 */
package com.brareto.wallpaper_app.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.common.BR;
import com.brareto.wallpaper_app.common.R;

public class CommonLayoutTitlebarBindingImpl extends CommonLayoutTitlebarBinding {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found by id; the left header button gets
        // slot 4, after the tagged views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_button_left, 4);
    }

    public CommonLayoutTitlebarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, one view per slot, which the
        // private constructor hands to the base class by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonLayoutTitlebarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 in
        // updateLiveDataRegistration and onFieldChange. The casts depend on the slot order: 0 root
        // layout, 1 title text, 2 right button, 3 right image, 4 left button.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the layout tags that mapBindings used to locate these views; the left button was
        // found by id and has no such tag.
        this.headerButtonRight.setTag(null);
        this.headerButtonRightImg.setTag(null);
        this.headerText.setTag(null);
        this.titleRl.setTag(null);
        // setRootTag ties the root view to this binding so later lookups on that view return it;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with bit 5, which every mask in
                // executeBindings includes, so the next pass re-reads every source and rewrites
                // all five view properties.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count here, since the layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.info leaves everything unchanged and returns false, telling the
        // caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo Info) {
        // Bit 4 is part of every mask in executeBindings, so a new info object refreshes every
        // value and moves all LiveData observers onto the new object's LiveData.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own info property; the view update itself waits for
        // the requested rebind.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 color, 1 text-button
        // visibility, 2 button text, 3 image visibility. A true return makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoRightButtonColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeInfoShowRightTextButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeInfoRightButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeInfoShowRightImgButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoRightButtonColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> InfoRightButtonColor, int fieldId) {
        // A LiveData change arrives with BR._all; any other fieldId is ignored and reports no
        // change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoShowRightTextButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InfoShowRightTextButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoRightButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> InfoRightButtonText, int fieldId) {
        // Each handler sets only its own bit. For example, a new rightButtonText sets 0x4, so the
        // next pass matches only the 0x34 mask and calls setText without touching color or
        // visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoShowRightImgButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> InfoShowRightImgButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int infoRightButtonColorGetValue = 0;
        int infoShowRightTextButtonVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxInfoShowRightTextButtonGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxInfoShowRightImgButtonGetValue = false;
        int infoShowRightImgButtonVisibility = 0;
        boolean showRightImgButtonValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> infoRightButtonColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> infoShowRightTextButton = null;
        java.lang.CharSequence infoTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> infoRightButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> infoShowRightImgButton = null;
        // Reads mInfo once so the whole pass works on one object even if setInfo runs meanwhile.
        com.brareto.wallpaper_app.common.ui.widget.TitleBarInfo info = mInfo;
        java.lang.String infoRightButtonTextGetValue = null;

        // Takes and clears the bits under the lock; a change that lands while the views are being
        // written sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers bits 0 to 5. Every write mask below lies inside it, so with none of these
        // bits set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is bits 0, 4 and 5: a new color value, a new info object or a full
            // invalidation. With info null or its LiveData holding null, safeUnbox yields 0, so
            // the text color becomes 0, which is fully transparent in ARGB.
            if ((dirtyFlags & 0x31L) != 0L) {
                    // read info.rightButtonColor
                    infoRightButtonColor = (info != null) ? info.getRightButtonColor() : null;
                    // Registering slot 0 replaces any observer on the previously held LiveData, so
                    // only the current info's color is watched; observing starts only once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, infoRightButtonColor);

                    // read info.rightButtonColor.getValue()
                    infoRightButtonColorGetValue = ViewDataBinding.safeUnbox(infoRightButtonColor != null ? infoRightButtonColor.getValue() : null);
            }
            // A null info or null value unboxes to false, so the text button is GONE unless
            // showRightTextButton holds true.
            if ((dirtyFlags & 0x32L) != 0L) {
                    // read info.showRightTextButton
                    infoShowRightTextButton = (info != null) ? info.getShowRightTextButton() : null;
                    updateLiveDataRegistration(1, infoShowRightTextButton);

                    // read info.showRightTextButton.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxInfoShowRightTextButtonGetValue = ViewDataBinding.safeUnbox(infoShowRightTextButton != null ? infoShowRightTextButton.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInfoShowRightTextButtonGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(info.showRightTextButton.getValue()) ? View.VISIBLE : View.GONE
                    infoShowRightTextButtonVisibility = (androidxDatabindingViewDataBindingSafeUnboxInfoShowRightTextButtonGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                    // read info.rightButtonText
                    infoRightButtonText = (info != null) ? info.getRightButtonText() : null;
                    // A null info or null value passes null on to setText for the right button.
                    updateLiveDataRegistration(2, infoRightButtonText);

                    // read info.rightButtonText.getValue()
                    infoRightButtonTextGetValue = infoRightButtonText != null ? infoRightButtonText.getValue() : null;
            }
            // title is read directly, with no observer slot, so it updates only on setInfo or
            // invalidateAll, not when it changes inside the same info object.
            if ((dirtyFlags & 0x30L) != 0L) {

                    // read info.title
                    infoTitle = (info != null) ? info.getTitle() : null;
            }
            // Same rule for the image button: it shows only when showRightImgButton holds true,
            // and 0x38 covers bit 3 plus bits 4 and 5.
            if ((dirtyFlags & 0x38L) != 0L) {
                    // read info.showRightImgButton
                    infoShowRightImgButton = (info != null) ? info.getShowRightImgButton() : null;
                    updateLiveDataRegistration(3, infoShowRightImgButton);

                    // read info.showRightImgButton.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxInfoShowRightImgButtonGetValue = ViewDataBinding.safeUnbox(infoShowRightImgButton != null ? infoShowRightImgButton.getValue() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxInfoShowRightImgButtonGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(info.showRightImgButton.getValue())
                    showRightImgButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxInfoShowRightImgButtonGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(info.showRightImgButton.getValue()) ? View.VISIBLE : View.GONE
                    infoShowRightImgButtonVisibility = (showRightImgButtonValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Each view write uses the same mask as the read that produced its value, so no view is
        // written from an unread default.
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerButtonRight, infoRightButtonTextGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.headerButtonRight.setTextColor(infoRightButtonColorGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.headerButtonRight.setVisibility(infoShowRightTextButtonVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.headerButtonRightImg.setVisibility(infoShowRightImgButtonVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            // headerText is written only for bits 4 or 5, since the title has no observer bit of
            // its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, infoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info.rightButtonColor
        flag 1 (0x2L): info.showRightTextButton
        flag 2 (0x4L): info.rightButtonText
        flag 3 (0x8L): info.showRightImgButton
        flag 4 (0x10L): info
        flag 5 (0x20L): null
        flag 6 (0x40L): info.showRightTextButton.getValue()?.VISIBLE:View.GONE
        flag 7 (0x80L): info.showRightTextButton.getValue()?.VISIBLE:View.GONE
        flag 8 (0x100L): info.showRightImgButton.getValue()?.VISIBLE:View.GONE
        flag 9 (0x200L): info.showRightImgButton.getValue()?.VISIBLE:View.GONE
    flag mapping end*/
}
