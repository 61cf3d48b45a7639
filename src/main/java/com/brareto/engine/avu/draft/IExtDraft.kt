/*
 * Declares hooks that load and save drafts as IOSDraftTemplate values, report load progress and
 * failure, and are told when a save succeeds.
 */
package com.brareto.engine.avu.draft

import com.brareto.engine.avu.draft.bean.IOSDraftTemplate

interface IExtDraft {
    fun clear()
    suspend fun loadFail(msg: String)
    fun loadProgress(progress: Float)
    suspend fun load(iosDraftTemplate: IOSDraftTemplate, draftPath: String)
    suspend fun saveSync(iosDraftTemplate: IOSDraftTemplate)
    suspend fun saveSyncTemp(iosDraftTemplate: IOSDraftTemplate)
    suspend fun saveSuccess()

    fun delete()
}
