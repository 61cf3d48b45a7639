/*
 * Groups request Disposables by string tag in one static map reached through a singleton, so all
 * requests under a tag can be cancelled together. cancel disposes a tag's members but keeps its
 * entry, and remove drops the entry without disposing anything.
 */
package com.syrira.common.network.rxjava;

import android.util.ArrayMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * Rx网络请求管理类
 */

public class RxCompositeManager {

    private static ArrayMap<String, CompositeDisposable> compositeDisposableMap = new ArrayMap<>();

    private static RxCompositeManager INSTANCE = new RxCompositeManager();

    public static RxCompositeManager getInstance() {
        return INSTANCE;
    }

    /**
     * 添加请求
     */
    public synchronized void add(String tag, Disposable disposable) {
        // Every disposable added under a tag is tracked in that tag's composite.
        CompositeDisposable compositeDisposable = compositeDisposableMap.get(tag);
        // The first add for a tag creates its composite, and later adds reuse it.
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(disposable);
        if (!compositeDisposableMap.containsKey(tag))
            compositeDisposableMap.put(tag, compositeDisposable);
    }


    /**
     * 取消请求
     */
    public synchronized void cancel(String tag) {
        // clear disposes and empties the composite but leaves it usable, so later adds under the
        // same tag still work.
        if (compositeDisposableMap.containsKey(tag))
            Objects.requireNonNull(compositeDisposableMap.get(tag)).clear();
    }

    /**
     * 移除请求
     */
    public synchronized void remove(String tag) {
        // Disposables under a removed tag are no longer reachable, so a later cancel(tag) cannot
        // stop them.
        compositeDisposableMap.remove(tag);
    }

    /**
     * 取消全部请求
     */
    public void cancelAll() {
        // Cancels each tag in turn; the entries stay in the map.
        if (!compositeDisposableMap.isEmpty()) {
            for (String key : compositeDisposableMap.keySet()) {
                cancel(key);
            }
        }
    }
}
