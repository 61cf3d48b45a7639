/*
 * Interpolates keyframe values stored as strings. It parses them into the typed form chosen by
 * data's dataType, hands the blend to the matching typed processor, and writes the result back
 * with toString(). Typed processors are kept in a companion map keyed by dataType, so every
 * instance shares one processor per type. With no data, or with an unlisted type, the strings are
 * treated as numbers.
 */
package com.brareto.engine.avu.keyframe.processor

import com.brareto.engine.avu.bean.XYBean
import com.brareto.engine.avu.bean.XYBeanList
import com.brareto.engine.avu.bean.XYZBean
import com.brareto.engine.avu.engine.ParamType
import com.brareto.engine.avu.keyframe.AVUInterpolator
import com.brareto.engine.avu.keyframe.AVUProcessorData
import com.brareto.engine.avu.keyframe.IAVUKeyFrameDataProcessor

class StringValueProcessor(val data: AVUProcessorData? = null) : BaseValueProcessor<String>() {

    /**
     * The map is filled lazily by the private helpers below and is never cleared; its key can be
     * null when data is null.
     */
    companion object {
        // Processors shared per data type
        private val cacheMap = HashMap<ParamType?, IAVUKeyFrameDataProcessor<out Any>>()
    }

    override fun processor(
        firstValue: String,
        secondValue: String,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): String {
        // A null data gives a null dataType, which falls into the float branch.
        return when (data?.dataType) {
            ParamType.PointArray -> processorPointArray(firstValue, secondValue, timeProgress, interpolator)
            ParamType.XYSelectType -> processorXYBean(firstValue, secondValue, timeProgress, interpolator)
            ParamType.EleXYZType -> processorXYZBean(firstValue, secondValue, timeProgress, interpolator)
            else -> processorFloat(firstValue, secondValue, timeProgress, interpolator)
        }
    }

    private fun processorPointArray(
        firstValue: String,
        secondValue: String,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): String {
        val pointFirstValue = XYBeanList.createByString(firstValue)
        val pointSecondValue = XYBeanList.createByString(secondValue)
        // If the key holds a different processor type, the safe cast yields null; a new
        // XYBeanListValueProcessor is then created and replaces that entry.
        val processor = (cacheMap[data?.dataType] as? XYBeanListValueProcessor) ?: run {
            XYBeanListValueProcessor().apply {
                cacheMap[data?.dataType] = this
            }
        }
        return processor.processor(
            pointFirstValue,
            pointSecondValue,
            timeProgress,
            interpolator,
        ).toString()
    }

    private fun processorXYBean(
        firstValue: String,
        secondValue: String,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): String {
        val xyBeanFirstValue = XYBean.createByString(firstValue)
        val xyBeanSecondValue = XYBean.createByString(secondValue)
        val processor = (cacheMap[data?.dataType] as? XYValueProcessor) ?: run {
            XYValueProcessor().apply {
                cacheMap[data?.dataType] = this
            }
        }
        return processor.processor(
            xyBeanFirstValue,
            xyBeanSecondValue,
            timeProgress,
            interpolator,
        ).toString()
    }

    private fun processorXYZBean(
        firstValue: String,
        secondValue: String,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): String {
        val xyzBeanFirstValue = XYZBean.createByString(firstValue)
        val xyzBeanSecondValue = XYZBean.createByString(secondValue)
        val processor = (cacheMap[data?.dataType] as? XYZValueProcessor) ?: run {
            XYZValueProcessor().apply {
                cacheMap[data?.dataType] = this
            }
        }
        return processor.processor(
            xyzBeanFirstValue,
            xyzBeanSecondValue,
            timeProgress,
            interpolator,
        ).toString()
    }

    private fun processorFloat(
        firstValue: String,
        secondValue: String,
        timeProgress: Float,
        interpolator: AVUInterpolator,
    ): String {
        // Text that does not parse makes toFloatOrNull return null, and the first string is then
        // returned verbatim, with no blending.
        val value1 = firstValue.toFloatOrNull()
        val value2 = secondValue.toFloatOrNull()
        // Equal numbers also return firstValue untouched, keeping its original text: "1.50" and
        // "1.5" both parse to 1.5, and "1.50" comes back.
        return if (value1 == value2 || null == value1 || null == value2) {
            firstValue
        } else {
            val processor = (cacheMap[data?.dataType] as? FloatValueProcessor) ?: run {
                FloatValueProcessor().apply {
                    cacheMap[data?.dataType] = this
                }
            }
            // Only this branch reformats the value through Float.toString(), so "10" and "20" at
            // an eased 0.5 give "15.0".
            processor.processor(
                value1,
                value2,
                timeProgress,
                interpolator,
            ).toString()
        }
    }

}
