/*
 * Edits a color-curve effect parameter: setParam parses the parameter's ticks into a
 * TicksColorCurve, and bindView wires the channel buttons, reset, point-count picker and curve
 * view to that curve. Every edit takes the same path. It changes the curve for the current
 * channel, resyncs the point-count label and view through selPointsNum, and then saveCurveValue
 * writes the curve back into the parameter's ticks and reports it through paramChange. setParam
 * must be called before the view is bound, otherwise the curve stays null and all these actions do
 * nothing.
 */
package com.brareto.wallpaper.ui.dialog

import com.brareto.effectui.normalview.colorcurve.TicksColorCurve
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgColorCurveBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog

class ColorCurveDialog : BaseHeightDialog<WallpaperDlgColorCurveBinding>() {

    private var param: AVUEffectParam? = null

    private var curveValue: TicksColorCurve? = null
    private var listener: OnConfigListener? = null

    private lateinit var pointsNameArr: Array<String>

    /**
     * Index into PopSelPointsDlg.pointsNum and pointsNameArr, kept in step with the curve by
     * selPointsNum.
     */
    var mPointsNumIndex = 0//点的数量
    /**
     * The button handlers map 0 to 3 onto rgb, r, g and b; a value of -1 makes selPointsNum skip
     * its update.
     */
    private var mColorChannelIndex = 0//当前的颜色通道

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_color_curve

    override fun bindView() {
        super.bindView()

        pointsNameArr = resources.getStringArray(R.array.wallpaper_effect_color_points)

        //默认通道
        binding.channel = "rgb"

        // Each channel button sets the index and the channel name together, pushes the channel
        // into the curve, resyncs the points label, then saves.
        binding.white.onClick {
            mColorChannelIndex = 0
            binding.channel = "rgb"
            updateColorBtnView()
            selPointsNum()
            saveCurveValue()
        }
        binding.red.onClick {
            mColorChannelIndex = 1
            binding.channel = "r"
            updateColorBtnView()
            selPointsNum()
            saveCurveValue()
        }
        binding.green.onClick {
            mColorChannelIndex = 2
            binding.channel = "g"
            updateColorBtnView()
            selPointsNum()
            saveCurveValue()
        }
        binding.blue.onClick {
            mColorChannelIndex = 3
            binding.channel = "b"
            updateColorBtnView()
            selPointsNum()
            saveCurveValue()
        }
        //reset
        binding.reset.onClick {
            curveValue?.resetPoints(
                mColorChannelIndex,
                PopSelPointsDlg.pointsNum[mPointsNumIndex]
            )
            saveCurveValue()

            selPointsNum()

        }
        //post

        binding.post.onClick {
            dismiss()
        }
        // Points dragged in the view replace the current channel's points and are saved at once.
        binding.curveView.setCallBack { points ->
            curveValue?.setPoints(
                mColorChannelIndex,
                TicksColorCurve.pointsToFloatArr(
                    points
                )
            )
            saveCurveValue()

        }

        //点的数量
        binding.tvPointsNum.onClick {
            showSelPointDlg()
        }



        curveValue?.apply {
            mColorChannelIndex = this.colorChannelIndex
        }

        updateColorBtnView()
        selPointsNum()
        // Posted so the first refresh runs after the curve view has been laid out.
        binding.curveView.post {
            curveValue?.apply {
                binding.curveView.refreshCurve(this@ColorCurveDialog.curveValue)
            }
        }
    }

    private fun showSelPointDlg() {
        activity?.let {
            val dlg = PopSelPointsDlg(
                it,
                mPointsNumIndex,
                object : PopSelPointsDlg.ISelCallBack {
                    override fun onSelPoints(pointsNum: Int, selIndex: Int) {
                        // Picking the count already shown does nothing, so the channel's existing
                        // points are not reset.
                        if (selIndex == mPointsNumIndex) return
                        mPointsNumIndex = selIndex
                        curveValue?.resetPoints(mColorChannelIndex, pointsNum)
                        saveCurveValue()

                        selPointsNum()

                    }
                })

            dlg.show(binding.tvPointsNum)
        }
    }

    private fun selPointsNum() {
        curveValue?.let { curve ->
            if (mColorChannelIndex == -1) return

            // Each point takes two floats, so an array of 10 floats gives 5 points; if no entry in
            // pointsNum matches, the previous index stays.
            val pointsNum = curve.getPointsArr(mColorChannelIndex).size / 2
            for (i in PopSelPointsDlg.pointsNum.indices) {
                if (pointsNum == PopSelPointsDlg.pointsNum[i]) {
                    mPointsNumIndex = i
                }
            }
            binding.curveView.post{
                binding.curveView.refreshCurve(curveValue)
            }
            binding.tvPointsNum.text = pointsNameArr[mPointsNumIndex]
        }

    }

    /**
     * 更新色彩通道按钮view
     */
    private fun updateColorBtnView() {
        curveValue?.let { it.setColorChannel(binding.channel) }

        binding.white.isSelected = "rgb" == binding.channel
        binding.red.isSelected = "r" == binding.channel
        binding.green.isSelected = "g" == binding.channel
        binding.blue.isSelected = "b" == binding.channel
    }

    /**
     * 保存曲线
     */
    private fun saveCurveValue() {
        param?.ticks = curveValue?.toJsonValue()

        param?.let { listener?.paramChange(it) }
    }

    fun setParam(param: AVUEffectParam) {
        this.param = param
        curveValue = TicksColorCurve.fromParamTicks(param.ticks)
    }


    /**
     * Every dismissal, whether from the post button or any other way, reports onClickPost(true)
     * after super.dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClickPost(true)
    }

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }

    interface OnConfigListener {
        fun onClickReset()
        fun onClickPost(isPost: Boolean)
        fun paramChange(param: AVUEffectParam)
    }
}
