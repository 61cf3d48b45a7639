/*
 * Numbers pages from 1 for a PageKeyedDataSource. loadInitial asks for page 1 and keys the next
 * load as 2, and loadAfter fetches the keyed page and advances the key. Each fetch goes through
 * the subclass's loadNext with getPageSize items.
 */
package com.brareto.paged_adapter.repository;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class NumberPageDataSource<Value> extends PageKeyedDataSource<Integer, Value> {

    /**
     * Item count limit; loadInitial resets it, so it stays unbounded unless a subclass lowers it.
     */
    protected int total = Integer.MAX_VALUE;

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, final @NonNull LoadInitialCallback<Integer, Value> callback) {
        total = Integer.MAX_VALUE;
        loadNext(1, getPageSize(), new NextPageCallback<Value>() {
            @Override
            public void onResult(@NonNull List<Value> datum) {
                callback.onResult(datum, 0, 2);
            }
        });
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Value> callback) {
    }

    @Override
    public void loadAfter(@NonNull final LoadParams<Integer> params, @NonNull final LoadCallback<Integer, Value> callback) {
        // The page's start offset is compared to total: with page size 10 and total 25, key 3
        // starts at 20 and loads, and key 4 starts at 30 and returns an empty page without a
        // request.
        if ((params.key - 1) * getPageSize() >= total) {
            callback.onResult(new ArrayList<Value>(), params.key + 1);
        } else {
            loadNext(params.key, getPageSize(), new NextPageCallback<Value>() {
                @Override
                public void onResult(@NonNull List<Value> datum) {
                    callback.onResult(datum, params.key + 1);
                }
            });
        }
    }

    public int getPageSize() {
        return 10;
    }

    protected abstract void loadNext(int page, int count, NextPageCallback<Value> callback);

    public interface NextPageCallback<Value> {
        void onResult(@NonNull List<Value> datum);
    }
}
