/*
 * Extension helpers for activities: immersive full-screen display, starting another activity for a
 * result with optional extras, and factories that each hand a Bundle getter to
 * ActivityArgumentsNullableProperty. Window.fullScreen does the full-screen work, and
 * Activity.fullScreen only forwards to it when a window exists.
 */
package com.brareto.wallpaper.extens

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Window.fullScreen() {
    // Display cutout mode exists only from API 28, so older devices skip it and content may stay
    // out of the notch area.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The attributes are reassigned, not just edited, because the window applies new layout
        // parameters only through the setter.
        attributes = attributes.apply {
            layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
    // The LAYOUT flags lay content out behind the bars, HIDE_NAVIGATION and FULLSCREEN hide them,
    // and IMMERSIVE_STICKY lets a swipe show them briefly.
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    // Re-apply the immersive flags whenever the system bars come back
    decorView.setOnSystemUiVisibilityChangeListener {
        // This flag set must match the one above, or a reveal would leave the window in a
        // different mode.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}

@RequiresApi(Build.VERSION_CODES.KITKAT)
fun Activity.fullScreen() {
    // The window is null when the activity has none, and then nothing happens.
    window?.run {
        fullScreen()
    }
}

/**
 * 跳转到指定Activity
 */
fun Activity.toActivity(activityClass: Class<*>, extras: Bundle? = null, requestCode: Int = 1991) {
    val intent = Intent(this, activityClass)
    // With null extras the intent carries no extras.
    extras?.run {
        intent.putExtras(this)
    }
    // A result is always requested; without a caller value, onActivityResult gets code 1991.
    startActivityForResult(intent, requestCode)
}

/**
 * Each factory passes a Bundle getter reference; primitive getters such as getInt return 0 or
 * false for a missing key, not null.
 */
fun Activity.intArg() = ActivityArgumentsNullableProperty(Bundle::getInt)
fun Activity.intArrayArg() = ActivityArgumentsNullableProperty(Bundle::getIntArray)
fun Activity.intArrayListArg() = ActivityArgumentsNullableProperty(Bundle::getIntegerArrayList)
fun Activity.boolArg() = ActivityArgumentsNullableProperty(Bundle::getBoolean)
fun Activity.boolArrayArg() = ActivityArgumentsNullableProperty(Bundle::getBooleanArray)
fun Activity.stringArg() = ActivityArgumentsNullableProperty(Bundle::getString)
fun Activity.stringArrayArg() = ActivityArgumentsNullableProperty(Bundle::getStringArray)
fun Activity.stringArrayListArg() = ActivityArgumentsNullableProperty(Bundle::getStringArrayList)
fun Activity.byteArg() = ActivityArgumentsNullableProperty(Bundle::getByte)
fun Activity.byteArrayArg() = ActivityArgumentsNullableProperty(Bundle::getByteArray)
fun Activity.longArg() = ActivityArgumentsNullableProperty(Bundle::getLong)
fun Activity.longArrayArg() = ActivityArgumentsNullableProperty(Bundle::getLongArray)
fun Activity.bundleArg() = ActivityArgumentsNullableProperty(Bundle::getBundle)
fun Activity.charArg() = ActivityArgumentsNullableProperty(Bundle::getChar)
fun Activity.charArrayArg() = ActivityArgumentsNullableProperty(Bundle::getCharArray)
fun Activity.floatArg() = ActivityArgumentsNullableProperty(Bundle::getFloat)
fun Activity.floatArrayArg() = ActivityArgumentsNullableProperty(Bundle::getFloatArray)
fun Activity.charSequenceArg() = ActivityArgumentsNullableProperty(Bundle::getCharSequence)
fun Activity.charSequenceArrayArg() = ActivityArgumentsNullableProperty(Bundle::getCharSequenceArray)
fun Activity.charSequenceArrayListArg() = ActivityArgumentsNullableProperty(Bundle::getCharSequenceArrayList)
fun Activity.serializableArg() = ActivityArgumentsNullableProperty(Bundle::getSerializable)
/**
 * getParcelable is generic, so a reified lambda fixes T where a plain function reference cannot.
 */
inline fun <reified T : Parcelable> Activity.parcelableArg() = ActivityArgumentsNullableProperty { bundle: Bundle, key: String -> bundle.getParcelable<T>(key) }
/**
 * getParcelableArray is not generic, so a plain reference works here.
 */
fun Activity.parcelableArrayArg() = ActivityArgumentsNullableProperty(Bundle::getParcelableArray)
/**
 * As with parcelableArg, a reified lambda supplies the list's element type.
 */
inline fun <reified T : Parcelable> Activity.parcelableArrayListArg() = ActivityArgumentsNullableProperty { bundle: Bundle, key: String ->bundle.getParcelableArrayList<T>(key)}
