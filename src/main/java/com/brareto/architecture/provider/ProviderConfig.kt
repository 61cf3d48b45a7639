/*
 * A ModuleConfig that puts ProviderManager into the application lifecycle callbacks, so its
 * attachBaseContext loads the provider class map at startup. It adds no activity or fragment
 * callbacks.
 */
package com.brareto.architecture.provider

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.brareto.architecture.integration.AppLifeCycles
import com.brareto.architecture.integration.ModuleConfig

/**
 * 将 ProviderManager 注入到应用生命周期中的模块配置
 *
 */
class ProviderConfig : ModuleConfig {
    override fun injectAppLifecycle(context: Context, lifeCycles: MutableList<AppLifeCycles>) {
        // The singleton object itself is added, so every configuration that runs this shares the
        // same maps.
        lifeCycles.add(ProviderManager)
    }

    override fun injectActivityLifecycle(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>) {}

    override fun injectFragmentLifecycle(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {}

}
