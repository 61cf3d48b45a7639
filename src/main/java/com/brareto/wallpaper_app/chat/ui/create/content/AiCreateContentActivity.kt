/*
 * Builds the content-creation form from the view model and sends the assembled request to the
 * result screen. After the screen is resumed, initData asks the view model to load content and
 * then calls initScrollView. initScrollView inflates one section per entry of viewModel.list,
 * pairs it with the sub view model at the same index, and fills the section's grid with one label
 * per word. Tapping a label stores it in that section's selectedLab and either focuses the
 * section's input or hides the keyboard.
 */
package com.brareto.wallpaper_app.chat.ui.create.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.GridLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.chat.R
import com.brareto.wallpaper_app.chat.databinding.ChatActivityCreateContentBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemContentBinding
import com.brareto.wallpaper_app.chat.databinding.ChatItemCreateLabBinding
import com.brareto.wallpaper_app.chat.ui.create.result.AiCreateResultActivity
import com.brareto.wallpaper_app.chat.ui.create.vm.AiCreateContentViewModel
import com.brareto.wallpaper_app.common.ui.BaseActivity
import kotlinx.coroutines.delay

class AiCreateContentActivity : BaseActivity<ChatActivityCreateContentBinding>() {

    companion object {
        /**
         * Does nothing when ActivityStack has no top activity, because of the safe call; the id
         * travels in the extras bundle under the key "id".
         */
        fun start(id: String) {
            ActivityStack.topActivity?.toActivity(
                AiCreateContentActivity::class.java,
                bundleOf("id" to id)
            )
        }
    }

    private val id: String? by stringArg()
    private val viewModel: AiCreateContentViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.chat_activity_create_content

    override fun initData() {
        // The block is held back while the activity is not resumed, and initScrollView runs only
        // after getCreateContent has returned, so list and subViewModels are read after loading.
        lifecycleScope.launchWhenResumed {
            viewModel.getCreateContent()
            initScrollView()
        }
    }

    private fun initScrollView() {
        findViewById<View>(android.R.id.content)
        viewModel.list.forEachIndexed { index, bean ->
            val view = DataBindingUtil.inflate<ChatItemContentBinding>(
                layoutInflater,
                R.layout.chat_item_content,
                binding.llContent,
                true
            )
            // subViewModels is indexed by position in list, so it must hold at least as many
            // entries as list, or this throws IndexOutOfBoundsException.
            val vm = viewModel.subViewModels[index]
            view.vm = viewModel.subViewModels[index]
            view.lifecycleOwner = this
            view.bean = bean
            // A single label of type 3 is selected directly instead of being shown
            if (vm.list.size == 1 && vm.list[0].type == 3) {
                vm.selectedLab.value = vm.list[0]
            } else {
                bean.words?.forEach { words ->
                    val binding = DataBindingUtil.inflate<ChatItemCreateLabBinding>(
                        layoutInflater,
                        R.layout.chat_item_create_lab,
                        view.glLabs,
                        true
                    )
                    // A width of 0 with a column weight of 1f makes every label in a row take an
                    // equal share of the grid width; UNDEFINED lets GridLayout place each label in
                    // the next free cell.
                    val layoutParams = binding.root.layoutParams as GridLayout.LayoutParams
                    layoutParams.apply {
                        width = 0
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        columnSpec =
                            GridLayout.spec(GridLayout.UNDEFINED, 1f)
                        rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1)
                    }
                    binding.root.layoutParams = layoutParams
                    binding.lifecycleOwner = this@AiCreateContentActivity
                    binding.vm = vm
                    binding.bean = words
                    binding.root.onClick {
                        vm.selectedLab.value = words
                        // Type 2 labels move focus to the section's input and show the keyboard,
                        // while every other type closes the keyboard.
                        if (words.type == 2) {
                            requestFocus(view.etInput)
                        } else {
                            val imm =
                                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.etInput.windowToken, 0)
                        }
                    }
                }
            }
        }
        binding.post.onClick {
            // requestString is read when the button is tapped, not when the sections are built.
            lifecycleScope.launchWhenCreated {
                val createStr = viewModel.requestString
                AiCreateResultActivity.start(createStr)
            }
        }
    }

    private fun scrollToEditTextBottom(parent: Int, editText: EditText) {
        // Posting delays the scroll until after the layout that is pending, and the parent value
        // is used directly as the vertical scroll offset.
        binding.svContent.apply {
            post {
                smoothScrollTo(0, parent)
            }
        }
    }

    fun requestFocus(editText: EditText) {
        // Waits 100 ms before taking focus and asking for the keyboard with SHOW_IMPLICIT.
        lifecycleScope.launchWhenCreated {
            delay(100)
            editText.requestFocus()
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    override fun initView() {
        attachBaseVMEvent(viewModel)
        binding.vm = viewModel
        binding.lifecycleOwner = this
        binding.btnBack.onClick {
            finish()
        }
        binding.btnRight.onClick {
            // The right button opens the result screen with an empty request string.
            AiCreateResultActivity.start("")
        }
    }

}
