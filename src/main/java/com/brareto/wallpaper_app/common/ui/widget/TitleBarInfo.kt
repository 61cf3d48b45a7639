/*
 * Holds the settings for a title bar as LiveData fields, so views bound to them update when a
 * value is set later. The primary constructor and init block fill in the default title and button
 * colours, then each secondary constructor overrides the button flags, button text or colours it
 * takes.
 */
package com.brareto.wallpaper_app.common.ui.widget

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.brareto.architecture.base.application
import com.brareto.wallpaper_app.common.R

/**
 * Only title is in the primary constructor, so equals, hashCode and copy consider the title alone
 * and ignore every LiveData field.
 */
data class TitleBarInfo(val title: CharSequence)  {
    var showRightTextButton: MutableLiveData<Boolean> = MutableLiveData()
    var showRightImgButton: MutableLiveData<Boolean> = MutableLiveData()
    var rightButtonText: MutableLiveData<String> = MutableLiveData()
    var rightButtonColor: MutableLiveData<Int> = MutableLiveData()
    var titleColor: MutableLiveData<Int> = MutableLiveData()

    /**
     * Init runs before any secondary constructor body, so the defaults here are set first and any
     * colour passed to a constructor replaces them.
     */
    init {
        titleColor.value = ContextCompat.getColor(application, R.color.common_defaultTextColor)
        rightButtonColor.value = ContextCompat.getColor(application, R.color.common_subTextColor)
    }

    /**
     * Shows the image button and hides the text button, whatever value is passed.
     */
    constructor(title: String, showImgButton: Boolean): this(title) {
        showRightImgButton.value = true
        showRightTextButton.value = false
    }

    constructor(title: String, rightButtonText: String): this(title) {
        showRightImgButton.value = false
        showRightTextButton.value = true
        this.rightButtonText.value = rightButtonText
    }

    /**
     * Delegating to the two-string constructor shows the text button before the default button
     * colour is replaced.
     */
    constructor(title: String, rightButtonText: String, rightButtonColor: Int):
            this(title, rightButtonText) {
        this.rightButtonColor.value = rightButtonColor
    }

    /**
     * The show flags stay unset here, so observers get no value for either button.
     */
    constructor(title: String, titleColor: Int): this(title) {
        this.titleColor.value= titleColor
    }

    constructor(title: String, titleColor: Int, rightButtonText: String, rightButtonColor: Int) : this(title) {
        this.titleColor.value = titleColor
        this.showRightTextButton.value = true
        this.showRightImgButton.value = false
        this.rightButtonText.value = rightButtonText
        this.rightButtonColor.value = rightButtonColor
    }
}
