/*
 * Implements IDraft with no effect: saves, apply, clear, delete and cancel do nothing, names and
 * paths default to empty, and addSourceFile returns the path unchanged.
 */
package com.brareto.engine.avu.draft

import com.brareto.engine.avu.engine.AVUProject

/**
 * draftPath comes from the IDraft default, so with both defaults empty it is just the file
 * separator.
 */
class EmptyDraft(
    override val avuProject: AVUProject,
    override val draftName: String = "",
    override val draftParentPath: String = ""
) : IDraft {


    override suspend fun saveTemp() {

    }

    override suspend fun saveSync() {

    }

    override fun addSourceFile(filePath: String, rename: Boolean): String {
        return filePath
    }

    override fun save(){

    }

    override suspend fun apply(draftPath: String){

    }

    override fun clear() {

    }

    override val tempDraftName: String
        get() = ""

    override val tempDraftPath: String
        get() = ""

    override fun cancelAutoSaveJob(){
        
    }

    override var extDraft: IExtDraft? = null
    override fun delete() {
    }


}
