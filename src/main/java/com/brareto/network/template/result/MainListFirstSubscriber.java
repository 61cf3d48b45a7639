/*
 * Delivers only the first item of a list response: getBodyData maps a null or empty list to null,
 * canBodyEmpty returns false, and onResult hands element zero to onFirstResult.
 */
package com.brareto.network.template.result;

import java.util.List;

public abstract class MainListFirstSubscriber<T> extends MainListSubscriber<T> {
    @Override
    protected List<T> getBodyData(ResultList<T> result) {
        List<T> datum = super.getBodyData(result);
        if (datum == null || datum.isEmpty()) {
            return null;
        } else {
            return datum;
        }
    }

    @Override
    protected void onResult(List<T> datum) {
        onFirstResult(datum.get(0));
    }

    @Override
    protected boolean canBodyEmpty() {
        return false;
    }

    protected abstract void onFirstResult(T data);
}
