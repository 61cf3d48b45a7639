/*
 * Singleton that holds nullable references to the wallpaper view models, the activity and the
 * layer view, readable and writable from anywhere. onDestroy clears all five.
 */
package com.brareto.wallpaper.vm

import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

object ViewModelManager {

    open var wallpaperViewModel : WallpaperMainViewModel? = null

    open var stepViewModel: StepViewModel? = null

    open var engineViewModel: WallpaperEngineViewModel? = null

    open var wallpaperActivity: WallpaperActivity? = null

    open var groupLayerView: GroupLayerView? = null


    /**
     * Until this runs, the activity and view stay referenced by this object.
     */
    fun onDestroy() {
        engineViewModel = null
        wallpaperViewModel = null
        stepViewModel =  null
        wallpaperActivity = null
        groupLayerView = null
    }

}
