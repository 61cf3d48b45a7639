/*
 * Contract a module implements to contribute hooks: each inject method appends to the list it is
 * given, and AppDelegate calls all three once per module.
 */
package com.brareto.architecture.integration

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

interface ModuleConfig {
    fun injectAppLifecycle(context: Context, lifeCycles: MutableList<AppLifeCycles>)

    fun injectActivityLifecycle(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>)

    fun injectFragmentLifecycle(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
