/*
 * Provider whose raw and display types match, so convert returns the given list itself and only
 * getObservable is left to implement.
 */
package com.brareto.paged_adapter.data_source;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ObservableProviderAdapter<T> implements ObservableProvider<T, T> {

    @NonNull
    @Override
    public List<T> convert(@NonNull List<T> source) {
        return source;
    }
}
