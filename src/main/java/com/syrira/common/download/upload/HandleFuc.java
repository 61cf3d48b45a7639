/*
 * Unwraps an ApiResult into its data for an RxJava map step, turning a result that is not ok into
 * an error.
 */
package com.syrira.common.download.upload;

import com.syrira.common.download.exception.ApiException;
import com.syrira.common.download.exception.ServerException;
import com.syrira.common.download.result.ApiResult;

import io.reactivex.functions.Function;

/**
 * Des:过滤出ApiResult中的data
 */
public class HandleFuc<T> implements Function<ApiResult<T>, T> {
    @Override
    public T apply(ApiResult<T> response) throws Exception {
        boolean isOk = ApiException.isOk(response);
        // Throwing here makes the stream emit a ServerException carrying the result's code and
        // message.
        if (!isOk) {
            throw new ServerException(response.getCode(), response.getMsg());
        }
        return response.getData();
    }


}
