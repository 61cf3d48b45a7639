/*
 * Imports a draft from a URL typed by the user and opens it in the wallpaper editor. The click
 * downloads the draft through MatisseViewModel; only a non-empty URL starts it, and only a
 * non-null draft path goes on. The edit provider is then taken from ProviderManager's cache or
 * created by reflection from its registered class, under a lock on ProviderManager, and the
 * hosting activity finishes once the edit page is opened.
 */
package com.brareto.wallpaper.ui.fragment

import androidx.fragment.app.viewModels
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ModuleProvider
import com.brareto.architecture.provider.ProviderManager
import com.brareto.provider.center.wallpaper.WallpaperEditProvider
import com.brareto.wallpaper.R
import com.brareto.wallpaper.databinding.WallpaperFrgImportDraftBinding
import com.brareto.wallpaper.extens.onClick
import com.brareto.wallpaper.vm.MatisseViewModel

class ImportDraftFragment : LazyFragment<WallpaperFrgImportDraftBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.wallpaper_frg_import_draft
    }

    private val viewModel: MatisseViewModel by viewModels()

    override fun bindView() {
        mBinding.btnImport.onClick {
            val url = mBinding.etDraftUrl.text?.toString()
            if (!url.isNullOrEmpty()) {
                viewModel.downloadDraft(activity!!, url) { draftPath ->
                    if (draftPath != null) {
                        // look up the edit provider, creating and caching it on first use
                        val provider: ModuleProvider? = synchronized(ProviderManager) {
                            // The as? cast yields null for a missing or differently typed entry,
                            // which sends the lookup down the creation path.
                            var found: ModuleProvider? =
                                ProviderManager.providers[WallpaperEditProvider::class.java] as? WallpaperEditProvider
                            if (found == null) {
                                // With no registered implementation class, found stays null and
                                // the NullPointerException below is thrown.
                                val providerClass = ProviderManager.providerClassMap[WallpaperEditProvider::class.java]
                                if (providerClass != null) {
                                    found = try {
                                        val instance = providerClass.newInstance() as WallpaperEditProvider
                                        // Cached before init runs; an exception in init drops it
                                        // from the map again and this call gets null.
                                        ProviderManager.providers[WallpaperEditProvider::class.java] = instance
                                        instance.init(application.applicationContext)
                                        instance
                                    } catch (e: InstantiationException) {
                                        e.printStackTrace()
                                        null
                                    } catch (e: IllegalAccessException) {
                                        e.printStackTrace()
                                        null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ProviderManager.providers.remove(WallpaperEditProvider::class.java)
                                        null
                                    }
                                }
                            }
                            found
                        }
                        // Reached when no class is registered or creating it failed; the exception
                        // is thrown from inside the download callback.
                        if (provider == null) {
                            throw NullPointerException("not found provider impl : "
                                    + WallpaperEditProvider::class.java.simpleName + " , please check @Provider")
                        }
                        (provider as WallpaperEditProvider)
                            .toEditPageByDraft(requireActivity(), draftPath)
                        // Finishing closes the import screen once the editor has been launched.
                        activity!!.finish()
                    }
                }
            }
        }
    }

}
