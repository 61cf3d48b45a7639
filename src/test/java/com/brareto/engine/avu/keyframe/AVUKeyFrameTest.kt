package com.brareto.engine.avu.keyframe

import com.brareto.engine.avu.engine.ParamType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class AVUKeyFrameTest {

    private fun frames(interpolator: AVUInterpolator) = listOf(
        FloatKeyFrame(0f, 1000),
        FloatKeyFrame(10f, 3000, AVUProcessorData(ParamType.WheelLineType, interpolator)),
    )

    @Test
    fun valueBetweenFramesFollowsTheSecondFramesInterpolator() {
        val linear = frames(AVULinearInterpolator)
        assertEquals(2.5f, linear.getValueByTime(1500, -1f), 1e-4f)
        // before the first frame and after the last, the nearest frame's value holds
        assertEquals(0f, linear.getValueByTime(500, -1f), 0f)
        assertEquals(10f, linear.getValueByTime(4000, -1f), 0f)
        // ease-in quad: a quarter of the way in time is a sixteenth of the way in value
        assertEquals(0.625f, frames(AVUEaseInQuadInterpolator).getValueByTime(1500, -1f), 1e-4f)
    }
}
