/*
 * String codes that QQLoginTool and EmailLoginTool put into ReqThirdLoginBody.login_type.
 */
package com.brareto.wallpaper_app.account.login

/**
 * 第三方登录平台
 */
const val LOGIN_TYPE_QQ = "3"
const val LOGIN_TYPE_WECHAT = "4"
const val LOGIN_TYPE_EMAIL = "5"
