package com.brareto.architecture.network

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

/**
 * 接口标识，仅在源码中保留
 * configOwner: 提供网络配置的类
 * funName: 方法的统一名称
 * scopes: 使用范围，见ApiFunScope
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class NetApi(
    val configOwner: KClass<*> = Any::class,
    val funName: String = "",
    val scopes: Array<ApiFunScope> = [ApiFunScope.VIEW_MODEL]
)
