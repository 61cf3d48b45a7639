/*
 * Starts the ad module. It resolves BEProvider through ProviderManager; on first use it
 * instantiates the provider, caches it and inits it with the library's application context. It
 * then calls init with the Application passed in. A missing or failing provider is skipped without
 * an error, unlike the stats plugin, which throws.
 */
package com.brareto.wallpaper_app.common.tools

import android.app.Application
import com.brareto.architecture.base.application as libApplication
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.wallpaper_app.common.provider.be.BEProvider

object AdsUtil {
    fun init(application: Application) {
        // Look up the registered BEProvider, creating and caching it on first use
        val beProvider: BEProvider? = synchronized(ProviderManager) {
            // The lookup and creation share one lock on ProviderManager, so concurrent callers of
            // this block get one cached instance.
            var found = ProviderManager.providers[BEProvider::class.java] as? BEProvider
            if (found == null) {
                val clazz = ProviderManager.providerClassMap[BEProvider::class.java]
                if (clazz != null) {
                    try {
                        found = clazz.newInstance() as BEProvider
                        (ProviderManager.providers as MutableMap<Class<*>, ModuleProvider>)[BEProvider::class.java] = found
                        // Storing happens before this call, so an exception from it reaches the
                        // generic catch, which removes the half-initialized entry.
                        found.init(libApplication.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        found = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(BEProvider::class.java)
                        found = null
                    }
                }
            }
            found
        }
        // This is null when no implementation is registered or creating it failed, and then
        // nothing happens.
        beProvider?.init(application)

    }
}
