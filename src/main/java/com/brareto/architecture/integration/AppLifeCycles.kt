/*
 * Application-level hooks that AppDelegate forwards to each module-supplied implementation in list
 * order.
 */
package com.brareto.architecture.integration

import android.app.Application
import android.content.Context

interface AppLifeCycles {
    fun attachBaseContext(base: Context)
    fun onCreate(application: Application)
    fun onTerminate(application: Application)

}
