/*
 * Empty open subclass of LibViewModel, giving app view models one shared base type.
 */
package com.brareto.wallpaper_app.common.ui

import com.brareto.architecture.base.LibViewModel

open class BaseViewModel : LibViewModel() {
}
