/*
 * Keeps the feedback screen's two edit fields in step with the model's email and content LiveData
 * in both directions, and drives the included title bar binding. Changes arrive through setModel,
 * through LiveData observers reaching onFieldChange, or through invalidateAll. Each sets a bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Text typed by the user flows
 * back through the two inverse listeners, which write into the model's LiveData and so trigger
 * another pass.
 */
package com.brareto.wallpaper_app.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.main.R;
import com.brareto.wallpaper_app.main.BR;

public class MainActivityFeedbackBindingImpl extends MainActivityFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots: 0 is the root, 1 and 2 are the reason and contact fields
        // found by tag, 3 is the included title bar, and 4 and 5 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title bar layout is included directly under the root (slot 0), and its binding
        // object is placed in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_layout_titlebar"},
            new int[] {3},
            new int[] {com.brareto.wallpaper_app.common.R.layout.common_layout_titlebar});
        // These views have ids but no bound expressions; they are located by id and placed in
        // slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason, 4);
        sViewsWithIds.put(R.id.btn_post, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etContact and copies the text into model.email. If the model
        // or its email LiveData is null, the typed text is dropped. Because
        // MutableLiveData.setValue is used, this must run on the main thread.
        @Override
        public void onChange() {
            // Inverse of model.email.value
            //         is model.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email
            androidx.lifecycle.MutableLiveData<java.lang.String> vmEmail = null;
            // vm
            com.brareto.wallpaper_app.main.vm.FeedbackViewModel vm = mModel;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {




                    // Setting the value notifies the observer in slot 2, which marks bit 0x4 and
                    // schedules setText on this same field. The text adapter's setText leaves the
                    // field alone when the text already matches, so the round trip ends there.
                    vmEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the contact listener, but for etReason and model.content, which is observed
        // in slot 0.
        @Override
        public void onChange() {
            // Inverse of model.content.value
            //         is model.content.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etReason);
            // localize variables for thread safety
            // vm.content
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;
            // vm.content != null
            boolean vmContentJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.brareto.wallpaper_app.main.vm.FeedbackViewModel vm = mModel;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmContent = vm.getContent();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {




                    vmContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Stale State Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills the six slots described above before the private
     * constructor unpacks them.
     */
    public MainActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observed sources: slot 0 is model.content, slot 1 is the
        // title bar, and slot 2 is model.email.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLEditText) bindings[2]
            , (com.noober.background.view.BLEditText) bindings[1]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings located these views by their tags, and the tags are cleared once the views
        // are held in fields.
        this.etContact.setTag(null);
        this.etReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Forces a first full pass: bit 0x10 makes executeBindings read both LiveData values, set
        // both texts and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask that executeBindings tests, so assigning it
                // instead of OR-ing replaces pending bits without losing an update.
                mDirtyFlags = 0x10L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit or if the included title bar
            // has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout; any other id returns false, so the
        // caller knows it was not applied.
        if (BR.model == variableId) {
            setModel((com.brareto.wallpaper_app.main.vm.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.brareto.wallpaper_app.main.vm.FeedbackViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read email and content from the new model and move
            // both LiveData observers onto it. There is no equality check, so setting the same
            // model again still refreshes both texts.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners on the binding's model property, then schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a lifecycle owner. The title bar binding gets the same owner,
        // so its observers follow the same lifecycle.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot assigned above (0 content, 1 title bar, 2 email); any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitlebar((com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) object, fieldId);
            case 2 :
                return onChangeModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> ModelContent, int fieldId) {
        // Only a whole-value change (BR._all) marks content dirty, and returning true asks the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebar(com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding Titlebar, int fieldId) {
        // No mask in executeBindings tests bit 0x2; the title bar is refreshed through
        // executeBindingsOn instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ModelEmail, int fieldId) {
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
        // The pending bits are taken and cleared under the lock, so bits set by another thread
        // while views are being updated wait for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelContentGetValue = null;
        com.brareto.wallpaper_app.main.vm.FeedbackViewModel model = mModel;
        java.lang.String modelEmailGetValue = null;

        // The mask 0x1d covers content (0x1), email (0x4), model (0x8) and a full rebind (0x10). A
        // pass caused only by the title bar bit (0x2) reads nothing from the model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // The mask 0x19 covers content, model or a full rebind. For example, a new model (0x8)
            // passes both this test and the 0x1c test below, so both LiveData are re-read; an
            // email change alone (0x4) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelContent = null;
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
                // Moves the slot 0 observer onto the current content LiveData and drops any
                // earlier one. With a null model, null is passed and slot 0 stops observing.
                updateLiveDataRegistration(0, modelContent);
                if (modelContent != null) {
                    // read model.content.value
                    modelContentGetValue = modelContent.getValue();
                }
            }
            // The mask 0x1c covers email, model or a full rebind.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> modelEmail = null;
                if (model != null) {
                    // read model.email
                    modelEmail = model.getEmail();
                }
                updateLiveDataRegistration(2, modelEmail);
                if (modelEmail != null) {
                    // read model.email.value
                    modelEmailGetValue = modelEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // With a null model or a null value, null is passed, which the TextView shows as empty
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContact, modelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watchers are installed only on a full rebind (0x10), which the constructor
            // triggers, so ordinary value updates leave them in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReasonandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etReason, modelContentGetValue);
        }
        // Runs the included title bar's pending bindings in the same pass, after this layout's own
        // views have been updated.
        executeBindingsOn(titlebar);
    }
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): titlebar
        flag 2 (0x4L): model.email
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
