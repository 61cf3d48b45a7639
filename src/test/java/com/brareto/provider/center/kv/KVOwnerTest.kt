/*
 * Checks that values written through KVOwner delegates persist after the cached providers are
 * dropped. Owner declares one property per kind of delegate under the group WallPaperSys. The test
 * writes each property plus a bean in another default group. It then clears
 * ProviderManager.providers so the next reads go through a new provider, and reads everything
 * back.
 */
package com.brareto.provider.center.kv

import com.brareto.architecture.provider.ProviderManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@org.robolectric.annotation.Config(application = com.brareto.architecture.base.LibApplication::class)
@RunWith(RobolectricTestRunner::class)
class KVOwnerTest {

    data class Login(val id: String? = null, val name: String? = null)

    object Owner : KVOwner {
        override val groupName = "WallPaperSys"
        var token by kvString()
        /**
         * kvInt(1) makes 1 the value read before anything is stored, as the first assertions
         * check.
         */
        var drafts by kvInt(1)
        var lastShow by kvLong(0)
        var agreed by kvBoolean(false)
        var login by KVBeanProperty(Login::class.java)
    }

    /** Values written through the owner come back after the provider is made again, as after a restart. */
    @Test
    fun valuesSurviveANewProvider() {
        assertNull(Owner.token)
        assertEquals(1, Owner.drafts)
        Owner.token = "t1"
        Owner.drafts = 3
        Owner.lastShow = 42L
        Owner.agreed = true
        Owner.login = Login("7", "anna")
        Owner.kvProvider.setDefaultGroup("7")
        Owner.kvProvider.setBeanValue("chat", Login(name = "in user group"))

        ProviderManager.providers.clear()

        assertEquals("t1", Owner.token)
        assertEquals(3, Owner.drafts)
        assertEquals(42L, Owner.lastShow)
        assertTrue(Owner.agreed)
        assertEquals(Login("7", "anna"), Owner.login)
        assertEquals("in user group", Owner.kvProvider.getBeanValue("chat", Login::class.java)?.name)
        // Assigning null to the bean property makes it read back as null.
        Owner.login = null
        assertNull(Owner.login)
    }
}
