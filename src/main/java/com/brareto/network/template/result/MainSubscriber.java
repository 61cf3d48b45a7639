/*
 * Adapts MainBaseResult responses to BaseNetObserver by picking the body field from the result's
 * runtime type and building a MainStatus from its status, message and code.
 */
package com.brareto.network.template.result;

import com.brareto.network.BaseNetObserver;
import com.brareto.network.BusinessStatus;

public abstract class MainSubscriber<R extends MainBaseResult, D> extends BaseNetObserver<R, D, BusinessStatus> {

    @Override
    protected D getBodyData(R result) {
        // A null result matches no branch and yields null, while any other MainBaseResult not
        // matched above is returned itself as the body.
        if (result instanceof ResultInfo) {
            return (D) ((ResultInfo<?>) result).info;
        } else if (result instanceof ResultList) {
            return (D) ((ResultList<?>) result).list;
        } else if (result instanceof MainResult) {
            return (D) ((MainResult<?>) result).data;
        } else if (result instanceof MainBaseResult) {
            return (D) result;
        }
        return null;
    }

    @Override
    protected BusinessStatus getStatus(R result) {
        return new MainStatus(result.status, result.message, result.code);
    }

    @Override
    protected boolean canBodyEmpty() {
        return false;
    }
}
