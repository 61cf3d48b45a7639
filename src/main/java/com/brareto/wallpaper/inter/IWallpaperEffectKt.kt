/*
 * Provides extension functions that prepare a list of effect parameters for display. They drop
 * debug-only and hidden entries, reorder and relabel entries by a key map, and apply stored
 * defaults. applyDefaultParam reads only the first map of each list. It finishes each entry by
 * calling updateValue, unless a gradient-colour texture load takes over that entry.
 */
package com.brareto.wallpaper.inter

import android.graphics.BitmapFactory
import com.brareto.utils_standard.util.AppUtils
import com.brareto.engine.avu.draft.ext.updateValue
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.engine.requireScope
import com.brareto.engine.utils.GLTools
import com.brareto.utils_standard.util.FileUtils
import kotlinx.coroutines.launch

/**
 * 非调试包删除调试参数
 */
fun ArrayList<AVUEffectParam>.removeDebugParam(): Boolean {
    // Entries named isdebug are removed only in non-debug builds. The result is true if anything
    // was removed.
    return this.removeAll {
        it.name == "isdebug" && AppUtils.isAppDebug().not()
    }
}


/**
 * 删除隐藏参数及闪电、闪电频率参数
 */
fun ArrayList<AVUEffectParam>.removeHideParam(): Boolean {
    return this.removeAll { param ->
        param.isHidden == 1 || param.labelName == "闪电" || param.labelName == "闪电频率"
    }
}


fun ArrayList<AVUEffectParam>.applyDefaultParam(
    defaultParamValue: List<LinkedHashMap<String,String>>?,
    paramSortValue: List<LinkedHashMap<String,String>>?,
    //素材目录
    sourceDir:String?
) {

    /// 重排序参数
    if (paramSortValue != null) {
        // Only the first map is used. The insertion order of its keys sets the target order, and
        // its values become labels below.
        val linkedHashMap = paramSortValue.getOrNull(0)
        if (linkedHashMap != null && this.size >1) {
            this.sortWith(Comparator { e1, e2 ->
                //参数顺序对应属性排序
                var e1Index = linkedHashMap.keys.indexOf(e1.name)
                if (e1Index<0){
                    // Names missing from the map sort after every listed name. sortWith is stable,
                    // so unlisted entries keep their relative order: keys [b, a] turn [x, a, b]
                    // into [b, a, x].
                    e1Index = Int.MAX_VALUE
                }

                var e2Index = linkedHashMap.keys.indexOf(e2.name)
                if (e2Index<0){
                    e2Index = Int.MAX_VALUE
                }
                e1Index.compareTo(e2Index)
            })
        }
    }

    this.forEachIndexed { index, param ->
        /// 换参数对应文案
        paramSortValue?.getOrNull(0)?.get(param.name)?.let { param.labelName = it }
        //本地默认参数
        if (defaultParamValue != null) {
            try {
                val paramValue = defaultParamValue.getOrNull(0)?.get(param.name)
                paramValue?.let {
                    var realValue =
                        if (!sourceDir.isNullOrEmpty() && paramValue.contains("\$dir\$")) {
                            paramValue.replace("\$dir\$", sourceDir!!)
                        } else {
                            paramValue
                        }

                    // A value equal to the current default leaves the entry untouched. A different
                    // value becomes both the current value and the new default.
                    if (param.defaultValStr != realValue) {
                        //异步加载纹理
                        if (param.type == ParamType.GradientColorType) {
                            // The texture loads in the current project's scope. With a file,
                            // updateValue below is skipped: its texture from ticks would replace
                            // the loaded one. With no current project or no file, nothing loads.
                            AVUProject.curProject?.requireScope()?.launch {
                                //绑定资源
                                if (FileUtils.isFileExists(realValue)) {
                                    val createTexture = GLTools.createTexture(
                                        BitmapFactory.decodeFile(realValue), 0
                                    );
                                    // This runs later in the coroutine, after the loop has moved
                                    // on. It stores the GLTools texture id as text in both fields.
                                    param.value = createTexture.toString()
                                    param.defaultValStr = createTexture.toString()
                                }
                            }
                            if (FileUtils.isFileExists(realValue)) return@forEachIndexed
                        } else {
                            param.value = realValue
                            param.defaultValStr = realValue
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        //创建后更新参数
        updateValue(param)
    }
}
