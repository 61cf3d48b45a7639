/*
 * Builds a layer panel dialog with two vertical lists, one for animation effects and one for
 * material effects, each backed by its own LayerEffectAdapter. Row taps are forwarded to the
 * OnLayerListener given through setListener. The delete and visibility icons on each row change
 * the adapter's items in place. The material list can also be reordered by dragging, and the start
 * and end positions of each drag are kept in two fields. The header buttons close the dialog or
 * collapse and expand the animation list.
 */
package com.brareto.wallpaper.ui.dialog

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.syrira.common.utils.vcoreutil.TimeCount
import com.brareto.wallpaper.R
import com.brareto.wallpaper.adapter.LayerEffectAdapter
import com.brareto.wallpaper.databinding.WallpaperDlgWallpaperEffectLayerBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.IWallpaperMaterialEffect
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel

/**
 * 图层弹窗
 *
 * 此图层弹窗弃用。
 *
 */
@Deprecated("此图层弹窗弃用")
class WallpaperEffectLayerDialog : BaseHeightDialog<WallpaperDlgWallpaperEffectLayerBinding>() {

    /**
     * Nullable, so row taps do nothing until a listener is set, because each call goes through a
     * safe call.
     */
    private var listener:OnLayerListener? = null
    fun setListener(listener: OnLayerListener?){
        this.listener = listener
    }
    private val mEngineViewModel: WallpaperEngineViewModel by activityViewModels()
    private val mainViewModel: WallpaperMainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.wallpaper_dlg_wallpaper_effect_layer

    /**
     * Sets up the animation list, then the material list, then the header buttons, all through
     * binding.
     */
    override fun bindView() {
        super.bindView()
        setAnim()
        setMaterial()
        setViewClick()
    }

    private fun setAnim() {
        // Each list gets its own adapter instance, so the two lists never share item data.
        val effectAnimeAdapter = LayerEffectAdapter(this)
        // Selection here runs on every tap, with no TimeCount.isQuickClick() guard, unlike the
        // material list.
        effectAnimeAdapter.setOnItemClickListener { _, _, position ->
            listener?.onSelectEffect(effectAnimeAdapter.getItem(position))
        }
        // Registering these two ids makes the child-click listener fire for them instead of the
        // row's item click.
        effectAnimeAdapter.addChildClickViewIds(R.id.ivDelete)
        effectAnimeAdapter.addChildClickViewIds(R.id.ivVisible)
        // When TimeCount.isQuickClick() returns true, the tap is dropped; otherwise delete removes
        // the item whatever its type.
        effectAnimeAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete){
                if (TimeCount.isQuickClick()){
                    return@setOnItemChildClickListener
                }else{
                    effectAnimeAdapter.removeAt(position)
                }
            }else if (view.id == R.id.ivVisible){
                if (TimeCount.isQuickClick()){
                    return@setOnItemChildClickListener
                }else{
                    // Flips the flag on the item object itself, then rebinds only that row so its
                    // icon is redrawn.
                    effectAnimeAdapter.getItem(position).isVisible = !(effectAnimeAdapter.getItem(position).isVisible)
                    effectAnimeAdapter.notifyItemChanged(position)
                }
            }
        }
        // reverseLayout is true, so position 0 is drawn at the bottom; with three items, item 2
        // sits on top.
        binding.rvEffectAnim.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,true)
        binding.rvEffectAnim.adapter = effectAnimeAdapter
    }

    /**
     * Adapter positions from the latest drag; both stay 0 until the first drag ends.
     */
    private var startDragPoi = 0
    private var endDragPoi = 0
    private fun setMaterial() {
        val effectMaterialAdapter = LayerEffectAdapter(this)
        effectMaterialAdapter.setOnItemClickListener { _, _, position ->
            if (TimeCount.isQuickClick()){
                return@setOnItemClickListener
            }else{
                listener?.onSelectEffect(effectMaterialAdapter.getItem(position))
            }
        }
        effectMaterialAdapter.addChildClickViewIds(R.id.ivDelete)
        effectMaterialAdapter.addChildClickViewIds(R.id.ivVisible)
        effectMaterialAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete){
                if (TimeCount.isQuickClick()){
                    return@setOnItemChildClickListener
                }else{
                    // Only IWallpaperMaterialEffect items are removed; any other effect in this
                    // list ignores the delete tap.
                    if(effectMaterialAdapter.getItem(position) is IWallpaperMaterialEffect){
                        effectMaterialAdapter.removeAt(position)
                    }
                }
            }else if (view.id == R.id.ivVisible){
                if (TimeCount.isQuickClick()){
                    return@setOnItemChildClickListener
                }else{
                    // Items that are not IWallpaperMaterialEffect leave the handler here without
                    // changing visibility.
                    val itemBean = effectMaterialAdapter.getItem(position) as? IWallpaperMaterialEffect ?: return@setOnItemChildClickListener
                    itemBean.isVisible = !itemBean.isVisible
                    effectMaterialAdapter.notifyItemChanged(position)
                }
            }
        }
        //拖拽控制参数
        effectMaterialAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // Position of the row when the drag begins.
                startDragPoi = pos
            }
            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {}
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                endDragPoi = pos
                // Equal positions mean the row was dropped back where it started; for example,
                // start 3 and end 1 means it moved two places.
                if (startDragPoi != endDragPoi){
                    val item = effectMaterialAdapter.getItem(endDragPoi)
                }
            }
        })
        // Dragging is on and swiping is off, so rows can be reordered but only the delete icon
        // removes them.
        effectMaterialAdapter.draggableModule.isDragEnabled = true
        effectMaterialAdapter.draggableModule.isSwipeEnabled = false

        binding.rvEffectMaterial.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,true)
        binding.rvEffectMaterial.adapter = effectMaterialAdapter
    }

    private fun setViewClick() {
        binding.ivClose.onClick {
            dismiss()
        }
        binding.ivEffectAnimExp.onClick {
            // The icon follows the state: wallpaper_exp_true while the list is shown,
            // wallpaper_exp_false while it is gone.
            if(binding.rvEffectAnim.visibility == View.GONE){
                binding.rvEffectAnim.visibility = View.VISIBLE
                binding.ivEffectAnimExp.setImageResource(R.drawable.wallpaper_exp_true)
            }else{
                binding.rvEffectAnim.visibility = View.GONE
                binding.ivEffectAnimExp.setImageResource(R.drawable.wallpaper_exp_false)
            }
        }
    }

    /**
     * Implemented by the host to receive the effect from the tapped row of either list.
     */
    interface OnLayerListener {
        /**
         * 选择当前特效
         */
        fun onSelectEffect(effect: IWallpaperEffect)
    }
}
