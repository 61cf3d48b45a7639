package com.brareto.wallpaper.utils.ffmpeg

import com.brareto.wallpaper_app.Launcher
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileManagerTest {

    /** Each signed-in user has an album folder of their own, named by the user's id. */
    @Test
    fun albumFolderIsTheSignedInUsers() {
        Launcher.start() // the files root is the top page's, Home
        UserKVOwner.userInfo = UserInfo(id = "7")
        val first = FileManager.get().storyRootPath
        UserKVOwner.userInfo = UserInfo(id = "8")
        assertEquals(listOf("7/album", "8/album"), listOf(first, FileManager.get().storyRootPath).map { it.split("/").takeLast(2).joinToString("/") })
    }
}
