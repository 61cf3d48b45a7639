package com.brareto.paged_adapter.repository;

import androidx.annotation.NonNull;

import com.brareto.network.exception.NetworkException;
import com.brareto.network.template.result.MainListSubscriber;
import com.brareto.network.template.result.ResultList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches numbered pages as ResultList requests and converts T items to Value before handing them
 * to Paging.
 */
public abstract class HttpPageDataSource<T, Value> extends NumberPageDataSource<Value> {
    @NonNull
    protected abstract Observable<ResultList<T>> getObservable(int page, int count);

    @NonNull
    protected abstract List<Value> convertList(@NonNull List<T> source);

    @Override
    protected void loadNext(final int page, int count, final NextPageCallback<Value> callback) {
        // Paging receives this page from onResult. A failed request (network error, error status or
        // empty body) still ends the load, with no items, and still goes to the global handler.
        getObservable(page, count).subscribe(new MainListSubscriber<T>() {

            @Override
            protected void onResult(@NonNull List<T> datum) {
                callback.onResult(convertList(datum));
            }

            @Override
            public boolean handleException(NetworkException exception) {
                callback.onResult(new ArrayList<Value>());
                return false;
            }

        });
    }


}
