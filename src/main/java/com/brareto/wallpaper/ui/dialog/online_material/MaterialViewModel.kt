/*
 * Holds the material last picked from any grid bound to it, set by MaterialPageAdapter's click
 * handler.
 */
package com.brareto.wallpaper.ui.dialog.online_material

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.bean.MaterialBean

class MaterialViewModel : BaseViewModel() {
    val currentMaterial = MutableLiveData<MaterialBean>()
}
