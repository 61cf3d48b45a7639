/*
 * Singleton application lifecycle hooks; all three bodies are empty, so app creation, termination
 * and base-context attachment do nothing here.
 */
package com.brareto.wallpaper

import android.app.Application
import android.content.Context

import com.brareto.architecture.integration.AppLifeCycles

object App : AppLifeCycles {
  override fun onCreate(application: Application) {
  }

  override fun onTerminate(application: Application) {
  }

  override fun attachBaseContext(base: Context) {
  }
}
