/*
 * Row holder that keeps its row's data binding; the row view is the binding's root.
 */
package com.brareto.architecture.widget.paging

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder<out B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
