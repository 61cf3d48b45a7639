/*
 * Provides a progress callback that ignores every value it gets, visible only within this file.
 */
package com.brareto.engine.avu.draft.ext

private object ApplyDraftBeanNoopProgress : (Float) -> Unit {
    override fun invoke(p1: Float) {
    }
}
