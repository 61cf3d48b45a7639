/*
 * Implements every item-selection callback as a no-op, so a subclass overrides only the callbacks
 * it needs.
 */
package com.brareto.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

public class OnItemSelectedListenerAdapter implements AdapterView.OnItemSelectedListener{
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
