/*
 * Fills the local music screen's five view fields from an inflated tree. The public constructor
 * has the library gather the root and five id-tagged views into a six-slot array, guided by the id
 * table, and the private constructor casts slots 1 to 4 to text views and slot 5 to the recycler
 * view. A dirty flag guarded by the instance lock shows whether executeBindings still has to run.
 */
package com.brareto.simple_music_selector.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brareto.simple_music_selector.R;

/**
 * Maps the views of R.layout.music_selector_frag_select_local_music to their fields: slot 0 is the root, the others are found by id.
 */
public class MusicSelectorFragSelectLocalMusicBindingImpl extends MusicSelectorFragSelectLocalMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each number is an array slot the private constructor reads. Example: R.id.rvLocalMusic
        // maps to slot 5, which is cast to RecyclerView; giving it another slot would put a text
        // view there and the cast would throw.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDownloadMusicByUrl, 1);
        sViewsWithIds.put(R.id.btnLocalMusicLocal, 2);
        sViewsWithIds.put(R.id.btnLocalMusicManager, 3);
        sViewsWithIds.put(R.id.btnLocalMusicWxqq, 4);
        sViewsWithIds.put(R.id.rvLocalMusic, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MusicSelectorFragSelectLocalMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at index 0 and one for each of the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MusicSelectorFragSelectLocalMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, marking bit 0 dirty and asking for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false: no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (0 is passed up), changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no expression writes any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set before the constructor body runs, so a pending pass is reported even before
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
