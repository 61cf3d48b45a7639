/*
 * Shows a dialog for editing a bound, with close, post, change-bound and change-content buttons.
 * The two change buttons are passed on to a listener set through setListener. The dialog also
 * watches the main screen's current layer and copies whether it is a bound child into its own
 * LiveData, which the layout reads through data binding. The main view model is read from
 * ViewModelManager when the dialog is built, so it must already be set by then, or the `!!`
 * throws.
 */
package com.brareto.wallpaper.ui.dialog.bound

import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.R
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.databinding.WallpaperDlgBoundEditBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperMainViewModel

class BoundEditDialog : BaseHeightDialog<WallpaperDlgBoundEditBinding>() {


    /**
     * If setListener is never called, the change-bound and change-content buttons do nothing.
     */
    private var listener: BoundEditListener? = null
    private val viewModel: BoundEditViewModel by viewModels()

    /**
     * 主界面的 VM, 用于监听当前图层
     */
    private val wallpaperViewModel: WallpaperMainViewModel =
        ViewModelManager.wallpaperViewModel!!

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_dlg_bound_edit
    }

    fun setListener(listener: BoundEditListener) {
        this.listener = listener
    }

    override fun bindView() {
        super.bindView()

        binding.viewModel = viewModel
        // Setting the lifecycle owner lets the binding observe isBoundChild and refresh the view
        // when it changes.
        binding.lifecycleOwner = this

        binding.btnClose.onClick { dismiss() }

        binding.btnPost.onClick { dismiss() }

        binding.btnChangeBound.onClick { listener?.changeBound() }

        binding.btnChangeContent.onClick { listener?.changeContent() }

        // Updates arrive only while the dialog's lifecycle is active. Any layer that is not an
        // EffectsLayerImpl, including null, gives false.
        wallpaperViewModel.curLayer.observe(this) {
            viewModel.isBoundChild.value =
                if (it is EffectsLayerImpl) it.isBoundChildLayer else false
        }
    }


    interface BoundEditListener {

        /** 切边 */
        fun changeBound()

        /** 切换内容 */
        fun changeContent()
    }


    class BoundEditViewModel : BaseViewModel() {

        val isBoundChild = MutableLiveData(false)

    }

}
