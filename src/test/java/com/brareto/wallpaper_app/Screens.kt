package com.brareto.wallpaper_app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brareto.Waits
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.account.AccountProviderImplTest
import com.brareto.wallpaper_app.main.ui.activity.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Helpers of the screen tests: the start to Home, taps, dialogs by tag and the activities a screen starts. */
object Screens {

    /** Logs a user in (unless [loggedIn] is false), grants storage and starts the app to Home. */
    fun home(loggedIn: Boolean = true): HomeActivity {
        if (loggedIn) AccountProviderImplTest.login()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Launcher.start() as HomeActivity
    }

    fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The fragment (dialog) of type [T] added under its class's simple name, as the screens add them. */
    inline fun <reified T : Fragment> FragmentManager.shown(): T = findFragmentByTag(T::class.java.simpleName) as T

    /** Waits until [this] has started an activity and returns its intent. */
    fun Activity.started(): Intent {
        AccountProviderImplTest.await { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    fun await(condition: () -> Boolean) = Waits.until("condition", stepMs = 50, pauseMs = 100, done = condition)

    /** The fragments of [fm] and of their children, depth first. */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Recreates [this] as a configuration change does (its fragments are restored) and returns the new instance. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> T.recreated(): T {
        recreate()
        Waits.turn(0)
        return ActivityStack.topActivity as T
    }

    /** Builds the activity [intent] starts (one a screen started, see [started]). */
    fun <T : Activity> open(intent: Intent): T =
        org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
