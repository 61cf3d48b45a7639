/*
 * Builds a dialog for editing a PointSwingEffect. It shows a horizontal strip of group items,
 * slider rows for the effect's parameters, switches for visibility and debug drawing, and buttons
 * for undo, redo, post and cancel. Most user actions are not applied here; they go to the
 * OnDistortionConfigListener passed to setListener. The host then calls removeGroupItem,
 * addGroupItemAt, canRedo and canBack so the strip and icons stay in step. distortionEffect must
 * be set before bindView, which reads it once to build every row. The three selected* fields hold
 * the one highlighted group item for every selection path, and isPost decides whether dismiss
 * reports onCancel.
 */
package com.brareto.wallpaper.ui.dialog.swing

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.avuCoreRender
import com.brareto.engine.avu.effect.avuProject
import com.brareto.engine.avu.effect.super_distortion.ActionRecordsManager
import com.brareto.engine.avu.effect.super_distortion.ActionRecordsManager.ActionRecordKey
import com.brareto.engine.avu.effect.super_distortion.PointSwingEffect
import com.brareto.engine.avu.ext.expansion
import com.brareto.engine.avu.ext.transformPointsToString
import com.brareto.provider.center.wallpaper.WallpaperAppProvider
import com.brareto.ui.dialog.CommonDialog
import com.brareto.ui.dialog.CommonMessageDialog
import com.brareto.utils_standard.util.LogUtils
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperDlgSelectSwingConfigBinding
import com.brareto.wallpaper.databinding.WallpaperItemAnimEffectParamRadioBinding
import com.brareto.wallpaper.extens.dp
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.ui.dialog.base.BaseHeightDialog
import com.brareto.wallpaper.weight.SeekValueView
import org.json.JSONObject

/**
 * Holds the editing UI only: group and point changes are applied by the listener, and sliders and
 * switches write straight into the effect's parameter objects.
 */
class SelectPointSwingConfigDialog : BaseHeightDialog<WallpaperDlgSelectSwingConfigBinding>() {

    /**
     * Callbacks through which the dialog hands every group, point, undo/redo and close action to
     * the host.
     */
    interface OnDistortionConfigListener {

        fun isGroup(): Boolean

        fun onGroupSelect(groupIndex: Int)

        fun onPost()

        fun onCancel()

        fun onRedo()

        fun onBack()

        fun onPointDelete()

        fun onGroupCreate(groupIndex: Int)

        fun onGroupDelete(groupIndex: Int)

        fun onGroupClear(groupIndex: Int)

        fun onClearAll()
    }

    /**
     * Assigned only in addGroupLayer, which runs only when distortionEffect is non-null; child
     * positions in this layout are the group indexes, and index 0 is always the fixed group.
     */
    lateinit var groupView: LinearLayout
    /**
     * Points at the currently highlighted item's views so selectAction can restore their
     * unselected look before highlighting another item.
     */
    var selectedGroup: LinearLayout? = null
    var selectedTextView: TextView? = null

    var selectedDeleteImageView: ImageView? = null

    lateinit var scrollView: HorizontalScrollView

    private var listener: OnDistortionConfigListener? = null
    var distortionEffect: PointSwingEffect? = null

    /**
     * The shared record under the SuperDistortion key; its state callback, set in bindView, drives
     * the undo and redo icons.
     */
    private val stepRecord = ActionRecordsManager.getActionRecord(ActionRecordKey.SuperDistortion)

    /**
     * Read in dismiss: when false, the close is reported to the listener as onCancel.
     */
    private var isPost = false

    /**
     * Hides the undo/redo bar while the effect's timeline plays; it is added in bindView and
     * removed in dismiss so the controller keeps no reference after the dialog closes.
     */
    private val playListener: (Boolean, Long) -> Unit = { isPlaying, _ ->
        binding.redoBar.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    override fun getLayoutId() = R.layout.wallpaper_dlg_select_swing_config

    override fun bindView() {
        super.bindView()
        val effect = distortionEffect

        // Registered before any rows are built, so undo/redo icon updates from the record reach
        // this dialog from the start.
        stepRecord.setOnCanRedoBackStateCallback { can, redo ->
            canBack(can)
            canRedo(redo)
        }

        if (effect != null) {
            effect.avuProject?.timeController?.addPlayListener(playListener)
            // Each group item created here is selected in turn, so the last one ends up
            // highlighted and is reported through onGroupSelect.
            addGroupLayer(effect.groupCount) {
                groupSelect(it)
            }

            addProgressView(effect.swingDistanceParams)
            addProgressView(effect.reverseSwingDistanceParams)
            addProgressView(effect.speedParam)
            addProgressView(effect.initPeriodParam)

            // max is set to 2 before the row is built because addProgressView reads min and max to
            // configure the slider; any change to this value asks the listener to clear all
            // points.
            effect.densitylevel?.let {
                it.labelName = "网格密度"
                it.max = 2f
                addProgressView(it) {
                    clearAll()
                }
            }

            effect.extendlevel?.let {
                it.labelName = "网格拓展"
                addProgressView(it) {
                    clearAll()
                }
            }

            binding.llDebug.visibility = View.VISIBLE
            // The debug parameter stores "1" or "0" as a string; requestRender redraws at once so
            // the toggle shows without waiting for playback.
            effect.isDebug?.let {
                binding.switchDebug.isChecked = it.value == "1"
                binding.switchDebug.setOnCheckedChangeListener { _, isChecked ->
                    it.value = if (isChecked) "1" else "0"
                    effect.avuCoreRender?.requestRender()
                }
            }

            // Writes visibility straight into the effect; dismiss writes the switch state back
            // again on close.
            binding.switchOpen.isChecked = effect.visible
            binding.switchOpen.setOnCheckedChangeListener { _, isChecked ->
                effect.visible = isChecked
            }

        }


        // Cancel does not close directly; deleteConfirm decides whether a prompt is needed first.
        binding.cancel.onClick {
            deleteConfirm()
        }

        binding.post.onClick {
            // Set before dismiss so the close is not also reported as onCancel.
            isPost = true
            listener?.onPost()
            dismiss()
        }

        binding.tvToVip.onClick {
            activity?.let { activity ->
                val bundle = bundleOf(
                    "from" to "节点摇摆"
                )
                // Look up the registered provider, creating and caching it on first use
                var provider: ModuleProvider? = null
                // Locking on ProviderManager stops two lookups from each creating and caching an
                // instance. The instance is cached before init runs, so the generic catch removes
                // it again, which leaves no half-set-up provider behind.
                synchronized(ProviderManager) {
                    provider = ProviderManager.providers[WallpaperAppProvider::class.java] as? WallpaperAppProvider
                    if (provider == null) {
                        val providerClass = ProviderManager.providerClassMap[WallpaperAppProvider::class.java]
                        if (providerClass != null) {
                            try {
                                val instance = providerClass.newInstance() as WallpaperAppProvider
                                provider = instance
                                ProviderManager.providers[WallpaperAppProvider::class.java] = instance
                                instance.init(application.applicationContext)
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                provider = null
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ProviderManager.providers.remove(WallpaperAppProvider::class.java)
                                provider = null
                            }
                        }
                    }
                }
                // With no registered provider class, or if creation failed, this throws inside the
                // click handler.
                val appProvider = provider ?: throw NullPointerException(
                    "not found provider impl : " + WallpaperAppProvider::class.java.simpleName + " , please check @Provider"
                )
                (appProvider as WallpaperAppProvider).toVipPage(activity, bundle)
            }
        }

        binding.redoBar.visibility = View.VISIBLE

        binding.redo.onClick {
            listener?.onRedo()
        }

        binding.back.onClick {
            listener?.onBack()
        }

        // The delete-points button clears every point of currentGroupIndex, and only after the
        // prompt is confirmed.
        binding.tvDeletePoint.isVisible = true

        binding.tvDeletePoint.onClick {
            CommonDialog
                .showMessageDialog(
                    "是否清除当前选中组上的所有节点？"
                )
                .setTitle("提示")
                .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                    override fun cancelText(): String = "取消"
                    override fun cancel() {

                    }

                })
                .show(activity?.supportFragmentManager,
                    object : CommonMessageDialog.OnSureListener {
                        override fun okText(): String = "确认清除"
                        override fun ok() {
                            groupClear(currentGroupIndex)
                        }
                    })
        }
    }

    /**
     * Detaches the play listener, turns debug drawing off and saves the visibility switch.
     * super.dismiss runs last, after any onCancel report.
     */
    override fun dismiss() {
        val action = { super.dismiss() }
        distortionEffect?.avuProject?.timeController?.removePlayListener(playListener)
        distortionEffect?.isDebug?.run {
            value = "0"//取消显示debug
        }
        distortionEffect?.visible = binding.switchOpen.isChecked
        // A close that did not go through post, nor the prompt's cancel button, reports onCancel.
        if (!isPost) {
            listener?.onCancel()
        }
        action()
    }

    /**
     * When the edit-group points serialize to an empty string there is nothing to lose, so the
     * dialog closes at once as a cancel. Otherwise a prompt is shown: its cancel button sets
     * isPost so the close keeps the edits without onCancel, and its confirm button closes with
     * onCancel.
     */
    private fun deleteConfirm() {
        if ((distortionEffect?.drawRealEditGroupPoints?.expansion()?.transformPointsToString()
                ?: "").isEmpty()
        ) {
            isPost = false
            dismiss()
        } else {
            CommonDialog
                .showMessageDialog(
                    "确认删除并放弃当前操作？"
                )
                .setTitle("提示")
                .setOnCancelListener(object : CommonMessageDialog.OnCancelListener {
                    override fun cancelText(): String = "取消"
                    override fun cancel() {
                        isPost = true
                        dismiss()
                    }

                })
                .show(
                    activity?.supportFragmentManager,
                    object : CommonMessageDialog.OnSureListener {
                        override fun okText(): String = "确认"
                        override fun ok() {
                            isPost = false
                            dismiss()
                        }
                    })
        }
    }

    fun setListener(listener: OnDistortionConfigListener) {
        this.listener = listener
    }

    fun canDeletePoint(deleteEnable: Boolean) {
    }

    /**
     * Scrolls to the item, records it as the current group, then tells the listener; clicks,
     * creation and removal all reach here through selectAction.
     */
    private fun groupSelect(index: Int) {
        scrollTo(index)
        currentGroupIndex = index
        listener?.onGroupSelect(index)
    }

    /**
     * -1 until the first item is selected; with no effect no items exist, so it stays -1.
     */
    private var currentGroupIndex = -1

    private fun groupClear(index: Int) {
        listener?.onGroupClear(index)
    }

    private fun clearAll(){
        listener?.onClearAll()
    }

    private fun groupDelete(index: Int) {
        listener?.onGroupDelete(index)
    }

    /**
     * Needs at least one item left after removal. If the last item was removed, the new last one
     * is selected, otherwise the item that moved into the same position. Example: 4 items, remove
     * index 3, childCount becomes 3, so index 2 is selected; remove index 1 and the former index 2
     * is selected at 1.
     */
    fun removeGroupItem(groupIndex: Int) {
        groupView.removeViewAt(groupIndex)
        val reallyIndex = if (groupIndex == groupView.childCount) groupIndex - 1 else groupIndex
        val isGroup = groupIndex != 0
        groupView.getChildAt(reallyIndex).apply {
            selectAction(isGroup, this) {
                groupSelect(it)
            }
        }
    }

    /**
     * Adds and selects an item for the host without calling onGroupCreate, unlike the add button.
     */
    fun addGroupItemAt(index: Int) {
        createGroupItemAt(index) {
            groupSelect(it)
        }
    }

    /**
     * Only swaps the icon between enabled and disabled drawables; clicks still reach onRedo either
     * way.
     */
    fun canRedo(can: Boolean) {
        binding.redo.setImageResource(
            if (can) {
                R.drawable.wallpaper_remake
            } else {
                R.drawable.wallpaper_remake_false
            }
        )
    }

    fun canBack(can: Boolean) {
        binding.back.setImageResource(
            if (can) {
                R.drawable.wallpaper_revoke
            } else {
                R.drawable.wallpaper_revoke_false
            }
        )
    }

    /**
     * Posted 100 ms later so a newly added item has been laid out and has a real x and width. The
     * target is the item's x minus half its own width, e.g. x 300 and width 120 scroll to 240.
     */
    private fun scrollTo(index: Int) {
        groupView.getChildAt(index).run {
            postDelayed({
                val targetViewCenter = x.toInt()
                val viewCenter = width / 2
                val scrollToX = targetViewCenter - viewCenter
                scrollView.smoothScrollTo(scrollToX, 0)
            }, 100)
        }
    }

    /**
     * The label uses the index at creation time and is not renumbered later. The delete handler
     * looks up the item's position at click time because earlier removals shift positions. The new
     * item is selected right away, which reports its index through selectChange.
     */
    private fun createGroupItemAt(index: Int, selectChange: (index: Int) -> Unit = {}) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.wallpaper_item_distortion_group_item, null, false)
        val group = view.findViewById<LinearLayout>(R.id.group)
        val groupName = view.findViewById<TextView>(R.id.groupName)
        val deleteGroup = view.findViewById<ImageView>(R.id.deleteGroup)

        groupName.text = if (index == 0) "固定组" else "摇摆点-组$index"

        val isGroup = index != 0
        group.onClick {
            selectAction(isGroup, view, selectChange)
        }

        deleteGroup.onClick {
            val myIndex = groupView.indexOfChild(view)
            groupDelete(myIndex)
            removeGroupItem(myIndex)
        }

        // Inserted at index, so later items shift right by one.
        groupView.addView(view, index)
        scrollTo(index)
        selectAction(isGroup, view, selectChange)
    }

    /**
     * Restores the previous item's background, text color and hidden delete icon, then highlights
     * this one. The delete icon appears only for a non-fixed group while more than two items
     * exist, so the fixed group and one swing group always stay. The index reported is the item's
     * current position.
     */
    private fun selectAction(
        isGroup: Boolean,
        radio: View,
        selectChange: (index: Int) -> Unit = {}
    ) {

        val group = radio.findViewById<LinearLayout>(R.id.group)
        val groupName = radio.findViewById<TextView>(R.id.groupName)
        val deleteGroup = radio.findViewById<ImageView>(R.id.deleteGroup)

        selectedGroup?.background = resources.getDrawable(R.drawable.wallpaper_group_unselected, null)
        selectedTextView?.apply {
            setTextColor(Color.parseColor("#333333"))
        }

        selectedDeleteImageView?.apply {
            visibility = View.GONE
        }

        group.background =
            resources.getDrawable(R.drawable.wallpaper_group_selected, null)

        groupName.apply {
            setTextColor(Color.parseColor("#ffffff"))
        }

        if (isGroup && groupView.childCount > 2) {
            deleteGroup.visibility = View.VISIBLE
        }

        selectedGroup = group
        selectedTextView = groupName
        selectedDeleteImageView = deleteGroup

        selectChange(groupView.indexOfChild(radio))
    }

    /**
     * Always creates two items, the fixed group and a first swing group, then groupCount - 2 more.
     * For example, groupCount 4 gives 4 items, and 0 or 1 still gives 2. The strip goes at
     * position 0 of the parameter list, above the sliders.
     */
    private fun addGroupLayer(groupCount: Int, selectChange: (index: Int) -> Unit = {}) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.wallpaper_item_distortion_group, null, false)
        groupView = view.findViewById(R.id.groupLL)
        scrollView = view.findViewById(R.id.scrollView)
        val addGroup = view.findViewById<LinearLayout>(R.id.addGroup)

        // Appends at the end. The new item's onGroupSelect fires inside createGroupItemAt, before
        // onGroupCreate is sent.
        addGroup.onClick {
            val at = groupView.childCount
            createGroupItemAt(at, selectChange)
            listener?.onGroupCreate(at)
        }
        createGroupItemAt(groupView.childCount, selectChange)
        createGroupItemAt(groupView.childCount, selectChange)
        if (groupCount > 2) {
            (0 until groupCount - 2).forEach { _ ->
                createGroupItemAt(groupView.childCount, selectChange)
            }
        }
        binding.effectParamsLl.addView(view, 0)
    }

    /**
     * The slider runs from min to max, and the middle value passed is (max + min) / 2, e.g. 1 for
     * 0 to 2. A label containing the listed substring switches the progress text to format 3.
     */
    private fun addProgressView(param: AVUEffectParam, paramChange: (String) -> Unit = {}) {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.wallpaper_item_anim_effect_param, null, false)

        view.findViewById<TextView>(R.id.name).text = param.labelName

        val seek = view.findViewById<SeekValueView>(R.id.seek)
        seek.setUnit(
            param.min, param.max,
            param.max,
            0.5f * (param.max + param.min),
            param.min,
            param.max
        )
        param.labelName?.run {
            if (this.contains("方向")) {
                seek.setProgressTxtFromat(3)
            }
        }

        seek.setStepUnitValue(param.step)
        // Starts at param.value if it parses as a float. If not, it uses defaultVal when
        // defaultValStr parses, and 0 otherwise.
        val defaultValue = if (param.defaultValStr.toFloatOrNull() == null) 0f else param.defaultVal
        seek.setProgressValue(if (param.value.toFloatOrNull() != null) param.value.toFloat() else defaultValue)
        seek.setListener { view, progress, left ->
            var v = progress.toString()
            // Writes only when the text actually changes, and calls paramChange only for a
            // parameter with a non-null name.
            if (param.value != v) {
                param.value = v
                param.name?.run {
                    paramChange(param.value)
                }
            }
        }
        binding.effectParamsLl.addView(view)
    }

    /**
     * Reads the "item" field of the ticks JSON as comma-separated "label:tag" pairs and builds one
     * radio button per pair. A pair without a colon throws on the [1] index.
     */
    private fun addRg(param: AVUEffectParam, paramChange: (String) -> Unit = {}) {
        val view = DataBindingUtil.inflate<WallpaperItemAnimEffectParamRadioBinding>(
            LayoutInflater.from(context),
            R.layout.wallpaper_item_anim_effect_param_radio,
            null,
            false
        )

        view.name.setText(param.labelName)
        val item = param.ticks?.run { JSONObject(this).getString("item") }?.run {
            this.split(",")
        }
        item?.forEach {
            val temp = RadioButton(context)
            temp.tag = it.split(":")[1]
            temp.text = it.split(":")[0]
            temp.width = 70.dp
            temp.setSingleLine(true)
            temp.height = 32.dp
            temp.setButtonDrawable(null)
            temp.textSize = 12f
            temp.setTextColor(Color.parseColor("#333333"))
            temp.gravity = Gravity.CENTER

            // indexOf finds the first equal entry, so duplicate entries all get the background of
            // the first match's position.
            if ((item.indexOf(it) == 0)) {
                temp.background =
                    context!!.resources.getDrawable(
                        R.drawable.wallpaper_text_switch_left_selector, null
                    )
            } else if (item.indexOf(it) == item.size - 1) {
                temp.background =
                    context!!.resources.getDrawable(
                        R.drawable.wallpaper_text_switch_right_selector, null
                    )
            } else {
                temp.background =
                    context!!.resources.getDrawable(
                        R.drawable.wallpaper_text_switch_center_selector, null
                    )
            }
            view.radioGroup.addView(temp)
        }
        // A button starts checked only when its tag equals param.value, so a value matching no tag
        // leaves none checked.
        view.radioGroup.children.forEach {
            if (it is RadioButton) {
                it.isChecked = param.value == it.tag.toString()
            }
        }

        // Copies the checked button's tag into param.value and passes it on to paramChange.
        view.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            group?.children?.forEach {
                if (it is RadioButton && it.isChecked) {
                    param.value = it.tag.toString()
                    paramChange(param.value)
                    LogUtils.e("value>>>${param.value}")
                }
            }
        }
        binding.effectParamsLl.addView(view.root)
    }

}
