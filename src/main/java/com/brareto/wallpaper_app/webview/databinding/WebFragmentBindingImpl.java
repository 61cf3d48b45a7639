/*
 * Builds the concrete web_fragment binding and handles its one variable, the view model.
 * mapBindings fills two slots, the root FrameLayout and the webview, and the constructor casts
 * them into fields. Both setVm and setVariable(BR.vm, ...) store the model, set dirty bit 0x1 and
 * request a rebind. Bit 0x2 marks a full invalidation. executeBindings clears the flags, but no
 * expression in the layout reads the model, so nothing on screen changes.
 */
package com.brareto.wallpaper_app.webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.webview.BR;
import com.brareto.wallpaper_app.webview.R;

/**
 * Maps the views of R.layout.web_fragment to their fields.
 */
public class WebFragmentBindingImpl extends WebFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WebFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brareto.wallpaper_app.webview.IWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and is separate from the model's 0x1, so both
                // can be pending together; for example, invalidateAll followed by setVm leaves
                // 0x3.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves variableSet false, so a caller can tell that this layout has no such
        // variable.
        if (BR.vm == variableId) {
            // The cast throws ClassCastException if anything other than a WebPageViewModel is
            // passed under BR.vm.
            setVm((com.brareto.wallpaper_app.webview.vm.WebPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.brareto.wallpaper_app.webview.vm.WebPageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Uses OR rather than assignment so that a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding's vm property about the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
