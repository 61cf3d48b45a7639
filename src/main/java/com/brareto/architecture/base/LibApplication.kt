/*
 * Application base that passes attachBaseContext, onCreate and onTerminate to an AppDelegate built
 * from the base context, and stores itself in the companion's app field during onCreate.
 */
package com.brareto.architecture.base

import android.app.Application
import android.content.Context

import com.brareto.architecture.integration.AppDelegate

open class LibApplication : Application() {
    private var mAppDelegate: AppDelegate? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        if (mAppDelegate == null) mAppDelegate = AppDelegate(base)
        mAppDelegate?.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        if (mAppDelegate != null) {
            mAppDelegate?.onCreate(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        if (mAppDelegate != null) {
            mAppDelegate?.onTerminate(this)
        }
    }

    companion object {
        /**
         * Null until onCreate runs; the top-level application property throws while it is still
         * null.
         */
        internal var app: LibApplication? = null
    }
}
