/*
 * Hosts a layer panel that lists either the wallpaper's root layers or the sub-layers of one
 * entered group. From it the user can select, reorder, clip, delete, merge layers into a group,
 * split a group and browse each layer's effects. Buttons and list callbacks change the shared
 * ILayer lists held by the engine view model or by the open group. They record a step for splits,
 * merges, moves and confirmed deletes, then call refreshLayers to rebuild the list. The panel's
 * view model holds the mode and the open group, where null means the root list. Selection and
 * effect events leave through OnGroupLayerListener.
 */
package com.brareto.wallpaper.widget.grouplayerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.brareto.engine.avu.element.group.AVUGroupElement
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.LogUtils
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.VibrateUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.WallpaperActivity
import com.brareto.wallpaper.adapter.LayerEffectAdapter
import com.brareto.wallpaper.databinding.WallpaperViewGroupLayerBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.inter.IEffectsLayer
import com.brareto.wallpaper.inter.ILayer
import com.brareto.wallpaper.inter.IWallpaperEffect
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.ConfirmDialog
import com.brareto.wallpaper.ui.dialog.GroupMergeDialog
import com.brareto.wallpaper.vm.ViewModelManager
import com.brareto.wallpaper.vm.WallpaperEngineViewModel
import com.brareto.wallpaper.vm.WallpaperMainViewModel
import com.brareto.wallpaper.vm.step.StepViewModel
import com.brareto.wallpaper.vm.step.type.LayerGroupStep
import com.brareto.wallpaper.vm.step.type.LayerStep
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Being its own LifecycleOwner lets the data binding and the showLayerEffect observer run with no
 * host fragment; the attach, detach and window-visibility overrides near the end move its state.
 */
class GroupLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), LifecycleOwner{
    /**
     * Registry behind the lifecycle property; its state is changed only by the attach, detach and
     * window-visibility overrides below.
     */
    private val mRegistry = LifecycleRegistry(this)
    /**
     * Panel state: the mode, the open group (selectGroup, null at the root) and the clicked layer,
     * bound into the layout as model.
     */
    val viewModel = GroupLayerViewModel()
    private lateinit var layerEffectAdapter: LayerEffectAdapter
    private lateinit var mWallpaperViewModel: WallpaperMainViewModel
    internal lateinit var mWallpaperEngineViewModel : WallpaperEngineViewModel
    internal lateinit var mStepViewModel: StepViewModel
    internal lateinit var layerAdapter: GroupLayerAdapter
    internal lateinit var mActivity: WallpaperActivity
    /**
     * Receiver of layer and effect events; every call goes through ?. so events are dropped when
     * no listener is set.
     */
    internal var listener: OnGroupLayerListener? = null
    private lateinit var binding: WallpaperViewGroupLayerBinding

    /**
     * Reads the shared view models and activity from ViewModelManager with !!, so they must be set
     * before this view is built or construction throws; binding runs last because the click
     * handlers use these fields.
     */
    init {
        mWallpaperViewModel = ViewModelManager.wallpaperViewModel!!
        mWallpaperEngineViewModel = ViewModelManager.engineViewModel!!
        mStepViewModel = ViewModelManager.stepViewModel!!
        mActivity = ViewModelManager.wallpaperActivity!!
        viewBind()
    }

    private fun viewBind(){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.wallpaper_view_group_layer, this,true) as WallpaperViewGroupLayerBinding
        binding.wallpaperViewModel = mWallpaperViewModel
        binding.model = viewModel
        // Setting the lifecycle owner lets the layout observe the bound LiveData through this
        // view's own lifecycle.
        binding.lifecycleOwner = this

        //图层弹窗
        binding.layerLL.setOnClickListener { }
        //图层拆分
        binding.btnSplit.onClick {
            splitLayer()
        }
        //图层合并状态
        binding.btnMerge.onClick {
            setMode(GroupLayerViewModel.ModeMerging)
        }
        //退出组
        binding.btnExitGroup.onClick {
            // Leaving a group rebuilds the group's preview image and redraws its row when that
            // finishes, makes the group the current layer, then moves the panel up to its parent,
            // which is null at the root.
            val group = viewModel.selectGroup
            if(group != null){
                val groupIml = group as EffectsLayerImpl
                mWallpaperEngineViewModel.updateGroupPreviewImg(groupIml){
                    val groupIndex = group.groupElement.elementData.orderId
                    // The row to redraw is taken from the group's orderId, not found by searching
                    // the adapter.
                    layerAdapter.notifyItemChanged(groupIndex)
                }
                //退出后选中刚退出的组
                if(viewModel.selectGroup != null){
                    mWallpaperViewModel.curLayer.value = viewModel.selectGroup
                }
                viewModel.selectGroup = groupIml.parentLayer
            }
            // The mode follows the new selectGroup: none means the root list, otherwise a parent
            // group is still open.
            if(viewModel.selectGroup == null){
                //退出到主层
                setMode(GroupLayerViewModel.ModeNormal)
            } else{
                //仍未退出组
                setMode(GroupLayerViewModel.ModeInGroup)
            }
        }
        //取消合并
        binding.btnMergeCancel.onClick {
            //清除图层选择
            for (layer in layerAdapter.data) {
                (layer as? EffectsLayerImpl)?.isCheck?.value = false
            }
            // Cancelling a merge unchecks every listed layer first, then returns to the mode that
            // matches whether a group is open.
            if(viewModel.selectGroup == null){
                //退出到主层
                setMode(GroupLayerViewModel.ModeNormal)
            } else{
                //仍未退出组
                setMode(GroupLayerViewModel.ModeInGroup)
            }
        }
        //合并
        binding.btnMergePost.onClick {
            mergeLayer()
        }
        //删除
        binding.btnDelete.onClick {
            deleteLayer(mWallpaperViewModel.curLayer.value, true)
        }
        //图层置顶
        binding.btnToTop.onClick {
            // The list is drawn reversed, so the last index is the top. With an EffectsLayerImpl
            // group open, its sub-layer count is used, otherwise the root count; e.g. 5 root
            // layers send the layer to index 4.
            val layer = mWallpaperViewModel.curLayer.value ?: return@onClick ToastUtils.showShort("未选中图层")
            val topCount = (viewModel.selectGroup as? EffectsLayerImpl)?.subLayers?.size ?: mWallpaperEngineViewModel.layers.size
            moveLayerToIndex(layer, topCount - 1)
        }
        //图层置底
        binding.btnToBottom.onClick {
            val layer = mWallpaperViewModel.curLayer.value
                        ?: return@onClick ToastUtils.showShort("未选中图层")
            // Index 0 is the bottom row because the layout manager reverses the list.
            moveLayerToIndex(layer, 0)
        }
        //剪切
        binding.btnClip.onClick {
            val layer = mWallpaperViewModel.curLayer.value
                        ?: return@onClick ToastUtils.showShort("未选中图层")
            clipCurLayer(layer)
        }
        setLayerAdapter()
    }

    private fun clipCurLayer(layer: ILayer){
        // Toggles clipping on the layer itself; the refresh after it recomputes the isClipBtm
        // flags of its neighbours.
        layer.isClipLayer = !layer.isClipLayer
        viewModel.refreshLayerClipState(layer)
        refreshLayers()
    }

    //拆分图层
    private fun splitLayer(){
        val selectGroup = viewModel.selectGroup
        //选中的不是可拆分的组
        if (selectGroup !is EffectsLayerImpl) {
            return ToastUtils.showShort("当前图层不支持拆分")
        }
        CommonDialog.showMessageDialog("确认要拆分当前组吗?\n拆分后，添加在组上的特效会同时删除(组内元素不受影响)。")
            .setTitle("提示")
            .setOnCancelListener(object : CommonMessageDialog.OnCancelListener{
                override fun cancel() {

                }

                override fun cancelText(): String {
                    return "取消"
                }
            })
            .show(mActivity.supportFragmentManager,
                object : CommonMessageDialog.OnSureListener {
                    override fun ok() {
                        val parentLayer = selectGroup.parentLayer
                        val parent = parentLayer as? EffectsLayerImpl
                        val subList = ArrayList<ILayer>()
                        // The children are copied before the split so the recorded step keeps the
                        // original list even after the group's subLayers change.
                        subList.addAll(selectGroup.subLayers)
                        val layers: CopyOnWriteArrayList<ILayer> = parent?.subLayers ?: mWallpaperEngineViewModel.layers
                        // Position of the group in its parent's list, or in the root list when it
                        // has no parent; a group that is not found counts as 0.
                        val index = layers.indexOf(selectGroup).let {
                            if (it < 0) 0 else it
                        }
                        // The step is recorded before the split starts, holding the group, its
                        // name, its position, its children and its parent.
                        mStepViewModel.remark(LayerGroupStep(LayerGroupStep.Type.Split, selectGroup, selectGroup.layerName, index, subList, parent))
                        mActivity.setLoadingDialog(true)
                        mWallpaperEngineViewModel.stopPlayIfNeed()
                        // Playback stops and a loading dialog shows while the split runs. The
                        // callback moves the panel to the group's parent and clears the selection.
                        // It then picks mode 0 at the root or mode 2 inside a group, hides loading
                        // and restarts playback.
                        mWallpaperEngineViewModel.splitLayers(selectGroup) {
                            viewModel.selectGroup = selectGroup.parentLayer
                            listener?.onLayerSelect(null)
                            setMode(if (viewModel.selectGroup == null) 0 else 2)
                            mActivity.setLoadingDialog(false)
                            mActivity.startPlay(true)
                        }
                    }

                    override fun okText(): String {
                        return "确认拆分"
                    }
                })
    }

    //合并图层
    private fun mergeLayer(){
        val selectLayers = ArrayList<ILayer>()
        var groupIndex = 0
        // Checked layers are gathered from whichever list is showing: the root list, or the open
        // group's sub-layers.
        val layers: CopyOnWriteArrayList<ILayer>? =if (viewModel.selectGroup == null) {
            mWallpaperEngineViewModel.layers
        } else {
            (viewModel.selectGroup as? EffectsLayerImpl)?.subLayers
        }
        // Entries that are not EffectsLayerImpl are skipped. groupIndex ends as the highest
        // checked index, e.g. checks at 1 and 3 give 3, and stays 0 when only index 0 is checked.
        layers?.forEachIndexed{ idx: Int, any: ILayer ->
            val layer = any as? EffectsLayerImpl ?: return@forEachIndexed
            if (layer.isCheck.value == true) {
                if (idx > groupIndex) {
                    groupIndex = idx
                }
                selectLayers.add(layer)
            }
        }
        if (selectLayers.size > 0) {
            val groupMergeDialog = GroupMergeDialog()
            // it is the value the dialog posts; it goes to mergeLayers and is stored in the merge
            // step.
            groupMergeDialog.onPost {
                mActivity.setLoadingDialog(true)
                mWallpaperEngineViewModel.stopPlayIfNeed()
                val group = if (viewModel.selectGroup is EffectsLayerImpl)
                    viewModel.selectGroup as EffectsLayerImpl
                else
                    null
                // The first callback shows its value as a toast, ends the loading state and
                // restarts playback. The trailing one gets the new group, records the step,
                // unchecks the merged layers, selects the group and rebuilds the list.
                mWallpaperEngineViewModel.mergeLayers(it, groupIndex, selectLayers, group,
                    {
                        ToastUtils.showShort(it)
                        mActivity.setLoadingDialog(false)
                        mActivity.startPlay(true)
                    }
                ) { newGroupLayer: ILayer ->
                    mStepViewModel.remark(LayerGroupStep(LayerGroupStep.Type.Merge, newGroupLayer as EffectsLayerImpl, it, groupIndex, selectLayers, group))
                    selectLayers.forEach { if(it is EffectsLayerImpl) it.isCheck.value = false }
                    listener?.onLayerSelect(newGroupLayer)
                    // Mode 2 is kept when a group is open, else mode 0; setMode also rebuilds the
                    // list.
                    setMode(if ((viewModel.selectGroup != null)) 2 else 0)
                    layerAdapter.notifyDataSetChanged()
                    selectLayers.clear()
                    mActivity.setLoadingDialog(false)
                    mActivity.startPlay(true)
                }
            }
            groupMergeDialog.show(mActivity.supportFragmentManager, null)
        } else {
            ToastUtils.showShort("至少选中一个图层")
        }
    }

    //删除图层
    fun deleteLayer(layer: ILayer?, needConfirm:Boolean = false){
        // && binds tighter than ||, so this rejects a null layer, or, in group mode, a panel layer
        // that is the open group itself.
        if(layer == null || viewModel.mode.value == GroupLayerViewModel.ModeInGroup && viewModel.curLayer.value == viewModel.selectGroup){
            //不能删除
            return ToastUtils.showShort("请选择需要删除的元素")
        }
        //需要二次确认
        if(needConfirm){
            // Only the confirmed path records a Remove step before removing; the direct path below
            // removes without one.
            ConfirmDialog()
                .setTitle("提示")
                .setContent("是否确认删除当前内容")
                .setLeftClick("取消") {}
                .setRightClick("确认"){
                    mStepViewModel.remark(LayerStep(layer, LayerStep.Type.Remove))
                    removeLayer(layer)
                    refreshLayers()
                    // After removal the selection is cleared through the listener.
                    setLayer(null)
                }
                .show(mActivity.supportFragmentManager, null)
        } else{
            //直接删除
            removeLayer(layer)
            refreshLayers()
            setLayer(null)
        }

    }

    private fun removeLayer(preRemoveLayer: ILayer){
        // Removal depends on mode: at the root the engine view model removes the layer; inside a
        // group the layer deletes itself and is dropped from the group's subLayers. Other modes
        // remove nothing.
        when(viewModel.mode.value){
            GroupLayerViewModel.ModeNormal -> {
                mWallpaperEngineViewModel.removeLayer(preRemoveLayer)
            }
            GroupLayerViewModel.ModeInGroup -> {
                preRemoveLayer.delete()
                val parent = viewModel.selectGroup
                if(parent is EffectsLayerImpl){
                    parent.subLayers.remove(preRemoveLayer)
                }
            }
        }
    }

    //移动图层到指定层
    private fun moveLayerToIndex(preMoveLayer: ILayer, index: Int) {
        // The move step, with its target index, is recorded before either branch runs; in modes
        // other than the two below nothing moves.
        mStepViewModel.remark(LayerStep(preMoveLayer, LayerStep.Type.MoveIndex, index))
        when(viewModel.mode.value){
            GroupLayerViewModel.ModeNormal -> {
                moveLayerToIndexInRoot(preMoveLayer, index)
            }
            GroupLayerViewModel.ModeInGroup -> {
                moveLayerToIndexInGroup(preMoveLayer, index)
            }
        }
        refreshLayers()
    }

    fun moveLayerToIndexInRoot(preMoveLayer: ILayer, index: Int) {
        // The engine view model reorders the root list; the clip check then reads that list at the
        // target index, so it must run after the move.
        mWallpaperEngineViewModel.moveLayerToIndex(preMoveLayer, index)
        setLayerClip(mWallpaperEngineViewModel.layers, preMoveLayer, index)
    }

    fun moveLayerToIndexInGroup(preMoveLayer: ILayer, index: Int){
        val parent = viewModel.selectGroup
        if (parent is EffectsLayerImpl) {
            val layers = parent.subLayers
            // Targets from 0 to size - 1 are accepted. size is checked before the removal below
            // shrinks the list.
            if (index < 0 || index >= layers.size) {
                LogUtils.w("layers.size:" + layers.size)
                return
            }
            // A layer that is not in this group, or is already at the target, is left alone.
            val oldIndex = layers.indexOf(preMoveLayer)
            if (oldIndex == -1 || oldIndex == index) {
                return
            }
            // Removing first, then inserting at the target index, puts the layer exactly there;
            // e.g. moving A in [A,B,C,D] to 3 gives [B,C,D], then [B,C,D,A].
            layers.removeAt(oldIndex)
            layers.add(index, preMoveLayer)
            LogUtils.w("oldIndex:$oldIndex,targetIndex:$index")
            // The engine is told separately, with the group's element and the layer's element,
            // because this list is the group's own.
            mWallpaperEngineViewModel.moveLayerToIndex(
                parent.groupElement as AVUGroupElement,
                preMoveLayer.groupElement,
                index
            )
            setLayerClip(layers, preMoveLayer, index)
        }
    }

    /**
     * Matches the moved layer's clipping to its new neighbours: index + 1 is the layer drawn above
     * it and index - 1 the one below.
     */
    private fun setLayerClip(layers: CopyOnWriteArrayList<ILayer>, preMoveLayer: ILayer, index: Int) {
        val upLayer = if (index + 1 < layers.size) {
            layers[index + 1]
        } else null
        val downLayer = if (index - 1 >= 0) {
            layers[index - 1]
        } else null

        // A clipping layer above plus any layer below makes it a clip layer. No clipping above or
        // below clears it, and other cases keep it. E.g. [A, C, B(clip)] with C moved to 1 makes C
        // a clip layer.
        if (upLayer != null) {
            if (upLayer.isClipLayer) {
                if (downLayer != null) {
                    preMoveLayer.isClipLayer = true
                }
            } else if(!upLayer.isClipLayer
                      && (downLayer == null || !downLayer.isClipLayer)) {
                preMoveLayer.isClipLayer = false
            }
        } else {
            // At the top of the list, the flag is cleared unless the layer below clips.
            if(downLayer == null || !downLayer.isClipLayer){
                preMoveLayer.isClipLayer = false
            }
        }
        viewModel.refreshLayerClipState(preMoveLayer)
    }

    fun reset(){
        // Leaving group mode makes the open group the current layer, as the exit button does, but
        // jumps straight to the root instead of to its parent.
        if(viewModel.mode.value == GroupLayerViewModel.ModeInGroup){
            if(viewModel.selectGroup != null){
                mWallpaperViewModel.curLayer.value = viewModel.selectGroup
            }
            viewModel.selectGroup = null
        }
        setMode(GroupLayerViewModel.ModeNormal)
    }

    fun refreshItem(){
        refreshLayers()
    }

    /**
     * Order matters: the effects panel is hidden first, and the mode is copied to both the view
     * model and the adapter before the texts refresh. The list is rebuilt last.
     */
    internal fun setMode(mode: Int){
        dismissLayerEffects()
        viewModel.mode.value = mode
        layerAdapter.mode = mode
        viewModel.refreshText()
        refreshLayers()
    }

    private fun setLayerAdapter(){
        // reverseLayout true draws index 0 at the bottom, so the list reads like a layer stack
        // with the last index on top.
        binding.rvLayer.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        //实例化图层列表
        layerAdapter = GroupLayerAdapter(this)
        layerAdapter.setGroupEventListener(object : GroupLayerAdapter.OnGroupEvent{
            // Entering a group only switches the shown list; setMode already calls refreshLayers,
            // so the call after it posts a second rebuild.
            override fun onEnterGroup(group: ILayer) {
                viewModel.selectGroup = group
                setMode(GroupLayerViewModel.ModeInGroup)
                refreshLayers()
            }

        })
        // Clicks are ignored unless isScalePreview is exactly false, so a null value also blocks
        // selection.
        layerAdapter.setOnItemClickListener { _, v, pos ->

            if(mWallpaperViewModel.isScalePreview.value == false) {
                val item = layerAdapter.getItem(pos)
                setLayer(item)
                viewModel.curLayer.value = item
                viewModel.refreshLayerClipState(item)
            }

        }
        //设置列表可拖动
        layerAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener{
            // Positions at drag start and drag end; a move is made only when they differ and the
            // end is not negative.
            private var startDragPoi = 0
            private var endDragPoi = 0
            override fun onItemDragStart(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                dismissLayerEffects()
                startDragPoi = pos
                // A short vibration marks the start of the drag.
                VibrateUtils.vibrate(50)
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {

            }

            override fun onItemDragEnd(
                viewHolder: RecyclerView.ViewHolder?,
                pos: Int
            ) {
                endDragPoi = pos
                if (startDragPoi != endDragPoi && endDragPoi >= 0) {
                    // Adapter rows and list indices are used as the same numbers, so the drop
                    // position goes straight in as the target index.
                    val layer = layerAdapter.getItem(endDragPoi)
                    moveLayerToIndex(layer, endDragPoi)
                }
            }

        })
        //设置拖动开启
        layerAdapter.draggableModule.isDragEnabled = true
        //设置滑动关闭
        layerAdapter.draggableModule.isSwipeEnabled = false
        binding.rvLayer.adapter = layerAdapter

        //实例化图层特效列表
        layerEffectAdapter = LayerEffectAdapter(this)
        // Both icon ids must be registered before the child click listener receives their clicks.
        layerEffectAdapter.addChildClickViewIds(R.id.ivVisible)
        layerEffectAdapter.addChildClickViewIds(R.id.ivDelete)
        layerEffectAdapter.setOnItemChildClickListener { adapter, view, pos ->
            when(view.id){
                R.id.ivVisible -> {
                    // Visibility is flipped on the effect object and only its row is redrawn.
                    val isVisible = layerEffectAdapter.getItem(pos).isVisible
                    layerEffectAdapter.getItem(pos).isVisible = !isVisible
                    layerEffectAdapter.notifyItemChanged(pos)
                }
                R.id.ivDelete -> {
                    val layer = mWallpaperViewModel.curLayer.value
                    // Removal is passed on only while the current layer carries effects; the
                    // listener does the actual removal.
                    if(layer == null || layer !is IEffectsLayer) return@setOnItemChildClickListener
                    listener?.onRemoveEffect(layerEffectAdapter.getItem(pos))
                }
            }
        }
        layerEffectAdapter.setOnItemClickListener { adapter, view, pos ->
            listener?.onEffectSelect(layerEffectAdapter.getItem(pos))
        }
        binding.rvLayerEffects.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        binding.rvLayerEffects.adapter = layerEffectAdapter
        // Dragging is on only when the value is false, so it is off while the effects panel shows
        // and also when the value is null.
        mWallpaperViewModel.showLayerEffect.observe(this){
            layerAdapter.draggableModule.isDragEnabled = it == false
        }
    }

    fun refreshLayers(){
        val selectGroup = viewModel.selectGroup
        if(selectGroup == null){
            // List updates are posted to the RecyclerView, so they run on a later main-thread
            // pass; isClipBtm flags are recomputed before the list goes to the adapter.
            binding.rvLayer.post {
                setLayerClipBtm(mWallpaperEngineViewModel.layers)
                layerAdapter.setList(mWallpaperEngineViewModel.layers)
            }
        } else if(selectGroup is EffectsLayerImpl) {
            binding.rvLayer.post {
                val subLayers = selectGroup.subLayers
                setLayerClipBtm(subLayers)
                layerAdapter.setList(subLayers)
            }
        } else {
            // An open group that is not an EffectsLayerImpl cannot be listed, so only a toast is
            // shown.
            ToastUtils.showShort("图层列表刷新失败：选中的组未知")
        }
        //光效图层
        val lightLayer = mWallpaperEngineViewModel.lightLayer
        // The light-layer entry shows only when a light layer exists with at least one effect, and
        // it displays the effect count and the first effect's preview.
        if(lightLayer == null){
            mWallpaperViewModel.showLightLayer.value = false
        } else if(lightLayer.animEffects.size > 0){
            // The click handler is replaced on every refresh, so it holds the latest light layer.
            binding.layerLightImage.onClick {
                if(mWallpaperViewModel.isScalePreview.value == false) {
                    setLayer(lightLayer)
                    if(!lightLayer.animEffects.isEmpty()){
                        showLayerEffects(binding.layerLight.top, lightLayer)
                    }
                }
            }
            binding.layerLightNum.text = "${lightLayer.animEffects.size}"
            Glide.with(this)
                .load(lightLayer.animEffects[0].previewImg)
                .into(binding.layerLightImage)
            mWallpaperViewModel.showLightLayer.value = true
        } else {
            mWallpaperViewModel.showLightLayer.value = false
        }

        //刷新图层特效列表信息
        val curLayer = mWallpaperViewModel.curLayer.value
        // The effects list follows the current layer of the main view model, not the panel's own
        // curLayer.
        if(curLayer != null){
            refreshLayerEffects(curLayer)
        }

    }

    /**
     * Sets isClipBtm on a layer that does not clip but has a clipping layer right above it. E.g.
     * [A, B(clip), C(clip)] gives A true and B false. C is last and is reset only when it does not
     * clip, so a clipping top layer keeps its old flag.
     */
    private fun setLayerClipBtm(layers: CopyOnWriteArrayList<ILayer>){
        for ((index, layer) in layers.withIndex()) {
            if(index + 1 < layers.size) {
                val nextLayer = layers[index + 1]
                layer.isClipBtm.value =
                    !layer.isClipLayer && nextLayer.isClipLayer
            } else if(!layer.isClipLayer) {
                layer.isClipBtm.value = false
            }
        }
    }

    fun setSelect(layer: ILayer){
        layerAdapter.setSelect(layer)
        viewModel.refreshLayerClipState(layer)
        // The row view is looked up by position; when getViewByPosition returns null, the effects
        // panel is left as it is.
        val index = layerAdapter.getItemPosition(layer)
        if(index != -1){
            val curLayer = layerAdapter.getItem(index)
            val view = layerAdapter.getViewByPosition(index, R.id.clGroupItem)
            if(view != null) {
                if (curLayer is IEffectsLayer) {
                    if (curLayer.animEffects.isNotEmpty()) {
                        // The effects panel is placed at the row's top plus the list container's
                        // top, so it lines up with the selected row.
                        showLayerEffects(binding.rvParent.top + view.top, curLayer)
                    } else {
                        dismissLayerEffects()
                    }
                } else {
                    dismissLayerEffects()
                }
            }
        }
    }

    private fun setLayer(layer: ILayer?){
        listener?.onLayerSelect(layer)
    }

    private fun dismissLayerEffects(){
        // postValue applies the change on a later main-thread pass, while showLayerEffects sets
        // its value at once.
        mWallpaperViewModel.showLayerEffect.postValue(false)
    }

    private fun showLayerEffects(top: Int, layer: ILayer){
        // The pointer and the effects list both move down by top pixels before the list contents
        // are filled.
        mWallpaperViewModel.showLayerEffect.value = true
        binding.layerEffectsAngle.translationY = top.toFloat()
        val layerParams = binding.rvLayerEffects.layoutParams as ViewGroup.MarginLayoutParams
        layerParams.topMargin = top
        binding.rvLayerEffects.layoutParams = layerParams
        refreshLayerEffects(layer)
    }

    private fun refreshLayerEffects(layer: ILayer){
        // Effects are listed only for IEffectsLayer layers; an empty effect list, or any other
        // kind of layer, hides the panel.
        if(layer is IEffectsLayer) {
            layerEffectAdapter.setList(layer.animEffects)
            if(layer.animEffects.isEmpty()){
                dismissLayerEffects()
            }
        } else {
            dismissLayerEffects()
        }
    }

    override val lifecycle: Lifecycle get() {
        return mRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only reaches CREATED; STARTED and RESUMED come from window visibility, so
        // observers stay inactive until the window is visible.
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED on detach removes the LiveData observers registered with this owner.
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming visible steps up through START and RESUME, and becoming hidden steps down
        // through PAUSE and STOP; other values change nothing.
        when(visibility){
            View.VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.GONE,
            View.INVISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    fun setListener(listener: OnGroupLayerListener) {
        this.listener = listener
    }

    /**
     * Outgoing events: a layer chosen or cleared (null), an effect tapped, and an effect's delete
     * icon tapped.
     */
    interface OnGroupLayerListener{
        fun onLayerSelect(layer: ILayer?)
        fun onEffectSelect(effect: IWallpaperEffect)
        fun onRemoveEffect(effect: IWallpaperEffect)
    }
}
