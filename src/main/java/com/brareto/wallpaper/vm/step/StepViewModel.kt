/*
 * Keeps an undo/redo history of BaseStep objects in two cursor-indexed lists. In All mode steps go
 * to the main list. In Child mode they go to a temporary list, which is merged into the main list
 * when the mode returns to All. remark records a step at the cursor and drops any steps that could
 * still be redone, while undo and redo move the cursor and replay one step, passing the affected
 * layer to layerSelectCallback. Each change ends in updateUi, which sets canUndo and canRedo for
 * the active list and fires layerUpdateCallback.
 */
package com.brareto.wallpaper.vm.step

import androidx.lifecycle.MutableLiveData
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.vm.ViewModelManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StepViewModel : BaseViewModel() {

    //all类型步骤最大记录数量
    private val maxStepCount = 30
    //临时child类型步骤最大记录数量
    private val maxChildTempStepCount = 30

    //all类型步骤的集合
    private var mainStepList = mutableListOf<BaseStep>()
    /**
     * Index of the last applied step in mainStepList, where -1 means nothing can be undone and
     * entries after it can be redone. For example, with 3 steps and index 0 there is one undo and
     * two redos available.
     */
    private var curStepIndex = -1
    //child类型步骤的集合（记录到这里，和mainStepList进行合并）
    private var tempChildStepList = mutableListOf<BaseStep>()
    /**
     * Same cursor rule as curStepIndex, but over tempChildStepList while in Child mode.
     */
    private var curTempChildStepIndex = -1

    /**
     * Private and starting in All, so the mode changes only through changeStepType.
     */
    private val stepType = MutableLiveData(StepType.All)
    val canUndo = MutableLiveData(false)
    val canRedo = MutableLiveData(false)

    /**
     * These hooks default to no-ops, so every call site can invoke them even when no owner has set
     * them.
     */
    var layerUpdateCallback : () -> Unit = {}
    var layerSelectCallback : (ILayer?) -> Unit = {}
    var playCallback : (isPlay : Boolean) -> Unit = {}
    var loadingCallback : (isLoading : Boolean) -> Unit = {}

    //改变步骤模式
    fun changeStepType(type : StepType){
        // Setting the current mode again is a no-op and skips updateUi.
        if (stepType.value == type){
            return
        }
        stepType.value = type
        if (stepType.value == StepType.All){
            //将temp步骤集合合并到主集合中
            try {
                // Only steps up to the temp cursor are merged, so child steps that were undone are
                // discarded. For example, 4 temp steps with the cursor at 1 merge 2 steps.
                val addStepList = tempChildStepList.subList(0, curTempChildStepIndex + 1)
                if (addStepList.size > 0){
                    // When the main cursor is at the end, the child steps are simply appended.
                    // Otherwise the main redo tail past the cursor is cut first, so the merged
                    // steps follow the current state.
                    if (curStepIndex >= mainStepList.size - 1){
                        mainStepList.addAll(addStepList)
                    }else{
                        //先切断主集合
                        mainStepList = mainStepList.subList(0,curStepIndex + 1).toMutableList()
                        //再添加每一个步骤
                        mainStepList.addAll(addStepList)
                    }
                    //更新index
                    curStepIndex = mainStepList.size - 1
                    // Keeps only the newest maxStepCount steps. For example, 28 main steps plus 5
                    // merged gives 33, so beginIndex is 3, indices 3 to 32 are kept and the cursor
                    // becomes 29.
                    if (mainStepList.size > maxStepCount){
                        val beginIndex = mainStepList.size - maxStepCount
                        val endIndex = mainStepList.size
                        //超过最大步骤数量的话，只保留最后需要的步骤
                        mainStepList = mainStepList.subList(beginIndex,endIndex).toMutableList()
                        curStepIndex = mainStepList.size - 1
                    }
                }
            }catch (e:Throwable){
                LogUtils.e("合并步骤失败！！")
            }
            // Reset on every switch to All, so each Child session starts with an empty temp
            // history.
            tempChildStepList.clear()
            curTempChildStepIndex = -1
        }
        updateUi()
    }

    //撤销
    fun undo(){
        // Runs on the main dispatcher, which lets the LiveData values be set directly. Playback is
        // paused and loading shown before the step is replayed.
        MainScope().launch {
            val startTime = System.currentTimeMillis()
            playCallback(false)
            loadingCallback(true)
            when(stepType.value){
                StepType.All -> {
                    // With the cursor at -1 nothing is replayed, but the pause, padding and render
                    // wait below still run.
                    if (curStepIndex >= 0){
                        val step = mainStepList.getOrNull(curStepIndex)
                        if (step == null){
                            ToastUtils.showShort("撤销失败")
                            canUndo.value = false
                            return@launch
                        }
                        // The cursor moves before step.undo runs, so it already points at the step
                        // that remains applied.
                        curStepIndex --
                        step.undo {
                            layerSelectCallback(it)
                        }
                    }
                }
                StepType.Child -> {
                    if (curTempChildStepIndex >= 0){
                        val step = tempChildStepList.getOrNull(curTempChildStepIndex)
                        if (step == null){
                            ToastUtils.showShort("撤销失败")
                            canUndo.value = false
                            return@launch
                        }
                        curTempChildStepIndex --
                        step.undo {
                            layerSelectCallback(it)
                        }
                    }
                }
                else -> {
                    ToastUtils.showShort("未知步骤类型！")
                }
            }
            val endTime = System.currentTimeMillis()
            // Pads the operation to at least 200 ms. For example, 50 ms of work adds a delay of
            // 150 ms.
            var interval2 = endTime - startTime
            if (interval2 <200){
                delay(200 - interval2)
            }
            playCallback(true)
            // Loading is cleared only from the render callback, after playback resumes.
            ViewModelManager.engineViewModel?.waitForRender {
                loadingCallback(false)
            }
            updateUi()
        }
    }

    //重做
    fun redo(){
        MainScope().launch {
            val startTime = System.currentTimeMillis()
            playCallback(false)
            loadingCallback(true)
            when(stepType.value){
                StepType.All -> {
                    // A redo exists only when a step follows the cursor. That step is fetched at
                    // cursor + 1, then the cursor is advanced before step.redo runs.
                    if (curStepIndex < mainStepList.size - 1){
                        val step = mainStepList.getOrNull(curStepIndex+1)
                        if (step == null){
                            ToastUtils.showShort("重做失败")
                            canRedo.value = false
                            return@launch
                        }
                        curStepIndex ++
                        step.redo {
                            layerSelectCallback(it)
                        }
                    }
                }
                StepType.Child -> {
                    if (curTempChildStepIndex < tempChildStepList.size - 1){
                        val step = tempChildStepList.getOrNull(curTempChildStepIndex + 1)
                        if (step == null){
                            ToastUtils.showShort("重做失败")
                            canRedo.value = false
                            return@launch
                        }
                        curTempChildStepIndex ++
                        step.redo {
                            layerSelectCallback(it)
                        }
                    }
                }
                else -> {
                    ToastUtils.showShort("未知步骤类型！")
                }
            }
            val endTime = System.currentTimeMillis()
            var interval2 = endTime - startTime
            if (interval2 <200){
                delay(200 - interval2)
            }
            playCallback(true)
            ViewModelManager.engineViewModel?.waitForRender{
                loadingCallback(false)
            }
            updateUi()
        }
    }

    //添加步骤
    fun remark(step : BaseStep){
        // step.remark is called before the step is stored in either list.
        step.remark()
        when(stepType.value){
            StepType.All -> {
                //位移一下，下次修改所指的索引下标
                curStepIndex ++
                //如果下标超过最后一位，说明这是新的步骤，直接添加
                if (curStepIndex >= mainStepList.size){
                    mainStepList.add(step)
                }else{
                    //否则的话替代，原本的步骤
                    mainStepList[curStepIndex] = step
                    //切断后面的步骤
                    mainStepList = mainStepList.subList(0,curStepIndex + 1).toMutableList()
                }
                // Only one step is added per call, so an overflow drops just the oldest entry
                // (beginIndex 1).
                if (mainStepList.size > maxStepCount ){
                    val beginIndex = mainStepList.size - maxStepCount
                    val endIndex = mainStepList.size
                    //超过最大步骤数量的话，只保留最后需要的步骤
                    mainStepList = mainStepList.subList(beginIndex,endIndex).toMutableList()
                    //更新index
                    curStepIndex = mainStepList.size - 1
                }
            }
            // Same append, overwrite and cap logic as the All branch, applied to the temp list
            // with its own limit.
            StepType.Child -> {
                //位移一下，下次修改所指的索引下标
                curTempChildStepIndex ++
                //如果下标超过最后一位，说明这是新的步骤，直接添加
                if (curTempChildStepIndex >= tempChildStepList.size){
                    tempChildStepList.add(step)
                }else{
                    //否则的话替代，原本的步骤
                    tempChildStepList[curTempChildStepIndex] = step
                    //切断后面的步骤
                    tempChildStepList = tempChildStepList.subList(0,curTempChildStepIndex + 1).toMutableList()
                }
                if (tempChildStepList.size > maxChildTempStepCount){
                    val beginIndex = tempChildStepList.size - maxChildTempStepCount
                    val endIndex = tempChildStepList.size
                    //超过最大步骤数量的话，只保留最后需要的步骤
                    tempChildStepList = tempChildStepList.subList(beginIndex,endIndex).toMutableList()
                    //更新index
                    curTempChildStepIndex = tempChildStepList.size - 1
                }
            }
            else ->{
                // Reached only when the LiveData value is null, since the enum has just two
                // values.
                ToastUtils.showShort("未知步骤类型！")
            }
        }
        updateUi()
    }

    //通过步骤记录更新ui
    private fun updateUi(){
        when(stepType.value) {
            StepType.All -> {
                // Redo needs a step after the cursor, and undo needs the cursor at 0 or above.
                canRedo.value = curStepIndex < mainStepList.size - 1
                canUndo.value = curStepIndex >= 0
            }
            StepType.Child -> {
                canRedo.value = curTempChildStepIndex < tempChildStepList.size - 1
                canUndo.value = curTempChildStepIndex >= 0
            }
            else -> {
                // With no known mode, both actions are disabled.
                canRedo.value = false
                canUndo.value = false
            }
        }
        // Fires after every recorded step, undo, redo and mode change, so layer views refresh even
        // when nothing else changed.
        layerUpdateCallback()
    }

    /**
     * All records into the main history, and Child records into the temporary history.
     */
    enum class StepType{ All , Child }
}
