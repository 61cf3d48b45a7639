/*
 * Adapts an RxJava Observer to a NetWorkNavigator. On subscription it registers the Disposable
 * under the given tag in RxCompositeManager and calls onStart, and it hands each item to
 * onSuccess. On an error it maps the exception to a numeric code and a localized message, then
 * calls onError, then onEnd, then drops the tag. On normal completion it calls only onEnd and
 * drops the tag. HTTP failures keep their status code, and other exceptions get custom codes 800
 * to 804 or 999.
 */
package com.syrira.common.network.rxjava;

import com.google.gson.JsonParseException;
import com.syrira.common.R;
import com.brareto.utils_standard.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import org.json.JSONException;

import retrofit2.HttpException;

public class AbsNetObservable<T> implements Observer<T> {

    /**
     * Used only as the log tag, unlike the tag field, which is the RxCompositeManager key.
     */
    private final String TAG = AbsNetObservable.class.getSimpleName();
    //状态码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    //自定义状态码
    private static final int CONNECT_EXCEPTION = 802;
    private static final int TIME_OUT_EXCEPITON = 801;
    private static final int PARSE_EXCEPTION = 800;
    private static final int UNKNOWN_HOST_EXCEPTION = 803;
    private static final int NULL_POINTER_EXCEPTION = 804;
    private static final int OTHER_EXCEPTION = 999;


    private NetWorkNavigator<T> netNavigator;
    private String tag;

    public AbsNetObservable(NetWorkNavigator<T> netNavigator, String tag) {
        this.netNavigator = netNavigator;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering lets RxCompositeManager.cancel(tag) dispose this request; a null disposable
        // is skipped, but onStart still runs.
        if (d != null) RxCompositeManager.getInstance().add(tag, d);
        netNavigator.onStart();
    }

    @Override
    public void onNext(T t) {
        netNavigator.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        int errorCode;
        String errorMsg;
        // The HTTP status passes through as the code; the listed statuses get the generic
        // network_error message, and any other status, e.g. 400, gives code 400 with an empty
        // message.
        if (e instanceof HttpException) {
            LogUtils.e(TAG, "onError: HttpException " + ((HttpException) e).message()+"---"+((HttpException) e).code());
            errorCode = ((HttpException) e).code();
            switch (errorCode) {
                case UNAUTHORIZED:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case FORBIDDEN:
                case NOT_FOUND:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                    // Messages are read through the Application found by reflection each time an
                    // error is handled.
                    errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_error);
                    break;
                default:
                    errorMsg = "";
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            errorCode = PARSE_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_json_parse_error);
            LogUtils.e(TAG, "onError: Parse 800 " + errorMsg);
        } else if (e instanceof SocketTimeoutException || e instanceof TimeoutException || e instanceof SSLException) {
            errorCode = TIME_OUT_EXCEPITON;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_timeout_error);
            LogUtils.e(TAG, "onError: SocketTimeoutException 801 " + errorMsg);
        } else if (e instanceof ConnectException) {
            errorCode = CONNECT_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_abnormal_error);
            LogUtils.e(TAG, "onError: ConnectException 802 " + errorMsg);
        } else if (e instanceof SocketException) {
            errorCode = CONNECT_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_stop_connect_error);
            LogUtils.e(TAG, "onError: SocketException 802 " + errorMsg);
        } else if (e instanceof UnknownHostException) {
            errorCode = UNKNOWN_HOST_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_abnormal_try_error);
            LogUtils.e(TAG, "onError: UnknownHostException 803 " + errorMsg);
        } else if (e instanceof NullPointerException) {
            errorCode = NULL_POINTER_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_null_error);
            LogUtils.e(TAG, "onError: UnknownHostException 804 " + errorMsg);
        } else if (e instanceof IllegalArgumentException) {
            errorCode = PARSE_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_illegal_error);
            LogUtils.e(TAG, "onError: UnknownHostException 800 " + errorMsg);
        } else {
            e.printStackTrace();
            errorCode = OTHER_EXCEPTION;
            errorMsg = ApplicationUtils.getApplicationByReflect().getResources().getString(R.string.network_error);
        }
        // onError comes before onEnd, so the callback sees the error before its end-of-request
        // hook.
        netNavigator.onError(errorCode, errorMsg);
        netNavigator.onEnd();
        //移除tag 但不cancel请求
        RxCompositeManager.getInstance().remove(tag);
    }

    @Override
    public void onComplete() {
        // onEnd also runs when the stream completes without emitting, so it is not tied to
        // onSuccess having been called.
        netNavigator.onEnd();
        //移除tag 但不cancel请求
        RxCompositeManager.getInstance().remove(tag);
    }
}
