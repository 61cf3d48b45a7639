/*
 * Subclasses supply only a layout resource id. onCreateView inflates it with attachToRoot false
 * and leaves it to the fragment framework to add the view to its container.
 */
package com.brareto.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet showing the layout getLayoutId names.
 */
public abstract class BaseSheetFragment extends BottomSheetDialogFragment {

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }
}
