/*
 * Binds paged example drafts to rows, showing each draft's preview image. On tap, a non-VIP user
 * who picks a draft flagged as paid is sent to the VIP page; otherwise a click stat is recorded
 * and the editor opens with the draft's resource_url. The VIP path gets the account provider from
 * ProviderManager under a lock, creating it by reflection when only its class is registered. A tap
 * does nothing when the item or its resource_url is null.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.onClick
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.architecture.widget.paging.BindingViewHolder
import com.brareto.architecture.widget.paging.PagingDataBindingAdapter2
import com.brareto.stats.Stats
import com.brareto.wallpaper_app.common.UserKVOwner
import com.brareto.wallpaper_app.common.provider.account.AccountProvider
import com.brareto.wallpaper_app.common.stats.HomeStats
import com.brareto.wallpaper_app.main.bean.ExpDraft
import com.brareto.wallpaper_app.main.databinding.MainItemExpDraftBinding

class ExpDraftAdapter(
    private val fragment: MakeFragment2,
    layoutId: Int,
    diffCallback: DiffUtil.ItemCallback<ExpDraft>,
) : PagingDataBindingAdapter2<ExpDraft, MainItemExpDraftBinding>(
    fragment,
    layoutId,
    diffCallback
) {

    override fun onBind(holder: BindingViewHolder<out MainItemExpDraftBinding>, position: Int, item: ExpDraft?) {
        val binding = holder.binding
        binding.lifecycleOwner = fragment
        // The click listener is set even when item is null; the lambda then does nothing.
        binding.root.onClick {
            item?.resource_url?.let {
                val draft = item
                // need_vip must be exactly the string "1"; any other value, including null, takes
                // the free path.
                if (draft.need_vip == "1" && !UserKVOwner.isVip()){
                    val bundle = bundleOf("from" to "付费示例草稿")
                    // Look up the registered account provider, creating and caching it on first use
                    val provider: ModuleProvider? = synchronized(ProviderManager) {
                        // A cached entry that is not an AccountProvider is treated as absent.
                        var accountProvider: ModuleProvider? =
                            ProviderManager.providers[AccountProvider::class.java] as? AccountProvider
                        if (accountProvider == null) {
                            // With no registered class, accountProvider stays null and the
                            // NullPointerException below is thrown.
                            val providerClass = ProviderManager.providerClassMap[AccountProvider::class.java]
                            if (providerClass != null) {
                                try {
                                    accountProvider = providerClass.newInstance() as AccountProvider
                                    // The instance is cached before init runs; if init throws, the
                                    // generic catch below removes it again.
                                    ProviderManager.providers[AccountProvider::class.java] = accountProvider
                                    accountProvider.init(application.applicationContext)
                                } catch (e: InstantiationException) {
                                    // These two failures come from newInstance, before anything
                                    // was cached, so nothing needs removing.
                                    e.printStackTrace()
                                    accountProvider = null
                                } catch (e: IllegalAccessException) {
                                    e.printStackTrace()
                                    accountProvider = null
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ProviderManager.providers.remove(AccountProvider::class.java)
                                    accountProvider = null
                                }
                            }
                        }
                        accountProvider
                    }
                    // A missing or failed provider ends the click with a thrown exception, not a
                    // silent no-op.
                    if (provider == null) {
                        throw NullPointerException(
                            "not found provider impl : " + AccountProvider::class.java.simpleName + " , please check @Provider"
                        )
                    }
                    (provider as AccountProvider).toVipPage(bundle)
                }else {
                    Stats.create(HomeStats::class.java).HomeExpDraftClick(draft.title)
                    fragment.toEditActivity(it)
                }
            }
        }
        item?.let {
            binding.item = it
            Glide.with(fragment).load(it.pre_img).into(binding.cover)
        }
    }
}
