package com.brareto.engine.base.render

import android.os.Message

/**
 * Each implementation handles exactly one GLRendererEvent, given by the event property.
 */
internal interface GLRendererEventProcessor {
    /**
     * 事件类型
     */
    val event: GLRendererEvent

    /**
     * 处理事件
     * @param renderer 渲染器
     * @param eventMsg 事件携带的消息
     */
    fun processor(renderer: GLRenderer, eventMsg: Message? = null)
}
