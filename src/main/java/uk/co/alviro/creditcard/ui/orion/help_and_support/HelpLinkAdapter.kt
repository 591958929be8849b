package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHelpLinkBinding
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceRenderer

/**
 * Renders a single-line link row (a TitlePreference of view type LINK) with an arrow; a tap on the
 * row reports the preference to the listener.
 */
internal class HelpLinkAdapter(
    private val listener: (TitlePreference) -> Unit
) : PreferenceRenderer {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HelpLinkViewHolder(ItemHelpLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as HelpLinkViewHolder).bind(preference as TitlePreference)
    }

    inner class HelpLinkViewHolder(private val binding: ItemHelpLinkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(link: TitlePreference) {
            binding.preferenceTitle.setText(link.title)
            binding.root.setOnClickListener { listener(link) }
        }
    }
}
