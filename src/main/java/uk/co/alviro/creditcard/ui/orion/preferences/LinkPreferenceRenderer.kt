/*
 * Inflates the link row layout and fills it from a LinkPreference, sending taps to the listener
 * given at construction. PreferenceAdapter asks for a holder when it needs a new row and binds it
 * each time a row is shown, so a holder can be rebound to different links.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPreferenceLinkBinding

internal class LinkPreferenceRenderer(
    private val listener: (LinkPreference) -> Unit
) : PreferenceRenderer {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemPreferenceLinkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LinkViewHolder(binding)
    }

    /**
     * Both casts are unchecked, so only LINK_W_SUBTITLE items and holders made by this renderer
     * may be routed here.
     */
    override fun bindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as LinkViewHolder).bind(preference as LinkPreference)
    }

    inner class LinkViewHolder(private val binding: ItemPreferenceLinkBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(link: LinkPreference) {
            with(binding) {
                preferenceTitle.setText(link.title)
                preferenceType.setText(link.type)

                // Replacing the click listener on each bind means a recycled row reports only the
                // link bound last.
                root.setOnClickListener { view ->
                    listener(link)
                }
            }
        }
    }
}
