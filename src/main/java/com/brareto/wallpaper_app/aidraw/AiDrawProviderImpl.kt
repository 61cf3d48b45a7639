/*
 * Routes requests for the AI drawing screens. When the user is not logged in, it opens the account
 * module's login page instead. Otherwise it starts the requested activity from the top of the
 * activity stack. The account module is looked up in ProviderManager, and on first use it is
 * created and initialised under a lock on that manager.
 */
package com.brareto.wallpaper_app.aidraw

import android.content.Context
import android.os.Bundle
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.toActivity
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.tools.ActivityStack
import com.brareto.wallpaper_app.aidraw.ui.AiDrawTaskListActivity
import com.brareto.wallpaper_app.aidraw.ui.NewAiDrawMakeActivity
import com.brareto.wallpaper_app.common.CommonKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.provider.aidraw.AiDrawProvider

class AiDrawProviderImpl : AiDrawProvider {


    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * The bundle is not forwarded to the started activity. If no activity is on top of the stack,
     * the safe call skips and nothing opens.
     */
    override fun toMakePage(bundle: Bundle?) {
        if (!CommonKVOwner.isUserLogin()) {
            getAccountProvider().toLoginPage()
        } else {
            ActivityStack.topActivity?.toActivity(NewAiDrawMakeActivity::class.java)
        }
    }

    override fun toTaskListPage(bundle: Bundle?) {
        if (!CommonKVOwner.isUserLogin()) {
            getAccountProvider().toLoginPage()
        } else {
            ActivityStack.topActivity?.toActivity(AiDrawTaskListActivity::class.java)
        }
    }

    /** 取出已注册的账号模块实现，尚未创建时按注册的类实例化并初始化 **/
    private fun getAccountProvider(): AccountProvider {
        // Locking on ProviderManager keeps two callers from creating and registering two instances
        // at once.
        val provider = synchronized(ProviderManager) {
            var cached = ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
            if (cached == null) {
                val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                if (providerClass != null) {
                    cached = try {
                        (providerClass.newInstance() as AccountProvider).also {
                            // The instance is registered before init runs. An exception from init
                            // therefore reaches the generic catch below, which removes it again.
                            // The first two catches can only come from newInstance, before
                            // registration.
                            ProviderManager.providers[AccountProvider::class.java] = it
                            it.init(application.applicationContext)
                        }
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ProviderManager.providers.remove(AccountProvider::class.java)
                        null
                    }
                }
            }
            cached
        }
        // A missing registration or a failed creation ends here as a NullPointerException, never
        // as a null return.
        return provider
            ?: throw NullPointerException("not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider")
    }
}
