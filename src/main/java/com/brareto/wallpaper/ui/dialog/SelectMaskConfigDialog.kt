/*
 * Lets the user tune paint strength, paint alpha, mask alpha and paint radius with four
 * SeekValueView sliders and keeps them in ConfigViewModel, which is shared through the host
 * activity. Slider listeners post each value into the model's LiveData. Strength and radius also
 * update the PaintCircleView preview directly. Observers on strength and radius keep the preview
 * in step when the model changes from elsewhere, such as ConfigViewModel.reset.
 */
package com.brareto.wallpaper.ui.dialog

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgSelectPaintConfigBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.PaintCircleView
import com.brareto.wallpaper.weight.SeekValueView

class SelectMaskConfigDialog(private val paintCircleView: PaintCircleView) : BaseHeightDialog<WallpaperDlgSelectPaintConfigBinding>() {

    /**
     * Scoped to the activity, so these settings outlive the dialog and are shared with other
     * fragments of that activity; reopening the dialog restores the last values.
     */
    private val configViewModel by activityViewModels<ConfigViewModel>()
    override fun getLayoutId() =R.layout.wallpaper_dlg_select_paint_config

    override fun bindView() {
        super.bindView()
        binding.model = configViewModel
        // Needed so data-binding expressions that read the LiveData fields in the layout refresh
        // when they change.
        binding.lifecycleOwner = this
        binding.paintAlpha.setUnit(0f, 255f, 255f, 255f, 0f, 255f)
        binding.maskAlpha.setUnit(0f, 255f, 255f, 102f, 0f, 255f)
        binding.paintStrength.setUnit(1f, 255f, 255f, 255f, 0f, 255f)
        binding.paintStrength.setStepUnitValue(1f)
        binding.paintAlpha.setStepUnitValue(1f)
        binding.maskAlpha.setStepUnitValue(1f)
        binding.paintRadius.setUnit(0f, 100f, 100f, 0f, 0f, 100f)
        binding.paintRadius.setStepUnitValue(1f)
        // The `!!` relies on every field being created with a value; reset also only ever stores
        // non-null values.
        binding.paintStrength.setProgressValue(configViewModel.paintStrength.value!!.toFloat())
        binding.paintRadius.setProgressValue(configViewModel.paintRadius.value!!)
        binding.paintAlpha.setProgressValue(configViewModel.paintAlpha.value!!.toFloat())
        binding.maskAlpha.setProgressValue(configViewModel.maskAlpha.value!!.toFloat())

        binding.paintAlpha.setListener { view, curCenterValue, addValue ->
            configViewModel.paintAlpha.postValue(curCenterValue.toInt())
        }

        binding.paintStrength.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView, curCenterValue: Float, addValue: Float) {
                configViewModel.paintStrength.postValue(curCenterValue.toInt())
                // The strength value drives the preview's paintAlpha, not its radius.
                paintCircleView.paintAlpha = curCenterValue
            }

            // The paint preview is shown only while status is 0
            override fun scrollStatus(status: Int) {
                when(status){
                    0->{
                        paintCircleView.showPaint = true
                    }
                    1->{
                        paintCircleView.showPaint = false

                    }else->{
                    paintCircleView.showPaint = false
                    }
                }
            }

        })
        binding.paintRadius.setListener(object : SeekValueView.OnProgessListener {
            override fun scrollTo(view: SeekValueView, curCenterValue: Float, addValue: Float) {
                configViewModel.paintRadius.postValue(curCenterValue)
                paintCircleView.paintRadio = curCenterValue
            }

            // Shows or hides the preview by status in the same way as the strength slider.
            override fun scrollStatus(status: Int) {
                when(status){
                    0->{
                        paintCircleView.showPaint = true
                    }
                    1->{
                        paintCircleView.showPaint = false

                    }else->{
                        paintCircleView.showPaint = false
                    }
                }
            }

        })

        binding.maskAlpha.setListener { view, curCenterValue, addValue ->
            configViewModel.maskAlpha.postValue(curCenterValue.toInt())
        }

        binding.cancel.onClick {
            dismiss()
        }
        configViewModel.paintStrength.observe(this, Observer {
            // Sets the slider back from the model, so a reset made while the dialog is open also
            // moves the slider, not just the preview.
            binding.paintStrength.setProgressValue(it.toFloat())
            paintCircleView.paintAlpha = it.toFloat()
        })
        configViewModel.paintRadius.observe(this, Observer {
            paintCircleView.paintRadio = it
        })
        // Posting each current value again sends it once more to every active observer of these
        // fields, including observers outside this dialog.
        configViewModel.paintStrength.postValue(configViewModel.paintStrength.value)
        configViewModel.maskAlpha.postValue(configViewModel.maskAlpha.value)
        configViewModel.paintAlpha.postValue( configViewModel.paintAlpha.value)
        configViewModel.paintRadius.postValue( configViewModel.paintRadius.value)


    }

    class ConfigViewModel : BaseViewModel() {
        val showPainAlpha = MutableLiveData(true)
        var paintStrength = MutableLiveData(255)
        var paintAlpha = MutableLiveData(255)
        var maskAlpha = MutableLiveData(102)
        var paintRadius = MutableLiveData(70f)
        /**
         * Passing isDelete = true posts a strength of 0 instead of 255. Alpha and mask alpha are
         * set synchronously, which must happen on the main thread, while strength and radius are
         * delivered later through postValue.
         */
        fun reset(isDelete:Boolean=false){

            paintStrength.postValue(if(isDelete) 0 else  255)
            paintAlpha.value =255
            maskAlpha.value =102f.toInt()
            paintRadius.postValue(70f)
        }
    }

}
