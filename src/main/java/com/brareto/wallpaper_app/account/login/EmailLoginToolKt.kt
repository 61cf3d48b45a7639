package com.brareto.wallpaper_app.account.login

/**
 * 通过 LiveEventBus 返回结果
 */
const val KEY_LOGIN_EMAIL = "KEY_LOGIN_EMAIL"
