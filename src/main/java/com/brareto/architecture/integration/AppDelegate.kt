/*
 * Gathers lifecycle hooks from the module configs that ManifestConfigParser reads for the context,
 * and relays application events to them. The constructor fills three hook lists once. onCreate
 * registers the module activity callbacks plus an inner tracker that attaches the fragment
 * callbacks to each created FragmentActivity, then calls every app hook's onCreate. onTerminate
 * unregisters the module activity callbacks and forwards the event.
 */
package com.brareto.architecture.integration

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brareto.architecture.tools.ManifestConfigParser

class AppDelegate(context: Context): AppLifeCycles {

    private val mAppLifeCycles = mutableListOf<AppLifeCycles>()
    private val mActivityLifeCycles = mutableListOf<Application.ActivityLifecycleCallbacks>()
    private val mFragmentLifeCycles = mutableListOf<FragmentManager.FragmentLifecycleCallbacks>()
    private val mModuleConfigs = ManifestConfigParser.parseConfigModules(context)

    init {
        // When the parser yields null, nothing is injected and all three lists stay empty, so only
        // the fragment tracker gets registered in onCreate.
        mModuleConfigs?.forEach {
            it.injectAppLifecycle(context, mAppLifeCycles)
            it.injectActivityLifecycle(context, mActivityLifeCycles)
            it.injectFragmentLifecycle(context, mFragmentLifeCycles)
        }
    }

    override fun attachBaseContext(base: Context) {
        mAppLifeCycles.forEach {
            it.attachBaseContext(base)
        }
    }

    override fun onCreate(application: Application) {
        // Without this tracker the collected fragment callbacks would never reach any
        // FragmentManager, since fragment managers exist per activity.
        application.registerActivityLifecycleCallbacks(FragmentLifecycleCallbacks())
        // Activity callbacks are registered before the app hooks' onCreate runs, so they see any
        // activity started from inside those hooks.
        mActivityLifeCycles.forEach {
            application.registerActivityLifecycleCallbacks(it)
        }
        mAppLifeCycles.forEach {
            it.onCreate(application)
        }
    }

    override fun onTerminate(application: Application) {
        mActivityLifeCycles.forEach {
            application.unregisterActivityLifecycleCallbacks(it)
        }
        mAppLifeCycles.forEach {
            it.onTerminate(application)
        }
    }

    private inner class FragmentLifecycleCallbacks: Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is FragmentActivity) {
                mFragmentLifeCycles.forEach {
                    // Passing true also delivers events for child fragments nested inside the
                    // activity's fragments, not only the top-level ones.
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

    }
}
