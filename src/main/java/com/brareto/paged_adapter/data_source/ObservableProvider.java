/*
 * Supplies one page of raw items as an Observable, chosen by page number and count, and maps raw
 * items to display items.
 */
package com.brareto.paged_adapter.data_source;

import androidx.annotation.NonNull;

import com.brareto.network.template.result.ResultList;

import io.reactivex.Observable;

import java.util.List;

public interface ObservableProvider<T, V> {
    @NonNull
    Observable<ResultList<T>> getObservable(int page, int count);

    @NonNull
    List<V> convert(@NonNull List<T> source);
}
