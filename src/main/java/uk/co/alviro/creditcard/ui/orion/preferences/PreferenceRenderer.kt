/*
 * Contract for one row type: build a holder for a parent, then fill that holder from a Preference.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal interface PreferenceRenderer {
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    fun bindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder)
}
