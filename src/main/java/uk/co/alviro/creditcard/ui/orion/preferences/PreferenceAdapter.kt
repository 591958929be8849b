/*
 * Shows a RecyclerView of mixed preference rows by handing each row type to a renderer keyed by
 * its ViewType ordinal. getItemViewType returns that ordinal, RecyclerView passes it back to
 * onCreateViewHolder, and onBindViewHolder looks the renderer up again from the item, so both
 * lookups hit the same renderer. Row events fan out to every registered listener.
 */
package uk.co.alviro.creditcard.ui.orion.preferences

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uk.co.alviro.creditcard.ui.orion.help_and_support.HelpLinkAdapter
import uk.co.alviro.creditcard.ui.orion.help_and_support.TitlePreferenceAdapter

internal class PreferenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Preference>()
    /**
     * The renderer lambdas read this list when an event fires, so listeners added later still
     * receive events.
     */
    private val listeners = mutableListOf<(Preference) -> Unit>()

    private val renderers = mapOf(
        ViewType.TOGGLE.ordinal to TogglePreferenceRenderer { preference -> listeners.forEach { it(preference) } },
        ViewType.LINK_W_SUBTITLE.ordinal to LinkPreferenceRenderer { preference -> listeners.forEach { it(preference) } },
        ViewType.TITLE.ordinal to TitlePreferenceAdapter(),
        ViewType.LINK.ordinal to HelpLinkAdapter { preference -> listeners.forEach { it(preference) } },
    )

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // getValue throws NoSuchElementException if an item's ViewType ordinal has no entry in
        // renderers.
        renderers.getValue(item.viewType.ordinal).bindViewHolder(item, position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return renderers.getValue(viewType).createViewHolder(parent)
    }

    fun addListener(listener: ((Preference) -> Unit)) {
        listeners.add(listener)
    }

    public fun getItems() = items
}
