/*
 * Adapts SecondResult responses to BaseNetObserver, taking the data field as the body and building
 * a SimpleStatus from the code and msg fields.
 */
package com.brareto.network.template.result;

import android.text.TextUtils;

import com.brareto.network.BaseNetObserver;
import com.brareto.network.BusinessStatus;
import com.brareto.network.SimpleStatus;

public abstract class SecondSubscribe<D> extends BaseNetObserver<SecondResult<D>, D, BusinessStatus> {


    @Override
    protected D getBodyData(SecondResult<D> result) {
        return result.data;
    }

    @Override
    protected BusinessStatus getStatus(SecondResult<D> result) {
        // Only the string code "200" maps to "OK"; any other code, null included, maps to
        // "OTHER_ERROR".
        String status = TextUtils.equals("200", result.code) ? "OK" : "OTHER_ERROR";
        String msg = result.msg;
        return new SimpleStatus(status, msg);
    }

    @Override
    protected boolean canBodyEmpty() {
        return false;
    }
}
