package adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a fixed list: subclasses create the holders and bind one item at a
 * time in onBindItem.
 */
abstract class BaseAdapter<T>(protected val items: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun onBindItem(item: T, holder: BaseViewHolder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindItem(items[position], holder as BaseViewHolder)
    }
}
