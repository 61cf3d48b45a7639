/*
 * Keeps one canvas element's native counterpart in step with its data on every render pass. Before
 * drawing, it shows or hides the element from the current time and the visible flag. It then
 * pushes keyframe-resolved alpha, offset, scale, rotation and rotation center to the SDK core,
 * along with order, blend, color, stroke, mirror and clip, and lets attached effects run their
 * before, frame and after hooks. After drawing, it reads bounding boxes back from the SDK and
 * writes them into the element data only when they differ. Changes arriving through
 * onEleDataChange are handled at once for effects, bounds and paint-mask fields, forwarded to
 * effects bound to this render, and followed by a redraw request. Every per-frame step except the
 * sub-render hooks returns early until isAVUCoreEleCreated is true, so jniUid is only used on a
 * created element.
 */
package com.brareto.engine.avu.element

import android.graphics.Color
import android.graphics.PointF
import android.util.Log
import com.brareto.engine.avu.bean.PaintStyleParam
import com.brareto.engine.avu.effect.AVUEffect
import com.brareto.engine.avu.element.paint.AVUPaintElement
import com.brareto.engine.avu.element.paintpen.AVUPaintPenElement
import com.brareto.engine.avu.engine.AVUCoreRender
import com.brareto.engine.avu.keyframe.AVUKeyFrameComputer
import com.brareto.engine.avu.keyframe.findBeforeAndAfterByTime
import com.brareto.engine.avu.widget.AVUEleBound
import com.brareto.engine.base.controller.ITimeController
import com.brareto.engine.base.element.IElementRender
import com.brareto.engine.base.render.IDrawable
import com.brareto.engine.utils.FileManager
import com.brareto.engine.utils.GLSDKHelper
import com.brareto.utils_standard.util.FileUtils
import com.valtara.time3d.math.Vector2
import com.valtara.time3d.render.GLSDKInterface
import kotlinx.coroutines.Job

/**
 * Base render for an element of data type D. The element passed in is the one whose jniUid and
 * elementData every SDK call below uses.
 */
abstract class AVUElementRender<D : AVUElementData>(
	override val element: AVUElement<D, out AVUElementRender<D>>
) : IElementRender<AVUCoreRender> {

	//协程创建对象的job
	internal var elementCreateJob: Job? = null

	/**
	 * Drawables that receive onDrawBefore with this render, in insertion order, at the start of
	 * every onDrawBefore, even before the native element exists. Nothing here gives them frame or
	 * after calls. Adding the same drawable twice makes it run twice, and remove drops only the
	 * first match.
	 */
	private val subRenders = arrayListOf<IDrawable<AVUElementRender<*>>>()

	fun addSubRender(drawable: IDrawable<AVUElementRender<*>>) {
		subRenders.add(drawable)
	}

	fun removeSubRender(drawable: IDrawable<AVUElementRender<*>>) {
		subRenders.remove(drawable)
	}
	/**
	 * Dispatches on the property name, compared with the Kotlin property reference names of
	 * AVUElementData. Any other name is only forwarded to effects. The value must match the named
	 * property's type: a non-AVUEleBound value for boundPoint makes the cast throw
	 * ClassCastException.
	 */
	override fun <V> onEleDataChange(name: String, value: V) {
		if (name == AVUElementData::effects.name) {
			onEffsChanged(value as MutableCollection<AVUEffect<*>>)
		} else if (name == AVUElementData::boundPoint.name) {
			onEleBoundPointChanged(value as AVUEleBound)
		} else if (name == AVUElementData::paintMaskPath.name) {
			onElePaintMaskChanged()
		} else if (name == AVUElementData::paintMaskShowMask.name) {
			onElePaintMaskShowMaskChanged()
		} else if (name == AVUElementData::paintMaskShowOriginal.name) {
			onElePaintMaskShowOriginalChanged()
		} else if (name == AVUElementData::paintMaskByAdd.name) {
			onElePaintMaskByAddChanged()
		}
		// Only effects whose effectRender is bound to this render get the change. An effect not
		// yet bound by onDrawBefore or onEffsChanged is skipped.
		element.elementData.effects.forEach {
			if (it.effectRender.elementRender == this) {
				it.effectRender.onEleDataChange<Any?>(name, value)
			}
		}
		// A redraw is requested only when a core render is reachable and the native element
		// already exists.
		getAvuCoreRender()?.apply {
			if (element.isAVUCoreEleCreated()) {
				requestRender()
			}
		}
	}

	/**
	 * Empty hook; subclasses add their own attach work.
	 */
	internal open fun onAttachCoreRender(coreRender: AVUCoreRender) {

	}

	internal open fun onDetachCoreRender(coreRender: AVUCoreRender) {
		if (element.isAVUCoreEleCreated()) {
			// Read outside the block, so the lambda removes the uid this element had at detach
			// time, whatever jniUid holds when the block runs.
			val oldUid = element.jniUid
			coreRender.requireSDKCore { glsdki ->
				elementCreateJob?.cancel()
				elementCreateJob = null
				glsdki.removeEle(oldUid)
			}
		}
	}

	override fun onDrawBefore(arg: AVUCoreRender) {
		// Sub-renders run first, before the creation check below, so they are called even for an
		// element that has no native counterpart yet.
		subRenders.forEach {
			it.onDrawBefore(this)
		}
		if (!this.element.isAVUCoreEleCreated()) {
			return
		}
		val inShowTime = element.elementData.inShowTime
		val outShowTime = element.elementData.outShowTime
		val curTime = arg.avuProject.timeController.curTimeMs
		// The show window is inclusive at both ends. With inShowTime 1000 and outShowTime 3000,
		// time 3000 shows the element if isVisible is set, while 3001 always unshows it.
		if (inShowTime <= curTime && curTime <= outShowTime) {
			if (element.elementData.isVisible) {
				arg.avuSDKCore.showEle(element.jniUid)
			} else {
				arg.avuSDKCore.unshowEle(element.jniUid)
			}
		} else {
			arg.avuSDKCore.unshowEle(element.jniUid)
		}
		// Properties are pushed on every frame whether or not the element is shown, so it already
		// carries current values when it reappears.
		applyEleData(arg)

		// Binds every effect in the list to this render on each frame. That binding is what lets
		// onDrawFrame, onDrawAfter and onEleDataChange reach the effect.
		element.elementData.effects.forEach {
			it.effectRender.elementRender = this
			it.effectRender.onDrawBefore(arg)
		}

	}

	override fun onDrawFrame(arg: AVUCoreRender) {
		if (!this.element.isAVUCoreEleCreated()) {
			return
		}
		// Only effects bound to this render draw. One cleared by onEffectRemoved stays silent
		// until it is bound again.
		element.elementData.effects.forEach {
			if (it.effectRender.elementRender == this) {
				it.effectRender.onDrawFrame(arg)
			}
		}
	}

	override fun onDrawAfter(arg: AVUCoreRender) {
		if (!this.element.isAVUCoreEleCreated()) {
			return
		}
		element.elementData.effects.forEach {
			if (it.effectRender.elementRender == this) {
				it.effectRender.onDrawAfter(arg)
			}
		}
		// Bounds are read only after effects finish onDrawAfter, so the box reflects what this
		// frame produced.
		getNewEleBoundIfNeed(arg)
	}

	/**
	 * 重新下发画笔蒙版相关的属性值
	 */
	@Deprecated("改为每次渲染前设置属性")
	open fun flashData() {
		// Sends the mask path first, then the show-original, show-mask and by-add flags. When the
		// mask file exists, by-add is sent twice, because onElePaintMaskChanged also sends it.
		// Each call does nothing while the native element is missing.
		onElePaintMaskChanged()
		onElePaintMaskShowOriginalChanged()
		onElePaintMaskShowMaskChanged()
		onElePaintMaskByAddChanged()
	}

	private fun onEffsChanged(effects: Collection<AVUEffect<*>>) {
		// Binds every effect in the new collection and asks for a redraw. Effects dropped from the
		// collection are not unbound here; that is done by onEffectRemoved.
		doOnElementCreated {
			effects.forEach {
				it.effectRender.elementRender = this
			}
			getAvuCoreRender()?.requestRender()
		}
	}

	fun onEffectRemoved(effect: AVUEffect<*>) {
		// Clearing the binding makes the draw hooks and data forwarding skip this effect. The next
		// onDrawBefore rebinds it if it is still in the element's effects list.
		effect.effectRender.elementRender = null
		element.coreRender?.requestRender()
	}

	////////////////////////////////////////////////////////////////
	//数据处理
	private fun onEleBoundPointChanged(value: AVUEleBound) {
		val curElement = getAvuProject()?.curElement?.value
		// The container view's bound is refreshed only while this render's element is the
		// project's current element; a change on any other element updates data only.
		if (curElement == getAvuEle()) {
			getAvuProject()?.avuContainerView?.updateBound(true, value)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleOffsetChanged(value: AVUElementOffset) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setOffset(
				element.jniUid, value.offsetX, value.offsetY, value.offsetZ
			)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleScaleChanged(value: AVUElementScale) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setScale(
				getAvuEle().jniUid, value.scaleX, value.scaleY, value.scaleZ
			)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleRotationChanged(value: AVUElementRotation) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setRotate(
				getAvuEle().jniUid, value.angleX, value.angleY, value.angleZ
			)
			sdkCore.setRotateCenter(
				getAvuEle().jniUid, value.centerX, value.centerY, value.centerZ
			)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onMaskModeChanged(value: MaskMode) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setBlendType(element.jniUid, value.type)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onOrderIdChanged(value: Int) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			Log.w("AVUCORE", "jniUid: ${element.jniUid},orderId:$value")
			sdkCore.setEleOrderId(element.jniUid, value)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleVisibleChanged(value: Boolean) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			if (!value) {
				sdkCore.unshowEle(element.jniUid, false)
			} else {
				sdkCore.showEle(element.jniUid)
			}
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleAlphaChanged(value: Float) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			val alpha: Float = if (element.elementData.colorType == FillType.FILL_FULL) {
				value * (Color.alpha(element.elementData.solidColor) / 255f)
			} else value
			sdkCore.setAlpha(element.jniUid, alpha)
			if (element.elementData.borderSwitch) sdkCore.setPicEleStrokeAlpha(
				element.jniUid, value
			)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleColorTypeChanged() {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			val data = element.elementData
			// Channels are divided by 255. For example, 0xFF804000 gives red 0.502, green 0.251
			// and blue 0.
			if (data.colorType == FillType.FILL_FULL) { //纯色，sdk的颜色范围是0～1
				sdkCore.setColor_NoTexture(
					element.jniUid,
					Color.red(data.solidColor) / 255f,
					Color.green(data.solidColor) / 255f,
					Color.blue(data.solidColor) / 255f
				)
			} else if (data.colorType == FillType.FILL_NULL) { //透明恢复默认纯色
				sdkCore.setColor_NoTexture(element.jniUid, 1f, 1f, 1f)
				sdkCore.removeColor(element.jniUid)
			} else if (data.isUseGradualColor()) { //渐变色
				// The gradient bitmap is rebuilt from the current and maximum timeline times, then
				// uploaded to the texture at the fixed gradual path.
				val updateFrequency = coreRender.avuProject.timeController.curTimeMs
				val duration = coreRender.avuProject.timeController.maxTimeMs
				val newBitmap = GLSDKHelper.refreshGraduatedBitmap(data, updateFrequency, duration)
				sdkCore.setColor_NoTexture(element.jniUid, 1f, 1f, 1f)
				sdkCore.removeColor(element.jniUid)
				sdkCore.setObjEleTexture(element.jniUid, FileManager.getSolidGradualPath())
				sdkCore.updateGLTexture(
					element.jniUid, false, newBitmap, FileManager.getSolidGradualPath()
				)
			}
		}
		// Runs outside the SDK block because it has its own creation guard. It must follow the
		// color step, since FILL_FULL alpha depends on solidColor.
		onEleAlphaChanged(element.elementData.alpha)
	}

	@Deprecated("改为每次渲染前设置属性")
	internal open fun onEleBorderChanged() {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			if (!element.elementData.isSupportBorder()) return@doSDKActionOnElementCreated
			if (element.elementData.isHasSetBorder()) {
				sdkCore.setStroke(
					element.jniUid, element.elementData.borderColor, element.elementData.borderWidth
				)
			} else {
				sdkCore.setStroke(element.jniUid, 0, 0f)
			}
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleMirrorTypeChange(value: Int) {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setMirrorType(element.jniUid, value)
		}
	}

	@Deprecated("改为每次渲染前设置属性")
	private fun onEleClipChanged() {
		doSDKActionOnElementCreated { coreRender, sdkCore ->
			sdkCore.setClipType(element.jniUid, element.elementData.getLayerClipType())
		}
	}

	private fun onElePaintMaskChanged() {
		// Works only when the mask file exists. It sends the by-add flag, then the brush parameter
		// carrying the path as bgImg. Paint and paint-pen elements use the layer brush call; every
		// other element uses setPaintBrush with -1 as its extra argument. These calls go through
		// GLSDKInterface directly, not through the sdkCore the block receives.
		doSDKActionOnElementCreated { _, _ ->
			if (FileUtils.isFileExists(element.elementData.paintMaskPath)) {
				GLSDKInterface.paintMaskByAdd(
					element.jniUid, (element.elementData.paintMaskByAdd)
				)
				val param = PaintStyleParam()
				param.bgImg = "${element.elementData.paintMaskPath}"
				if (this.element is AVUPaintElement || this.element is AVUPaintPenElement) {
					GLSDKInterface.paintLayerSetPaintBrush(
						element.jniUid, 2, param.toString()
					)
				} else {
					GLSDKInterface.setPaintBrush(element.jniUid, -1, 2, param.toString())
				}
			}
		}
	}

	private fun onElePaintMaskShowOriginalChanged() {
		// Sends the flag straight to GLSDKInterface and does nothing before the element is
		// created, as do the two handlers below.
		doSDKActionOnElementCreated { _, _ ->
			GLSDKInterface.paintMaskShowOriginal(
				element.jniUid, (element.elementData.paintMaskShowOriginal)
			)
		}
	}

	private fun onElePaintMaskShowMaskChanged() {
		doSDKActionOnElementCreated { _, _ ->
			GLSDKInterface.paintMaskShowMask(
				element.jniUid, (element.elementData.paintMaskShowMask)
			)
		}
	}


	private fun onElePaintMaskByAddChanged() {
		doSDKActionOnElementCreated { _, _ ->
			GLSDKInterface.paintMaskByAdd(
				element.jniUid, (element.elementData.paintMaskByAdd)
			)
		}
	}

	/**
	 * 在渲染之前，每帧都应用画布元素数据上的数据
	 */
	private fun applyEleData(arg: AVUCoreRender) {
		// Keyframes are computed first because that step writes curAlpha, which the alpha step
		// below reads.
		computeKeyFrameValue(arg.avuProject.timeController, arg)
		arg.avuSDKCore.setEleOrderId(element.jniUid, element.elementData.orderId)
		val maskMode = element.elementData.maskMode
		arg.avuSDKCore.setBlendType(element.jniUid, maskMode.type)
		// This setAlpha replaces the one made during key frame computation. For FILL_FULL the current
		// alpha is scaled by the color's alpha, so 0.8 with color alpha 128 gives about 0.40.
		var alpha = element.elementData.curAlpha ?: element.elementData.alpha
		if (element.elementData.colorType == FillType.FILL_FULL) {
			alpha =
				alpha * (Color.alpha(element.elementData.solidColor) / 255f)
		}
		arg.avuSDKCore.setAlpha(element.jniUid, alpha)
		// The stroke alpha uses the base alpha, so keyframed alpha does not fade the border.
		if (element.elementData.borderSwitch) {
			arg.avuSDKCore.setPicEleStrokeAlpha(element.jniUid, element.elementData.alpha)
		}
		val data = element.elementData
		// Only one of these branches applies. A color type matching none of them leaves the
		// previously sent color in place.
		if (data.colorType == FillType.FILL_FULL) { //纯色，sdk的颜色范围是0～1
			arg.avuSDKCore.setColor_NoTexture(
				element.jniUid,
				Color.red(data.solidColor) / 255f,
				Color.green(data.solidColor) / 255f,
				Color.blue(data.solidColor) / 255f
			)
		} else if (data.colorType == FillType.FILL_NULL) { //透明恢复默认纯色
			arg.avuSDKCore.setColor_NoTexture(element.jniUid, 1f, 1f, 1f)
			arg.avuSDKCore.removeColor(element.jniUid)
		} else if (data.isUseGradualColor()) { //渐变色
			val updateFrequency =
				arg.avuProject.timeController.curTimeMs
			val duration =
				arg.avuProject.timeController.maxTimeMs
			val newBitmap = GLSDKHelper.refreshGraduatedBitmap(data, updateFrequency, duration)
			arg.avuSDKCore.setColor_NoTexture(element.jniUid, 1f, 1f, 1f)
			arg.avuSDKCore.removeColor(element.jniUid)
			arg.avuSDKCore.setObjEleTexture(element.jniUid, FileManager.getSolidGradualPath())
			arg.avuSDKCore.updateGLTexture(
				element.jniUid, false, newBitmap, FileManager.getSolidGradualPath()
			)
		}
		// Mirror and clip are sent after this, on every frame and with no condition.
		if (element.elementData.isSupportBorder()) {
			if (element.elementData.isHasSetBorder()) {
				arg.avuSDKCore.setStroke(
					element.jniUid, element.elementData.borderColor, element.elementData.borderWidth
				)
			} else {
				arg.avuSDKCore.setStroke(element.jniUid, 0, 0f)
			}
		}
		val mirrorType = element.elementData.mirrorType
		arg.avuSDKCore.setMirrorType(element.jniUid, mirrorType)
		arg.avuSDKCore.setClipType(element.jniUid, element.elementData.getLayerClipType())
	}

	/**
	 *  computeKeyFrameValue根据关键帧自动计算当前属性值并更新
	 */
	private fun computeKeyFrameValue(iTimeController: ITimeController, arg: AVUCoreRender) {
		val data = element.elementData
		// When set, the interpolated value is added to the base value instead of replacing it. For
		// example, base alpha 0.5 and an interpolated 0.2 give 0.7.
		var isEnableIncreaseKeyFrame = data.enableIncreaseKeyFrame
		// Keyframes apply only when isKeyFrameEnableTemp is set and the list is non-empty. Every
		// other case sends the base value and mirrors it into the cur field.
		if (data.isKeyFrameEnableTemp) {
			if (data.alphaKeyFrames.isNotEmpty()) {
				// The frames around the current time, the base value and the max and current times
				// are handed to AVUKeyFrameComputer, which returns the value sent below.
				val pairBeforeAndAfterByTime = data.alphaKeyFrames
					.findBeforeAndAfterByTime(iTimeController.curTimeMs)
				val smaller = pairBeforeAndAfterByTime.first
				val bigger = pairBeforeAndAfterByTime.second
				val initialValue: Float = data.alpha
				var alpha = AVUKeyFrameComputer.compute(
					smaller, bigger, initialValue,
					iTimeController.maxTimeMs, iTimeController.curTimeMs
				)
				if (isEnableIncreaseKeyFrame) {
					alpha = alpha.plus(initialValue)
				}
				// applyEleData reads curAlpha afterwards and sends its own setAlpha, which
				// replaces this one.
				data.curAlpha = alpha
				arg.avuSDKCore.setAlpha(element.jniUid, alpha)
			} else {
				data.curAlpha = data.alpha
				arg.avuSDKCore.setAlpha(element.jniUid, data.alpha)
			}
		}else{
			data.curAlpha = data.alpha
			arg.avuSDKCore.setAlpha(element.jniUid, data.alpha)
		}
		//更新offset属性
		if (data.isKeyFrameEnableTemp) {
			if (data.offsetKeyFrames.isNotEmpty()) {
				val pairBeforeAndAfterByTime = data.offsetKeyFrames
					.findBeforeAndAfterByTime(iTimeController.curTimeMs)
				val smaller = pairBeforeAndAfterByTime.first
				val bigger = pairBeforeAndAfterByTime.second
				val initialValue: AVUElementOffset = data.eleOffset
				// The result is copied, so plus and the stored curSetOffset use a separate object
				// from the one compute returned.
				var offset: AVUElementOffset = AVUKeyFrameComputer.compute(
					smaller, bigger, initialValue,
					iTimeController.maxTimeMs, iTimeController.curTimeMs
				).copy()
				if (isEnableIncreaseKeyFrame) {
					offset = offset.plus(initialValue)
				}
				// Stored as another copy, so later edits to offset cannot change curSetOffset.
				data.curSetOffset = offset.copy()
				arg.avuSDKCore.setOffset(
					element.jniUid, offset.offsetX, offset.offsetY, offset.offsetZ
				)
			} else {
				val offset = data.eleOffset
				data.curSetOffset = offset.copy()
				arg.avuSDKCore.setOffset(
					element.jniUid, offset.offsetX, offset.offsetY, offset.offsetZ
				)
			}
		}else{
			val offset = data.eleOffset
			data.curSetOffset = offset.copy()
			arg.avuSDKCore.setOffset(
				element.jniUid, offset.offsetX, offset.offsetY, offset.offsetZ
			)
		}

		//更新scale
		if (data.isKeyFrameEnableTemp) {
			if (data.scaleKeyFrames.isNotEmpty()) {
				val pairBeforeAndAfterByTime = data.scaleKeyFrames
					.findBeforeAndAfterByTime(iTimeController.curTimeMs)
				val smaller = pairBeforeAndAfterByTime.first
				val bigger = pairBeforeAndAfterByTime.second
				val initialValue: AVUElementScale = data.eleScale
				// Same flow as offset: interpolate, optionally add the base scale, then store a
				// copy in curSetScale.
				var scale: AVUElementScale = AVUKeyFrameComputer.compute(
					smaller, bigger, initialValue,
					iTimeController.maxTimeMs, iTimeController.curTimeMs
				).copy()

				if (isEnableIncreaseKeyFrame) {
					scale = scale.plus(initialValue)
				}
				data.curSetScale = scale.copy()
				arg.avuSDKCore.setScale(
					element.jniUid, scale.scaleX, scale.scaleY, scale.scaleZ
				)
			} else {
				val scale = data.eleScale
				data.curSetScale = scale.copy()
				arg.avuSDKCore.setScale(
					element.jniUid, scale.scaleX, scale.scaleY, scale.scaleZ
				)
			}
		}else{
			val scale = data.eleScale
			data.curSetScale = scale.copy()
			arg.avuSDKCore.setScale(
				element.jniUid, scale.scaleX, scale.scaleY, scale.scaleZ
			)
		}

		//更新rotate
		if(data.isKeyFrameEnableTemp){
			if (data.rotationKeyFrames.isNotEmpty()) {
				val pairBeforeAndAfterByTime = data.rotationKeyFrames
					.findBeforeAndAfterByTime(iTimeController.curTimeMs)
				val smaller = pairBeforeAndAfterByTime.first
				val bigger = pairBeforeAndAfterByTime.second
				val initialValue: AVUElementRotation = data.eleRotation
				var rotation: AVUElementRotation = AVUKeyFrameComputer.compute(
					smaller, bigger, initialValue,
					iTimeController.maxTimeMs, iTimeController.curTimeMs
				).copy()

				if (isEnableIncreaseKeyFrame) {
					rotation = rotation.plus(initialValue)
				}
				// curSetRotate is shared between this angle step and the center step below. Angles
				// are written in place when it exists; otherwise a full copy is stored, whose
				// center fields the next step overwrites. The angle step must run before the
				// center step.
				data.curSetRotate = data.curSetRotate?.apply {
					this.angleX = rotation.angleX
					this.angleY = rotation.angleY
					this.angleZ = rotation.angleZ
				} ?: rotation.copy()

				arg.avuSDKCore.setRotate(
					element.jniUid, rotation.angleX, rotation.angleY, rotation.angleZ
				)
			} else {
				val eleRotation = data.eleRotation
				data.curSetRotate = data.curSetRotate?.apply {
					this.angleX = eleRotation.angleX
					this.angleY = eleRotation.angleY
					this.angleZ = eleRotation.angleZ
				} ?: eleRotation.copy()

				arg.avuSDKCore.setRotate(
					element.jniUid, eleRotation.angleX, eleRotation.angleY, eleRotation.angleZ
				)
			}
		}else{
			val eleRotation = data.eleRotation
			data.curSetRotate = data.curSetRotate?.apply {
				this.angleX = eleRotation.angleX
				this.angleY = eleRotation.angleY
				this.angleZ = eleRotation.angleZ
			} ?: eleRotation.copy()

			arg.avuSDKCore.setRotate(
				element.jniUid, eleRotation.angleX, eleRotation.angleY, eleRotation.angleZ
			)
		}


		if(data.isKeyFrameEnableTemp){
			if (data.rotationCenterKeyFrames.isNotEmpty()) {
				val pairBeforeAndAfterByTime = data.rotationCenterKeyFrames.
				findBeforeAndAfterByTime(iTimeController.curTimeMs)
				val smaller = pairBeforeAndAfterByTime.first
				val bigger = pairBeforeAndAfterByTime.second
				// Center keyframes are interpolated with eleRotation as the starting value, but
				// only the center fields of the result are used.
				val initialValue: AVUElementRotation = data.eleRotation
				var rotationCentr: AVUElementRotation = AVUKeyFrameComputer.compute(
					smaller, bigger, initialValue,
					iTimeController.maxTimeMs, iTimeController.curTimeMs
				).copy()

				if (isEnableIncreaseKeyFrame) {
					rotationCentr = rotationCentr.plus(initialValue)
				}
				// Only the center fields are updated here, leaving the angles written by the step
				// above intact.
				data.curSetRotate = data.curSetRotate?.apply {
					this.centerX = rotationCentr.centerX
					this.centerY = rotationCentr.centerY
					this.centerZ = rotationCentr.centerZ
				} ?: rotationCentr.copy()
				arg.avuSDKCore.setRotateCenter(
					element.jniUid, rotationCentr.centerX,
					rotationCentr.centerY, rotationCentr.centerZ
				)
			} else {
				val eleRotation = data.eleRotation
				data.curSetRotate = data.curSetRotate?.apply {
					this.centerX = eleRotation.centerX
					this.centerY = eleRotation.centerY
					this.centerZ = eleRotation.centerZ
				} ?: eleRotation.copy()
				arg.avuSDKCore.setRotateCenter(
					element.jniUid, eleRotation.centerX,
					eleRotation.centerY, eleRotation.centerZ
				)
			}
		}else{
			val eleRotation = data.eleRotation
			data.curSetRotate = data.curSetRotate?.apply {
				this.centerX = eleRotation.centerX
				this.centerY = eleRotation.centerY
				this.centerZ = eleRotation.centerZ
			} ?: eleRotation.copy()
			arg.avuSDKCore.setRotateCenter(
				element.jniUid, eleRotation.centerX,
				eleRotation.centerY, eleRotation.centerZ
			)
		}
	}

	/**
	 * 同步元素位置以及区域大小
	 */
	private fun getNewEleBoundIfNeed(arg: AVUCoreRender) {
		// Two boxes are queried: one using the element's boundIsReal flag, which feeds boundPoint,
		// and one with false, which feeds boundPointReal.
		val sdkCore = arg.avuSDKCore
		val jniUid = getAvuEle().jniUid
		val boundIsReal = element.boundIsReal
		val bBoxPoints = sdkCore.getBBox(0, jniUid, boundIsReal)
		// A null or empty array is ignored, and the stored bound keeps its last value.
		val bBoxReal = if (bBoxPoints == null) null
		else if (bBoxPoints.isEmpty()) null else bBoxPoints
		bBoxReal?.also {
			// With no stored bound, a fresh one is filled. Either way it is written back only when
			// the helper reports a change.
			val eleBound = getAvuEleData()?.boundPoint ?: AVUEleBound()
			if (eleBound.useBBoxValueToBound(it)) {
				getAvuEleData()?.boundPoint = eleBound
			}
		}

		val bBoxNormal = sdkCore.getBBox(0, getAvuEle().jniUid, false)
		bBoxNormal?.takeIf { it.isNotEmpty() }?.also {
			// Same rule for boundPointReal: a missing or empty box changes nothing.
			val eleBound = getAvuEleData()?.boundPointReal ?: AVUEleBound()
			if (eleBound.useBBoxValueToBound(it)) {//如果有改动，再刷一遍数据
				getAvuEleData()?.boundPointReal = eleBound
			}
		}
	}

	/**
	 * Needs at least four points, with index 0 as right top, 1 as left top, 2 as left bottom and 3
	 * as right bottom.
	 */
	private fun AVUEleBound.useBBoxValueToBound(bBox: Array<Vector2>): Boolean {
		val point1 = PointF(bBox[0].X, bBox[0].Y)
		val point2 = PointF(bBox[1].X, bBox[1].Y)
		val point3 = PointF(bBox[2].X, bBox[2].Y)
		val point4 = PointF(bBox[3].X, bBox[3].Y)

		// No change is needed when all four corners match exactly, or when both bounds produce the
		// same RectF even though the corner order differs.
		var needChange = true
		val tempBounds = AVUEleBound().apply {
			leftBottomPoint = point3
			leftTopPoint = point2
			rightTopPoint = point1
			rightBottomPoint = point4
		}
		if (((point3 == this.leftBottomPoint &&
					point2 == this.leftTopPoint &&
					point1 == this.rightTopPoint &&
					point4 == this.rightBottomPoint)) ||
			tempBounds.toRectF() == this.toRectF()
		) {
			needChange = false
		}
		//尺寸为0的包围盒不采用
		if (tempBounds.toRectFNoFixSize().isEmpty) {
			// This check comes after the comparison, so an empty box is rejected even when it
			// differs, and the receiver stays untouched.
			return false
		}
		if (needChange) {
			this.leftBottomPoint = point3
			this.leftTopPoint = point2
			this.rightTopPoint = point1
			this.rightBottomPoint = point4
		}
		// Returns true only when the four corners were replaced, which tells the caller to store
		// the bound.
		return needChange
	}
}
