/*
 * Resolves ModuleProvider interfaces to implementations that are created on first use and then
 * cached. attachBaseContext fills providerClassMap once: from ProviderRegisterManager when
 * isInitByPlugin is true, and from manifest meta-data otherwise. get, getOrNull and getByClass
 * first check the instance cache; on a miss they create the mapped class through its no-argument
 * constructor, store it and call init. All three lock on this object, and after onTerminate every
 * lookup misses until the map is filled again.
 */
package com.brareto.architecture.provider

import android.app.Application
import android.content.Context
import com.brareto.architecture.base.getApplication
import com.brareto.architecture.integration.AppLifeCycles

/**
 * ModuleProvider 管理类，通过此类获取对应的具体 ModuleProvider 实例化对象
 */
object ProviderManager : AppLifeCycles {

    /**
     * Maps a provider interface to its implementing class; it is filled only while empty, so later
     * attachBaseContext calls change nothing.
     */
    var providerClassMap = HashMap<Class<*>, Class<*>>()
    /**
     * Instance cache keyed by interface class, the same key all three lookups use, so they share
     * instances.
     */
    var providers = HashMap<Class<*>, ModuleProvider>()

    override fun attachBaseContext(base: Context) {
        if (providerClassMap.isEmpty()) {
            ProviderRegisterManager.loadRegister()
            if (ProviderRegisterManager.isInitByPlugin) {
                providerClassMap.putAll(ProviderRegisterManager.getClassMap())
            } else {
                providerClassMap.putAll(ManifestProviderParser.parseProviders(base))
            }
        }
    }

    override fun onCreate(application: Application) {}

    override fun onTerminate(application: Application) {
        // After this, get throws and getOrNull returns null until attachBaseContext runs again.
        providers.clear()
        providerClassMap.clear()
    }

    /**
     * Public inline with reified T, so callers inline this body, and the maps it touches must stay
     * public. Any miss, including failed creation, ends in NullPointerException.
     */
    inline fun <reified T : ModuleProvider> get(): T {
        return synchronized(this) {
            var result: T? = providers[T::class.java] as? T
            if (result == null) {
                val cls = providerClassMap[T::class.java]
                if (cls != null) {
                    try {
                        // Because T is reified, this cast is checked; a mapped class that does not
                        // implement T throws ClassCastException, which the last catch handles.
                        result = cls.newInstance() as T
                        // The instance is cached before init, so a throwing init is undone by the
                        // generic catch, and the next call tries creation again.
                        providers[T::class.java] = result
                        // Here init receives applicationContext, whereas getByClass passes the
                        // Application itself.
                        result.init(getApplication().applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        providers.remove(T::class.java)
                        result = null
                    }
                }
            }
            if (result == null) {
                throw NullPointerException("not found provider impl : " + T::class.java.simpleName + " , please check @Provider")
            }
            result
        }
    }

    /**
     * Same lookup and caching as get, but a missing mapping or a failed creation returns null
     * instead of throwing.
     */
    inline fun <reified T : ModuleProvider> getOrNull(): T? {
        return synchronized(this) {
            var result: T? = providers[T::class.java] as? T
            if (result == null) {
                val cls = providerClassMap[T::class.java]
                if (cls != null) {
                    try {
                        result = cls.newInstance() as T
                        providers[T::class.java] = result
                        result.init(getApplication().applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        providers.remove(T::class.java)
                        result = null
                    }
                }
            }
            result
        }
    }

    /**
     * Non-reified form for callers holding a Class object, such as ModuleProviderLazy.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : ModuleProvider> getByClass(clazz: Class<T>): T? {
        return synchronized(this) {
            var result: T? = providers[clazz] as? T
            if (result == null) {
                val cls = providerClassMap[clazz]
                if (cls != null) {
                    try {
                        // T is erased here, so this cast is unchecked, and a wrong class only
                        // fails where the caller uses the result.
                        result = cls.newInstance() as T
                        providers[clazz] = result
                        result.init(getApplication())
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        result = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        providers.remove(clazz)
                        result = null
                    }
                }
            }
            result
        }
    }
}
