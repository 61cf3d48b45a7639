/*
 * Drives a bottom dialog for editing the keyframes of one effects layer. Subclasses add
 * KeyFrameAxis rows through addTimeLine and getAxis, and the selected row is where add, delete,
 * clear and curve edits act. Timeline scrolls become millisecond seeks on the project's time
 * controller, and progress callbacks during playback push the playing time back into the timeline.
 * This keeps curTime in step from both directions. The selected axis name sets keyFrameType, which
 * picks the tip text, the property panel that updateView refreshes and the parameter list the
 * curve menu reads.
 */
package com.brareto.wallpaper.ui.dialog.keyframe

import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brareto.engine.avu.effect.super_distortion.def.DistortionEffect
import com.brareto.engine.avu.element.AVUElementData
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
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.widget.WallpaperBoundView
import com.brareto.wallpaper.widget.deformity.DeformityView
import com.brareto.wallpaper.widget.timeline.KeyFrameAxis
import com.brareto.wallpaper.widget.timeline.TimelineHorizontalScrollListener
import com.brareto.wallpaper.widget.timeline.impl.BaseTimelineAxis
import com.brareto.wallpaper.widget.timeline.impl.KeyFrameInterpolator

import kotlinx.coroutines.delay

/**
 * 关键帧弹窗基类
 * */
open class BaseKeyFrameDialog(
    private val layer: EffectsLayerImpl,
    private val engineViewModel: WallpaperEngineViewModel,
    private val boundView:WallpaperBoundView
) :
    BaseHeightDialog<WallpaperDlgSelectKeyFrameEffectBinding>() {

    /**
     * Bound to the layout in bindView; it holds the keyframe type, curve-menu state and the labels
     * of the two keyframes a curve lies between.
     */
    val viewModel = KeyFrameViewModel()
    val avuProject = engineViewModel.avuProject
    /**
     * Set through setKeyFrameListener and left to subclasses, which may show a distortion editing
     * view or a loading state through it.
     */
    protected var listener: KeyFrameListener? = null
    private var curveAdapter: CurveAdapter? = null

    //当前时间
    private var curTime = 0L
    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_select_key_frame_effect
    }

    /**
     * The seek and progress listeners added to the time controller here are removed only in
     * dismiss.
     */
    override fun bindView() {
        super.bindView()

        // KEY_FRAME_MIN_TIME is a top-level var, so this 200 ms value stays in effect after the
        // dialog closes.
        KEY_FRAME_MIN_TIME = 200L
        binding.lifecycleOwner = this
        binding.model = viewModel
        avuProject.timeController.addProgressListener(progressListener)
        //监听关键帧变化
        viewModel.keyFrameType.observe(this) {
            // The distortion type gets a hint about canvas anchors; every other type, including
            // the empty one, gets the generic timeline hint.
            if (it == "畸变") {
                viewModel.tips.value = "对着画布上的锚点进行操作，即可进行畸变矫正"
            } else {
                viewModel.tips.value = "选中上方时间轴，即可进行对应属性或特效的编辑"
            }
        }
        /**
         * 动态设置时间轴高度
         * */
        binding.timelineContainer.apply {
            // The casts require the container to sit in a LinearLayout and the root in a
            // FrameLayout; any other parent throws ClassCastException.
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                height = 100.getDp()
            }
        }

        binding.root.apply {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    // The root is sized as the 100 dp timeline plus 186 dp for the rest of the
                    // dialog.
                    height = 100.getDp() + 186.getDp()
                height = this.height
            }
        }
        //滚动监听
        binding.timelineContainer.horizontalScrollListener = (object :
            TimelineHorizontalScrollListener {
            // While playing, only a user drag stops playback and seeks, and other scrolls leave
            // playback running; when paused, every scroll seeks.
            override fun onScrolled(offsetX: Int, fromUser: Boolean) {
                //更新画布
                updateView()
                // Negative results are dropped by seek, so scrolling before the start does not
                // move the time.
                val timeMs =
                    binding.timelineContainer.timeMeasure.viewWidthToTimeMs(offsetX)
                if (avuProject.timeController.isPlaying) {
                    if (fromUser) {
                        avuProject.timeController.stop()
                        seek(timeMs)
                    }
                } else {
                    seek(timeMs)
                }
            }
        })
        //返回
        binding.btnBack.onClick {
            dismiss()
        }
        //添加关键帧
        binding.btnAddKeyFrame.onClick {
            addKeyFrame()
        }
        //删除关键帧
        binding.btnDeleteKeyFrame.onClick {
            deleteKeyFrame()
        }
        //清空关键帧
        binding.btnResetKeyFrame.onClick {
            clearKeyFrame()
        }
        binding.btnCurve.onClick {
            // Setting showCurve before updateView matters, because updateCurve returns at once
            // while showCurve is not true.
            viewModel.showCurve.value = true
            updateView()
        }
        //初始化时间轴
        binding.timelineContainer.post {
            addTimeLine()
            binding.timelineContainer.setOnAxisSelectChangedListener(onAxisSelectChangedListener)

            // The thumbnail arrives through a callback; a null bitmap leaves the thumb unset.
            layer.getNodeImage {
                it?.let { bmp -> binding.timelineContainer.setThumb(bmp) }
            }
        }
        /**
         * 动画关键帧变化回调
         * */
        layer.setKeyFrameListener { _, timeMs ->
            binding.timelineContainer.curSelectedAxis?.addKeyFrame(timeMs, true)
        }

        binding.menuCurve.btnBackCurve.onClick {
            viewModel.showCurve.value = false
        }
        //curve
        initCurveList()

        viewModel.showLineAndPoint.observe(this) {
        }
        //监听画布seek
        avuProject.timeController.addSeekListener(seekListener)
    }

    private fun clearKeyFrame() {
        // Only the OK button clears the selected axis's keyframes and resets distortionStep to 0;
        // cancel does nothing.
        CommonDialog.showMessageDialog("确认清空关键帧？").setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                override fun cancel() {

                }

                override fun cancelText(): String = "取消"
            }).show(childFragmentManager, object : CommonMessageDialog.OnSureListener {
            override fun ok() {
                binding?.timelineContainer?.curSelectedAxis?.clearKeyFrame()
                resetDistortionView()
            }

            override fun okText(): String = "确认"
        })

    }

    private fun resetDistortionView() {
        viewModel.distortionStep.value = 0
    }

    private fun addKeyFrame() {
        // Adds at curTime, the last seeked or played position; with no axis selected nothing
        // happens.
        binding.timelineContainer.curSelectedAxis?.let {
            it.addKeyFrame(curTime)
        }
    }

    private fun deleteKeyFrame() {
        binding.timelineContainer.curSelectedAxis?.let {
            it.removeCurKeyFrame()
        }
    }

    /**
     * The axis spans 0 to 15000 ms. About 100 ms after the lifecycle reaches CREATED, it becomes
     * the selected axis and sets keyFrameType, so with several calls a later selection replaces an
     * earlier one.
     */
    protected fun getAxis(name: String, elementData: AVUElementData): KeyFrameAxis {
        return KeyFrameAxis(
            layer.groupElement,
            name,
            elementData,
            layer
        ).apply {
            inShowTimeMs = 0L
            outShowTimeMs = 15000L

            lifecycleScope.launchWhenCreated {
                delay(100)
                viewModel.keyFrameType.value = name
                binding.timelineContainer.curSelectedAxis = this@apply
            }
        }
    }


    /**
     * Fills a one-row horizontal grid with every KeyFrameInterpolator and preselects the one
     * matching the later keyframe of the current pair, falling back to adapter.curve.
     */
    private fun initCurveList() {
        viewModel.canCurveUpdate = true
        viewModel.firstKeyFrameIndex.value = ""
        viewModel.secondKeyFrameIndex.value = ""
        val adapter = CurveAdapter()
        binding.menuCurve.rvCurve.layoutManager =
            GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
        binding.menuCurve.rvCurve.adapter = adapter
        val list = mutableListOf<KeyFrameInterpolator>()
        list.addAll(KeyFrameInterpolator.values())
        adapter.data.addAll(list)
        var cur =
            list.firstOrNull { it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator }
        adapter.setCurCurve(cur ?: adapter.curve)
        adapter.notifyDataSetChanged()
        // The highlight moves even when the time is not between two keyframes; then a toast shows
        // and no interpolator changes. Otherwise the interpolator is written on the later keyframe
        // of the pair.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCurCurve(adapter.data[position])
            if (viewModel.curKeyFrame?.first == null || viewModel.curKeyFrame?.second == null) {
                ToastUtils.showShort("请将进度条移动到两个关键帧之间")
                return@setOnItemClickListener
            }
            viewModel.curKeyFrame?.second?.processorData?.interpolator =
                adapter.data[position].interpolator
        }
        updateCurve()
        curveAdapter = adapter
    }


    /**
     * Also runs when the selection becomes null, which gives an empty type. It closes the curve
     * menu, syncs layer.editKeyFrameType, moves the new axis's time marker to curTime and sets
     * canCurveUpdate again.
     */
    private val onAxisSelectChangedListener: (BaseTimelineAxis?) -> Unit = {
        onSelectAxis(it?.name)
        viewModel.showCurve.value = false
        viewModel.keyFrameType.value = it?.name ?: ""
        layer.editKeyFrameType = it?.name ?: ""
        it?.keyFrameView?.setCurrTimePoint(curTime)
        it?.keyFrameView?.setKeyFrameSelectedListener {
            // updateCurve looks up a keyframe pair only when this selection flag is false.
            viewModel.canCurveUpdate = true
            viewModel.selectedKeyFrame.value = it
        }
        viewModel.canCurveUpdate = true
        updateView()
    }


    /**
     * Hook for subclasses; name is null when no axis is selected.
     */
    open fun onSelectAxis(name: String?) {

    }

    /**
     * Copies the layer's live values into the panel for the current type; the move and distortion
     * types have no panel update. Rotation is shown negated, and the combined scale control takes
     * the X scale.
     */
    private fun updateView() {
        when (viewModel.keyFrameType.value) {
            "旋转" -> binding.menuRotation.rotationView.apply {
                setDegree(-layer.rotateZ, true)
            }

            "移动" -> {

            }

            "缩放" -> binding.menuScale.apply {
                val scaleW = layer.scaleX
                val scaleH = layer.scaleY
                scaleViewW.setProgressValue(scaleW)
                scaleViewH.setProgressValue(scaleH)
                scaleViewHW.setProgressValue(scaleW)
            }

            "透明度" -> binding.menuAlpha.apply {
                alphaView.setProgressValue(layer.alpha)
            }

            "畸变" -> {

            }
        }
        updateCurve()
    }

    private fun updateCurve() {
        // Work is done only while the curve menu is visible and canCurveUpdate is set. Clearing
        // the flag at the end makes later seeks skip the curve until an axis or keyframe selection
        // sets it again.
        if (viewModel.showCurve.value != true) {
            return
        }
        if (!viewModel.canCurveUpdate) {
            return
        }
        LogUtils.w("updateCurve")
        // A true or null selectedKeyFrame gives a null pair, which clears both labels.
        val curKeyFrame = if (viewModel.selectedKeyFrame.value == false) layer.getKeyFrameParamByName(
            viewModel.keyFrameType.value ?: ""
        )?.let {
            it.findBeforeAndAfterByTime2(curTime)
        } else null
        viewModel.curKeyFrame = curKeyFrame
        curveAdapter?.apply {

            var cur =
                data.firstOrNull { it.interpolator == viewModel.curKeyFrame?.second?.processorData?.interpolator }
            setCurCurve(cur ?: curve)
            notifyDataSetChanged()
        }

        // This local shadows the curTime field and holds the time of the later keyframe of the
        // pair.
        var curTime = curKeyFrame?.second?.timeMs
        // index is 1-based. With keyframes at 0, 1000 and 2000 ms and a later keyframe at 2000 ms,
        // i is 2 and index is 3.
        var index = -1
        layer.getKeyFrameParamByName(viewModel.keyFrameType.value ?: "")?.forEachIndexed { i, it ->
            if (curTime == it.timeMs) {
                index = i + 1
            }
        }

        // index > 1 means a previous keyframe exists. Otherwise both labels are cleared.
        if (index > 1) {
            // With index 3 the labels read 第2帧 and 第3帧.
            viewModel.firstKeyFrameIndex.value = "第${index - 1}帧"
            viewModel.secondKeyFrameIndex.value = "第${index}帧"
        } else {
            viewModel.firstKeyFrameIndex.value = ""
            viewModel.secondKeyFrameIndex.value = ""
        }
        viewModel.canCurveUpdate = false
    }

    /**
     * Supplied by the host through setKeyFrameListener.
     */
    interface KeyFrameListener {
        fun showDistortionView(
            show: Boolean,
            effect: DistortionEffect
        ): DeformityView

        fun showLoading(show: Boolean)
    }

    /**
     * Every seek on the time controller refreshes the property panel and, when allowed, the curve.
     */
    private val seekListener: (Long) -> Unit = {
        updateView()
    }
    /**
     * Ignored while paused, because seek already set curTime when the scroll happened.
     */
    private val progressListener: (Float) -> Unit = {
        if (avuProject.timeController.isPlaying) {
            val curMs = avuProject.timeController.curTimeMs
            binding.timelineContainer.onTimeChanged(curMs)
            curTime = curMs
            binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(curTime)
        }
    }

    /**
     * Detaches both listeners registered in bindView and sets boundView.showPoint back to true.
     */
    override fun dismiss() {
        super.dismiss()
        avuProject.timeController.removeSeekListener(seekListener)
        avuProject.timeController.removeProgressListener(progressListener)
        boundView.showPoint = true
    }

    /**
     * Subclasses add their axes here; it runs after the container has been laid out.
     */
    open fun addTimeLine() {}

    private fun seek(time: Long) {
        // Negative times are ignored.
        if (time < 0) {
            return
        }
        curTime = time
        binding.timelineContainer.curSelectedAxis?.keyFrameView?.setCurrTimePoint(curTime)
        avuProject.timeController.seekTo(time)
        // Requests a render after the seek so that the canvas redraws at the new time.
        avuProject.coreRender.requestRender()
    }

    fun setKeyFrameListener(listener: KeyFrameListener) {
        this.listener = listener
    }
}
