/*
 * Inflates switch rows and binds TogglePreference values to them, reporting user changes to the
 * listener given at construction. Each bind sets the text, resets the switch to the stored state,
 * attaches a change listener and then builds the spoken description.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPreferenceToggleBinding

internal class TogglePreferenceRenderer(private val listener: (TogglePreference) -> Unit) : PreferenceRenderer {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemPreferenceToggleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ToggleViewHolder(binding)
    }

    override fun bindViewHolder(preference: Preference, position: Int, holder: RecyclerView.ViewHolder) {
        (holder as ToggleViewHolder).bind(preference as TogglePreference)
    }

    inner class ToggleViewHolder(private val binding: ItemPreferenceToggleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(toggle: TogglePreference) {
            val context = binding.root.context
            val switch = binding.preferenceSwitch
            with(binding) {
                preferenceTitle.setText(toggle.title)
                preferenceType.setText(toggle.type)
                // The listener is cleared first so that setting isChecked on a recycled row cannot
                // fire the listener left by the row bound before.
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = toggle.isEnabled

                // Notify only when the new state differs from the stored one
                switch.setOnCheckedChangeListener { _, newValue ->
                    if (toggle.isEnabled != newValue) {
                        // The bound toggle is passed as it is, so its isEnabled still holds the
                        // stored value and not newValue.
                        listener(toggle)
                    }
                }

                // Built once per bind from isChecked, which was just set to toggle.isEnabled; for
                // example, false adds the accessibility_off string after the title and type text.
                layout.contentDescription = "${context.getString(toggle.title)} ${context.getString(toggle.type)} ${context.getString(getAccessibilityLabel(switch.isChecked))}"
            }
        }
    }
}
