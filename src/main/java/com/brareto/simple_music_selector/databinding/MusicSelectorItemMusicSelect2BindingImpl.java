/*
 * Fills the second music item's eleven view fields from an inflated tree. The public constructor
 * has the library collect the root and eleven id-tagged views into a twelve-slot array, and the
 * private constructor passes the slots to the superclass in its field order, not in slot order. A
 * dirty flag, read and written under the instance lock, signals whether executeBindings still has
 * to run.
 */
package com.brareto.simple_music_selector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brareto.simple_music_selector.R;

/**
 * The layout binds no expressions: the views are found by id.
 */
public class MusicSelectorItemMusicSelect2BindingImpl extends MusicSelectorItemMusicSelect2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the table, not the field order. Example: R.id.iv_music_artist_ic maps to
        // slot 6, and bindings[6] is the second superclass argument, ivMusicArtistIc.
        sViewsWithIds.put(R.id.fl_music, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.iv_music_play, 3);
        sViewsWithIds.put(R.id.iv_music_stop, 4);
        sViewsWithIds.put(R.id.iv_music_logo, 5);
        sViewsWithIds.put(R.id.iv_music_artist_ic, 6);
        sViewsWithIds.put(R.id.tv_music_use, 7);
        sViewsWithIds.put(R.id.tv_music_download, 8);
        sViewsWithIds.put(R.id.tv_music_name, 9);
        sViewsWithIds.put(R.id.tv_music_artist, 10);
        sViewsWithIds.put(R.id.tv_music_duration, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MusicSelectorItemMusicSelect2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MusicSelectorItemMusicSelect2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers jump around because the arguments follow the superclass field order;
        // each index must stay paired with the id that shares its number above.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.brareto.dkplayer.player.DKMusicSelecterPlayer) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass once every field is assigned.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value ends as false, so every variable id is rejected.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll makes it 0x1; executeBindings then
     * makes it 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
