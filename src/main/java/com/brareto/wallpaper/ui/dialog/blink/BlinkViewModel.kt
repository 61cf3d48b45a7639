package com.brareto.wallpaper.ui.dialog.blink

import android.app.Activity
import android.graphics.PointF
import androidx.lifecycle.viewModelScope
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.base.VMEvent
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.utils.GoogleFaceUtil
import kotlinx.coroutines.launch
import java.io.File

/**
 * The blink dialog's model: finds the face on the layer's picture and hands back the centres of the
 * two irises (face-mesh landmarks 468 and 473, normalised 0..1), while the dialog shows loading.
 */
class BlinkViewModel : BaseViewModel() {

    fun getEyesPoints(activity: Activity, layer: EffectsLayerImpl, result: (ArrayList<PointF>) -> Unit) {
        viewModelScope.launch {
            loadingEvent.value = VMEvent(true)
            val mesh = GoogleFaceUtil.getImageDefaultFaceMesh(activity, File(layer.groupElement.elementData.sourcePath))
            loadingEvent.value = VMEvent(false)
            mesh?.let {
                result(arrayListOf(468, 473).mapTo(ArrayList()) { i -> PointF(it.getLandmark(i).x, it.getLandmark(i).y) })
            }
        }
    }
}
