/*
 * Starts under LibApplication and checks that provider lookup has been filled by the plugin path.
 * It also checks that the class registered for KVProvider matches what the manifest parser finds.
 * Finally it checks that repeated lookups, direct or through ModuleProviderLazy, return one shared
 * instance.
 */
package com.brareto.architecture.provider

import com.brareto.datastorage.kv.NewKVProviderImpl
import com.brareto.provider.center.kv.KVProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class ProviderManagerTest {

    /** The start loads the ProviderRegister tables (they agree with the manifest); a provider is made once. */
    @Test
    fun providerIsFoundFromTheTablesAndCreatedOnce() {
        assertTrue(ProviderRegisterManager.isInitByPlugin)
        assertEquals(NewKVProviderImpl::class.java, ProviderManager.providerClassMap[KVProvider::class.java])
        assertEquals(
            NewKVProviderImpl::class.java,
            ManifestProviderParser.parseProviders(RuntimeEnvironment.getApplication())[KVProvider::class.java]
        )
        // The same object from a second get and from the lazy wrapper shows that instances are
        // cached, not built per call.
        val provider = ProviderManager.get<KVProvider>()
        assertSame(provider, ProviderManager.get<KVProvider>())
        assertSame(provider, ModuleProviderLazy(KVProvider::class.java).value)
    }
}
