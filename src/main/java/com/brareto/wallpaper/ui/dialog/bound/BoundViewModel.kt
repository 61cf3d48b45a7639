/*
 * Holds LiveData state shared with each BoundListFragment it is passed to; the fragment sets
 * currentBound after every accepted tap and binds this model into each row.
 */
package com.brareto.wallpaper.ui.dialog.bound

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.base.BaseViewModel
import com.brareto.wallpaper.inter.impl.EffectsLayerImpl
import com.brareto.wallpaper.ui.dialog.bound.bean.BoundBean

class BoundViewModel : BaseViewModel() {
    val currentBound: MutableLiveData<BoundBean> = MutableLiveData()
    val currentBoundGroup = MutableLiveData<EffectsLayerImpl>()
    val currentLayer = MutableLiveData<EffectsLayerImpl>()
}
