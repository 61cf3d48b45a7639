/*
 * Dialog for editing the keyframes of one effects layer, built around a single deformity timeline
 * axis, with rotation, scale, alpha and curve menus switched by the selected keyframe type.
 * bindView registers progress and seek listeners on the project's time controller and wires the
 * buttons. It then posts the creation of the axis, and selecting that axis creates or reuses a
 * distortion effect and shows it through the host's KeyFrameListener. curTime is shared state:
 * playback, timeline scrolling and seek() write it, and adding keyframes and the curve lookup read
 * it. dismiss undoes the listener registration and drops the base distortion effect while
 * distortionStep is still 0.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.waitEffectCreated
import com.brareto.engine.avu.element.AVUElementData
import com.brareto.engine.avu.engine.AVUProject
import com.brareto.engine.avu.keyframe.KEY_FRAME_MIN_TIME
import com.brareto.engine.avu.keyframe.findBeforeAndAfterByTime2
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.CurveAdapter
import com.brareto.wallpaper.databinding.WallpaperDlgSelectKeyFrameEffectBinding
import com.brareto.wallpaper.widget.timeline.utils.getDp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.widget.FullscreenTouchView
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.timeline.KeyFrameAxis
import com.brareto.wallpaper.widget.timeline.TimelineHorizontalScrollListener
import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis
import com.brareto.wallpaper.widget.timeline.impl.KeyFrameInterpolator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 畸变关键帧编辑
 */
internal class DeformityKeyFrameDialog(
    private val layer: EffectsLayerImpl,
    private val engineViewModel: WallpaperEngineViewModel,
    private val glViewController: GlViewController,
    private val btnResetKeyFrame: TextView,
    private val boundView: WallpaperBoundView,
    private val fullscreenTouchView: FullscreenTouchView
) : BaseHeightDialog<WallpaperDlgSelectKeyFrameEffectBinding>() {

    /**
     * Axis names matched against BaseTimelineAxis.name. Only TYPE_DEFORMITY gets an axis in this
     * dialog; the other three only pick a menu branch in updateView when keyFrameType holds them.
     */
    companion object {
        private const val TYPE_ROTATION = "旋转"
        private const val TYPE_SCALE = "缩放"
        private const val TYPE_ALPHA = "透明度"
        private const val TYPE_DEFORMITY = "畸变"
    }

    fun getEngineViewModel(): WallpaperEngineViewModel {
        return engineViewModel
    }

    /**
     * Read once at construction, so this dialog keeps working on the project the view model held
     * at that moment.
     */
    val avuProject: AVUProject = engineViewModel.avuProject

    val viewModel: KeyFrameViewModel = KeyFrameViewModel()

    /**
     * Host callbacks, null until setKeyFrameListener is called; every use is null-safe, so without
     * a listener no loading or distortion view is shown and deformityView stays null.
     */
    private var listener: KeyFrameListener? = null


    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_key_frame_effect
    }

    private var deformityView: DeformityView? = null

    private var curveAdapter: CurveAdapter? = null

    /**
     * The Float argument is ignored. Only while playing does it copy curTimeMs into the timeline,
     * curTime and the selected axis's time marker; when paused, curTime is moved by seek instead.
     */
    private val progressListener: (Float) -> Unit = {
        if (avuProject.timeController.isPlaying) {
            val time = avuProject.timeController.curTimeMs
            binding.timelineContainer.onTimeChanged(time)
            curTime = time
            binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(time)
        }
    }

    /**
     * Current time in milliseconds, read by addKeyFrame, updateCurve and axis selection.
     */
    private var curTime: Long = 0

    /**
     * Runs when the timeline's selected axis changes, including to null. A deformity axis hides
     * the bound view's points, shows the host's reset button and fetches or creates the DEFORMITY
     * effect. Any other axis restores the points and hides the distortion view. Both paths then
     * hide the curve panel, store the type ("" for null) in the view model and on the layer, and
     * re-arm canCurveUpdate.
     */
    private var onAxisSelectChangedListener: (BaseTimelineAxis?) -> Unit = { axis ->
        if (axis?.name == TYPE_DEFORMITY) {
            boundView.showPoint = false
            btnResetKeyFrame.visibility = View.VISIBLE
            listener?.showLoading(true)
            engineViewModel.createDistortionEffect(EffectType.DEFORMITY, layer) { effect, newCreated ->
                lifecycleScope.launch {
                    // 等待effect创建
                    effect.waitEffectCreated()
                    // Waiting first means the flag and the distortion view are only applied once
                    // the effect exists.
                    effect.isNewCreate = newCreated
                    listener?.showLoading(false)
                    deformityView = listener?.showDistortionView(true, effect)
                    // Step 0 marks a fresh effect; dismiss removes the base distortion effect only
                    // while the step is 0, so a reused effect (step 1) survives closing.
                    viewModel.distortionStep.value = if (newCreated) 0 else 1
                    if (newCreated) {
                        deformityView?.reset()
                    }
                    // Edits made in the distortion view report a time here, which becomes a
                    // keyframe on whichever axis is selected at that moment.
                    effect.setKeyFrameListener {
                        binding.timelineContainer.curSelectedAxis?.addKeyFrame(it, true)
                    }
                }
            }
        } else {
            boundView.showPoint = true
            btnResetKeyFrame.visibility = View.GONE
            listener?.showDistortionView(false, null)
        }

        viewModel.showCurve.value = false

        val type = axis?.name ?: ""
        viewModel.keyFrameType.value = type
        layer.editKeyFrameType = type
        axis?.keyFrameView?.setCurrTimePoint(curTime)
        axis?.keyFrameView?.setKeyFrameSelectedListener {
            // Re-arming before the value changes lets the next updateCurve run; updateCurve only
            // looks up a keyframe pair while selectedKeyFrame is exactly false.
            viewModel.canCurveUpdate = true
            viewModel.selectedKeyFrame.value = it
        }
        viewModel.canCurveUpdate = true
        updateView()
    }

    /**
     * Fires on every time-controller seek, including those issued by this dialog's seek(), so
     * menus and curve follow the playhead.
     */
    private var seekListener: (Long) -> Unit = {
        updateView()
    }

    @SuppressLint("SetTextI18n")
    override fun bindView() {
        // The base binding must exist before the fields below touch binding.
        super.bindView()

        // 最短关键帧内插200ms
        KEY_FRAME_MIN_TIME = 200

        binding.lifecycleOwner = this
        binding.model = viewModel

        // Paired with removeProgressListener in dismiss.
        avuProject.timeController.addProgressListener(progressListener)
        // This is the host's reset button passed in the constructor: it resets the deformity view
        // and adds a keyframe. binding.btnResetKeyFrame below instead clears keyframes.
        btnResetKeyFrame.onClick {
            deformityView?.resetAndAndKeyFrame()
        }

        // The tip text follows the keyframe type: one hint for deformity, a generic one for
        // everything else.
        viewModel.keyFrameType.observeForever { type ->
            if (type == TYPE_DEFORMITY) {
                viewModel.tips.value = "对着画布上的锚点进行操作，即可进行畸变矫正\n画布外内容会被裁剪，请缩小后操作"
            } else {
                viewModel.tips.value = "选中上方时间轴，即可进行对应属性或特效的编辑"
            }
        }

        binding.timelineContainer.updateLayoutParams<LinearLayout.LayoutParams> { height = 100.getDp() }
        // Root height is 100dp of timeline plus 186dp of menus, 286dp in all, and setHeight passes
        // the same value to the base dialog.
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> { height = 100.getDp() + 186.getDp(); setHeight(height) }

        // While playing, scrolls driven by the progress listener arrive with fromUser false and
        // are not turned back into seeks. A user drag stops playback first, then seeks; when
        // paused, every scroll seeks.
        binding.timelineContainer.horizontalScrollListener = (object : TimelineHorizontalScrollListener {
            override fun onScrolled(newScrollX: Int, fromUser: Boolean) {
                updateView()
                // Scroll offset in pixels converted to milliseconds by the timeline's own measure.
                val time = binding.timelineContainer.timeMeasure.viewWidthToTimeMs(newScrollX)

                if (avuProject.timeController.isPlaying) {
                    if (fromUser) {
                        // 播放时，由用户触发的滾动，做跳转
                        avuProject.timeController.stop()
                        seek(time)
                    }
                } else {
                    seek(time)
                }
            }
        })

        binding.btnBack.onClick { dismiss() }

        binding.btnAddKeyFrame.onClick {
            addKeyFrame()
        }

        binding.btnDeleteKeyFrame.onClick {
            deleteKeyFrame()
        }

        binding.btnResetKeyFrame.onClick {
            clearKeyFrame()
        }

        // The panel is shown before updateView, because updateCurve returns at once while
        // showCurve is not true.
        binding.btnCurve.onClick {
            viewModel.showCurve.value = true
            // 更新曲线列表
            updateView()
        }

        // Posted so axis creation and listener wiring run from the view's message queue after
        // bindView has returned.
        binding.timelineContainer.post {
            deformityAxis = getAxis(TYPE_DEFORMITY, layer.groupElement.elementData)
            binding.timelineContainer.addAxis(deformityAxis)
            binding.timelineContainer.setOnAxisSelectChangedListener(onAxisSelectChangedListener)

            // A null thumbnail is ignored.
            layer.getNodeImage {
                it?.let { bmp -> binding.timelineContainer.setThumb(bmp) }
            }
        }

        // Keyframe times reported by the layer are added to the selected axis; the first callback
        // argument is unused.
        layer.setKeyFrameListener { _, time ->
            binding.timelineContainer.curSelectedAxis?.addKeyFrame(time, true)
        }

        binding.menuCurve.btnBackCurve.onClick { viewModel.showCurve.value = false }

        initCurveList()

        viewModel.showLineAndPoint.observe(this) {
        }
        // Paired with removeSeekListener in dismiss.
        avuProject.timeController.addSeekListener(seekListener)
    }

    private var deformityAxis: KeyFrameAxis? = null
    /**
     * Confirm dialog with a grid warning text. Confirming clears the selected axis's keyframes and
     * returns the distortion view to step 0; cancelling does nothing.
     */
    private fun showClearKeyFrameDialog() {
        CommonDialog.showMessageDialog("重新调整网格行列将清除当前已有的变形及关键帧")
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancel() {
                }

                override fun cancelText(): String {
                    return "取消"
                }
            })
            .show(childFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun ok() {
                    binding?.timelineContainer?.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }

                override fun okText(): String {
                    return "确认清除"
                }
            })
    }

    /**
     * Setting step 0 here also means dismiss will remove the base distortion effect unless a later
     * selection sets step 1 again.
     */
    private fun resetDistortionView() {
        viewModel.distortionStep.value = 0
        deformityView?.reset()
    }

    /**
     * 初始化曲线列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initCurveList() {
        // Fills a one-row horizontal list with every KeyFrameInterpolator. It preselects the one
        // stored on the later keyframe of the current pair, or the adapter's default. A tap writes
        // the chosen interpolator into the second keyframe's processorData, so a curve belongs to
        // the later keyframe of a pair; with no pair it only shows a toast.
        viewModel.canCurveUpdate = true
        viewModel.firstKeyFrameIndex.value = ""
        viewModel.secondKeyFrameIndex.value = ""
        val curveAdapter = CurveAdapter()
        binding.menuCurve.rvCurve.run {
            layoutManager =
                GridLayoutManager(this@DeformityKeyFrameDialog.context, 1, LinearLayoutManager.HORIZONTAL, false)
            adapter = curveAdapter
        }
        val list = KeyFrameInterpolator.values().toMutableList()
        curveAdapter.data.addAll(list)
        list.find { it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator }.also {
            curveAdapter.setCurCurve(it ?: curveAdapter.curve)
        }

        curveAdapter.notifyDataSetChanged()

        curveAdapter.setOnItemClickListener { _, _, position ->
            curveAdapter.setCurCurve(curveAdapter.data[position])
            val first = viewModel.curKeyFrame?.first
            val second = viewModel.curKeyFrame?.second
            if (first != null && second != null) {
                second.processorData?.interpolator = curveAdapter.data[position].interpolator
            } else {
                ToastUtils.showShort("请将进度条移动到两个关键帧之间")
            }
        }
        updateCurve()
        this.curveAdapter = curveAdapter
    }

    /**
     * 更新曲线
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCurve() {
        // Runs only while the curve panel is open and canCurveUpdate is armed. It disarms itself
        // at the end, so repeated updateView calls skip the lookup until axis selection, keyframe
        // selection or initCurveList re-arm it.
        if (viewModel.showCurve.value != true) {
            return
        }
        if (!viewModel.canCurveUpdate) {
            return
        }
        LogUtils.w("updateCurve")
        // Looked up from the keyframes of the current type at curTime only when selectedKeyFrame
        // is exactly false; true or null leaves curKeyFrame null, which clears the labels below.
        val curKeyFrame =
                if (viewModel.selectedKeyFrame.value == false) {
                    layer
                        .getKeyFrameParamByName(viewModel.keyFrameType.value ?: "")
                        ?.findBeforeAndAfterByTime2(
                            curTime
                        )
                } else {
                    null
                }
        viewModel.curKeyFrame = curKeyFrame
        curveAdapter?.run {
            data.find { it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator }
                .also {
                    setCurCurve(it ?: curve)
                }
            notifyDataSetChanged()
        }
        // index becomes the 1-based position of the keyframe whose time equals the pair's second
        // time. With keyframes at 0, 500 and 1200 ms and second at 1200, i is 2 and index is 3,
        // giving labels for frames 2 and 3. With duplicate times the last match wins. index stays
        // -1 when nothing matches, and it is 1 when second is the first keyframe; both fail the
        // check below.
        var index = -1
        val time = viewModel.curKeyFrame?.second?.timeMs
        layer
            .getKeyFrameParamByName(viewModel.keyFrameType.value ?: "")
            ?.onEachIndexed { i, keyFrame ->
                if (time != null) {
                    if (keyFrame.timeMs == time) {
                        index = i + 1
                    }
                }
            }
        if (index > 1) {
            viewModel.firstKeyFrameIndex.value = "第${index - 1}帧"
            viewModel.secondKeyFrameIndex.value = "第${index}帧"
        } else {
            // Both labels are cleared when there is no surrounding pair.
            viewModel.firstKeyFrameIndex.value = ""
            viewModel.secondKeyFrameIndex.value = ""
        }
        viewModel.canCurveUpdate = false
    }

    /**
     * Same effect as showClearKeyFrameDialog with a shorter confirmation: clear the selected axis
     * and reset the distortion view to step 0.
     */
    private fun clearKeyFrame() {
        CommonDialog.showMessageDialog("确认清空关键帧？")
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancelText(): String {
                    return "取消"
                }
                override fun cancel() {

                }
            })
            .show(childFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun ok() {
                    binding?.timelineContainer?.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }

                override fun okText(): String {
                    return "确认"
                }
            })
    }

    /**
     * 新增关键帧
     */
    private fun addKeyFrame() {
        // Uses curTime, which playback and seek keep current; does nothing when no axis is
        // selected.
        binding.timelineContainer.curSelectedAxis?.addKeyFrame(curTime)
    }

    /**
     * 删除关键帧
     */
    private fun deleteKeyFrame() {
        binding.timelineContainer.curSelectedAxis?.removeCurKeyFrame()
    }

    /**
     * Negative times, such as a scroll offset mapping below zero, are dropped. Otherwise it moves
     * curTime and the axis marker, seeks the controller, then requests a render.
     */
    private fun seek(time: Long) {
        if (time < 0) {
            return
        }
        curTime = time
        binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(time)
        avuProject.timeController.seekTo(time)
        avuProject.coreRender.requestRender()
    }

    /**
     * Builds the axis with a fixed 0 to 15000 ms visible range. 100 ms after creation it sets the
     * keyframe type and makes this axis the selected one.
     */
    private fun getAxis(name: String, elementData: AVUElementData): KeyFrameAxis {
        // 新建一个轴
        return KeyFrameAxis(layer.groupElement, name, elementData, layer).also { axis ->
            axis.inShowTimeMs = 0
            axis.outShowTimeMs = 15000
            lifecycleScope.launchWhenCreated {
                // 延时一下，不然还要等待
                delay(100)
                viewModel.keyFrameType.value = name
                binding.timelineContainer.curSelectedAxis = axis
            }
        }
    }

    /**
     * Pushes the layer's current values into the menu for the active type: rotation is shown
     * negated, and the width and combined scale controls both use scaleX. The deformity type has
     * no menu here and only refreshes the curve.
     */
    private fun updateView() {
        when (viewModel.keyFrameType.value) {
            TYPE_ROTATION -> {
                val rotateZ = layer.rotateZ
                binding.menuRotation.rotationView.setDegree(-rotateZ, true)
            }
            TYPE_SCALE -> {
                val scaleX = layer.scaleX
                val scaleY = layer.scaleY
                binding.menuScale.scaleViewW.setProgressValue(scaleX)
                binding.menuScale.scaleViewH.setProgressValue(scaleY)
                binding.menuScale.scaleViewHW.setProgressValue(scaleX)
            }
            TYPE_ALPHA -> {
                val alpha = layer.alpha
                binding.menuAlpha.alphaView.setProgressValue(alpha)
            }
        }

        updateCurve()
    }

    /**
     * Unregisters both time listeners added in bindView and shows the bound view's points again.
     * The base distortion effect is removed only when step is 0: newly created and unedited, or
     * reset by a clear.
     */
    override fun dismiss() {
        super.dismiss()
        avuProject.timeController.removeSeekListener(seekListener)
        avuProject.timeController.removeProgressListener(progressListener)
        boundView.showPoint = true
        if (viewModel.distortionStep.value == 0) {
            layer.removeBaseDistortionEffect()
        }
    }

    /**
     * Implemented by the host; showDistortionView returns the view this dialog later resets, or
     * null when hiding.
     */
    interface KeyFrameListener {
        fun showDistortionView(show: Boolean, effect: DistortionEffect?): DeformityView?
        fun showLoading(show: Boolean)
    }

    /**
     * Must be set before the deformity axis is selected, or the loading state and distortion view
     * are never shown.
     */
    fun setKeyFrameListener(listener: KeyFrameListener) {
        this.listener = listener
    }
}
