/*
 * An immutable event that carries a single int error code from a WeChat payment result.
 */
package com.brareto.route.provider.vip;

public class WechatPayEvent {

    private final int errCode;

    public WechatPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
