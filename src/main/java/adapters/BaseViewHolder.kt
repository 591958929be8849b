package adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Holder that keeps the binding of its item view. */
class BaseViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
