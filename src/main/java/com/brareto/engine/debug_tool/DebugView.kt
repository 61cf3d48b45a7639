/*
 * Builds an in-app debug overlay for an AVUProject and lets a user browse engine state through
 * stacked DebugPage screens. The constructor inflates the layout into parentRootView and takes it
 * out again when lifecycleOwner is destroyed. Each show method fills an ArrayList<PageItemData>
 * and wraps it in PageData. It then opens a DebugPage in flPageRoot, and any refresh callback
 * clears and refills that same list object. Clicks lead deeper by row index or row title: from the
 * engine menu to render info, config, preview surface or elements, then to element details, group
 * children, effects and editable effect parameters.
 */
package com.brareto.engine.debug_tool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.google.gson.JsonObject
import com.brareto.engine.avu.R
import com.brareto.engine.avu.databinding.AvuEngineDebugLayoutBinding
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.element.AVUElement
import com.brareto.engine.avu.element.getAvuEffs
import com.brareto.engine.avu.element.adjust.AVUAdjustLayerElement
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.engine.avu.element.pic.AVUPicElement
import com.brareto.engine.avu.element.shape.AVUShapeElement
import com.brareto.engine.avu.element.video.AVUVideoElement
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.extens.dp
import com.brareto.engine.extens.getDp
import com.brareto.engine.utils.FileManager
import com.brareto.utils_standard.util.ClipboardUtils
import com.brareto.utils_standard.util.ColorUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.Utils

/**
 * Debug overlay bound to one project and one host view group; it registers itself as a lifecycle
 * observer during construction.
 */
class DebugView(
    val avuProject: AVUProject,
    private val parentRootView: ViewGroup,
    val lifecycleOwner: LifecycleOwner
): IDebugView, LifecycleObserver {

    /**
     * Assigned once in init. Its root is the overlay added to parentRootView, and its flPageRoot
     * is the container that every DebugPage in this class is placed into.
     */
    private val mBinding: AvuEngineDebugLayoutBinding

    init {
        // The observer is registered in the constructor, so onDestroy can detach the overlay even
        // if show or hide is never called.
        lifecycleOwner.lifecycle.addObserver(this)
        // The layout is inflated with attachToRoot false so it can be added explicitly on the next
        // statements with match-parent size.
        val view: View = LayoutInflater.from(parentRootView.context).inflate(R.layout.avu_engine_debug_layout, parentRootView, false)
        // DataBindingUtil.bind returns null when the view is not a data-binding layout, so !!
        // fails fast here; the binding gets the lifecycle owner so LiveData expressions in the
        // layout follow it.
        mBinding = DataBindingUtil.bind<AvuEngineDebugLayoutBinding>(view)!!.apply {
            this.lifecycleOwner = this@DebugView.lifecycleOwner
        }
        parentRootView.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        // The dbDebug button is the only entry point into the page tree, and every tap goes
        // through showRootMenu.
        mBinding.dbDebug.setOnClickListener { showRootMenu() }
    }

    /**
     * Open pages stay as children of flPageRoot, so showing the root again brings back whatever
     * was open.
     */
    override fun show() {
        mBinding.root.visibility = View.VISIBLE
    }

    /**
     * GONE takes the overlay out of layout as well as out of sight, without removing any pages.
     */
    override fun hide() {
        mBinding.root.visibility = View.GONE
    }

    /**
     * Called on ON_DESTROY of lifecycleOwner through the annotation-based observer registered in
     * init.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        parentRootView.removeView(mBinding.root)
    }

    private fun showRootMenu() {
        // A page is already open: toggle between collapsed and full height
        if(mBinding.flPageRoot.childCount > 0) {
            // If a page is open and flPageRoot is taller than 100dp, it is collapsed to 46dp; a
            // 46dp strip is below the 100dp threshold, so the next tap restores match-parent
            // height.
            val height = if (mBinding.flPageRoot.height > getDp(100)) 46.dp else ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.flPageRoot.updateLayoutParams {
                this.height = height
            }
            return
        }

        // The root menu has five rows, and the click handler below maps positions 0 to 4 onto
        // them, so any reordering here must be mirrored in that when.
        val itemDataArray: ArrayList<PageItemData> = arrayListOf(
            PageItemData("RenderInfo", context = "GL 渲染树"),
            PageItemData("RenderInfo(Simple)", context = "GL 渲染树 简易版"),
            PageItemData("Config", context = "引擎配置"),
            PageItemData("PreviewSurface", context = "预览渲染区数据"),
            PageItemData("Elements", context = "渲染的 元素列表", count = avuProject.coreRender.getSize().toString())
        )
        // The root menu has no refresh button, so the Elements count is only updated through the
        // refresh callback set below.
        val pageData = PageData("Engine", isMenu = true, showRefreshBtn = false, subItemData = itemDataArray)
        val debugPage = DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner)
        debugPage.setOnItemClickListener {
            when(it) {
                // Titles are nullable, so the empty string is passed when a row has none.
                0 -> showRenderInfoMenu(itemDataArray[it].title ?: "")
                1 -> showRenderInfoMenu(itemDataArray[it].title ?: "", true)
                2 -> showConfigMenu()
                3 -> showPreviewSurfaceMenu()
                4 -> showElementsMenu(avuProject.getElements())
            }
        }
        // Only the Elements row (index 4) is live; the other rows are fixed labels.
        debugPage.setOnRefresh {
            itemDataArray[4].count = avuProject.coreRender.getSize().toString()
        }
        debugPage.show()
    }

    /**
     * Shows the GL render tree text from avuSDKCore, and isSimple selects the short form; refresh
     * fetches the text again into the single row.
     */
    private fun showRenderInfoMenu(title: String, isSimple: Boolean = false) {
        val itemDataArray: ArrayList<PageItemData> = arrayListOf(
            PageItemData(context = avuProject.coreRender.avuSDKCore.getRenderInfo(isSimple))
        )
        val pageData = PageData(title, isMenu = true, showRefreshBtn = false, subItemData = itemDataArray)
        // A single-text page shows the one row's context, which holds the whole render tree
        // string.
        DebugPageSingleTextItem(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
            setOnRefresh {
                itemDataArray[0].context = avuProject.coreRender.avuSDKCore.getRenderInfo(isSimple)
            }
            show()
        }
    }

    /**
     * Every value is read once from avuProject.config when the page is built, and no refresh
     * handler is set, so the page must be reopened to see changes.
     */
    private fun showConfigMenu() {
        with(avuProject.config) {
            val itemDataArray: ArrayList<PageItemData> = arrayListOf(
                PageItemData("FPS", context = "渲染帧率", count = this.canvasConfig.fps.toString()),
                PageItemData("SizeType", context = "预览区尺寸比例", count = this.canvasConfig.ratio.ratioValueDebugText, showNextBtn = false),
                PageItemData("SpeedMode", context = "速度模式(分辨率)", count = this.canvasConfig.resolution.name, showNextBtn = false),
                PageItemData("BackgroundColor", context = "背景颜色", count = ColorUtils.int2ArgbString(this.backgroundColor)),
                PageItemData("DurationMs", context = "播放时长(毫秒)", count = this.exportDurationMs.toString()),
                PageItemData("AutoRefresh", context = "自动刷新", count = this.autoRefresh.toString()),
                PageItemData("IsDebugMode", context = "调试模式", count = this.isDebugMode.toString(), showNextBtn = false),
            )
            // isMenu is false for this page, unlike the navigable menus.
            val pageData = PageData("Config", isMenu = false, showRefreshBtn = false, subItemData = itemDataArray)
            DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
                setOnItemClickListener {

                }
                show()
            }
        }
    }

    private fun showPreviewSurfaceMenu() {
        // The preview surface is nullable; with no surface a toast is shown and no page opens.
        val glSurface = avuProject.coreRender.glSurface
        if(glSurface == null) {
            ToastUtils.showShort("没有预览区")
            return
        }

        // Display size is the viewport size times surfaceScale, truncated by toInt; a 1080 x 1920
        // viewport at scale 0.5 shows as 540 x 960.
        val itemDataArray = arrayListOf(
            PageItemData("RealSize", context = "Surface 的真实大小", count = "${glSurface.viewport.width} x ${glSurface.viewport.height}", showNextBtn = false),
            PageItemData("ShowInViewSize", context = "Surface 在 View 中显示的大小", count = "${(glSurface.viewport.width * glSurface.surfaceScale).toInt()} x ${(glSurface.viewport.height * glSurface.surfaceScale).toInt()}", showNextBtn = false),
            PageItemData("Surface Scale", context = "Surface 缩放比例(显示大小/实际大小)", count = "${glSurface.surfaceScale}", showNextBtn = false),
        )
        // The values are captured once, because no refresh handler is set.
        val pageData = PageData("PreviewSurface", isMenu = false, showRefreshBtn = false, subItemData = itemDataArray)
        DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).show()
    }

    /**
     * Opened from the root menu and again for a group's subElements, so one call opens one nesting
     * level; an empty list opens no page at all.
     */
    fun showElementsMenu(elements: List<AVUElement<*, *>>) {
        if(elements.isEmpty()) return
        val itemDataArray = ArrayList<PageItemData>()
        // A local function captures itemDataArray and elements and appends one row per element in
        // list order, for both the first build and each refresh, so row index i always refers to
        // elements[i].
        val prepareData = fun () {
            for (ele in elements) {
                // The title is the runtime class name, and the source path has every occurrence of
                // FileManager.cacheRootDir removed to keep rows short.
                val itemData = PageItemData(ele::class.simpleName, "${ele.elementData.name} ${ele.elementData.elementType}",
                    context = "orderId = ${ele.elementData.orderId} , jniId = ${ele.jniUid} , source = ${ele.elementData.sourcePath.replace(FileManager.cacheRootDir, "")}",
                    )
                // Only group elements get a count, which is their number of children.
                if(ele is AVUGroupElement) {
                    itemData.count = ele.getSize().toString()
                }
                itemDataArray.add(itemData)
            }
        }
        prepareData()
        val pageData = PageData("Elements", isMenu = true, showRefreshBtn = true, subItemData = itemDataArray)
        DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
            setOnRefresh {
                // The list is cleared before refilling, because prepareData only appends and would
                // otherwise duplicate every row.
                itemDataArray.clear()
                prepareData()
            }
            setOnItemClickListener {
                // The click position indexes elements directly, which relies on the
                // one-row-per-element order kept by prepareData.
                showElementDetailMenu(elements[it])
            }
            setOnItemLongClickListener {

            }
            show()
        }
    }

    /**
     * The page title combines the element's class name and its jniUid, so nested detail pages can
     * be told apart.
     */
    private fun showElementDetailMenu(element: AVUElement<*, *>) {
        val itemDataArray = ArrayList<PageItemData>()
        itemDataArray.addAll(getPageItemsByAVUElement(element))
        val pageData = PageData("${element::class.simpleName} ${element.jniUid}", isMenu = true, showRefreshBtn = true, subItemData = itemDataArray)
        DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
            setOnRefresh {
                itemDataArray.clear()
                itemDataArray.addAll(getPageItemsByAVUElement(element))
            }
            setOnItemClickListener {
                // Routing matches on row titles, so these literals must stay identical to the
                // titles set in getPageItemsByAVUPublicProperty and getPageItemsByAVUElement;
                // SubElements rows are only created for AVUGroupElement.
                when(itemDataArray[it].title) {
                    "SubElements" -> showElementsMenu((element as AVUGroupElement).subElements)
                    "Effects" -> showEffectsMenu(element.getAvuEffs())
                    "AlphaKeyFrames" -> {}
                    "ShapeKeyFrames" -> {}
                }
            }
            setOnItemLongClickListener {

            }
            show()
        }
    }

    /**
     * Common rows come first and type-specific rows are appended after them; of the listed types,
     * only AVUGroupElement currently adds a row.
     */
    fun getPageItemsByAVUElement(element: AVUElement<*, *>): ArrayList<PageItemData> {
        val itemDataArray = ArrayList<PageItemData>()
        itemDataArray.addAll(getPageItemsByAVUPublicProperty(element))
        when(element) {
            is AVUGroupElement -> {
                itemDataArray.add(PageItemData().also {
                    it.title = "SubElements"
                    it.context = "组内元素列表"
                    it.count = element.getSize().toString()
                })
            }
            is AVUAdjustLayerElement -> {

            }
            is AVUPicElement -> {

            }
            is AVUShapeElement -> {

            }
            is AVUVideoElement -> {

            }
        }
        return itemDataArray
    }

    /**
     * Builds fourteen rows from elementData, each as a snapshot string; only AlphaKeyFrames and
     * Effects keep the default next button, marking them as the navigable rows.
     */
    private fun getPageItemsByAVUPublicProperty(element: AVUElement<*, *>): ArrayList<PageItemData> {
        return arrayListOf(
            PageItemData().also {
                it.title = "OrderId"
                it.subTitle = "Long"
                it.context = "在父容器中的排序(权重，越大离屏幕越近)"
                it.count = element.elementData.orderId.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "ElementType"
                it.context = "元素类型"
                it.count = "${element.elementData.name}\n${element.elementData.elementType}"
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "SourcePath"
                it.subTitle = "String"
                it.context = "资源地址"
                it.count = element.elementData.sourcePath.replace(FileManager.cacheRootDir, "")
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "InShowTime"
                it.subTitle = "Long"
                it.context = "起始显示的时间"
                it.count = element.elementData.inShowTime.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "OutShowTime"
                it.subTitle = "Long"
                it.context = "结束显示的时间"
                it.count = element.elementData.outShowTime.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "BoundPoint"
                it.subTitle = "AVUEleBound"
                it.context = "在预览区中的边框"
                // The bound is converted to a RectF by toRectFNoFixSize before its four edges are
                // printed.
                val rect = element.elementData.boundPoint.toRectFNoFixSize()
                it.count = "左 = ${rect.left} , 上 = ${rect.top}\n右 = ${rect.right} , 下 = ${rect.bottom}"
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "Offset"
                it.subTitle = "AVUElementOffset"
                it.context = "偏移量（ -7.5 ~ +7.5 , y 上+ 下-）"
                it.count = "x = ${element.elementData.eleOffset.offsetX} , y = ${element.elementData.eleOffset.offsetY} , z = ${element.elementData.eleOffset.offsetZ}"
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "Scale"
                it.subTitle = "AVUElementScale"
                it.context = "缩放"
                it.count = "x = ${element.elementData.eleScale.scaleX} , y = ${element.elementData.eleScale.scaleY} , z = ${element.elementData.eleScale.scaleZ}"
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "Rotation"
                it.subTitle = "AVUElementRotation"
                it.context = "旋转"
                it.count = "x = ${element.elementData.eleRotation.angleX} , y = ${element.elementData.eleRotation.angleY} , z = ${element.elementData.eleRotation.angleZ}\n" +
                        "cx = ${element.elementData.eleRotation.centerX} , cy = ${element.elementData.eleRotation.centerY} , cz = ${element.elementData.eleRotation.centerZ}"
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "MaskMode"
                it.subTitle = "MaskMode"
                it.context = "遮罩/蒙版/混合模式"
                it.count = element.elementData.maskMode.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "IsVisible"
                it.subTitle = "Boolean"
                it.context = "是否可见"
                it.count = element.elementData.isVisible.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "Alpha"
                it.subTitle = "Float"
                it.context = "透明度"
                it.count = element.elementData.alpha.toString()
                it.showNextBtn = false
            },
            PageItemData().also {
                it.title = "AlphaKeyFrames"
                it.subTitle = "List<AVUKeyFrame>"
                it.context = "透明度 关键帧"
                it.count = element.elementData.alphaKeyFrames.size.toString()
            },
            PageItemData().also {
                it.title = "Effects"
                it.subTitle = "List<AVUEffect<*>>"
                it.context = "特效列表"
                it.count = element.elementData.effects.size.toString()
            },
        )
    }

    /**
     * Uses the same pattern as showElementsMenu: one row per effect in list order, cleared and
     * rebuilt on refresh, and click position i opens effects[i]; an empty list opens nothing.
     */
    fun showEffectsMenu(effects: List<AVUEffect<*>>) {
        if(effects.isEmpty()) return
        val itemDataArray = ArrayList<PageItemData>()
        val prepareData = fun () {
            for (avuEffect in effects) {
                // The arguments are positional: the class name, the effect type and the native
                // effect id.
                val itemData = PageItemData(avuEffect::class.simpleName,
                    "${avuEffect.effectType}", "jniId = ${avuEffect.effectRender.effectJniId}")
                if(avuEffect is DynamicParameterEffect) {
                    // Only DynamicParameterEffect rows get a count, derived from the size of its
                    // params list.
                    itemData.count = avuEffect.params?.size.toString()
                }
                itemDataArray.add(itemData)
            }
        }
        prepareData()
        val pageData = PageData("Effects", isMenu = true, showRefreshBtn = true, subItemData = itemDataArray)
        DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
            setOnRefresh {
                itemDataArray.clear()
                prepareData()
            }
            setOnItemClickListener {
                showEffectDetailMenu(effects[it])
            }
            setOnItemLongClickListener {

            }
            show()
        }
    }

    /**
     * Row 0 is a JniId summary whose count is the effect type, followed by one row per parameter;
     * a null params list gives only that first row.
     */
    private fun showEffectDetailMenu(effect: AVUEffect<*>) {
        val itemDataArray = ArrayList<PageItemData>()
        val prepareData = fun() {
            itemDataArray.add(
                PageItemData("JniId", context = effect.effectRender.effectJniId.toString(), count = effect.effectType.toString(), showNextBtn = false)
            )
            // The displayed value has cacheRootDir stripped, but the edit dialog below is given
            // the unstripped param.value.
            for (param in effect.params ?: mutableListOf()) {
                itemDataArray.add(PageItemData(param.name,
                    "${param.labelName}  ${param.type}",
                    "min = ${param.min} , max = ${param.max} , default = ${param.defaultValStr}",
                    "${param.value.replace(FileManager.cacheRootDir, "")}",
                    false
                ))
            }
        }
        prepareData()
        val pageData =
            PageData(effect::class.simpleName, isMenu = true, showRefreshBtn = true, subItemData = itemDataArray)
        DebugPage(pageData, mBinding.flPageRoot, lifecycleOwner).apply {
            setOnRefresh {
                itemDataArray.clear()
                prepareData()
            }
            setOnItemClickListener {
                // Tapping row 0 gives index -1, and getOrNull returns null for it and for any
                // out-of-range index, so the JniId row opens no dialog.
                val param = effect.params ?: return@setOnItemClickListener
                // The first row is the JniId entry, params start at index 1
                param.getOrNull(it - 1)?.let { effectParam ->
                    val activity = lifecycleOwner as? FragmentActivity ?: return@setOnItemClickListener
                    // The dialog needs a FragmentManager, so the click is ignored when
                    // lifecycleOwner is not a FragmentActivity.
                    InputDialog(effectParam.name ?: "", effectParam.value, activity, { content ->
                        effectParam.value = content
                        avuProject.coreRender.requestRender()
                        notifyUpdate()
                    }
                    ).show(activity.supportFragmentManager, "inputDialog")
                }
            }
            setOnItemLongClickListener {

            }
            // Copies every row as title-to-count JSON, including the JniId row with the effect
            // type as its value; JsonObject keeps only the last value for a repeated title.
            setOnAddBtnClickListener {
                val obj = JsonObject()
                for (itemData in itemDataArray) {
                    obj.addProperty(itemData.title, itemData.count)
                }
                ClipboardUtils.copyText(obj.toString())
                // The application context from Utils.getApp() is used, so the toast does not
                // depend on the host activity.
                Toast.makeText(Utils.getApp(), "特效参数已复制", Toast.LENGTH_SHORT).show()
            }
            show()
        }
    }
}
