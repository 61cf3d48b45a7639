/*
 * Binds an AiCreateContentSubViewModel (vm) and a CreateContentItem (bean) onto a row that holds a
 * title, a text box (etInput) and a count label (mboundView2). Setters and LiveData observers set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes a copy of the bits, clears
 * them, and recomputes and pushes only the values whose inputs changed. Text typed into etInput
 * goes back into vm.inputWords through an inverse listener, and that LiveData change then reruns
 * the count. The box and the count are both shown only when the selected lab's type is 2 or 3.
 */
package com.brareto.wallpaper_app.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brareto.wallpaper_app.chat.BR;
import com.brareto.wallpaper_app.chat.R;

public class ChatItemContentBindingImpl extends ChatItemContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression get fixed slots: R.id.must goes to slot 4 (cast to
        // TextView) and R.id.glLabs to slot 5 (cast to GridLayout) in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must, 4);
        sViewsWithIds.put(R.id.glLabs, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called when etInput's text changes, after the text watcher attached in executeBindings
        // is installed.
        @Override
        public void onChange() {
            // Inverse of vm.inputWords.value: writes the edited text back into vm.inputWords
            java.lang.String vmInputWordsValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            // vm
            com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel vm = mVm;
            // vm.inputWords != null
            boolean vmInputWordsJavaLangObjectNull = false;
            // vm.inputWords
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputWords = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            // If vm or its inputWords LiveData is null, the typed text is dropped and nothing is
            // stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInputWords = vm.getInputWords();

                vmInputWordsJavaLangObjectNull = (vmInputWords) != (null);
                if (vmInputWordsJavaLangObjectNull) {




                    // setValue notifies this binding's own observer at slot 0. That sets flag 0x1
                    // and schedules a rebind, which updates the count label.
                    vmInputWords.setValue(((java.lang.String) vmInputWordsValue));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChatItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots, indices 0 to 5, covering every view the constructor casts out of the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for vm.inputWords and 1 for
        // vm.selectedLab, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.noober.background.view.BLEditText) bindings[3]
            , (android.widget.GridLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used to find the bound views leaves them free for
        // other uses.
        this.etInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and every mask in executeBindings includes it.
                // Assigning it instead of OR-ing it drops other pending bits, which loses nothing
                // because 0x10 already covers them.
                mDirtyFlags = 0x10L;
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
            // Returns false for any variable id this layout does not use, so the caller can tell
            // the value was ignored.
            if (BR.vm == variableId) {
                setVm((com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel) variable);
            }
            else if (BR.bean == variableId) {
                setBean((com.brareto.wallpaper_app.chat.bean.CreateContentItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is inside masks 0x17, 0x16 and 0x15, so a new vm refreshes the count, the
            // visibility, the hint and the box text. It does not refresh the title, which uses
            // mask 0x18.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // requestRebind schedules executeBindings; it does not run it on the spot, so several
        // setter calls in a row collapse into one pass.
        super.requestRebind();
    }
    public void setBean(@Nullable com.brareto.wallpaper_app.chat.bean.CreateContentItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x8 only affects the title block (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the registration slots: 0 is inputWords and 1 is selectedLab.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInputWords((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSelectedLab((androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInputWords(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputWords, int fieldId) {
        // LiveData changes arrive as BR._all. Any other field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
                synchronized(this) {
                        // 0x1 reruns the count (0x17) and the box text (0x15) but not the
                        // visibility or hint, which use 0x16.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedLab(androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord> VmSelectedLab, int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        // 0x2 reruns the count (0x17) and the visibility and hint (0x16) but not
                        // the box text (0x15).
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use. A flag set while
        // the pass is running therefore survives and causes a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentSubViewModel vm = mVm;
        com.brareto.wallpaper_app.chat.bean.CreateContentItem bean = mBean;

        androidx.lifecycle.MutableLiveData<com.brareto.wallpaper_app.chat.bean.CreateWord> vmSelectedLab = null;
        java.lang.String vmInputWordsValue = null;
        int vmSelectedLabType = 0;
        java.lang.String vmSelectedLabHint = null;
        int vmInputWordsValueLength = 0;
        com.brareto.wallpaper_app.chat.bean.CreateWord vmSelectedLabValue = null;
        java.lang.String countOpen = null;
        java.lang.Integer vmSelectedLabValueType = null;
        java.lang.String countSlash = null;
        java.lang.Integer vmSelectedLabLimit = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmInputWords = null;
        java.lang.String beanTitle = null;
        java.lang.String countText = null;
        java.lang.String countWithLimit = null;
        boolean vmSelectedLabTypeEq3 = false;
        boolean vmSelectedLabTypeEq2 = false;
        boolean showInput = false;

        if ((dirtyFlags & 0x17L) != 0) {



                if (vm != null) {
                    // read vm.inputWords
                    vmInputWords = vm.getInputWords();
                    // read vm.selectedLab
                    vmSelectedLab = vm.getSelectedLab();
                }
                // Re-registering on every pass moves the observers to the current vm's LiveData.
                // Passing null for a missing vm stops observing the old LiveData.
                updateLiveDataRegistration(0, vmInputWords);
                updateLiveDataRegistration(1, vmSelectedLab);


                if (vmInputWords != null) {
                    // read vm.inputWords.value

                    vmInputWordsValue = vmInputWords.getValue();
                }
                if (vmSelectedLab != null) {
                    // read vm.selectedLab.value

                    vmSelectedLabValue = vmSelectedLab.getValue();
                }


                // read vm.inputWords.value.length()
                vmInputWordsValueLength = (vmInputWordsValue != null ? vmInputWordsValue.length() : 0);

                // The limit stays null when no lab is selected. For input "cat" with limit 20 the
                // count reads "(3/20)"; with no selected lab it reads "(3/null)"; with null input
                // it reads "(0/20)".
                if (vmSelectedLabValue != null) {
                    // read vm.selectedLab.value.limit
                    vmSelectedLabLimit = vmSelectedLabValue.getLimit();
                }


                // read ("(") + (vm.inputWords.value.length())
                countOpen = ("(") + (vmInputWordsValueLength);
                // read ((("(") + (vm.inputWords.value.length())) + ("/"))
                countSlash = ((countOpen) + ("/"));
                // read ((("(") + (vm.inputWords.value.length())) + ("/")) + (vm.selectedLab.value.limit)
                countWithLimit = ((countSlash) + (vmSelectedLabLimit));
                // read (((("(") + (vm.inputWords.value.length())) + ("/")) + (vm.selectedLab.value.limit)) + (")")
                countText = ((countWithLimit) + (")"));

                // The hint and type are recomputed only when vm, selectedLab or the full-refresh
                // bit is dirty. Typing alone does not recompute them.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (vmSelectedLabValue != null) {
                            // read vm.selectedLab.value.hint
                            vmSelectedLabHint = vmSelectedLabValue.getHint();
                            // read vm.selectedLab.value.type
                            vmSelectedLabValueType = vmSelectedLabValue.getType();
                        }

                        // safeUnbox turns a null type into 0, so neither 2 nor 3 matches and the
                        // box stays hidden.
                        vmSelectedLabType = androidx.databinding.ViewDataBinding.safeUnbox(vmSelectedLabValueType);
                        // read vm.selectedLab.value.type == 2
                        vmSelectedLabTypeEq2 = vmSelectedLabType == 2;
                        // 0x20 and 0x40 are set only on the local copy. They record which branch
                        // of the type check is still needed, and 0x20 gates the type == 3 test
                        // below.
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmSelectedLabTypeEq2) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read bean != null ? bean.title : null
                beanTitle = ((bean) != (null)) ? (bean.getTitle()) : (null);
        }
        // the type == 3 check only runs when type == 2 did not hold
        if ((dirtyFlags & 0x20L) != 0) {

                // read vm.selectedLab.value.type == 3
                vmSelectedLabTypeEq3 = vmSelectedLabType == 3;
        }

        // Type 2 gives true without checking 3. Type 3 sets 0x20, so the second test gives true.
        // Any other type, such as 1, gives false.
        if ((dirtyFlags & 0x16L) != 0) {

                // read vm.selectedLab.value.type == 2 ? true : vm.selectedLab.value.type == 3
                showInput = ((vmSelectedLabTypeEq2) ? (true) : (vmSelectedLabTypeEq3));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // etInput and the count label share the same showInput value, so they appear and
            // disappear together.
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.etInput, showInput);
            // The hint is null when there is no selected lab, or when its hint is null.
            this.etInput.setHint(vmSelectedLabHint);
            com.brareto.architecture.extens.ViewBindsExtKt.bindVisibilityByShowOrGone(this.mboundView2, showInput);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText skips text that is unchanged. This keeps the value
            // written back by the inverse listener from being re-set on the box while the user
            // types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, vmInputWordsValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full-refresh pass, once after invalidateAll. It
            // reports every edit to etInputandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // This shares mask 0x17 with the count computation, so it runs whenever the input, the
            // lab, vm or the full-refresh bit changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, countText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null bean leaves beanTitle null, which clears the title text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.inputWords
        flag 1 (0x2L): vm.selectedLab
        flag 2 (0x4L): vm
        flag 3 (0x8L): bean
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.selectedLab.value.type == 2 is false
        flag 6 (0x40L): vm.selectedLab.value.type == 2 is true
    flag mapping end*/
}
