/*
 * Renders TitlePreference rows in a RecyclerView. createViewHolder inflates the title item layout
 * into a TitleViewHolder, and bindViewHolder casts the holder and the preference back to those
 * types before setting the title text.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemPreferenceTitleBinding

import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceRenderer

internal class TitlePreferenceAdapter : PreferenceRenderer {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves adding the view to RecyclerView.
        return TitleViewHolder(ItemPreferenceTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Both casts throw ClassCastException if another holder or preference type reaches this
     * renderer.
     */
    override fun bindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as TitleViewHolder).bind(preference as TitlePreference)
    }

    inner class TitleViewHolder(private val binding: ItemPreferenceTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: TitlePreference) {
            binding.preferenceTitle.setText(title.title)
        }
    }

}
