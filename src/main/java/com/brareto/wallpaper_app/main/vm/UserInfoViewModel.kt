/*
 * Exposes the stored user info and its name as LiveData, each read once from UserKVOwner when the
 * view model is created.
 */
package com.brareto.wallpaper_app.main.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.UserInfo
import com.brareto.wallpaper_app.common.ui.BaseViewModel

class UserInfoViewModel : BaseViewModel() {
    val userInfo = MutableLiveData(UserKVOwner.userInfo)
    val userNickName = MutableLiveData(UserKVOwner.userInfo?.name)
}
