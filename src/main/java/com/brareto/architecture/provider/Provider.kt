package com.brareto.architecture.provider

/**
 * 标注自定义 ModuleProvider 实现类上，作为纳入管理的标识
 * 注: 若要使用插件注册, 所有 ModuleProvider 的实现类都必须添加 @Provider 注解
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class Provider
