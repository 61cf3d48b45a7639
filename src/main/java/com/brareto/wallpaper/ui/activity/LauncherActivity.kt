/*
 * Routes a launch without showing any UI of its own. With no timelineDraftSpName extra it opens
 * the guide in first-run mode. A value that is an http(s) URL or ends in .zip goes to the editor
 * unchanged, and any other value is resolved under the draft root directory. Then it finishes
 * itself.
 */
package com.brareto.wallpaper.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.WallpaperActivity

class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val timelineDraftSpName = intent.getStringExtra("timelineDraftSpName")
        if (timelineDraftSpName.isNullOrEmpty()) {
            GuideActivity.start(this, true)

        }else{
            if(timelineDraftSpName.startsWith("http://")
                ||timelineDraftSpName.startsWith("https://")
                ||timelineDraftSpName.endsWith(".zip")) {
                WallpaperActivity.start(this, null, timelineDraftSpName)
            }else{
                WallpaperActivity.start(this, null, FileManager.getDraftRootDir()+timelineDraftSpName)
            }
        }
        finish()
    }
}
