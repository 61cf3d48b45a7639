/*
 * Attaches a DynamicParameterEffect to an element, either by creating one or by adopting one that
 * is passed in. It fills file and texture parameters, then hands parameters to callers once they
 * are generated and defaults are applied. For a new effect, default textures are filled on an IO
 * coroutine after the effect is created. For an adopted effect, extentMask is read back
 * synchronously in the constructor. The first parameter delivery stores the list on the effect,
 * visibility is mirrored onto the effect, and onDestroy detaches it.
 */
package com.brareto.wallpaper.inter.impl

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.utils.FileManager
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.applyDefaultParam
import com.brareto.wallpaper.inter.removeDebugParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

open class WallpaperMaskAnimEffectImpl(
    final override val effectId: Int,
    final override var effectName: String?,
    override var guideId: String?,
    private val avuProject: AVUProject,
    private val picElement: AVUElement<*, *>,
    override var defaultParamValue: List<LinkedHashMap<String, String>>?,
    override var paramSortValue: List<LinkedHashMap<String, String>>?,
    override val previewImg: String?,
    defaultEffect: DynamicParameterEffect? = null,
    /**
     * 是否支持蒙层
     */
    override var isSupportMask: Boolean = true
) : IWallpaperEffect {

    // 蒙层路径
    override var maskPicFile: String? = null
    /**
     * Set only when adopting an effect: it is the texture value of a "2002" dropdown with the
     * ",2002" suffix removed.
     */
    override var extentMask: String? = null
    /**
     * Becomes true after the first delivered list is stored on the effect, so later deliveries do
     * not replace effect.params.
     */
    private var defaultHandSet = false

    /**
     * Assigned exactly once, in one of the two init branches.
     */
    val effect: DynamicParameterEffect

    init {
        if (defaultEffect == null) {
            effect = DynamicParameterEffect(effectId)
            // Attached here and removed in onDestroy.
            picElement.addEffect(effect)
            effectName?.let {
                effect.effectLabel = it
            }
            // Bound to the project owner's lifecycle scope, and it waits for creation because
            // params are only available after that.
            avuProject.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                effect.waitEffectCreated()
                effect.params?.forEach {
                    when {
                        // File parameters always take the element's source file path.
                        it.type == ParamType.FileType -> {
                            setFileTypeParam(it)
                        }
                        it.type == ParamType.DropdownSelectTextureType -> {
                            // Only an empty value or one still equal to its default is
                            // overwritten, so a value already chosen is kept.
                            if (it.value.isEmpty() || it.value == it.defaultValStr) {
                                it.ticks?.let { ticks ->
                                    try {
                                        // ticks is JSON whose "item" string holds comma-separated
                                        // entries, and the texture id is the text after the last
                                        // colon. Example: the entry "x:2003" gives the id "2003",
                                        // and the value becomes "<white 100x100 pic path>,2003".
                                        val textures = JSONObject(ticks.replace("\n", "")).optString("item")
                                        val defaultTexture = textures.split(",")
                                        // Every matching entry overwrites the value, so the last
                                        // recognised id in the list wins.
                                        defaultTexture.forEach { aa ->
                                            val midx = aa.split(":").lastOrNull()
                                            midx?.let { idx ->
                                                when (idx) {
                                                    "2001" -> {
                                                        when (effectId) {
                                                            // 以下3个效果默认纹理为白色
                                                            1503, 1504, 1505 -> {
                                                                it.value = "${FileManager.createSizePic(100, 100, Color.WHITE)},$idx"
                                                            }
                                                            else -> {
                                                                it.value = "${FileManager.createSizePic(100, 100, Color.BLACK)},$idx"
                                                            }
                                                        }
                                                    }
                                                    "2002" -> {
                                                        it.value = "${FileManager.createSizePic(100, 100, Color.parseColor("#7F7F00"))},$idx"
                                                        // Choosing the "2002" texture also turns mask
                                                        // support on.
                                                        isSupportMask = true
                                                    }
                                                    "2003" -> {
                                                        it.value = "${FileManager.createSizePic(100, 100, Color.WHITE)},$idx"
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ex: Exception) {
                                        // Any value assigned from entries before a parse error is
                                        // kept.
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            effect = defaultEffect
            // Runs synchronously, with no wait for creation and no check for empty or default
            // values.
            defaultEffect.params?.forEach {
                when {
                    it.type == ParamType.FileType -> {
                        setFileTypeParam(it)
                    }
                    it.type == ParamType.DropdownSelectTextureType -> {
                        it.ticks?.let { ticks ->
                            try {
                                val textures = JSONObject(ticks.replace("\n", "")).optString("item")
                                val defaultTexture = textures.split(",")
                                defaultTexture.forEach { aa ->
                                    val midx = aa.split(":").lastOrNull()
                                    if (midx == "2002") {
                                        // Uses the parameter's current value, not the entry text.
                                        // Example: "/a/m.png,2002" becomes "/a/m.png".
                                        extentMask = it.value.replace(",2002", "")
                                    }
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private var _isVisible = true

    override var isVisible: Boolean
        get() = _isVisible
        set(value) {
            _isVisible = value
            // Keeps the effect's own visibility in step with this wrapper.
            effect.visible = value
        }

    private fun setTexTure(effectId: Int, param: AVUEffectParam): Boolean {
        // True only for the PARTICLE_NEW effect when the parameter is named "texture".
        return effectId == EffectType.PARTICLE_NEW.id && param.name == "texture"
    }

    fun setFileTypeParam(params: AVUEffectParam) {
        params.value = picElement.elementData.sourcePath
    }

    override val element: AVUElement<*, *>
        get() = picElement

    override fun getEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // 参数生成后应用默认值并回调
        val allParam = arrayListOf<AVUEffectParam>()
        // allParam is created once per call, so if this callback fires more than once, the lists
        // from each firing accumulate before block is called again.
        effect.doOnParamGenerated {
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect.params = it
                defaultHandSet = true
            }
            // Debug parameters are stripped only on this path; getAllEffectParams skips this step
            // and is otherwise identical.
            it.removeDebugParam()
            allParam.addAll(it)
            block(allParam)
        }
    }

    /**
     * 获取所有参数
     */
    override fun getAllEffectParams(block: (List<AVUEffectParam>) -> Unit) {
        // 参数生成后应用默认值并回调
        val allParam = arrayListOf<AVUEffectParam>()
        effect.doOnParamGenerated {
            // Defaults come from defaultParamValue, ordered by paramSortValue, and are resolved
            // against sourceDir.
            it.applyDefaultParam(defaultParamValue, paramSortValue, sourceDir)
            if (!defaultHandSet) {
                effect.params = it
                defaultHandSet = true
            }
            allParam.addAll(it)
            block(allParam)
        }
    }

    override fun updateParamValue(param: AVUEffectParam) {
        // Delegates entirely to the interface's default implementation.
        super<IWallpaperEffect>.updateParamValue(param)
    }

    override fun onDestroy() {
        // Detaches the effect from the element it was added to or adopted on.
        picElement.removeEffect(effect)
    }
}
