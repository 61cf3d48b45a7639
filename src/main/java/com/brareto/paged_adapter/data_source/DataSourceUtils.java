/*
 * Builds Paging data sources from an ObservableProvider. Each source is an HttpPageDataSource
 * whose page request and list conversion both go to the provider. observePagedList turns a factory
 * of these sources into LiveData and binds it to a lifecycle owner.
 */
package com.brareto.paged_adapter.data_source;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.brareto.network.template.result.ResultList;
import com.brareto.paged_adapter.repository.HttpPageDataSource;

import io.reactivex.Observable;

import java.util.List;

public class DataSourceUtils {

    private DataSourceUtils() {
    }

    /**
     * Each create call returns a new source, so a paged list rebuilt after invalidation starts
     * with fresh paging state, while the one provider is shared by every source.
     */
    public static <T, V> DataSource.Factory<Integer, V> createDataSourceFactory(@NonNull final ObservableProvider<T, V> provider) {
        return new DataSource.Factory<Integer, V>() {
            @NonNull
            @Override
            public DataSource<Integer, V> create() {
                return new HttpPageDataSource<T, V>() {
                    @NonNull
                    @Override
                    protected Observable<ResultList<T>> getObservable(int page, int pageSize) {
                        return provider.getObservable(page, pageSize);
                    }

                    @NonNull
                    @Override
                    protected List<V> convertList(@NonNull List<T> source) {
                        return provider.convert(source);
                    }
                };
            }
        };
    }


    public static <T, V> void observePagedList(LifecycleOwner lifecycleOwner, @NonNull Observer<PagedList<V>> observer, @NonNull final ObservableProvider<T, V> provider) {
        DataSource.Factory<Integer, V> factory = createDataSourceFactory(provider);
        // 20 is the PagedList page size in the config; the source's own requests use getPageSize
        // from NumberPageDataSource, which returns 10.
        LiveData<PagedList<V>> livePagedList = new LivePagedListBuilder<>(factory, 20).build();
        livePagedList.observe(lifecycleOwner, observer);
    }


}
