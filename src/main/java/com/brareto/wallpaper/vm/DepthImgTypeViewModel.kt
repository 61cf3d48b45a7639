package com.brareto.wallpaper.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper.base.BaseViewModel

/**
 * DepthImgTypeViewModel 深度特效类型
 */
class DepthImgTypeViewModel : BaseViewModel() {

    // 当前类型
    val currentDepthImgType = MutableLiveData<String>()


}
