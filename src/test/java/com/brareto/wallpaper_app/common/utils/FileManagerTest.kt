/*
 * Checks that the app's effect directory is the "shader" folder under the engine's root and exists
 * as a directory.
 */
package com.brareto.wallpaper_app.common.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The app's engine folders sit under the engine's own root. */
@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    @Test
    fun effectFolderIsMadeUnderTheEngineRoot() {
        val shader = FileManager.getEffectDir()
        // Equality pins the path, and isDirectory shows the call also creates the folder.
        assertEquals(File(com.brareto.engine.utils.FileManager.getAVUEngineRootDir(), "shader"), shader)
        assertTrue(shader.isDirectory)
    }
}
