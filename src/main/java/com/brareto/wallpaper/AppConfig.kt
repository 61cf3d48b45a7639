/*
 * Module configuration that plugs this module into the host's lifecycle dispatch. Only the
 * application lifecycle list gets an entry, the App singleton, while the activity and fragment
 * callback lists are left unchanged.
 */
package com.brareto.wallpaper

import android.app.Application
import android.content.Context

import androidx.fragment.app.FragmentManager

import com.brareto.architecture.integration.AppLifeCycles
import com.brareto.architecture.integration.ModuleConfig

class AppConfig: ModuleConfig {
  override fun injectActivityLifecycle(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>) {
  }

  override fun injectAppLifecycle(context: Context, lifeCycles: MutableList<AppLifeCycles>) {
    // App is an object, so injecting twice adds the same instance twice, and its hooks would then
    // run twice.
    lifeCycles.add(App)
  }

  override fun injectFragmentLifecycle(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
  }
}
