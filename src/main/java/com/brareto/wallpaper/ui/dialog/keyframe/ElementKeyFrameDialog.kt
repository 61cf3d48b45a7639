/*
 * Dialog for editing keyframes of one effects layer's element on a timeline. bindView registers
 * progress and seek listeners on the project's time controller and wires each property menu to the
 * layer's transform setters. After layout it builds one KeyFrameAxis per editable property, or
 * only the distortion axis when onlyShowDistortion is set. Scrolling the timeline converts the
 * pixel offset to milliseconds and seeks, and the resulting curTime is the shared playhead used to
 * add keyframes and to find the keyframe pair for the curve panel. Selecting an axis sets
 * keyFrameType on both the view model and the layer, and updateView then refreshes the matching
 * menu. dismiss unregisters the time-controller listeners added in bindView.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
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
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.OffsetKeyFrameStepInputDialog
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.weight.SeekValueView
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.timeline.KeyFrameAxis
import com.brareto.wallpaper.widget.timeline.TimelineHorizontalScrollListener
import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis
import com.brareto.wallpaper.widget.timeline.impl.KeyFrameInterpolator
import kotlinx.coroutines.delay

/**
 * switchCanvas, btnResetKeyFrame and boundView are views owned by the caller; the dialog only sets
 * their listeners and visibility. defaultSelect is compared against axis names to pre-select one
 * axis, and onlyShowDistortion switches both the layout height and the set of axes built.
 */
class ElementKeyFrameDialog(
    private val layer: EffectsLayerImpl,
    val engineViewModel: WallpaperEngineViewModel,
    private val glViewController: GlViewController,
    private val switchCanvas: Switch,
    private val btnResetKeyFrame: TextView,
    private val boundView: WallpaperBoundView,
    private val defaultSelect: String = "",
    private val onlyShowDistortion: Boolean = false
) : BaseHeightDialog<WallpaperDlgSelectKeyFrameEffectBinding>() {

    override fun getLayoutId(): Int =
            R.layout.wallpaper_dlg_select_key_frame_effect

    /**
     * Read once at construction, so the dialog keeps using this project even if the view model's
     * project is later replaced.
     */
    val avuProject: AVUProject = engineViewModel.avuProject
    val viewModel: KeyFrameViewModel = KeyFrameViewModel()
    /**
     * These lateinit axes are assigned only inside the timelineContainer.post block. In
     * distortion-only mode just distortionAxis is assigned, so reading the other four in that mode
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var distortionAxis: KeyFrameAxis
    private lateinit var alphaAxis: KeyFrameAxis
    private lateinit var scaleAxis: KeyFrameAxis
    private lateinit var rotationAxis: KeyFrameAxis
    private lateinit var offsetAxis: KeyFrameAxis
    /**
     * Playhead position in milliseconds, written by seek and by progressListener during playback;
     * addKeyFrame and updateCurve both read it.
     */
    private var curTime: Long = 0
    /**
     * The progress fraction is ignored and curTimeMs is read instead. It acts only while playing;
     * when paused, the playhead is driven by timeline scrolling through seek.
     */
    private val progressListener: (progress: Float) -> Unit = {
        if (avuProject.timeController.isPlaying) {
            val curTimeMs = avuProject.timeController.curTimeMs
            binding.timelineContainer.onTimeChanged(curTimeMs)
            curTime = curTimeMs
            binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(curTimeMs)
        }
    }

    /**
     * A null axis sets the type to the empty string, which matches no branch in updateView.
     * Setting canCurveUpdate to true before updateView forces updateCurve to recompute the
     * keyframe pair for the new axis, and the keyframe-selected callback does the same whenever a
     * keyframe is tapped.
     */
    private var onAxisSelectChangedListener: (axis: BaseTimelineAxis?) -> Unit = { axis ->
        boundView.showPoint = true
        btnResetKeyFrame.visibility = View.GONE
        viewModel.showCurve.value = false
        viewModel.keyFrameType.value = axis?.name ?: ""
        layer.editKeyFrameType = axis?.name ?: ""
        axis?.let {
            it.keyFrameView?.setCurrTimePoint(curTime)
        }
        axis?.let {
            (axis.keyFrameView)?.setKeyFrameSelectedListener { selected ->
                viewModel.canCurveUpdate = true
                viewModel.selectedKeyFrame.value = selected
            }
        }
        viewModel.canCurveUpdate = true
        updateView()
    }

    private var downX: Float = 0f
    private var downY: Float = 0f

    private var distortionEffectView: DistortionEffectView? = null
    /**
     * Flips the flag, then removes or re-adds the four non-distortion axes to match it, so it
     * requires all four axes to have been initialised.
     */
    private fun onlyShowDistortionAxis() {
        viewModel.onlyShowDistortion.let {
            viewModel.onlyShowDistortion = !viewModel.onlyShowDistortion
        }
        if (viewModel.onlyShowDistortion) {
            binding.timelineContainer.removeAxis(alphaAxis)
            binding.timelineContainer.removeAxis(scaleAxis)
            binding.timelineContainer.removeAxis(rotationAxis)
            binding.timelineContainer.removeAxis(offsetAxis)
        } else {
            binding.timelineContainer.addAxis(alphaAxis)
            binding.timelineContainer.addAxis(scaleAxis)
            binding.timelineContainer.addAxis(rotationAxis)
            binding.timelineContainer.addAxis(offsetAxis)
        }
    }

    override fun bindView() {
        super.bindView()
        // KEY_FRAME_MIN_TIME is a top-level mutable value from the engine package, so this
        // assignment applies to every reader of it, not only this dialog.
        KEY_FRAME_MIN_TIME = 200
        binding.lifecycleOwner = this@ElementKeyFrameDialog
        binding.model = viewModel
        viewModel.tips.value = "选中上方时间轴，即可进行对应属性或特效的编辑"

        // Paired with removeProgressListener in dismiss; without that the listener would keep
        // touching this dialog's binding after it closes.
        avuProject.timeController.addProgressListener(progressListener)

        switchCanvas.setOnCheckedChangeListener { _, child ->
            glViewController.scaleCanvas = child
        }
        // setChecked fires the listener only when the state changes, so scaleCanvas is forced to
        // false only if the switch was on.
        switchCanvas.isChecked = false

        btnResetKeyFrame.onClick {
            distortionEffectView?.reset()
        }

        // Distortion-only mode shows a single axis, so the timeline is 100dp and the root is 100dp
        // plus 186dp, giving 286dp, and the same height is passed to setHeight.
        if (onlyShowDistortion) {
            val params = binding.timelineContainer.layoutParams as LinearLayout.LayoutParams
            params.height = 100.dp
            binding.timelineContainer.layoutParams = params

            val rootParams = binding.root.layoutParams as FrameLayout.LayoutParams
            rootParams.height = 100.dp + 186.dp

            setHeight(rootParams.height)
            binding.root.layoutParams = rootParams
        }

        // Converts the scroll offset to milliseconds. When paused, every scroll seeks. During
        // playback only a user drag stops playback and seeks, so scrolls that are not from the
        // user leave playback running on its own time.
        binding.timelineContainer.horizontalScrollListener = (object : TimelineHorizontalScrollListener {
            override fun onScrolled(offsetX: Int, fromUser: Boolean) {
                updateView()
                val viewWidthToTimeMs = binding.timelineContainer.timeMeasure.viewWidthToTimeMs(offsetX)
                if (!avuProject.timeController.isPlaying) {
                    seek(viewWidthToTimeMs)
                } else {
                    if (fromUser) {
                        avuProject.timeController.stop()
                        seek(viewWidthToTimeMs)
                    }
                }
            }
        })

        binding.btnBack.onClick {
            dismiss()
        }
        binding.btnAddKeyFrame.onClick {
            addKeyFrame()
        }
        binding.btnDeleteKeyFrame.onClick {
            deleteKeyFrame()
        }
        binding.btnResetKeyFrame.onClick {
            clearKeyFrame()
        }
        binding.btnCurve.onClick {
            viewModel.showCurve.value = true
            updateView()
        }
        // Posted so the container has been laid out: its measured height becomes
        // maxTimelineHeight, and the axes are created and added before the selection listener is
        // attached.
        binding.timelineContainer.post {
            val element = layer.groupElement.elementData
            if (onlyShowDistortion) {
                distortionAxis = getAxis("变形", element)
                binding.timelineContainer.addAxis(distortionAxis)
            } else {
                alphaAxis = getAxis("透明度", element)
                scaleAxis = getAxis("缩放", element)
                rotationAxis = getAxis("旋转", element)
                offsetAxis = getAxis("移动", element)
                binding.timelineContainer.addAxis(alphaAxis)
                binding.timelineContainer.addAxis(scaleAxis)
                binding.timelineContainer.addAxis(rotationAxis)
                binding.timelineContainer.addAxis(offsetAxis)
            }
            binding.timelineContainer.setOnAxisSelectChangedListener(onAxisSelectChangedListener)
            layer.getNodeImage {
                it?.let { bmp -> binding.timelineContainer.setThumb(bmp) }
            }
            this.maxTimelineHeight = binding.timelineContainer.height
            this.minTimelineHeight = 100.dp
        }

        // Lets the layer request a keyframe at a given time; it lands on the selected axis, or
        // nowhere if no axis is selected.
        layer.setKeyFrameListener { _, timeMs ->
            binding.timelineContainer.curSelectedAxis?.addKeyFrame(timeMs, true)
        }

        // When stepping, the offset is multiplied by the configured step size
        binding.menuOffset.locateView.setListener { offsetX, offsetY, useStep ->
            if (useStep) {
                // A null step counts as 1; for example, with a step of 5 a nudge of (2, -1) moves
                // the layer by (10, -5).
                val step = (viewModel.offsetStep.value ?: 1).toFloat()
                layer.offset(offsetX * step, offsetY * step)
            } else {
                layer.offset(offsetX, offsetY)
            }
        }

        // The combined control passes one value for both X and Y, while the width and height
        // controls pass null for the axis they do not own.
        binding.menuScale.scaleViewHW.setListener { _, currentValue, v ->
            layer.setScale(currentValue, currentValue, null)
            LogUtils.w("scaleViewHW->curCenterValue:$currentValue|addValue:$v")
        }
        binding.menuScale.scaleViewW.setListener { _, currentValue, v ->
            layer.setScale(currentValue, null, null)
            LogUtils.w("scaleViewW->curCenterValue:$currentValue|addValue:$v")
        }
        binding.menuScale.scaleViewH.setListener { _, currentValue, v ->
            layer.setScale(null, currentValue, null)
            LogUtils.w("scaleViewH->curCenterValue:$currentValue|addValue:$v")
        }

        // The velocity is negated here and updateView shows -rotateZ, so the dial and the layer
        // use opposite signs consistently.
        binding.menuRotation.rotationView.setListener { velocity ->
            layer.setRotate(null, null, -velocity)
        }

        binding.menuAlpha.alphaView.setListener { _, value, _ ->
            layer.alpha = value
        }

        binding.menuCurve.btnBackCurve.onClick {
            viewModel.showCurve.value = false
        }

        binding.menuOffset.tvStep.onClick {
            // The input dialog starts from the current step, or 1 when none is set, and writes the
            // confirmed value back to offsetStep.
            OffsetKeyFrameStepInputDialog(viewModel.offsetStep.value ?: 1).setPostClick {
                viewModel.offsetStep.value = it
            }.showNow(childFragmentManager, "inputPx")
        }

        binding.menuScale.tvBindMode.onClick {
            // A null bind mode is treated as true, so the first tap sets it to false.
            viewModel.scaleBindMode.value = !(viewModel.scaleBindMode.value ?: true)
        }

        initCurveList()

        // These observers are bound to the dialog's lifecycle, so they stop when the dialog is
        // destroyed.
        viewModel.showLineAndPoint.observe(this@ElementKeyFrameDialog) {
            distortionEffectView?.showLineAndPoint(it)
        }
        // Step 1 is the editing stage; resetDistortionView returns it to step 0.
        binding.menuDistortionInit.iconRight.onClick {
            viewModel.distortionStep.value = 1
            distortionEffectView?.isEditMode = true
            distortionEffectView?.invalidate()
        }
        binding.menuDistortionInit.pointX.setListener { _, currentValue, _ ->
            layer.getBaseDistortionEffect()?.nodeCountY = currentValue.toInt()
        }
        binding.menuDistortionInit.pointY.setListener { _, currentValue, _ ->
            layer.getBaseDistortionEffect()?.nodeCountX = currentValue.toInt()
        }
        binding.menuDistortionInit.btnGridPoints.onClick {
            // The grid and free buttons act only on a real mode change, resetting the view before
            // switching. If isGridPoints is null, neither comparison matches and both buttons do
            // nothing.
            if (viewModel.isGridPoints.value == false) {
                viewModel.isGridPoints.value = true
                distortionEffectView?.reset()
                distortionEffectView?.isGridPoints = true
                distortionEffectView?.invalidate()
            }
        }
        binding.menuDistortionInit.btnFreePoints.onClick {
            if (viewModel.isGridPoints.value == true) {
                viewModel.isGridPoints.value = false
                distortionEffectView?.reset()
                distortionEffectView?.isGridPoints = false
                distortionEffectView?.invalidate()
            }
        }

        binding.menuDistortionEdit.iconLeft.onClick {
            showClearKeyFrameDialog()
        }

        binding.menuDistortionEdit.btnScaleX.onClick {
            // These toggles use !!, so each enable flag must already hold a value or the tap
            // throws NullPointerException.
            viewModel.scaleXEnable.value = !viewModel.scaleXEnable.value!!
        }
        binding.menuDistortionEdit.btnScaleY.onClick {
            viewModel.scaleYEnable.value = !viewModel.scaleYEnable.value!!
        }
        binding.menuDistortionEdit.btnOffsetX.onClick {
            viewModel.offsetXEnable.value = !viewModel.offsetXEnable.value!!
        }
        binding.menuDistortionEdit.btnOffsetY.onClick {
            viewModel.offsetYEnable.value = !viewModel.offsetYEnable.value!!
        }
        // scrollTo forwards only the delta. Status 0 starts a rotation, and any other status snaps
        // the slider back to 0 so the next drag begins from zero.
        binding.menuDistortionEdit.svRotation.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView, curCenterValue: Float, addValue: Float) {
                distortionEffectView?.rotationPoints(addValue)
            }

            override fun scrollStatus(status: Int) {
                super.scrollStatus(status)
                if (status == 0) {
                    distortionEffectView?.startRotate()
                } else {
                    binding.menuDistortionEdit.svRotation.setProgressValue(0f)
                }
            }
        })
        viewModel.offsetXEnable.observe(this@ElementKeyFrameDialog) {
            distortionEffectView?.offsetXEnable = it
        }
        viewModel.offsetYEnable.observe(this@ElementKeyFrameDialog) {
            distortionEffectView?.offsetYEnable = it
        }
        viewModel.scaleXEnable.observe(this@ElementKeyFrameDialog) {
            distortionEffectView?.scaleXEnable = it
        }
        viewModel.scaleYEnable.observe(this@ElementKeyFrameDialog) {
            distortionEffectView?.scaleYEnable = it
        }
        // Any seek, including those made by seek() below, refreshes the menus through updateView;
        // dismiss removes this listener.
        avuProject.timeController.addSeekListener(seekListener)

    }


    /**
     * Both heights are filled in by the post block in bindView and stay 0 until that block runs.
     */
    private var maxTimelineHeight: Int = 0
    private var minTimelineHeight: Int = 0
    /**
     * Confirming clears every keyframe on the selected axis and returns the distortion editor to
     * step 0; cancelling does nothing.
     */
    private fun showClearKeyFrameDialog() {
        val msg = "重新调整网格行列将清除当前已有的变形及关键帧"

        CommonDialog.showMessageDialog(msg)
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancelText(): String? {
                    return "取消"
                }

                override fun cancel() {
                }
            })
            .show(childFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun okText(): String? {
                    return "确认清除"
                }

                override fun ok() {
                    binding.timelineContainer.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }

            })

    }

    /**
     * Leaves distortion edit mode and clears the view's state without touching keyframes.
     */
    private fun resetDistortionView() {
        viewModel.distortionStep.value = 0
        distortionEffectView?.isEditMode = false
        distortionEffectView?.resetStats()
    }

    private var curveAdapter: CurveAdapter? = null
    /**
     * Lists every KeyFrameInterpolator value. The preselected curve is the one matching the
     * interpolator stored on the later keyframe of the current pair, falling back to adapter.curve
     * when there is no pair or no match.
     */
    private fun initCurveList() {
        viewModel.canCurveUpdate = true
        viewModel.firstKeyFrameIndex.value = ""
        viewModel.secondKeyFrameIndex.value = ""
        val adapter = CurveAdapter()
        binding.menuCurve.rvCurve.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.menuCurve.rvCurve.adapter = adapter

        val data = mutableListOf<KeyFrameInterpolator>()
        data.addAll(KeyFrameInterpolator.values())

        adapter.data.addAll(data)
        val defaultCurve = data.firstOrNull {
            it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator
        } ?: adapter.curve

        adapter.setCurCurve(defaultCurve)
        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener { _, view, position ->
            adapter.setCurCurve(adapter.data[position])
            // A tap always moves the adapter's highlight, but it writes to the model only when
            // both keyframes of the pair exist. The interpolator is stored on the later keyframe's
            // processorData and is skipped if that is null.
            if (viewModel.curKeyFrame?.first == null || viewModel.curKeyFrame?.second == null) {
                ToastUtils.showShort("请将进度条移动到两个关键帧之间")
            } else {
                viewModel.curKeyFrame?.second?.let {
                    if (it.processorData == null) {
                        return@setOnItemClickListener
                    }
                    it.processorData?.interpolator = adapter.data[position].interpolator
                }
            }
        }
        updateCurve()
        curveAdapter = adapter
    }

    /**
     * Runs only while the curve panel is shown and canCurveUpdate is true, and clears the flag at
     * the end. Later updateView calls from scrolling therefore leave the pair unchanged until an
     * axis or keyframe selection sets the flag again.
     */
    private fun updateCurve() {
        if (viewModel.showCurve.value == true) {
            if (!viewModel.canCurveUpdate) {
                return
            } else {
                LogUtils.w("updateCurve")
                // The pair around curTime is looked up only when selectedKeyFrame is exactly
                // false; true or null leaves curKeyFrame null, which clears the highlight match
                // and both labels.
                viewModel.curKeyFrame = if (viewModel.selectedKeyFrame.value == false) {
                    layer.getKeyFrameParamByName(viewModel.keyFrameType.value ?: "")?.findBeforeAndAfterByTime2(curTime)
                } else {
                    null
                }

                curveAdapter?.let { adapter ->

                    //data
                    val defaultCurve = adapter.data.firstOrNull {
                        it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator
                    } ?: adapter.curve

                    adapter.setCurCurve(defaultCurve)
                    adapter.notifyDataSetChanged()
                }
                //text

                val keyFrameTime = viewModel.curKeyFrame?.second?.timeMs
                // index becomes the 1-based position of the pair's later keyframe in the selected
                // type's list, with the last time match winning; for example, a later keyframe at
                // list position 2 gives index 3.
                var index = -1
                layer.getKeyFrameParamByName(viewModel.keyFrameType.value ?: "")?.forEachIndexed { i, baseKeyFrame ->
                    if (keyFrameTime != null && keyFrameTime == baseKeyFrame.timeMs) {
                        index = i + 1
                    }
                }


                // For index 3, the labels read 第2帧 and 第3帧. When index is 1 or less, both
                // labels are cleared.
                if (index > 1) {
                    viewModel.firstKeyFrameIndex.value = "第${index - 1}帧"
                    viewModel.secondKeyFrameIndex.value = "第${index}帧"
                } else {
                    viewModel.firstKeyFrameIndex.value = ""
                    viewModel.secondKeyFrameIndex.value = ""
                }
                viewModel.canCurveUpdate = false
            }
        }

    }

    /**
     * The seek time is ignored because updateView reads current values from the layer.
     */
    private var seekListener: (time: Long) -> Unit = {
        updateView()
    }

    /**
     * Confirming clears all keyframes on the selected axis and resets the distortion editor to
     * step 0, the same effect as the clear action in showClearKeyFrameDialog.
     */
    private fun clearKeyFrame() {
        CommonDialog.showMessageDialog("确认清空关键帧？")
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancelText(): String? {
                    return "取消"
                }

                override fun cancel() {
                }
            })
            .show(childFragmentManager, object : CommonMessageDialog.OnSureListener {
                override fun okText(): String? {
                    return "确认"
                }

                override fun ok() {
                    binding.timelineContainer.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }

            })

    }

    /**
     * Adds a keyframe at the current playhead; nothing happens when no axis is selected.
     */
    private fun addKeyFrame() {
        binding.timelineContainer.curSelectedAxis?.addKeyFrame(curTime)
    }

    private fun deleteKeyFrame() {
        binding.timelineContainer.curSelectedAxis?.removeCurKeyFrame()
    }

    /**
     * Negative times are ignored. curTime and the axis marker are updated before the controller
     * seeks, and requestRender then redraws the frame at the new time.
     */
    private fun seek(time: Long) {
        if (time < 0) return
        this.curTime = time
        binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(time)
        avuProject.timeController.seekTo(time)
        avuProject.coreRender.requestRender()
    }

    /**
     * Every axis shows the range from 0 to 15000 ms. For the axis named in defaultSelect,
     * selection is delayed by a coroutine, so it runs after the rest of the post block has added
     * the axes and attached the selection listener.
     */
    private fun getAxis(name: String, element: AVUElementData): KeyFrameAxis {
        val axis = KeyFrameAxis(
            layer.groupElement,
            name,
            element,
            layer
        )
        axis.inShowTimeMs = 0
        axis.outShowTimeMs = 15000
        if (defaultSelect == name) {
            lifecycleScope.launchWhenCreated {
                delay(100)
                viewModel.keyFrameType.value = name
                binding.timelineContainer.curSelectedAxis = axis
            }

        }

        return axis
    }

    /**
     * Copies the layer's current values into the menu for the selected type. The "移动" and "变形"
     * branches update nothing, and the combined scale control shows scaleX. updateCurve runs
     * afterwards on every path.
     */
    private fun updateView() {

        when (viewModel.keyFrameType.value ?: "") {
            "缩放" -> {
                val scaleX = layer.scaleX
                val scaleY = layer.scaleY
                binding.menuScale.scaleViewW.setProgressValue(scaleX)
                binding.menuScale.scaleViewH.setProgressValue(scaleY)
                binding.menuScale.scaleViewHW.setProgressValue(scaleX)
            }
            "旋转" -> {
                binding.menuRotation.rotationView.setDegree(-layer.rotateZ, true)
            }
            "移动" -> {
            }
            "变形" -> {
            }
            "透明度" -> {
                val alpha = layer.alpha
                binding.menuAlpha.alphaView.setProgressValue(alpha)
            }
            else -> {

            }
        }

        updateCurve()
    }


    interface KeyFrameListener {
        fun showLoading(show: Boolean)
    }

    /**
     * Removes the seek and progress listeners added in bindView and leaves boundView showing its
     * points.
     */
    override fun dismiss() {
        super.dismiss()
        avuProject.timeController.removeSeekListener(seekListener)
        avuProject.timeController.removeProgressListener(progressListener)
        boundView.showPoint = true
    }

    private var listener: KeyFrameListener? = null
    fun setKeyFrameListener(listener: KeyFrameListener) {
        this.listener = listener
    }
}
