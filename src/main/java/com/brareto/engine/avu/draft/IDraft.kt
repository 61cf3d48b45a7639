/*
 * Declares what a draft tied to an AVUProject must offer: blocking and suspending saves, apply
 * with a draft path, temp names, source-file registration and an optional IExtDraft.
 */
package com.brareto.engine.avu.draft

import com.brareto.engine.avu.engine.AVUProject
import java.io.File

interface IDraft {

    val avuProject: AVUProject

    fun save()

    suspend fun saveSync()

    suspend fun apply(draftPath: String)

    fun clear()

    val draftName: String

    val draftParentPath: String

    /**
     * No separator is added between parent and name, so for example "/a/" plus "d1" gives
     * "/a/d1/".
     */
    val draftPath: String
        get() = draftParentPath + draftName + File.separator

    fun addSourceFile(filePath: String, rename: Boolean = false): String

    var extDraft: IExtDraft?

    val tempDraftName: String
    val tempDraftPath: String

    fun delete()

    fun cancelAutoSaveJob()

    suspend fun saveTemp()
}
