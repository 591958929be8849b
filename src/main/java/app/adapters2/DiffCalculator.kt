/*
 * Runs DiffUtil synchronously over two list snapshots and returns the result. The caller's compare
 * decides item identity, and equals decides whether an identical item changed.
 */
package app.adapters2

import androidx.recyclerview.widget.DiffUtil

object DiffCalculator {
    fun <T> calculateDiff(
        oldList: List<T>,
        newList: List<T>,
        compare: (T, T) -> Boolean,
    ): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun areItemsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean = compare(oldList[oldItemPosition], newList[newItemPosition])

                // DiffUtil asks this only for pairs where compare returned true; false marks that
                // item as changed.
                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int,
                ): Boolean = oldList[oldItemPosition] == newList[newItemPosition]

                override fun getNewListSize(): Int = newList.size

                override fun getOldListSize(): Int = oldList.size
            },
        )
}
