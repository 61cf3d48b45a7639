/*
 * Ends the audio picker flow. Every outcome resumes playback and clears isSelectAudio, while
 * delete and cut also run the menu's music work in its lifecycle scope.
 */
package com.brareto.wallpaper

import com.brareto.simple_music_cut.OnMusicCutAndFormatListener

class SelectAudioListener(private val menu: WallpaperMainMenu,activity: WallpaperActivity,activity1: WallpaperActivity):
    OnMusicCutAndFormatListener(activity,activity1) {
    override fun onMusicDelete() {
        // startPlay below runs without waiting for this launched work to finish.
        menu.lifecycleScope.launchWhenCreated {
            menu.deleteMusic()
        }
        menu.startPlay(true)
        menu.isSelectAudio = false
    }

    override fun onSelectNothing() {
        menu.startPlay(true)
        menu.isSelectAudio = false
    }

    override fun onMusicCut(
        trimStart: Long,
        trimEnd: Long,
        volume: Float,
        audioName: String?,
        originAudioPath: String,
        cutAudioPath: String
    ) {
        menu.lifecycleScope.launchWhenCreated {
            menu.cutMusic(trimStart, trimEnd, volume, audioName, originAudioPath, cutAudioPath)
        }
        menu.startPlay(true)
        menu.isSelectAudio = false
    }
    override fun onCutError(e: Exception) {
        menu.startPlay(true)
        menu.isSelectAudio = false
    }
}
