/*
 * Rx observer base that turns each response into either a typed body callback or a
 * NetworkException. onNext reads the business status through getStatus, and only code "OK" goes on
 * to getBodyData and onResult. Every other outcome, and every stream error, passes through
 * handleNetworkException. There the subclass's handleException override gets the first chance, and
 * the handler registered with Http is used only when that returns false.
 */
package com.brareto.network;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.brareto.network.exception.DataParseException;
import com.brareto.network.exception.EmptyBodyException;
import com.brareto.network.exception.HttpException;
import com.brareto.network.exception.NetworkException;
import com.brareto.network.exception.NetworkExceptionHandler;
import com.brareto.network.exception.StatusCodeException;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络观察者
 * @param <R> http请求响应数据, 包含公用消息头
 * @param <D> 响应数据类型, 消息体数据类型
 */
public abstract class BaseNetObserver<R, D, S extends BusinessStatus> extends DisposableObserver<R> implements NetworkExceptionHandler {

    /**
    * 当不为网络异常时, 解析响应体结果, 并将它回调出去
    * 默认规则: 如果业务状态码=="OK", 且解析出来的响应body为空且不允许为空, 则走异常分支
    * */
    @Override
    public void onNext(R rResult) {
        //解析业务状态码result
        BusinessStatus result = getStatus(rResult);
        // Replacing null keeps the getCode call below from being made on null.
        if (result == null) result = new SimpleStatus();

        //判断响应结果成功与否
        if (TextUtils.equals(result.getCode(), "OK")){
            //解析D类型body
            D data = getBodyData(rResult);
            // A null body reaches onResult only when canBodyEmpty returns true; otherwise it is
            // reported as EmptyBodyException.
            if (data == null && !canBodyEmpty()) {
                handleNetworkException(new EmptyBodyException());
                return;
            }
            //回调给业务处
            onResult(data);
        }else{
            handleNetworkException(new StatusCodeException(result));
        }
    }

    @Override
    public void onError(Throwable e) {
        //处理异常, 未处理时交给全局处理器
        handleNetworkException(e);

        // RxJava does not call onComplete after onError, so it is invoked here by hand to run any
        // completion work a subclass adds.
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Existing NetworkExceptions pass through unchanged, Gson JsonParseException becomes
     * DataParseException, and any other throwable is wrapped as HttpException.
     */
    private void handleNetworkException(Throwable e){
        NetworkException networkException;
        if (e instanceof NetworkException) {
            networkException = (NetworkException) e;
        } else {
            if (e instanceof JsonParseException) {
                networkException = new DataParseException((Exception) e);
            } else {
                networkException = new HttpException(e);
            }
        }
        // When no global handler is registered, an exception the subclass declines is dropped.
        if (!handleException(networkException)) {
            NetworkExceptionHandler handler = Http.getNetworkExceptionHandler();
            if (handler != null) handler.handleException(networkException);
        }
    }

    protected abstract void onResult(D data);

    protected abstract D getBodyData(R data);

    protected abstract BusinessStatus getStatus(R rResult);

    protected abstract boolean canBodyEmpty();

    @Override
    public boolean handleException(NetworkException exception) {
        // Declines every exception by default, so all of them go to the global handler.
        return false;
    }
}
