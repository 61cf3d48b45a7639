/*
 * Retrofit asks get for each service method; the RxJava 2 delegate builds the adapter, and only
 * plain Observable results are wrapped in FitAdapter. FitAdapter subscribes the delegate's stream
 * on the io scheduler and delivers it on the main thread. When the factory holds a lifecycle,
 * FitAdapter also completes the stream at that lifecycle's ON_DESTROY.
 */
package com.brareto.network.optional;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava call adapter that fits the thread context itself: the call runs on the io scheduler and
 * its result arrives on the main thread, and with a lifecycle the stream ends when it is destroyed.
 */
public class FitThreadAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.create();
    private final Lifecycle lifecycle;

    public FitThreadAdapterFactory(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> adapter = delegate.get(returnType, annotations, retrofit);
        // Null lets Retrofit try its next factory. Single, Flowable and other Rx types pass
        // through unwrapped.
        if (adapter == null || getRawType(returnType) != Observable.class) return adapter;
        return new FitAdapter<>((CallAdapter<Object, ?>) adapter);
    }

    private final class FitAdapter<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> adapter;

        FitAdapter(CallAdapter<R, ?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public Type responseType() {
            return adapter.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            Observable<?> observable = ((Observable<?>) adapter.adapt(call))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (lifecycle == null) return observable;
            PublishSubject<Object> destroyed = PublishSubject.create();
            // Registration is posted to the main thread, where androidx Lifecycle requires
            // observers to be added. Each call gets its own subject and observer.
            AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroyed.onNext(event);
            }));
            // When destroyed emits, takeUntil completes the stream and disposes the request.
            return observable.takeUntil(destroyed);
        }
    }
}
