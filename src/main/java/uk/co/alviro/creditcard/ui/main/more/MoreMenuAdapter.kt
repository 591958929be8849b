/*
 * Shows the rows built by MoreMenuBuilder as header, item and footer rows, picking the holder from
 * each row's type. setItems replaces the whole list. Each item row is bound with a divider flag
 * taken from the row after it and a badge flag taken from showInbox. Taps flow out through the
 * shared onClick LiveData handed to every item holder.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.newday.pulse.R
import app.model.ListItem
import uk.co.alviro.creditcard.model.data.SectionItem
import app.transactions.ui.TextViewHolder

// View types: 0 is a header, 3 is the footer, anything else a menu item
class MoreMenuAdapter(
    private val onClick: MutableLiveData<SectionItem>,
    private val brandName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ListItem<SectionItem>>()
    private var showInbox = true

    /**
     * True when the next row is a header or the footer, which marks the last item of a section;
     * rows [header, A, B, header] give false for A at 1 and true for B at 2. The last row has no
     * next row and gets false.
     */
    private fun shouldShowDivider(position: Int): Boolean {
        val nextIndex = position + 1
        return nextIndex < items.size &&
            (items[nextIndex].type == 0
                || items[nextIndex].type == 3)
    }

    /**
     * Badge flag: true only for the inbox row, and only while showInbox is true.
     */
    private fun isInboxItem(position: Int): Boolean =
        items[position].data?.section == SectionItem.Companion.Section.INBOX && showInbox

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TextViewHolder -> holder.bindText(items[position].text)
            is SectionItemViewHolder ->
                items[position].data?.let { holder.bind(it, shouldShowDivider(position), isInboxItem(position), brandName) }
            is FooterViewHolder -> holder.bindText(items[position].text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The inflated layout roots must be TextViews, or these casts throw.
            0 -> TextViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_header, parent, false) as TextView)
            3 -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_footer, parent, false) as TextView)
            else -> SectionItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewholder_more_menu_item, parent, false),
                onClick
            )
        }
    }

    fun isHeader(position: Int): Boolean {
        return items[position].type == 0
    }

    /**
     * Only a real change redraws anything, and then only the first inbox row so its badge updates;
     * indexOfFirst gives -1 when no inbox row exists, and that case is skipped.
     */
    fun setShowInbox(value: Boolean) {
        if (showInbox != value) {
            showInbox = value

            items.indexOfFirst { it.data?.section == SectionItem.Companion.Section.INBOX }
                .takeIf { it != -1 }?.let {
                    notifyItemChanged(it)
                }
        }
        showInbox = value
    }

    fun setItems(newItems: List<ListItem<SectionItem>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
