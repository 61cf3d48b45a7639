/*
 * Runs a draft through the DraftUtils singleton: adds it with a fresh id and writes a file into
 * its directory. It then checks the listing, the time format and the serialized entry in the
 * shared "draft" preferences. Deleting must then remove both the list entry and the files on disk.
 */
package com.brareto.brareto_datapersistance

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class DraftUtilsTest {

    /** A draft added is listed with its time and kept in the shared "draft" store; deleting it drops the entry and its files. */
    @Test
    fun draftListRoundTrip() {
        val drafts = DraftUtils.INSTANCE
        val draft = VideoDraft().apply {
            name = "first"
            spName = drafts.newDraftId
        }
        drafts.addDraft(draft)
        // The file is written so that deletion of the draft's directory contents can be checked.
        // `dir` is that directory.
        val dir = File(drafts.getDraftDirectory(draft.spName), "draft.json").apply { writeText("{}") }.parentFile!!

        val listed = drafts.draftList.single { it.spName == draft.spName }
        assertEquals("first", listed.name)
        // A four-digit year, then two-digit month, day, hour, minute and second.
        assertTrue(listed.time.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        val store = RuntimeEnvironment.getApplication()
            .getSharedPreferences("draft", Context.MODE_PRIVATE).getString("key_draft", null)!!
        // Only checks that the id appears somewhere in the stored text under "key_draft".
        assertTrue(store.contains(draft.spName))

        drafts.delDraft(draft.spName)
        assertTrue(drafts.draftList.none { it.spName == draft.spName })
        assertFalse(File(dir, "draft.json").exists())
    }
}
