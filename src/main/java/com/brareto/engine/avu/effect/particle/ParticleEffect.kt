/*
 * Supplies the particle effect's parameter set, replacing generated engine parameters with locally
 * defined labels, values and ranges. The init block registers a callback that walks each generated
 * parameter by name. Recognised numeric ones take their settings from the matching local
 * properties. The image and texture ones get file paths created at that moment, and every
 * unrecognised parameter is hidden. The image helpers size their output from the project's
 * container view, falling back to 100x100.
 */
package com.brareto.engine.avu.effect.particle

import android.graphics.Color
import android.view.View
import com.brareto.engine.avu.effect.AVUEffectParam
import com.brareto.engine.avu.effect.EffectType
import com.brareto.engine.avu.effect.avuProject
import com.brareto.engine.avu.effect.doOnParamGenerated
import com.brareto.engine.avu.effect.dynamic.DynamicParameterEffect
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.utils.FileManager

class ParticleEffect : DynamicParameterEffect(EffectType.PARTICLE_NEW.id) {
  /**
   * Overridden to true; the mask and particle images below take their size from the container view
   * at the moment parameters are generated.
   */
  override var needReAddWhenSurfaceChanged: Boolean = true

  init {
    // Known params get the local defaults or generated images, all others are hidden
    doOnParamGenerated {
      // The lambda reads the properties declared below, which are assigned only after this init
      // block finishes, so it depends on doOnParamGenerated invoking it after construction rather
      // than during this call. Matching is by exact, case-sensitive name, so a renamed engine
      // parameter falls into the hidden branch.
      it.forEach { oriParam ->
        when (oriParam.name) {
          "particlesdiffusion" -> setDefaultValue(oriParam, particlesdiffusion)
          "isfixparticlecolor" -> setDefaultValue(oriParam, isfixparticlecolor)
          "particlespadding" -> setDefaultValue(oriParam, particlespadding)
          "priticleimg" -> oriParam.value = createPriticleImg()
          "texture" -> oriParam.value = setDefaultTexture()
          "maxParticles" -> setDefaultValue(oriParam, maxParticles)
          "angle" -> setDefaultValue(oriParam, angle)
          "angleVariance" -> setDefaultValue(oriParam, angleVariance)
          "speed" -> setDefaultValue(oriParam, speed)
          "speedVariance" -> setDefaultValue(oriParam, speedVariance)
          "particleLifespan" -> setDefaultValue(oriParam, particleLifespan)
          "particleLifespanVariance" -> setDefaultValue(oriParam, particleLifespanVariance)
          "startParticleSize" -> setDefaultValue(oriParam, startParticleSize)
          "startParticleSizeVariance" -> setDefaultValue(oriParam, startParticleSizeVariance)
          "rotationStart" -> setDefaultValue(oriParam, rotationStart)
          "rotationStartVariance" -> setDefaultValue(oriParam, rotationStartVariance)
          "rotationEnd" -> setDefaultValue(oriParam, rotationEnd)
          "rotationEndVariance" -> setDefaultValue(oriParam, rotationEndVariance)
          "maskimg" -> oriParam.value = createDefaultMaskImg()
          else -> oriParam.isHidden = 1
        }
      }
    }
  }

  /**
   * A switch with min 0, max 1 and step 1, so it can only hold 0 or 1; it starts at 0.
   */
  var isfixparticlecolor = AVUEffectParam(
    paramKey = "isfixparticlecolor",
    labelName = "固定颜色",
    name = "isfixparticlecolor",
    valueStr = "0.0",
    defaultValStr = "0.0",
    min = 0f,
    max = 1f,
    step = 1f,
    type = ParamType.SwitchType,
    isDynamic = true
  )

  var particlesdiffusion = AVUEffectParam(
    paramKey = "particlesdiffusion",
    labelName = "初始扩散进度",
    name = "particlesdiffusion",
    valueStr = "50.0",
    defaultValStr = "50.0",
    min = 0f,
    max = 100f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  /**
   * The default of 10 equals the minimum, so the initial value sits at the bottom of the 10 to 40
   * range.
   */
  var particlespadding = AVUEffectParam(
    paramKey = "particlespadding",
    labelName = "间隔",
    name = "particlespadding",
    valueStr = "10",
    defaultValStr = "10",
    min = 10f,
    max = 40f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  /**
   * With min 40, a user cannot set fewer than 40 particles, even though the default is 200.
   */
  var maxParticles = AVUEffectParam(
    paramKey = "maxParticles",
    labelName = "粒子数量",
    name = "maxParticles",
    valueStr = "200",
    defaultValStr = "200",
    min = 40f,
    max = 3000f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var angle = AVUEffectParam(
    paramKey = "angle",
    labelName = "发射角度",
    name = "angle",
    valueStr = "160",
    defaultValStr = "160",
    min = 0f,
    max = 360f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var angleVariance = AVUEffectParam(
    paramKey = "angleVariance",
    labelName = "发射角度随机阀值",
    name = "angleVariance",
    valueStr = "20",
    defaultValStr = "20",
    min = 0f,
    max = 360f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var speed = AVUEffectParam(
    paramKey = "speed",
    labelName = "发射速度",
    name = "speed",
    valueStr = "125",
    defaultValStr = "125",
    min = 0f,
    max = 500f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var speedVariance = AVUEffectParam(
    paramKey = "speedVariance",
    labelName = "发射速度随机阀值",
    name = "speedVariance",
    valueStr = "100",
    defaultValStr = "100",
    min = 0f,
    max = 500f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  /**
   * Both the lifespan and its variance start at their minimum of 1 and allow up to 10 in steps of
   * 0.1.
   */
  var particleLifespan = AVUEffectParam(
    paramKey = "particleLifespan",
    labelName = "生命周期",
    name = "particleLifespan",
    valueStr = "1",
    defaultValStr = "1",
    min = 1f,
    max = 10f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var particleLifespanVariance = AVUEffectParam(
    paramKey = "particleLifespanVariance",
    labelName = "生命周期阀值",
    name = "particleLifespanVariance",
    valueStr = "1",
    defaultValStr = "1",
    min = 1f,
    max = 10f,
    step = 0.1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var startParticleSize = AVUEffectParam(
    paramKey = "startParticleSize",
    labelName = "开始的大小",
    name = "startParticleSize",
    valueStr = "30",
    defaultValStr = "30",
    min = 0f,
    max = 100f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var startParticleSizeVariance = AVUEffectParam(
    paramKey = "startParticleSizeVariance",
    labelName = "开始的大小随机阀值",
    name = "startParticleSizeVariance",
    valueStr = "10",
    defaultValStr = "10",
    min = 0f,
    max = 100f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var rotationStart = AVUEffectParam(
    paramKey = "rotationStart",
    labelName = "开始旋转",
    name = "rotationStart",
    valueStr = "180",
    defaultValStr = "180",
    min = 0f,
    max = 360f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  /**
   * Start and end rotation variances both default to 360, which is their maximum.
   */
  var rotationStartVariance = AVUEffectParam(
    paramKey = "rotationStartVariance",
    labelName = "开始旋转随机阀值",
    name = "rotationStartVariance",
    valueStr = "360",
    defaultValStr = "360",
    min = 0f,
    max = 360f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var rotationEnd = AVUEffectParam(
    paramKey = "rotationEnd",
    labelName = "结束旋转",
    name = "rotationEnd",
    valueStr = "180",
    defaultValStr = "180",
    min = 0f,
    max = 360f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  var rotationEndVariance = AVUEffectParam(
    paramKey = "rotationEndVariance",
    labelName = "结束旋转随机阀值",
    name = "rotationEndVariance",
    valueStr = "360",
    defaultValStr = "360",
    min = 0f,
    max = 360f,
    step = 1f,
    type = ParamType.WheelLineType,
    isDynamic = true
  )

  /**
   * Called only for the "texture" parameter; it always returns the same fixed file under the
   * particles directory, followed by the ",2001" suffix.
   */
  private fun setDefaultTexture(): String {
    var filePath: String = FileManager.particlesFileDir + "ax0001.png"
    return "$filePath,2001"
  }

  /**
   * Copies label, value, default string and the min/max/step range from the local definition. The
   * parameter's type, key, name and dynamic flag are kept as the engine generated them.
   */
  private fun setDefaultValue(oriParam: AVUEffectParam, localParam: AVUEffectParam) {
    oriParam.labelName = localParam.labelName
    oriParam.value = localParam.value
    oriParam.defaultValStr = localParam.defaultValStr
    oriParam.min = localParam.min
    oriParam.max = localParam.max
    oriParam.step = localParam.step
  }

  /**
   * Besides building the mask image, this has a side effect. It sets the "duration" parameter to
   * "0" whenever that parameter is present in params.
   */
  private fun createDefaultMaskImg(): String {
    // params may be null or lack a "duration" entry; in either case nothing is changed.
    params?.find {
      it.name == "duration"
    }?.value = "0"

    val avuContainerView = avuProject?.avuContainerView
    // These 100x100 sizes are used only when the container is not a View; otherwise the view's
    // current width and height replace both.
    var vw: Int = 100
    var vh: Int = 100
    if (avuContainerView is View) {
      vw = avuContainerView.width
      vh = avuContainerView.height
    }

    // Creates a black image at the chosen size and returns its path with the ",2001" suffix, in
    // the same form the texture value uses.
    val path = FileManager.createMaskCachePic(vw, vh, Color.BLACK)
    return "$path,2001"
  }

  /**
   * Follows the same sizing rule as the mask image, but the result is transparent.
   */
  private fun createPriticleImg(): String {
    //generate bitmap
    val avuContainerView = avuProject?.avuContainerView
    var vw: Int = 100
    var vh: Int = 100
    if (avuContainerView is View) {
      vw = avuContainerView.width
      vh = avuContainerView.height
    }

    // Unlike the mask and texture values, this path is returned without the ",2001" suffix.
    return FileManager.createBackgroundCachePic(vw, vh, Color.TRANSPARENT)
  }
}
