/*
 * Holds the activity App last recorded on creation, as observable LiveData.
 */
package com.brareto.wallpaper_app.common

import android.app.Activity
import androidx.lifecycle.MutableLiveData

class ApplicationViewModel {

    val curActivity = MutableLiveData<Activity?>()
}
