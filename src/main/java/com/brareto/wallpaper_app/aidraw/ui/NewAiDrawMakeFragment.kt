/*
 * Builds the screen for setting up an AI drawing task: the user picks a style, an output size and
 * a keyword preset, edits a text prompt, then submits. The constructor's model is copied into
 * MakeDetailViewModel, and the modelBean observer builds three list adapters from that model's
 * style, size and keyword lists. Each list item writes its choice into a LiveData on the shared
 * view model, and each item binding gets that view model with the fragment as lifecycle owner.
 * Soft keyboard height flows from KeyboardUtils into keyboardHeight, which sizes a spacer view
 * while the compose button is lifted by the same amount. Submission is gated by the AIpaint config
 * flag, and a success event opens the task list.
 */
package com.brareto.wallpaper_app.aidraw.ui

import android.view.MotionEvent
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.getDp
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.toActivity
import com.brareto.utils_standard.util.KeyboardUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.wallpaper_app.aidraw.bean.ArtTypeBean
import com.brareto.wallpaper_app.aidraw.bean.Keyword
import com.brareto.wallpaper_app.aidraw.bean.NewModelBean
import com.brareto.wallpaper_app.aidraw.bean.SizeBean
import com.brareto.wallpaper_app.aidraw.databinding.AidrawFragmentMakeModelBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeKeywordsBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeResolutionBinding
import com.brareto.wallpaper_app.aidraw.databinding.AidrawItemMakeTypeBinding
import com.brareto.wallpaper_app.aidraw.vm.MakeDetailViewModel
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.ui.BaseFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The model defaults to null, which is what a fragment re-created by the framework receives;
 * initData then leaves the view model's value alone.
 */
class NewAiDrawMakeFragment constructor(private val model: NewModelBean? = null) :
    BaseFragment<AidrawFragmentMakeModelBinding>() {

    private lateinit var typeAdapter: BaseQuickAdapter<ArtTypeBean, BaseDataBindingHolder<AidrawItemMakeTypeBinding>>
    private lateinit var sizeAdapter: BaseQuickAdapter<SizeBean, BaseDataBindingHolder<AidrawItemMakeResolutionBinding>>
    private lateinit var keywordAdapter: BaseQuickAdapter<Keyword, BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>>

    private val viewModel: MakeDetailViewModel by viewModels()

    override fun getLayoutId(): Int {
        return com.brareto.wallpaper_app.aidraw.R.layout.aidraw_fragment_make_model
    }

    override fun initView() {
        // Once the text has more lines than maxLines the field scrolls by itself, so the parent is
        // told not to intercept the gesture and the drag reaches the edit text; ACTION_UP gives
        // control back. Returning false lets the edit text still handle every touch normally.
        binding.etInput.setOnTouchListener { v, event ->
            if (binding.etInput.lineCount > binding.etInput.maxLines) {
                binding.etInput.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_UP -> binding.etInput.parent.requestDisallowInterceptTouchEvent(
                        false
                    )
                }
            }
            false
        }
        // Animate the layout change once the input grows beyond its max lines
        viewModel.inputDesc.observe(this) {
            if (binding.etInput.lineCount > binding.etInput.maxLines) {
                TransitionManager.beginDelayedTransition(
                    binding.clRoot
                )
            }
        }
        // Gives the layout's binding expressions access to the view model.
        binding.vm = viewModel

        binding.tvClean.onClick {
            // Clears the prompt through the LiveData, so the line-count observer above runs as
            // well.
            viewModel.inputDesc.value = ""
        }

        // The spacer's height follows the keyboard height in pixels, reserving room below the
        // content; a hidden keyboard reports 0 and collapses it.
        viewModel.keyboardHeight.observe(this) {
            binding.vBottomHeight.apply {
                val layoutParams = this.layoutParams
                layoutParams.height = it
                this.layoutParams = layoutParams
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(
            activity!!
        ) {
            // For a keyboard 800 px tall the button slides up 800 px over 700 ms; when the
            // keyboard closes, 0 brings it back to its resting place.
            binding.cvCompose.animate().setDuration(700).translationY(-it.toFloat()).start()
                       viewModel.keyboardHeight.value = it
        }

        binding.cvCompose.onClick {
             // Only "1" submits; "2" shows a maintenance notice, and any other value, including a
             // missing config, shows a generic unavailable notice.
             val aIpaint = CommonKVOwner.appInitConfig?.AIpaint
             if(aIpaint == "1") {
                 viewModel.submitTask()
             } else if(aIpaint == "2") {
                 ToastUtils.showShort("功能维护中，暂时无法使用")
             } else {
                 ToastUtils.showShort("功能暂无法使用")
             }
        }

        // Collects for as long as the fragment's lifecycleScope lives; each emitted success shows
        // a toast and opens the task list.
        lifecycleScope.launch {
            viewModel.submitTaskSuccessEvent.collect{
                ToastUtils.showShort("提交成功")
                toActivity(AiDrawTaskListActivity::class.java)
            }
        }
    }

    override fun initData() {
        // Runs on every modelBean change; a null list skips its adapter, so the one built earlier
        // stays attached.
        viewModel.modelBean.observe(this) {
            it?.style?.let { style -> initTypeAdapter(style) }
            it?.size?.let { size -> initSizeAdapter(size) }
            it?.keywords?.let { keywords -> initKeyword(keywords) }

        }

        //处理反显
        // A fragment the framework re-created has no model; its view model keeps the one shown before.
        viewModel.modelBean.value = model ?: return
        // The price of one drawing, read as getModelBean reads it; submitTask charges it.
        viewModel.orderNum.value = model.order_num?.toFloatOrNull()?.toInt() ?: 0
    }


    /**
     * Builds the style list; tapping an item records it as selectedArtTypeBean, and the item
     * layouts can compare against it through vm.
     */
    private fun initTypeAdapter(list: ArrayList<ArtTypeBean>) {
        typeAdapter =
            object :
                BaseQuickAdapter<ArtTypeBean, BaseDataBindingHolder<AidrawItemMakeTypeBinding>>(
                    com.brareto.wallpaper_app.aidraw.R.layout.aidraw_item_make_type,
                    list
                ) {
                override fun convert(
                    holder: BaseDataBindingHolder<AidrawItemMakeTypeBinding>,
                    item: ArtTypeBean
                ) {
                    holder.dataBinding?.apply {
                        lifecycleOwner = this@NewAiDrawMakeFragment
                        vm = viewModel
                        bean = item
                        root.onClick {
                            viewModel.selectedArtTypeBean.value = item

                        }
                    }

                }

            }
        binding.rvTypeContent.adapter = typeAdapter
    }

    /**
     * Builds the size list; tapping an item records it as selectedSizeBean, and each tile is sized
     * to the aspect ratio of its size.
     */
    private fun initSizeAdapter(list: ArrayList<SizeBean>) {
        sizeAdapter =
            object :
                BaseQuickAdapter<SizeBean, BaseDataBindingHolder<AidrawItemMakeResolutionBinding>>(
                    com.brareto.wallpaper_app.aidraw.R.layout.aidraw_item_make_resolution,
                    list
                ) {
                override fun convert(
                    holder: BaseDataBindingHolder<AidrawItemMakeResolutionBinding>,
                    item: SizeBean
                ) {
                    holder.dataBinding?.apply {
                        lifecycleOwner = this@NewAiDrawMakeFragment
                        vm = viewModel
                        bean = item
                        root.onClick {
                            viewModel.selectedSizeBean.value = item
                        }
                        // The shorter side of the tile is fixed at 36dp and the longer side scales
                        // by w/h. For w=1920, h=1080 the height is 36dp and the width is about
                        // 64dp. For 1080x1920, or a square, the width is 36dp and the height
                        // follows. If either value is not an integer the layout params are left as
                        // they are.
                        cvRoot.let {
                            val layoutParams = it.layoutParams
                            val w = item.w?.toIntOrNull()
                            val h = item.h?.toIntOrNull()
                            w?.let { wx ->
                                h?.let { hx ->
                                    if (wx > hx) {
                                        //宽大于高
                                        layoutParams.height = 36.getDp()
                                        layoutParams.width =
                                            (layoutParams.height * (wx.toFloat() / hx)).toInt()

                                    } else {
                                        layoutParams.width = 36.getDp()
                                        layoutParams.height =
                                            (layoutParams.width * (hx.toFloat() / wx)).toInt()
                                    }
                                    it.layoutParams = layoutParams
                                }
                            }
                        }


                    }

                }

            }
        binding.rvResolutionContent.adapter = sizeAdapter
    }

    /**
     * Builds the keyword preset list shown under the prompt.
     */
    private fun initKeyword(list: ArrayList<Keyword>) {
        keywordAdapter =
            object :
                BaseQuickAdapter<Keyword, BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>>(
                    com.brareto.wallpaper_app.aidraw.R.layout.aidraw_item_make_keywords,
                    list
                ) {
                override fun convert(
                    holder: BaseDataBindingHolder<AidrawItemMakeKeywordsBinding>,
                    item: Keyword
                ) {
                    holder.dataBinding?.apply {
                        lifecycleOwner = this@NewAiDrawMakeFragment
                        vm = viewModel
                        bean = item

                        // A keyword tap both selects it and replaces the whole prompt with its
                        // desc, so any text the user typed is overwritten.
                        root.onClick {
                            viewModel.selectedKeyword.value = item
                            viewModel.inputDesc.value = item.desc
                        }
                    }

                }

            }
        binding.rvKeywords.adapter = keywordAdapter
    }

}
