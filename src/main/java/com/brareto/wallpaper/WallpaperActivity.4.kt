package com.brareto.wallpaper

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.brareto.utils_standard.util.VibrateUtils
import com.brareto.wallpaper.adapter.LayerAdapter
import com.brareto.wallpaper.adapter.LayerEffectAdapter
import com.brareto.wallpaper.base.BaseActivity
import com.brareto.wallpaper.databinding.WallpaperActMainBinding
import com.brareto.wallpaper.extens.getDp
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.ui.glview.GlViewController
import com.brareto.wallpaper.widget.grouplayerview.GroupLayerView

class WallpaperActivity : BaseActivity<WallpaperActMainBinding>() {

    private lateinit var layerAdapter: LayerAdapter
    private lateinit var groupLayerView: GroupLayerView
    private lateinit var layerEffectAdapter: LayerEffectAdapter

    private lateinit var glViewController: GlViewController

    var wallpaperMenu: WallpaperMainMenu? = null

    private fun setLayerAdapter() {
        // reverseLayout is true, so adapter position 0 sits at the bottom of the list and later
        // items stack above it.
        mBinding.rvLayer.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        layerAdapter = LayerAdapter()
        // Tapping the selected layer toggles its effects panel, and only if it has effects.
        // Tapping another layer selects it, but not while scale preview is on.
        layerAdapter.setOnItemClickListener { _, view, pos ->
            if (layerAdapter.getItem(pos) == viewModel.curLayer.value) {
                val curLayer = viewModel.curLayer.value
                if (curLayer != null && curLayer is IEffectsLayer && curLayer.animEffects.isNotEmpty()) {
                    if (viewModel.showLayerEffect.value == false) {
                        // The panel's offset is measured in the parent's coordinates. For example,
                        // a list top of 100 plus a row top of 40 places the panel at 140.
                        showLayerEffects(mBinding.rvLayer.top + view.top)
                    } else {
                        dismissLayerEffects()
                    }
                }
            } else {
                if (viewModel.isScalePreview.value == false) {
                    viewModel.setLayer(layerAdapter.getItem(pos))
                }
            }
        }
        layerAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: ViewHolder?, pos: Int) {
                startDragPoi = pos
                VibrateUtils.vibrate(50)
            }

            override fun onItemDragMoving(
                source: ViewHolder?, from: Int, target: ViewHolder?, to: Int
            ) {

            }

            override fun onItemDragEnd(viewHolder: ViewHolder?, pos: Int) {
                endDragPoi = pos
                // An unchanged position or a negative drop position (no valid position) skips the
                // engine move.
                if (startDragPoi != endDragPoi && endDragPoi >= 0) {
                    // The item is read at the drop position after the drag ends, so it is the
                    // layer now sitting at endDragPoi.
                    mEngineViewModel.moveLayerToIndex(layerAdapter.getItem(endDragPoi), endDragPoi)
                }
            }
        })
        layerAdapter.draggableModule.isDragEnabled = true
        layerAdapter.draggableModule.isSwipeEnabled = false
        mBinding.rvLayer.adapter = layerAdapter
        val dp = 5f.getDp()
        // spacing between layer items
        mBinding.rvLayer.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                outRect.top = dp
            }
        })

        layerEffectAdapter = LayerEffectAdapter(this)
        layerEffectAdapter.addChildClickViewIds(R.id.ivVisible)
        layerEffectAdapter.addChildClickViewIds(R.id.ivDelete)
        layerEffectAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivVisible) {
                val isVisible = layerEffectAdapter.getItem(position).isVisible
                // This flips the flag on the item in place and redraws only that row.
                layerEffectAdapter.getItem(position).isVisible = !isVisible
                layerEffectAdapter.notifyItemChanged(position)
            } else if (view.id == R.id.ivDelete) {
                val curLayer = viewModel.curLayer.value
                // Delete runs only while the current layer carries effects.
                if (curLayer != null && curLayer is IEffectsLayer) {
                    val effect = layerEffectAdapter.getItem(position)
                    removeEffect(effect)
                }
            }
        }

        layerEffectAdapter.setOnItemClickListener { _, _, position ->
            viewModel.setEffect(layerEffectAdapter.getItem(position))
            wallpaperMenu?.selectAnimConfig(layerEffectAdapter.getItem(position).getEffectName(),layerEffectAdapter.getItem(position))
        }

        mBinding.rvLayerEffects.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, true)
        mBinding.rvLayerEffects.adapter = layerEffectAdapter
    }

    /**
     * Both drag positions persist between drags and are overwritten on each start and end.
     */
    private var startDragPoi = 0 //开始拖动的位置
    private var endDragPoi = 0 //结束拖动的位置


    fun dismissLayerEffects() {
        // postValue applies the change on a later main-thread pass, so the observer updates
        // visibility after this call returns.
        viewModel.showLayerEffect.postValue(false)
    }

    private fun showLayerEffects(top: Int) {
        viewModel.showLayerEffect.postValue(true)
        mBinding.layerEffectsAngle.translationY = top.toFloat()
        val layoutParam = mBinding.rvLayerEffects.layoutParams as MarginLayoutParams
        layoutParam.topMargin = top
        mBinding.rvLayerEffects.layoutParams = layoutParam
        refreshLayerEffects()
    }

    private fun refreshLayerEffects() {
        val curLayer = viewModel.curLayer.value
        if (curLayer != null && curLayer is IEffectsLayer) {
            layerEffectAdapter.setList(curLayer.animEffects)
            // Once the last effect is gone, the list is left empty and the panel closes.
            if (curLayer.animEffects.isEmpty()) {
                dismissLayerEffects()
            }
        }
    }

    private fun initObserve() {

        animConfigViewModel.editFlow.observe(this) {
            mBinding.llPaint.visibility = if (it) View.GONE else View.VISIBLE
        }
        animConfigViewModel.canRemake.observe(this) {
            mBinding.remake.isEnabled = it
        }
        animConfigViewModel.canRevoke.observe(this) {
            mBinding.revoke.isEnabled = it
        }

        animConfigViewModel.maskType.observe(this) {
            // A null mask type selects neither tool. 0 selects paint and 1 selects eraser.
            mBinding.paint.isSelected = it != null && it == 0
            mBinding.eraser.isSelected = it != null && it == 1
        }


        viewModel.showBoundEditBtn.observe(this) {
            mBinding.wallpaperBoundView.setShowEditBtn(it)
        }

        viewModel.showBoundDeleteBtn.observe(this) {
            mBinding.wallpaperBoundView.setShowDeleteBtn(it)
        }

        viewModel.refreshTime.observe(this) {
            groupLayerView.refreshLayers()
            // The layer count is refreshed before the layer list is copied into the adapter.
            mEngineViewModel.refreshLayerCount()
            layerAdapter.setList(mEngineViewModel.layers)
        }

        viewModel.curLayer.observe(this) {
            viewModel.isTextSelect.value = glViewController.isTextLayer(it)
            viewModel.isShapeSelect.value = glViewController.isShapeLayer(it)
            viewModel.isMaterialSelect.value = glViewController.isMaterial(it)
            glViewController.setLayer(it)
            layerAdapter.setSelect(it)
            groupLayerView.setSelect(it)

            // Canvas scaling is enabled only when no layer is selected.
            glViewController.setScaleCanvas(it == null)
            if (it == null) {
                viewModel.showLayerEffect.postValue(false)
            }
        }

        viewModel.isScalePreview.observe(this) {
            // A null preview value counts as false. Editing also requires that no bound layer is
            // set.
            glViewController.setEdit(it == true && viewModel.curBoundLayer == null)
        }

        viewModel.showLayer.observe(this) {
            if (it) {
                mBinding.llLayer.animate().translationY(0f).duration = 300
            } else {
                // The 300 ms resume delay matches the 300 ms slide-out below.
                glViewController.setDelayResume(300)
                mBinding.llLayer.animate().translationY(mBinding.llLayer.height.toFloat())
                    .setUpdateListener {
                        // The effects panel closes only after the slide-out has fully finished, so
                        // it does not vanish mid-animation.
                        if (it.animatedFraction == 1f) {
                            viewModel.showLayerEffect.postValue(false)
                        }
                    }.duration = 300
            }
        }

        viewModel.showLayerEffect.observe(this) {
            if (it) {
                mBinding.rvLayerEffects.visibility = View.VISIBLE
                mBinding.layerEffectsAngle.visibility = View.VISIBLE
            } else {
                mBinding.rvLayerEffects.visibility = View.GONE
                mBinding.layerEffectsAngle.visibility = View.GONE
            }
        }
    }

}
