/*
 * An HttpPageDataSource with a single item type, whose convertList returns the fetched list
 * itself, so subclasses only implement getObservable.
 */
package com.brareto.paged_adapter.repository;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class HttpListDataSource<Value> extends HttpPageDataSource<Value, Value> {

    @NonNull
    @Override
    protected List<Value> convertList(@NonNull List<Value> source) {
        return source;
    }
}
