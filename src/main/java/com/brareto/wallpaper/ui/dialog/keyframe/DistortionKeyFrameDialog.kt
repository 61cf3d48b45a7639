/*
 * Runs a bottom dialog for editing a layer's distortion key frames on a timeline. bindView wires
 * the buttons, the LiveData observers and three time sources: user scrolling through seek,
 * playback through progressListener, and engine seeks through seekListener. Each of these moves
 * curTime and the key-frame cursor, and updateView then refreshes the menus and the curve panel.
 * After layout, setupDistortionAxis adds the single axis and selects it after a delay. Selecting
 * the "变形" axis makes the engine create or load the effect, and the host's KeyFrameListener then
 * supplies the DistortionEffectView. dismiss unregisters the two time listeners that bindView
 * added.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffectView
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
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.weight.SeekValueView
import com.brareto.wallpaper.widget.FullscreenTouchView
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.timeline.KeyFrameAxis
import com.brareto.wallpaper.widget.timeline.TimelineHorizontalScrollListener
import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis
import com.brareto.wallpaper.widget.timeline.impl.KeyFrameInterpolator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Besides its own layout, the dialog drives views that it does not own. It shows or hides
 * btnResetKeyFrame, toggles boundView.showPoint and shows fullscreenTouchView, so the host must
 * pass in the live instances.
 */
class DistortionKeyFrameDialog(private val layer: EffectsLayerImpl, private val engineViewModel: WallpaperEngineViewModel, private val glViewController: GlViewController,private val btnResetKeyFrame :TextView,private val boundView : WallpaperBoundView, private val fullscreenTouchView: FullscreenTouchView) : BaseHeightDialog<WallpaperDlgSelectKeyFrameEffectBinding>() {

    /**
     * Bound to the layout as binding.model, so the menus, tips and curve labels shown on screen
     * come from its LiveData.
     */
    val viewModel = KeyFrameViewModel()
    val avuProject: AVUProject = engineViewModel.avuProject
    /**
     * Cursor time in ms. seek and the progress listener update it, and addKeyFrame and updateCurve
     * use it.
     */
    private var curTime = 0L
    private var timelineHeight = 0
    /**
     * Stays null until the distortion axis is selected and the effect has finished creating. Every
     * use goes through ?., so earlier taps do nothing.
     */
    var distortionEffectView:DistortionEffectView ? = null
    private var minTimelineHeight = 0
    private var maxTimelineHeight = 0
    /**
     * Assigned only inside timelineContainer.post, so it cannot be read before the first layout
     * pass.
     */
    private lateinit var distortionAxis:KeyFrameAxis
    private var curveAdapter:CurveAdapter ?  = null
    /**
     * Host callbacks. Without them no distortion view is shown and distortionEffectView stays
     * null.
     */
    var listener:KeyFrameListener ?  = null
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_key_frame_effect
    }
    private var downX = 0f
    private var downY = 0f
    override fun bindView() {
        super.bindView()

        // KEY_FRAME_MIN_TIME is a top-level variable, so this 200 ms value applies to all
        // key-frame code for the rest of the process, even after dismiss.
        KEY_FRAME_MIN_TIME = 200L
        binding.lifecycleOwner = this
        binding.model = viewModel
        viewModel.tips.value = "选中上方时间轴，即可进行对应属性或特效的编辑"


        // Paired with removeProgressListener in dismiss.
        avuProject.timeController.addProgressListener(progressListener)
        fullscreenTouchView.visibility = View.VISIBLE
        // This external button only resets the effect view's points. The in-dialog
        // btnResetKeyFrame instead clears key frames after a confirmation.
        btnResetKeyFrame.onClick {
            distortionEffectView?.reset()
        }
        binding.timelineContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            height = 100.dp
        }
        // The total height is the 100 dp timeline plus 186 dp of menu. It is handed to setHeight
        // so that the base dialog sizes itself the same way.
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
            height = 100.dp + 186.dp
            this@DistortionKeyFrameDialog.setHeight(height)
        }

        binding.timelineContainer.horizontalScrollListener = (object :
            TimelineHorizontalScrollListener {
            override fun onScrolled(offsetX: Int, fromUser: Boolean) {
                updateView()
                val time = binding.timelineContainer.timeMeasure.viewWidthToTimeMs(offsetX)
                // 拖动后seek到指定位置
                if (avuProject.timeController.isPlaying) {
                    if (!fromUser) {
                        return
                    }
                    avuProject.timeController.stop()
                    seek(time)
                } else {
                    seek(time)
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

        // Deferred until after layout, because setupDistortionAxis reads the measured
        // timelineContainer.height.
        binding.timelineContainer.post {
            setupDistortionAxis()
        }
        // Key frames emitted by the layer go onto whichever axis is currently selected, and are
        // ignored if none is selected.
        layer.setKeyFrameListener { keyFrameParams, keyFrame ->
            binding.timelineContainer.curSelectedAxis?.addKeyFrame(keyFrame,true)
        }

        binding.menuCurve.btnBackCurve.onClick {
            viewModel.showCurve.value = false
        }
        initCurveList()

        viewModel.showLineAndPoint.observe(this){
            distortionEffectView?.showLineAndPoint(it)
        }

        binding.menuDistortionInit.apply {
            iconRight.onClick{
                // distortionStep 1 is the editing step, the same value chosen for an already
                // existing effect in onAxisSelectChangedListener.
                viewModel.distortionStep.value = 1
                distortionEffectView?.isEditMode = true
                distortionEffectView?.invalidate()
            }
            pointX.setListener { view, progressValue, addValue ->
                layer.getBaseDistortionEffect()?.nodeCountY = progressValue.toInt()
            }
            pointY.setListener { view, progressValue, addValue ->
                layer.getBaseDistortionEffect()?.nodeCountX = progressValue.toInt()
            }

            // 网格行列
            btnGridPoints.onClick {
                // Acts only when the mode actually changes, so repeated taps do not wipe the
                // points. If isGridPoints is null, neither this branch nor the one in
                // btnFreePoints runs.
                if (viewModel.isGridPoints.value == false) {
                    viewModel.isGridPoints.value = true
                    distortionEffectView?.reset()
                    distortionEffectView?.isGridPoints = true
                    distortionEffectView?.invalidate()

                }
            }
            btnFreePoints.onClick {
                if (viewModel.isGridPoints.value == true) {
                    viewModel.isGridPoints.value = false
                    distortionEffectView?.reset()
                    distortionEffectView?.isGridPoints = false
                    distortionEffectView?.invalidate()

                }
            }
        }


        binding.menuDistortionEdit.apply {
            // 重置
            iconLeft.onClick{
                showClearKeyFrameDialog()
            }
            btnScaleX.onClick{
                // The !! throws if the view model leaves these flags null. The observers below
                // forward each toggle to the effect view.
                viewModel.scaleXEnable.value = !viewModel.scaleXEnable.value!!

            }
            btnScaleY.onClick{
                viewModel.scaleYEnable.value = !viewModel.scaleYEnable.value!!

            }
            btnOffsetX.onClick{
                viewModel.offsetXEnable.value = !viewModel.offsetXEnable.value!!

            }
            btnOffsetY.onClick{
                viewModel.offsetYEnable.value = !viewModel.offsetYEnable.value!!

            }
            // scrollTo passes only the increment addValue, so rotation accumulates on the view.
            // Status 0 calls startRotate, and any other status snaps the slider back to 0 so the
            // next drag starts from zero.
            svRotation.setListener(object : SeekValueView.OnProgessListener{
                override fun scrollTo(view: SeekValueView, curCenterValue: Float, addValue: Float) {
                    distortionEffectView?.rotationPoints(addValue)
                }
                override fun scrollStatus(status: Int) {
                    super.scrollStatus(status)
                    if (status == 0) {
                        distortionEffectView?.startRotate()
                    }else{
                        svRotation.setProgressValue(0f)
                    }
                }

            })

        }
        viewModel.offsetXEnable.observe(this){
            distortionEffectView?.offsetXEnable = it
        }
        viewModel.offsetYEnable.observe(this){
            distortionEffectView?.offsetYEnable = it
        }
        viewModel.scaleXEnable.observe(this){
            distortionEffectView?.scaleXEnable = it
        }
        viewModel.scaleYEnable.observe(this){
            distortionEffectView?.scaleYEnable = it
        }
        // Paired with removeSeekListener in dismiss.
        avuProject.timeController.addSeekListener(seekListener)

    }
    private fun setupDistortionAxis(){
        // This is the dialog's only axis. It covers the layer's group element data.
        distortionAxis = getAxis("变形",layer.groupElement.elementData)
        binding.timelineContainer.addAxis(distortionAxis)
        binding.timelineContainer.setOnAxisSelectChangedListener(onAxisSelectChangedListener)
        // The thumbnail arrives through a callback, and a null bitmap leaves the timeline without
        // one.
        layer.getNodeImage {
            it?.let { bmp -> binding.timelineContainer.setThumb(bmp) }
        }
        maxTimelineHeight = binding.timelineContainer.height
        minTimelineHeight = 100.dp
    }
    /**
     * On confirm, clears the selected axis's key frames and sends the view back to the grid-setup
     * step. Cancel does nothing.
     */
    private fun showClearKeyFrameDialog(){
        CommonDialog.showMessageDialog("重新调整网格行列将清除当前已有的变形及关键帧").setTitle("提示").setOnCancelListener(object :
            CommonMessageDialog.OnCancelListener {
            override fun cancelText(): String = "取消"

            override fun cancel() {

            }
        }).show(
            childFragmentManager,
            object : CommonMessageDialog.OnSureListener {
                override fun okText(): String = "确认清除"

                override fun ok() {
                    binding?.timelineContainer?.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }
            })
    }
    /**
     * Step 0 with edit mode off is the same state that a newly created effect starts in.
     */
    private fun resetDistortionView(){
        viewModel.distortionStep.value = 0
        distortionEffectView?.isEditMode = false
        distortionEffectView?.resetStats()
    }
    private fun initCurveList() {
        // canCurveUpdate is set so the trailing updateCurve may run. It still returns early unless
        // the curve panel is showing.
        viewModel.canCurveUpdate = true
        viewModel.firstKeyFrameIndex.value = ""
        viewModel.secondKeyFrameIndex.value = ""
        val adapter = CurveAdapter()
        binding.menuCurve.rvCurve.layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
        binding.menuCurve.rvCurve.adapter = adapter
        val curves: MutableList<KeyFrameInterpolator> = ArrayList()
        curves.addAll(KeyFrameInterpolator.values())
        adapter.data.addAll(curves)
        // Preselects the interpolator of the later key frame in the current pair, or falls back to
        // the adapter's default curve when there is no pair or no match.
        adapter.setCurCurve(curves.firstOrNull {
            it.interpolator ==  viewModel.curKeyFrame?.second?.processorData?.interpolator
        }?:adapter.curve)

        adapter.notifyDataSetChanged()
        // A chosen curve is written into the later key frame of the pair, so it shapes the segment
        // that ends there. With no complete pair, only a toast is shown.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCurCurve(adapter.data[position])
            if (viewModel.curKeyFrame?.first != null && viewModel.curKeyFrame?.second != null ) {
                (viewModel.curKeyFrame?.second?.processorData)?.interpolator =
                    adapter.data[position].interpolator
            } else {
                ToastUtils.showShort("请将进度条移动到两个关键帧之间")
            }
        }
        updateCurve()
        curveAdapter = adapter
    }

    /**
     * Runs once per arming. Axis selection and key-frame selection set canCurveUpdate to true, and
     * the end of this method sets it back to false, so later scrolls do not recompute until the
     * next arming.
     */
    private fun updateCurve() {
        if (viewModel.showCurve.value != true) return
        if (!viewModel.canCurveUpdate) return
        LogUtils.w("updateCurve")
        // When selectedKeyFrame's value equals false, finds the key frames before and after
        // curTime on the current type's parameter. Any other value clears curKeyFrame.
        viewModel.curKeyFrame =
            if (viewModel.selectedKeyFrame.value == false) {
                layer.getKeyFrameParamByName(viewModel.keyFrameType.value?:"")?.findBeforeAndAfterByTime2(
                    curTime
                )
            } else null
        curveAdapter?.let {
            it.setCurCurve(it.data.firstOrNull { keyFrame ->
                keyFrame.interpolator ==  viewModel.curKeyFrame?.second?.processorData?.interpolator
            }?:it.curve)
            it.notifyDataSetChanged()
        }

        // This local shadows the field. It holds the time of the later key frame, not the cursor
        // time.
        val curTime = viewModel.curKeyFrame?.second?.timeMs
        // 1-based position of the matching key frame
        var index = -1
        // If several key frames share that time, the last one wins. Example: key frames at 0, 500
        // and 1000 ms with the pair (500, 1000) give index 3, and the labels use 2 and 3.
        layer.getKeyFrameParamByName(viewModel.keyFrameType.value?:"")?.forEachIndexed { i, keyFrame ->
            if (keyFrame.timeMs == curTime) {
                index = i + 1
            }
        }
        if (index > 1) {
            viewModel.firstKeyFrameIndex.value = "第${index - 1}帧"
            viewModel.secondKeyFrameIndex.value = "第${index}帧"
        } else {
            // At index 1 or -1 both labels are cleared.
            viewModel.firstKeyFrameIndex.value = ""
            viewModel.secondKeyFrameIndex.value = ""
        }
        viewModel.canCurveUpdate = false
    }

    /**
     * Has the same confirm-and-clear flow as showClearKeyFrameDialog, with different text.
     */
    private fun clearKeyFrame() {
        CommonDialog.showMessageDialog("确认清空关键帧？").setTitle("提示").setOnCancelListener(object :
            CommonMessageDialog.OnCancelListener {
            override fun cancelText(): String = "取消"

            override fun cancel() {

            }
        }).show(
            childFragmentManager,
            object : CommonMessageDialog.OnSureListener {
                override fun okText(): String = "确认"

                override fun ok() {
                    binding?.timelineContainer?.curSelectedAxis?.clearKeyFrame()
                    resetDistortionView()
                }
            })
    }

    private fun addKeyFrame() {
        // Adds a key frame at the cursor time. Does nothing when no axis is selected.
        binding.timelineContainer.curSelectedAxis?.addKeyFrame(curTime)
    }

    private fun deleteKeyFrame() {
        binding.timelineContainer.curSelectedAxis?.removeCurKeyFrame()
    }

    /**
     * Negative times are dropped before any state changes. Otherwise the order is: store curTime,
     * move the axis cursor, seek the engine, then request a render so the frame for the new time
     * is drawn.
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

    private val seekListener: ((Long) -> Unit) = {
        updateView()
    }
    /**
     * Acts only while playing, and takes the time in ms from the controller rather than from the
     * progress value. It scrolls the timeline, and the scroll listener in bindView ignores those
     * non-user scrolls during playback.
     */
    private val progressListener: ((Float) -> Unit) = {
        if (avuProject.timeController.isPlaying) {
            val curTimeMs = avuProject.timeController.curTimeMs
            binding.timelineContainer.onTimeChanged(curTimeMs)
            curTime = curTimeMs
            binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(curTimeMs)
        }

    }

    /**
     * Each axis shows the range 0 to 15000 ms. After a 100 ms delay the coroutine sets
     * keyFrameType and makes this axis the selected one.
     */
    private fun getAxis(name: String,elementData: AVUElementData): KeyFrameAxis {
        return KeyFrameAxis(layer.groupElement,name,elementData,layer).apply {
            inShowTimeMs = 0
            outShowTimeMs = 15 * 1000
            lifecycleScope.launchWhenCreated {
                delay(100)
                viewModel.keyFrameType.value = name
                binding.timelineContainer.curSelectedAxis = this@apply
            }
        }
    }



    /**
     * Reads the layer's current values into the menu for the active type. "变形" and "移动" refresh
     * nothing here, and every type then reaches updateCurve.
     */
    private fun updateView() {
        when (viewModel.keyFrameType.value) {
            "变形" -> {

            }
            "移动" -> {

            }
            "旋转" -> {
                val rotateZ = layer.rotateZ
                // The degree is negated before being shown.
                binding.menuRotation.rotationView.setDegree(-rotateZ.toFloat(), true)
            }
            "缩放" -> {
                val scaleX = layer.scaleX
                val scaleY = layer.scaleY
                binding.menuScale.scaleViewW.setProgressValue(scaleX)
                binding.menuScale.scaleViewH.setProgressValue(scaleY)
                // The combined width-and-height control follows scaleX.
                binding.menuScale.scaleViewHW.setProgressValue(scaleX)
            }
            "透明度" -> {
                val alpha = layer.alpha
                binding.menuAlpha.alphaView.setProgressValue(alpha)
            }
        }
        updateCurve()
    }

    /**
     * For the "变形" axis, the callback hides the bound points, shows the external reset button and
     * a loading state, then has the engine create or fetch the effect. It waits for creation
     * before asking the host for the view. A new effect starts at step 0 with edit mode off, while
     * an existing one opens at step 1 in edit mode. Any other axis restores the points and hides
     * the distortion view.
     */
    private val onAxisSelectChangedListener: ((selectAxis: BaseTimelineAxis?) -> Unit) = { axis ->
        if (axis?.name == "变形") {

            boundView.showPoint = false
            btnResetKeyFrame.visibility = View.VISIBLE
            listener?.showLoading(true)
            engineViewModel.createDistortionEffect(
                EffectType.DISTORTION,
                layer
            ) {effect,isNew ->
                lifecycleScope.launch {
                    effect.waitEffectCreated()
                    effect.isNewCreate = isNew
                    listener?.showLoading(false)
                    distortionEffectView = listener?.showDistortionView(true,effect)
                    viewModel.distortionStep.value = if (isNew) 0 else 1
                    distortionEffectView?.isEditMode = !isNew
                    distortionEffectView?.resetStats()
                    // Key frames that the effect produces while editing are added to the selected
                    // axis as they happen.
                    effect.setKeyFrameListener {e ->
                        binding.timelineContainer.curSelectedAxis?.addKeyFrame(e,true)
                    }
                }
            }
        }else{
            boundView.showPoint = true
            btnResetKeyFrame.visibility = View.GONE
            listener?.showDistortionView(false,null)
        }
        viewModel.showCurve.value = false
        viewModel.keyFrameType.value = axis?.name ?: ""
        layer.editKeyFrameType = axis?.name ?: ""
        axis?.keyFrameView?.setCurrTimePoint(curTime)
        axis?.keyFrameView?.setKeyFrameSelectedListener { keyFrame ->
            viewModel.canCurveUpdate = true
            // Selecting a key frame arms updateCurve so the curve panel follows the selection.
            viewModel.selectedKeyFrame.value = keyFrame
        }

        viewModel.canCurveUpdate = true
        updateView()
    }

    /**
     * Also restores boundView.showPoint, which selecting the distortion axis had turned off.
     */
    override fun dismiss() {
        super.dismiss()
        avuProject.timeController.removeSeekListener(seekListener)
        avuProject.timeController.removeProgressListener(progressListener)
        boundView.showPoint = true
    }

    private fun removeDistortionEffectIfKeyFrameIsEmpty() {
        layer.getBaseDistortionEffect()?.let { effect ->
            if (effect.keyFrames.isEmpty()) {
                layer.removeBaseDistortionEffect(EffectType.DISTORTION)
            }
        }
    }

    fun getEngineViewModel(): WallpaperEngineViewModel{
        return engineViewModel
    }

    /**
     * showDistortionView returns the view it shows, or null when hiding. That return value becomes
     * distortionEffectView.
     */
    interface KeyFrameListener{
        fun showDistortionView(show:Boolean,effect:DistortionEffect ?): DistortionEffectView?
        fun showLoading(show: Boolean)
    }

    /**
     * Must be called before the distortion axis is selected, otherwise no effect view is obtained.
     */
    fun setKeyFrameListener(listener:KeyFrameListener){
        this@DistortionKeyFrameDialog.listener = listener
    }
}
