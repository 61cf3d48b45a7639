/*
 * Maps a Boolean flow to the status layout: true shows the empty state, false shows the content.
 */
package com.brareto.wallpaper_app.main.ui.fragment

import com.brareto.architecture.widget.multiplestatus.IMultipleStatusView
import com.brareto.wallpaper_app.main.databinding.MainFragmentMake2Binding
import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val binding: MainFragmentMake2Binding
) : FlowCollector<Boolean> {
    /**
     * Every emission sets the status again, even if it has not changed.
     */
    override suspend fun emit(value: Boolean) {
        if (value){
            binding.statusLayout.setStatus(IMultipleStatusView.Status.Empty)
        }else{
            binding.statusLayout.setStatus(IMultipleStatusView.Status.Content)
        }
    }
}
