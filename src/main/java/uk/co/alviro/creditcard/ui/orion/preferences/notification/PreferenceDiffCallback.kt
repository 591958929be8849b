/*
 * Lets DiffUtil compare the fragment's previous and rebuilt preference lists, so only the rows
 * that changed are redrawn.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.recyclerview.widget.DiffUtil
import uk.co.alviro.creditcard.ui.orion.preferences.Preference

/**
 * Calculate the differences between 2 given datasets
 */
internal class PreferenceDiffCallback(
    private val oldList: List<Preference>,
    private val newList: List<Preference>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Uses Preference's equals, and DiffUtil checks this only for pairs whose ids already matched
     * in areItemsTheSame.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size
}
