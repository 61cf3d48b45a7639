/*
 * Resolves the preview layout's views into the base binding's fields and keeps the included title
 * bar binding in step with this one. The constructor maps the view tree into a five-slot array,
 * passes slots 1 to 4 up and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the title bar. The layout has no
 * data-driven values of its own, so a binding pass only clears the flags and runs the title bar's
 * bindings.
 */
package com.brareto.wallpaper_app.aidraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.wallpaper_app.aidraw.BR;
import com.brareto.wallpaper_app.common.R;

public class AidrawActivityPreviewBindingImpl extends AidrawActivityPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the root at 0, the included title bar at 1, the views with ids after it
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"common_layout_titlebar"},
            new int[] {1},
            new int[] {R.layout.common_layout_titlebar});
        sViewsWithIds = new android.util.SparseIntArray();
        // bnImg, imDescCopy and tv_save land in slots 2, 3 and 4, which the private constructor
        // casts to Banner, ImageView and TextView.
        sViewsWithIds.put(com.brareto.wallpaper_app.R.id.bnImg, 2);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.imDescCopy, 3);
        sViewsWithIds.put(com.brareto.wallpaper_app.aidraw.R.id.tv_save, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AidrawActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the included title bar at 1 and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AidrawActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed field, the title bar as local field 0, which onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.brareto.wallpaper_app.common.databinding.CommonLayoutTitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout marker tag on the root is cleared once mapping is done; setRootTag then
        // stores this binding on root so binding the same view again finds it.
        this.mboundView0.setTag(null);
        // Makes the title bar route its rebind requests through this binding instead of scheduling
        // its own.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Raises the all bit so the first frame performs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4, the all bit, replaces finer bits, since a full pass includes
                // them.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title bar together with this binding keeps both refreshed in the same
        // pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set flag here answers true at once; otherwise the title bar's pending state
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the preViewModel id is accepted. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.preViewModel == variableId) {
            setPreViewModel((com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel) variable);
            return true;
        }
        return false;
    }

    public void setPreViewModel(@Nullable com.brareto.wallpaper_app.aidraw.vm.PreviewViewModel preViewModel) {
        // the layout reads nothing from it; it is kept for the screen's own use
        this.mPreViewModel = preViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so its observers follow this layout's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification on local field 0, the title bar, sets bit 0x1, and the
        // true result makes the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the work, so changes that arrive mid-pass set
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run as part of this pass.
        executeBindingsOn(titleBar);
    }
    // dirty flags: 0x1 titleBar, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
