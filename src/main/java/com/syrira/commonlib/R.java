package com.syrira.commonlib;

public final class R {
    /**
     * 禁止直接创建对象
     */
    private R() {

    }
}
