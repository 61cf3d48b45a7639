/*
 * Extension helpers for an Activity: one pair puts a window into immersive full screen and keeps
 * it there, and the rest build property objects that read launch arguments from a Bundle. The
 * Activity version of fullScreen checks for a window and passes the call on to the Window version.
 * Each argument helper hands ActivityArgumentsNullableProperty a lambda that reads one type from a
 * Bundle under a given key.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Activity扩展函数
 */
fun Window.fullScreen() {
    // The display cutout mode exists only from API level 28, so older devices skip straight to the
    // visibility flags.
    if (Build.VERSION.SDK_INT >= 28) {
        val lp = attributes
        lp.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        // Assigning the edited LayoutParams back through the attributes setter is what makes the
        // window apply the change; editing lp alone is not enough.
        attributes = lp
    }
    // Hiding both bars and laying content out behind them gives full screen, and IMMERSIVE_STICKY
    // means a swipe only shows the bars for a short time instead of leaving immersive mode.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    // Re-apply the immersive flags whenever the system bars become visible again
    decorView.setOnSystemUiVisibilityChangeListener {
        // Setting a listener replaces any listener set before, and each change resets the same six
        // flags as the block above.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

/**
 * If the window is null, the call returns and changes nothing.
 */
fun Activity.fullScreen() {
    if (window == null) {
        return
    }
    window.fullScreen()
}

//-----------------------------------------------------------------------------------------------------
// Activity 扩展
//-----------------------------------------------------------------------------------------------------
//none value argument
//int
fun Activity.intArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getInt(key) }

/**
 * Unlike intArg, a missing key gives null here, since Bundle returns null for absent arrays but 0
 * for an absent int.
 */
fun Activity.intArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getIntArray(key) }

fun Activity.intArrayListArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getIntegerArrayList(key) }
//boolean
fun Activity.boolArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getBoolean(key) }
/**
 * boolArg above gives false for a missing key, but this array reader gives null.
 */
fun Activity.boolArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getBooleanArray(key) }

//string
fun Activity.stringArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getString(key) }

fun Activity.stringArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getStringArray(key) }

fun Activity.stringArrayListArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getStringArrayList(key) }
// byte
fun Activity.byteArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getByte(key) }
fun Activity.byteArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getByteArray(key) }

//long
fun Activity.longArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getLong(key) }
fun Activity.longArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getLongArray(key) }

//bundle
fun Activity.bundleArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getBundle(key) }
//char
fun Activity.charArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getChar(key) }
fun Activity.charArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getCharArray(key) }

//float
fun Activity.floatArg() = ActivityArgumentsNullableProperty { bundle, key -> bundle.getFloat(key) }

fun Activity.floatArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getFloatArray(key) }

//char sequence
fun Activity.charSequenceArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getCharSequence(key) }

fun Activity.charSequenceArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getCharSequenceArray(key) }

fun Activity.charSequenceArrayListArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getCharSequenceArrayList(key) }

//serializable  only serializable objects
fun Activity.serializableArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getSerializable(key) }

//parcelable  only parcelable objects
fun <T : Parcelable> Activity.parcelableArg() =
    ActivityArgumentsNullableProperty<T> { bundle, key -> bundle.getParcelable<T>(key) }

/**
 * This array comes back as plain Parcelable elements, while the list version below is typed by T.
 */
fun Activity.parcelableArrayArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getParcelableArray(key) }

/**
 * T fixes the element type of the returned ArrayList. The caller must state T because the reader
 * lambda cannot infer it.
 */
fun <T : Parcelable> Activity.parcelableArrayListArg() =
    ActivityArgumentsNullableProperty { bundle, key -> bundle.getParcelableArrayList<T>(key) }
