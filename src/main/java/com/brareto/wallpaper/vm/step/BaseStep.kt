/*
 * Base of undo/redo steps: subclasses record state in remark, then restore it in undo and redo,
 * which take a layer callback.
 */
package com.brareto.wallpaper.vm.step

import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel

/**
 * StackItem基类
 * */
abstract class BaseStep {
    /**
     * Read once at construction; throws if ViewModelManager has not set these view models yet.
     */
    val engineViewModel: WallpaperEngineViewModel = ViewModelManager.engineViewModel!!
    val wallpaperViewModel: WallpaperMainViewModel = ViewModelManager.wallpaperViewModel!!
    val stepViewModel: StepViewModel = ViewModelManager.stepViewModel!!

    /**
     * 备注
     * */
    abstract fun remark()

    /**
     * 撤回
     * */
    abstract fun undo(call: ((ILayer?) -> Unit))

    /**
     * 重做
     * */
    abstract fun redo(call: ((ILayer?) -> Unit))
}
