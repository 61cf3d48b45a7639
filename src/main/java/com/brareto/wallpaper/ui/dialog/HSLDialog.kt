/*
 * Dialog for editing the hue, saturation and lightness of each of eight colors stored in one
 * effect parameter. setParam parses the parameter's value into the HslColorBean entries built by
 * getHSLColorList. Tapping a color in the list points curHslColorBean at it, and updateSeekBar
 * redraws the three slider backgrounds and positions. Each user slider move writes progress/100
 * into the selected bean, then saveHSLData encodes all eight beans back into param.value and
 * reports it through paramChange. Reset restores default data for every color, and every dismissal
 * reports onClickPost(true).
 */
package com.brareto.wallpaper.ui.dialog

import android.graphics.Color
import com.brareto.architecture.extens.onClick
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.ui.widget.indicatorseekbar.IndicatorSeekBar
import com.brareto.ui.widget.indicatorseekbar.OnSeekChangeListener
import com.brareto.ui.widget.indicatorseekbar.SeekParams
import com.brareto.utils_standard.util.SizeUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.HslColorAdapter
import com.brareto.wallpaper.bean.HslColorBean
import com.brareto.wallpaper.bean.HslColorDataBean
import com.brareto.wallpaper.databinding.WallpaperDlgHslBinding
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.noober.background.drawable.DrawableCreator

class HSLDialog : BaseHeightDialog<WallpaperDlgHslBinding>() {
    /**
     * Read by setParam and rewritten by saveHSLData; while it is null, slider moves still change
     * the beans but nothing is reported.
     */
    private var param: AVUEffectParam? = null
    /**
     * Eight entries built at construction, in the fixed order that indexes the comma-separated
     * lists inside param.value.
     */
    private val hslColorList = getHSLColorList()
    private val hslColorAdapter = HslColorAdapter()
    /**
     * Bean the three sliders read and write; it is null until bindView selects the first color,
     * and while it is null slider moves change no value.
     */
    private var curHslColorBean: HslColorBean? = null
    private var listener: OnConfigListener? = null

    override fun getLayoutId() = R.layout.wallpaper_dlg_hsl

    override fun bindView() {
        super.bindView()

        hslColorAdapter.setList(hslColorList)
        hslColorAdapter.setOnItemClickListener { _, _, position ->
            hslColorAdapter.curSelectColorIndex = position
            // Redraws every row so the old selection clears, then retargets the sliders at the
            // tapped color.
            hslColorAdapter.notifyDataSetChanged()

            curHslColorBean = hslColorAdapter.data[position]
            updateSeekBar()
        }

        // Selects the first color by default, so the sliders show stored values before any tap.
        if (hslColorList.isNotEmpty()) {
            curHslColorBean = hslColorList[0]
            updateSeekBar()
        }

        binding.rvHslColorType.adapter = hslColorAdapter

        binding.reset.onClick {
            // The default values go out through saveHSLData before onClickReset fires, so the
            // listener already has the restored param.
            resetHSLValue()
            listener?.onClickReset()
        }

        // Post only closes; the overridden dismiss then sends onClickPost(true).
        binding.post.onClick {
            dismiss()
        }

        binding.isbHProgress.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user drags are handled, so setProgress calls from updateSeekBar neither
                // write back into the bean nor re-send the param.
                if (seekParams.fromUser) {
                    val progress = seekParams.progress
                    binding.tvHValue.text = progress.toString()
                    if (curHslColorBean != null) {
                        // Progress maps to a fraction: 50 is stored as 0.5, and updateSeekBar
                        // multiplies it back by 100.
                        curHslColorBean!!.colorDataBean.HValue = progress / 100f
                    }
                    saveHSLData()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })

        binding.isbSProgress.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Same flow as the hue slider, writing SValue.
                if (seekParams.fromUser) {
                    val progress = seekParams.progress
                    binding.tvSValue.text = progress.toString()
                    if (curHslColorBean != null) {
                        curHslColorBean!!.colorDataBean.SValue = progress / 100f
                    }
                    saveHSLData()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })

        binding.isbLProgress.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Same flow as the hue slider, writing LValue.
                if (seekParams.fromUser) {
                    val progress = seekParams.progress
                    binding.tvLValue.text = progress.toString()
                    if (curHslColorBean != null) {
                        curHslColorBean!!.colorDataBean.LValue = progress / 100f
                    }
                    saveHSLData()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {}
        })
    }

    /**
     * Gives every color and the selected bean a fresh default HslColorDataBean, then refreshes the
     * sliders to show the defaults and re-sends the encoded param.
     */
    private fun resetHSLValue() {
        for (colorBean in hslColorList) {
            colorBean.colorDataBean = HslColorDataBean()
        }
        curHslColorBean?.colorDataBean = HslColorDataBean()
        updateSeekBar()
        saveHSLData()
    }

    /**
     * Rebuilds three comma-separated lists in list order, with no comma after the last entry; for
     * example, H values 0.1, 0.0 and 0.5 on three colors give "0.1,0.0,0.5". Each call encodes
     * every color, not just the selected one.
     */
    private fun saveHSLData() {
        var hValueStr = ""
        var sValueStr = ""
        var lValueStr = ""
        for ((i, hslColorBean) in hslColorList.withIndex()) {
            if (i == hslColorList.size - 1) {
                hValueStr += hslColorBean.colorDataBean.HValue
                sValueStr += hslColorBean.colorDataBean.SValue
                lValueStr += hslColorBean.colorDataBean.LValue
            } else {
                hValueStr += "${hslColorBean.colorDataBean.HValue},"
                sValueStr += "${hslColorBean.colorDataBean.SValue},"
                lValueStr += "${hslColorBean.colorDataBean.LValue},"
            }
        }

        // Stored as "L:S:H", each part a comma-separated list with one value per color
        param?.let {
            it.value = "$lValueStr:$sValueStr:$hValueStr"
            listener?.paramChange(it)
        }
    }

    /**
     * Builds the eight color entries from seven parsed colors each; the list's size and order must
     * match the eight slots that setParam reads and saveHSLData writes.
     */
    private fun getHSLColorList(): ArrayList<HslColorBean> {
        val datas = ArrayList<HslColorBean>()

        datas.add(
            HslColorBean(
            Color.parseColor("#9049DC"),
            Color.parseColor("#FF5F8DE9"),
            Color.parseColor("#FFE070FF"),
            Color.parseColor("#FF817B86"),
            Color.parseColor("#7B05F1"),
            Color.parseColor("#FF242424"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#FF01DE"),
            Color.parseColor("#FF9349D4"),
            Color.parseColor("#FFE04449"),
            Color.parseColor("#FF847984"),
            Color.parseColor("#FFED05ED"),
            Color.parseColor("#FF471047"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#E44444"),
            Color.parseColor("#FFFF07E1"),
            Color.parseColor("#FFF49D4D"),
            Color.parseColor("#FF918585"),
            Color.parseColor("#FFE90404"),
            Color.parseColor("#FF4D0707"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#EFA246"),
            Color.parseColor("#FFFF5B52"),
            Color.parseColor("#FFD3C83C"),
            Color.parseColor("#FF7E7973"),
            Color.parseColor("#FFF17A04"),
            Color.parseColor("#FF622A08"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#E7E03E"),
            Color.parseColor("#FFF2AA48"),
            Color.parseColor("#FF74E352"),
            Color.parseColor("#FF8B8B7E"),
            Color.parseColor("#FFFFFF04"),
            Color.parseColor("#FF48480D"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#6CE050"),
            Color.parseColor("#FFE4E647"),
            Color.parseColor("#FF3CE2DB"),
            Color.parseColor("#FF7A857A"),
            Color.parseColor("#FF05F005"),
            Color.parseColor("#FF0F460F"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#35E2E2"),
            Color.parseColor("#FF6EE159"),
            Color.parseColor("#FF5591D8"),
            Color.parseColor("#FF7A8585"),
            Color.parseColor("#FF05EEEE"),
            Color.parseColor("#FF095254"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        datas.add(
            HslColorBean(
            Color.parseColor("#548EDE"),
            Color.parseColor("#FF39DBE2"),
            Color.parseColor("#FF8C4FDC"),
            Color.parseColor("#FF7B8186"),
            Color.parseColor("#FF057AEE"),
            Color.parseColor("#FF121248"),
            Color.parseColor("#FFFFFFFF")
        )
        )

        return datas
    }

    /**
     * Does nothing when no color is selected. Otherwise it paints each bar's background as a
     * horizontal gradient with 4dp corners between that bean's start and end colors. It then moves
     * the sliders and labels to the stored fractions times 100, so 0.5 shows 50.
     */
    private fun updateSeekBar() {
        curHslColorBean?.let {
            val hSeekbarDrawable = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
                .setGradientColor(
                    it.HStartColor,
                    it.HEndColor
                )
                .setGradientAngle(0)
                .build()
            binding.ivHSeekbarBg.background = hSeekbarDrawable

            val sSeekbarDrawable = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
                .setGradientColor(
                    it.SStartColor,
                    it.SEndColor
                )
                .setGradientAngle(0)
                .build()
            binding.ivSSeekbarBg.background = sSeekbarDrawable

            val lSeekbarDrawable = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
                .setGradientColor(
                    it.LStartColor,
                    it.LEndColor
                )
                .setGradientAngle(0)
                .build()
            binding.ivLSeekbarBg.background = lSeekbarDrawable

            binding.isbHProgress.setProgress(it.colorDataBean.HValue * 100f)
            binding.isbSProgress.setProgress(it.colorDataBean.SValue * 100f)
            binding.isbLProgress.setProgress(it.colorDataBean.LValue * 100f)
            // toInt truncates, so each label shows the whole-number part of the scaled value.
            binding.tvHValue.text = (it.colorDataBean.HValue * 100f).toInt().toString()
            binding.tvSValue.text = (it.colorDataBean.SValue * 100f).toInt().toString()
            binding.tvLValue.text = (it.colorDataBean.LValue * 100f).toInt().toString()
        }
    }

    /**
     * Expects value in the same L:S:H form that saveHSLData writes. Each part fills an eight-slot
     * array, and the arrays become each color's data by list index. Any other count of ':' parts
     * shows a short error toast and dismisses, which also fires onClickPost(true); param is stored
     * either way.
     */
    fun setParam(param: AVUEffectParam) {
        var lList = FloatArray(8)
        var sList = FloatArray(8)
        var hList = FloatArray(8)

        this.param = param
        val datas = param.value.split(":")
        if (datas.isNotEmpty() && datas.size == 3) {
            setArrData(datas[0], lList)
            setArrData(datas[1], sList)
            setArrData(datas[2], hList)

            for ((i, hslColorBean) in hslColorList.withIndex()) {
                // Slots that a part did not fill stay 0 in the fresh arrays, so those colors get
                // zero values.
                hslColorBean.colorDataBean = HslColorDataBean(hList[i], sList[i], lList[i])
            }
        } else {
            ToastUtils.showShort("特效数据错误")
            dismiss()
        }
    }

    /**
     * Fills slots from index 0 in order. A part with no comma, such as a single value, leaves
     * every slot unchanged, so only lists with at least two values are read.
     */
    private fun setArrData(data: String, arrList: FloatArray) {
        if (data.contains(",")) {
            val dataList = data.split(",")
            for (i in dataList.indices) {
                arrList[i] = dataList[i].toFloat()
            }
        }
    }

    /**
     * Each close through this method, including post and the error path in setParam, reports
     * onClickPost(true) after super.dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onClickPost(true)
    }

    fun setListener(listener: OnConfigListener) {
        this.listener = listener
    }

    /**
     * paramChange fires on each re-encode, onClickReset fires after a reset, and onClickPost(true)
     * fires on every dismiss.
     */
    interface OnConfigListener {
        fun paramChange(param: AVUEffectParam)
        fun onClickPost(post: Boolean)
        fun onClickReset()
    }
}
